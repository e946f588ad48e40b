/*
 * Loads stage data, which the service models as halls, through a lazily built singleton. The
 * instance grabs the HttpService from HttpClient at construction, and load delegates to it.
 */
package agency.sevenofnine.weekend2017.data.sources.remote;

import agency.sevenofnine.weekend2017.data.models.remote.responses.HallResponse;
import agency.sevenofnine.weekend2017.data.sources.StageDataSource;
import agency.sevenofnine.weekend2017.data.sources.remote.implementation.HttpService;
import agency.sevenofnine.weekend2017.data.sources.remote.implementation.clients.HttpClient;

import com.github.dmstocking.optional.java.util.Optional;
import com.google.common.collect.ImmutableList;

import io.reactivex.Observable;

public class StageRemoteDataSource implements StageDataSource.Remote {

    private static Optional<StageRemoteDataSource> INSTANCE = Optional.empty();

    public static StageRemoteDataSource getInstance() {
        if (!INSTANCE.isPresent()) {
            INSTANCE = Optional.of(new StageRemoteDataSource());
        }

        return INSTANCE.get();
    }

    public static void destroyInstance() {
        if (INSTANCE.isPresent()) {
            INSTANCE = Optional.empty();
        }
    }

    private final HttpService service;

    private StageRemoteDataSource() {
        service = HttpClient.getInstance().service();
    }

    /**
     * Each call returns a new Observable from the service. Nothing is cached here, so every
     * subscription repeats the request.
     */
    @Override
    public Observable<ImmutableList<HallResponse>> load() {
        return service.halls();
    }
}
