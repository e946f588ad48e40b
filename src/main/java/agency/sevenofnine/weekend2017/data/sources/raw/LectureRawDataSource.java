/*
 * Serves lecture data read from bundled assets as an Observable of String. It works through a
 * single lazily created instance that holds the AssetManager taken from the first context it is
 * given. destroyInstance clears that instance, and the following getInstance call makes a new one
 * from its own context.
 */
package agency.sevenofnine.weekend2017.data.sources.raw;

import agency.sevenofnine.weekend2017.data.sources.LectureDataSource;
import agency.sevenofnine.weekend2017.data.sources.raw.implementation.emitters.EmitterLoadFromAssets;

import android.content.Context;
import android.content.res.AssetManager;
import android.support.annotation.NonNull;

import com.github.dmstocking.optional.java.util.Optional;

import io.reactivex.Observable;

@SuppressWarnings("WeakerAccess")
public class LectureRawDataSource implements LectureDataSource.Raw {

    private static Optional<LectureRawDataSource> INSTANCE = Optional.empty();

    /**
     * The instance is created on the first call. After that, the context argument has no effect
     * until destroyInstance resets the holder.
     */
    public static LectureRawDataSource getInstance(@NonNull Context context) {
        if (!INSTANCE.isPresent()) {
            INSTANCE = Optional.of(new LectureRawDataSource(context));
        }
        return INSTANCE.get();
    }

    public static void destroyInstance() {
        if (INSTANCE.isPresent()) {
            INSTANCE = Optional.empty();
        }
    }

    private final AssetManager assetManager;

    private LectureRawDataSource(@NonNull Context context) {
        assetManager = context.getAssets();
    }

    @Override
    public Observable<String> load(@NonNull String assetFileName) {
        // The emitter is built inside defer, so the asset is opened only when a subscriber
        // arrives, once per subscriber.
        return Observable.defer(() -> Observable.create(EmitterLoadFromAssets.create(assetManager, assetFileName)));
    }

}
