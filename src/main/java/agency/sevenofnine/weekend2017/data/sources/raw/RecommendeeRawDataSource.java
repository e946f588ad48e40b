/*
 * Provides recommendee data read from bundled assets as an Observable of String. It does this
 * through one shared instance that keeps the AssetManager of the context first passed to
 * getInstance. destroyInstance clears the instance so that a later getInstance creates a new one.
 */
package agency.sevenofnine.weekend2017.data.sources.raw;

import agency.sevenofnine.weekend2017.data.sources.RecommendeeDataSource;
import agency.sevenofnine.weekend2017.data.sources.raw.implementation.emitters.EmitterLoadFromAssets;

import android.content.Context;
import android.content.res.AssetManager;
import android.support.annotation.NonNull;

import com.github.dmstocking.optional.java.util.Optional;

import io.reactivex.Observable;

public class RecommendeeRawDataSource implements RecommendeeDataSource.Raw {

    private static Optional<RecommendeeRawDataSource> INSTANCE = Optional.empty();

    /**
     * The instance is built only when the holder is empty. Otherwise the given context is ignored.
     */
    public static RecommendeeRawDataSource getInstance(Context context) {
        if (!INSTANCE.isPresent()) {
            INSTANCE = Optional.of(new RecommendeeRawDataSource(context));
        }
        return INSTANCE.get();
    }

    public static void destroyInstance() {
        if (INSTANCE.isPresent()) {
            INSTANCE = Optional.empty();
        }
    }

    private final AssetManager assetManager;

    private RecommendeeRawDataSource(@NonNull Context context) {
        assetManager = context.getAssets();
    }

    @Override
    public Observable<String> load(@NonNull String assetFileName) {
        // defer postpones creating the emitter until subscription, so load itself reads nothing
        // and each subscriber triggers its own read of the asset.
        return Observable.defer(() -> Observable.create(EmitterLoadFromAssets.create(assetManager, assetFileName)));
    }

}
