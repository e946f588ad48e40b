/*
 * Retrieves transport information from the network. getInstance creates one instance on demand,
 * destroyInstance forgets it, and the instance reads the shared HttpService from HttpClient once
 * and passes load straight through to it.
 */
package agency.sevenofnine.weekend2017.data.sources.remote;

import agency.sevenofnine.weekend2017.data.models.remote.responses.TransportResponse;
import agency.sevenofnine.weekend2017.data.sources.TransportDataSource;
import agency.sevenofnine.weekend2017.data.sources.remote.implementation.HttpService;
import agency.sevenofnine.weekend2017.data.sources.remote.implementation.clients.HttpClient;

import com.github.dmstocking.optional.java.util.Optional;
import com.google.common.collect.ImmutableList;

import io.reactivex.Observable;

public class TransportRemoteDataSource implements TransportDataSource.Remote {

    private static Optional<TransportRemoteDataSource> INSTANCE = Optional.empty();

    /**
     * The presence check and assignment are not synchronized. A single instance holds as long as
     * all callers use the same thread.
     */
    public static TransportRemoteDataSource getInstance() {
        if (!INSTANCE.isPresent()) {
            INSTANCE = Optional.of(new TransportRemoteDataSource());
        }

        return INSTANCE.get();
    }

    public static void destroyInstance() {
        if (INSTANCE.isPresent()) {
            INSTANCE = Optional.empty();
        }
    }

    private final HttpService service;

    private TransportRemoteDataSource() {
        service = HttpClient.getInstance().service();
    }

    @Override
    public Observable<ImmutableList<TransportResponse>> load() {
        return service.transport();
    }
}
