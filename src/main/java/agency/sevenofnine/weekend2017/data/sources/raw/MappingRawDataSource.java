/*
 * Reads mapping JSON assets as Observables of String through one lazily created shared instance.
 * The methods locations, speakers and recommendees each pass a fixed asset file name to load.
 * Because load defers its work, calling any of them reads nothing, and every subscription reads
 * the file again.
 */
package agency.sevenofnine.weekend2017.data.sources.raw;

import agency.sevenofnine.weekend2017.data.sources.MappingDataSource;
import agency.sevenofnine.weekend2017.data.sources.raw.implementation.emitters.EmitterLoadFromAssets;

import android.content.Context;
import android.content.res.AssetManager;
import android.support.annotation.NonNull;

import com.github.dmstocking.optional.java.util.Optional;

import io.reactivex.Observable;

@SuppressWarnings("WeakerAccess")
public class MappingRawDataSource implements MappingDataSource.Raw {

    private static Optional<MappingRawDataSource> INSTANCE = Optional.empty();

    /**
     * The first call fixes the AssetManager. Later calls return that same instance whatever
     * context they pass, until destroyInstance empties the holder.
     */
    public static MappingRawDataSource getInstance(Context context) {
        if (!INSTANCE.isPresent()) {
            INSTANCE = Optional.of(new MappingRawDataSource(context));
        }
        return INSTANCE.get();
    }

    public static void destroyInstance() {
        if (INSTANCE.isPresent()) {
            INSTANCE = Optional.empty();
        }
    }

    private final AssetManager assetManager;

    private MappingRawDataSource(@NonNull Context context) {
        assetManager = context.getAssets();
    }

    @Override
    public Observable<String> load(@NonNull String assetFileName) {
        // EmitterLoadFromAssets.create runs inside defer, so each subscriber gets its own emitter
        // for the named file.
        return Observable.defer(() -> Observable.create(EmitterLoadFromAssets.create(assetManager, assetFileName)));
    }

    @Override
    public Observable<String> locations() {
        // Each of these three methods is load with a constant name, so they share its deferred,
        // per-subscription behaviour.
        return load("mapping_locations.json");
    }

    @Override
    public Observable<String> speakers() {
        return load("mapping_speakers.json");
    }

    @Override
    public Observable<String> recommendees() {
        return load("mapping_recommendees.json");
    }

}
