/*
 * Loads recommended people from the network. A single instance is created on the first getInstance
 * call and holds the HttpService obtained from HttpClient. load returns the service's
 * recommendations Observable without transforming it.
 */
package agency.sevenofnine.weekend2017.data.sources.remote;

import agency.sevenofnine.weekend2017.data.models.remote.responses.PersonResponse;
import agency.sevenofnine.weekend2017.data.sources.RecommendeeDataSource;
import agency.sevenofnine.weekend2017.data.sources.remote.implementation.HttpService;
import agency.sevenofnine.weekend2017.data.sources.remote.implementation.clients.HttpClient;

import com.github.dmstocking.optional.java.util.Optional;
import com.google.common.collect.ImmutableList;

import io.reactivex.Observable;

public class RecommendeeRemoteDataSource implements RecommendeeDataSource.Remote {

    private static Optional<RecommendeeRemoteDataSource> INSTANCE = Optional.empty();

    public static RecommendeeRemoteDataSource getInstance() {
        if (!INSTANCE.isPresent()) {
            INSTANCE = Optional.of(new RecommendeeRemoteDataSource());
        }

        return INSTANCE.get();
    }

    /**
     * Clearing the holder only drops this class's reference. An instance already handed out keeps
     * working with the service it captured.
     */
    public static void destroyInstance() {
        if (INSTANCE.isPresent()) {
            INSTANCE = Optional.empty();
        }
    }

    private final HttpService service;

    private RecommendeeRemoteDataSource() {
        service = HttpClient.getInstance().service();
    }

    @Override
    public Observable<ImmutableList<PersonResponse>> load() {
        return service.recommendations();
    }
}
