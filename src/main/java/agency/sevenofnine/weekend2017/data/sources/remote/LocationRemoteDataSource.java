/*
 * Fetches location data from the network behind a singleton with lazy creation and an explicit
 * reset. getInstance creates the instance on demand, and load delegates to the shared HttpService.
 */
package agency.sevenofnine.weekend2017.data.sources.remote;

import agency.sevenofnine.weekend2017.data.models.remote.responses.LocationResponse;
import agency.sevenofnine.weekend2017.data.sources.LocationDataSource;
import agency.sevenofnine.weekend2017.data.sources.remote.implementation.HttpService;
import agency.sevenofnine.weekend2017.data.sources.remote.implementation.clients.HttpClient;

import com.github.dmstocking.optional.java.util.Optional;
import com.google.common.collect.ImmutableList;

import io.reactivex.Observable;

public class LocationRemoteDataSource implements LocationDataSource.Remote {

    private static Optional<LocationRemoteDataSource> INSTANCE = Optional.empty();

    public static LocationRemoteDataSource getInstance() {
        if (!INSTANCE.isPresent()) {
            INSTANCE = Optional.of(new LocationRemoteDataSource());
        }

        return INSTANCE.get();
    }

    public static void destroyInstance() {
        if (INSTANCE.isPresent()) {
            INSTANCE = Optional.empty();
        }
    }

    private final HttpService service;

    /**
     * Whatever service HttpClient returns here is kept for this instance's lifetime. Only
     * destroyInstance followed by getInstance picks up a different one.
     */
    private LocationRemoteDataSource() {
        service = HttpClient.getInstance().service();
    }

    @Override
    public Observable<ImmutableList<LocationResponse>> load() {
        return service.locations();
    }
}
