/*
 * Reads stage data from bundled assets and returns it as an Observable of String. It works through
 * one lazily created instance that stores only an AssetManager. destroyInstance clears the holder
 * so that the next getInstance builds a fresh instance from whatever context it is then given.
 */
package agency.sevenofnine.weekend2017.data.sources.raw;

import agency.sevenofnine.weekend2017.data.sources.StageDataSource;
import agency.sevenofnine.weekend2017.data.sources.raw.implementation.emitters.EmitterLoadFromAssets;

import android.content.Context;
import android.content.res.AssetManager;
import android.support.annotation.NonNull;

import com.github.dmstocking.optional.java.util.Optional;

import io.reactivex.Observable;

@SuppressWarnings("WeakerAccess")
public class StageRawDataSource implements StageDataSource.Raw {

    private static Optional<StageRawDataSource> INSTANCE = Optional.empty();

    /**
     * Returns the existing instance when present. In that case the context argument is not
     * consulted.
     */
    public static StageRawDataSource getInstance(Context context) {
        if (!INSTANCE.isPresent()) {
            INSTANCE = Optional.of(new StageRawDataSource(context));
        }
        return INSTANCE.get();
    }

    public static void destroyInstance() {
        if (INSTANCE.isPresent()) {
            INSTANCE = Optional.empty();
        }
    }

    private final AssetManager assetManager;

    private StageRawDataSource(@NonNull Context context) {
        assetManager = context.getAssets();
    }

    @Override
    public Observable<String> load(@NonNull String assetFileName) {
        // The emitter is made inside defer, so no asset is opened when load is called, and each
        // subscriber triggers a separate read.
        return Observable.defer(() -> Observable.create(EmitterLoadFromAssets.create(assetManager, assetFileName)));
    }

}
