/*
 * Reads bundled asset files for the info data as an Observable of String, through one shared
 * instance that keeps only the context's AssetManager. Callers get the instance from getInstance
 * and subscribe to load with an asset file name. destroyInstance empties the holder so that the
 * next getInstance builds a fresh instance.
 */
package agency.sevenofnine.weekend2017.data.sources.raw;

import agency.sevenofnine.weekend2017.data.sources.InfoDataSource;
import agency.sevenofnine.weekend2017.data.sources.raw.implementation.emitters.EmitterLoadFromAssets;

import android.content.Context;
import android.content.res.AssetManager;
import android.support.annotation.NonNull;

import com.github.dmstocking.optional.java.util.Optional;

import io.reactivex.Observable;

public class InfoRawDataSource implements InfoDataSource.Raw {

    private static Optional<InfoRawDataSource> INSTANCE = Optional.empty();

    /**
     * Only the first call's context is used. Later calls return the stored instance and ignore
     * their argument.
     */
    public static InfoRawDataSource getInstance(Context context) {
        if (!INSTANCE.isPresent()) {
            INSTANCE = Optional.of(new InfoRawDataSource(context));
        }
        return INSTANCE.get();
    }

    public static void destroyInstance() {
        if (INSTANCE.isPresent()) {
            INSTANCE = Optional.empty();
        }
    }

    private final AssetManager assetManager;

    private InfoRawDataSource(@NonNull Context context) {
        assetManager = context.getAssets();
    }

    @Override
    public Observable<String> load(@NonNull String assetFileName) {
        // defer calls EmitterLoadFromAssets.create again for each subscriber, so calling load
        // reads nothing and every subscription starts its own read.
        return Observable.defer(() -> Observable.create(EmitterLoadFromAssets.create(assetManager, assetFileName)));
    }

}
