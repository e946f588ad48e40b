/*
 * Gives GsonFactory, through create(), the concrete Gson type-adapter factory for the request and
 * response models.
 */
package agency.sevenofnine.weekend2017.data.sources.remote.implementation.factories;

import com.google.gson.TypeAdapterFactory;

public abstract class AutoValueGsonFactory implements TypeAdapterFactory {

    public static TypeAdapterFactory create() {
        return new AutoValueGson_AutoValueGsonFactory();
    }
}
