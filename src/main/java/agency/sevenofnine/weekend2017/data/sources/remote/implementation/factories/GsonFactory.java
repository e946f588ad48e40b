/*
 * Builds a new Gson on each call and registers two things: ImmutableListDeserializer for
 * ImmutableList of any element type, and the model adapter factory. HttpClient passes the result
 * to Retrofit's converter.
 */
package agency.sevenofnine.weekend2017.data.sources.remote.implementation.factories;

import agency.sevenofnine.weekend2017.data.sources.remote.implementation.utils.ImmutableListDeserializer;

import com.google.common.collect.ImmutableList;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class GsonFactory {

    public static Gson common() {
        return new GsonBuilder()
                .registerTypeAdapter(ImmutableList.class, new ImmutableListDeserializer())
                .registerTypeAdapterFactory(AutoValueGsonFactory.create())
                .create();
    }
}
