/*
 * Reads one asset file fully into memory and hands its text to an RxJava Observable as a single
 * UTF-8 string. The static factory captures the AssetManager and file name, and the read only
 * happens when an observer subscribes.
 */
package agency.sevenofnine.weekend2017.data.sources.raw.implementation.emitters;

import android.content.res.AssetManager;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.IOException;
import java.io.InputStream;

public class EmitterLoadFromAssets implements ObservableOnSubscribe<String> {

    public static EmitterLoadFromAssets create(AssetManager assetManager, String filename) {
        return new EmitterLoadFromAssets(assetManager, filename);
    }

    private final AssetManager assetManager;
    private final String filename;

    private EmitterLoadFromAssets(AssetManager assetManager, String filename) {
        this.assetManager = assetManager;
        this.filename = filename;
    }

    /**
     * The buffer is sized from available() and filled by a single read call before decoding. An
     * IOException from open or read becomes onError instead of being thrown.
     */
    @Override
    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
        try {
            InputStream is = assetManager.open(filename);

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            emitter.onNext(new String(buffer, "UTF-8"));
        } catch (IOException e) {
            emitter.onError(e);
        }

        emitter.onComplete();
    }
}
