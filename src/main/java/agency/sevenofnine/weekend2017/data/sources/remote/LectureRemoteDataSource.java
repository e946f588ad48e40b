/*
 * Supplies the conference lecture list from the network through a lazily created singleton. The
 * first getInstance call builds the instance, which takes the shared HttpService from HttpClient
 * once. load then returns that service's lectures Observable unchanged.
 */
package agency.sevenofnine.weekend2017.data.sources.remote;

import agency.sevenofnine.weekend2017.data.models.remote.responses.LectureResponse;
import agency.sevenofnine.weekend2017.data.sources.LectureDataSource;
import agency.sevenofnine.weekend2017.data.sources.remote.implementation.HttpService;
import agency.sevenofnine.weekend2017.data.sources.remote.implementation.clients.HttpClient;

import com.github.dmstocking.optional.java.util.Optional;
import com.google.common.collect.ImmutableList;

import io.reactivex.Observable;

public class LectureRemoteDataSource implements LectureDataSource.Remote {

    /**
     * Empty until the first getInstance call. destroyInstance resets it, so the next call builds a
     * new instance that asks HttpClient for the service again.
     */
    private static Optional<LectureRemoteDataSource> INSTANCE = Optional.empty();

    public static LectureRemoteDataSource getInstance() {
        if (!INSTANCE.isPresent()) {
            INSTANCE = Optional.of(new LectureRemoteDataSource());
        }

        return INSTANCE.get();
    }

    public static void destroyInstance() {
        if (INSTANCE.isPresent()) {
            INSTANCE = Optional.empty();
        }
    }

    private final HttpService service;

    private LectureRemoteDataSource() {
        service = HttpClient.getInstance().service();
    }

    @Override
    public Observable<ImmutableList<LectureResponse>> load() {
        return service.lectures();
    }
}
