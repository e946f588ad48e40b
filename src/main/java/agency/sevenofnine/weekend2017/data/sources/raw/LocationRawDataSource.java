/*
 * Loads location data from bundled asset files as an Observable of String. It uses one lazily
 * created instance built from the AssetManager of the context given to the first getInstance call.
 * destroyInstance drops that instance so that the next call builds another.
 */
package agency.sevenofnine.weekend2017.data.sources.raw;

import agency.sevenofnine.weekend2017.data.sources.LocationDataSource;
import agency.sevenofnine.weekend2017.data.sources.raw.implementation.emitters.EmitterLoadFromAssets;

import android.content.Context;
import android.content.res.AssetManager;
import android.support.annotation.NonNull;

import com.github.dmstocking.optional.java.util.Optional;

import io.reactivex.Observable;

public class LocationRawDataSource implements LocationDataSource.Raw {

    private static Optional<LocationRawDataSource> INSTANCE = Optional.empty();

    /**
     * If an instance already exists, the context passed here is ignored and the existing instance
     * is returned.
     */
    public static LocationRawDataSource getInstance(Context context) {
        if (!INSTANCE.isPresent()) {
            INSTANCE = Optional.of(new LocationRawDataSource(context));
        }
        return INSTANCE.get();
    }

    public static void destroyInstance() {
        if (INSTANCE.isPresent()) {
            INSTANCE = Optional.empty();
        }
    }

    private final AssetManager assetManager;

    private LocationRawDataSource(@NonNull Context context) {
        assetManager = context.getAssets();
    }

    @Override
    public Observable<String> load(@NonNull String assetFileName) {
        // Wrapping create in defer means nothing is read until subscription, and each subscriber
        // gets a freshly created emitter.
        return Observable.defer(() -> Observable.create(EmitterLoadFromAssets.create(assetManager, assetFileName)));
    }

}
