/*
 * Lazily holds one HttpClient whose constructor builds a Retrofit-backed HttpService. The service
 * converts bodies with Gson, adapts calls to RxJava 2 types and sends them through the shared
 * OkHttp client, using a base URL read from a system property. Callers reach it through
 * getInstance().service(). After destroyInstance() drops the held client, the next getInstance()
 * builds a fresh client and service.
 */
package agency.sevenofnine.weekend2017.data.sources.remote.implementation.clients;

import agency.sevenofnine.weekend2017.data.sources.remote.implementation.HttpService;
import agency.sevenofnine.weekend2017.data.sources.remote.implementation.factories.GsonFactory;
import agency.sevenofnine.weekend2017.data.sources.remote.implementation.factories.OkHttpClientFactory;

import com.github.dmstocking.optional.java.util.Optional;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpClient {

    private static Optional<HttpClient> INSTANCE = Optional.empty();

    public static HttpClient getInstance() {
        if (!INSTANCE.isPresent()) {
            INSTANCE = Optional.of(new HttpClient());
        }
        return INSTANCE.get();
    }

    public static void destroyInstance() {
        if(INSTANCE.isPresent()) {
            INSTANCE = Optional.empty();
        }
    }

    /**
     * Built once per HttpClient during construction. The base URL must end in a slash, or
     * Retrofit's builder rejects it.
     */
    private final HttpService suddenSelfieService =
            new Retrofit.Builder()
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(GsonFactory.common()))
                    .baseUrl(System.getProperty("weekend.api.url", "https://conference-api.example/"))
                    .client(OkHttpClientFactory.http())
                    .build()
                    .create(HttpService.class);

    private HttpClient() {

    }

    public HttpService service() {
        return this.suddenSelfieService;
    }
}
