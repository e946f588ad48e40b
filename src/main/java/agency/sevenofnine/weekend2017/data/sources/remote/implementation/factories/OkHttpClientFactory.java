/*
 * Builds a new OkHttp client on every call, with connect, read and write timeouts each set to 30
 * seconds.
 */
package agency.sevenofnine.weekend2017.data.sources.remote.implementation.factories;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class OkHttpClientFactory {

    public static OkHttpClient http() {
        return new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
    }
}
