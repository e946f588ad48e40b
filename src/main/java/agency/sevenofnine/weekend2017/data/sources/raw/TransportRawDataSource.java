/*
 * Serves transport data from bundled asset files as an Observable of String. It uses one shared
 * instance created on the first getInstance call, holding the AssetManager of that call's context.
 * destroyInstance drops the instance, and the next getInstance creates another from its own
 * context.
 */
package agency.sevenofnine.weekend2017.data.sources.raw;

import agency.sevenofnine.weekend2017.data.sources.TransportDataSource;
import agency.sevenofnine.weekend2017.data.sources.raw.implementation.emitters.EmitterLoadFromAssets;

import android.content.Context;
import android.content.res.AssetManager;
import android.support.annotation.NonNull;

import com.github.dmstocking.optional.java.util.Optional;

import io.reactivex.Observable;

@SuppressWarnings("WeakerAccess")
public class TransportRawDataSource implements TransportDataSource.Raw {

    private static Optional<TransportRawDataSource> INSTANCE = Optional.empty();

    /**
     * Only the context given while no instance exists is used. Every later call gets the stored
     * instance unchanged.
     */
    public static TransportRawDataSource getInstance(Context context) {
        if (!INSTANCE.isPresent()) {
            INSTANCE = Optional.of(new TransportRawDataSource(context));
        }
        return INSTANCE.get();
    }

    public static void destroyInstance() {
        if (INSTANCE.isPresent()) {
            INSTANCE = Optional.empty();
        }
    }

    private final AssetManager assetManager;

    private TransportRawDataSource(@NonNull Context context) {
        assetManager = context.getAssets();
    }

    @Override
    public Observable<String> load(@NonNull String assetFileName) {
        // defer makes EmitterLoadFromAssets.create run once per subscription, so load returns
        // before any file is touched and repeated subscriptions read again.
        return Observable.defer(() -> Observable.create(EmitterLoadFromAssets.create(assetManager, assetFileName)));
    }

}
