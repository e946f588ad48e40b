/*
 * Pages through news posts from the network through a resettable singleton. getInstance creates
 * the object on first use with the HttpService taken from HttpClient, and news forwards the paging
 * arguments to it.
 */
package agency.sevenofnine.weekend2017.data.sources.remote;

import agency.sevenofnine.weekend2017.data.models.remote.responses.PostsResponse;
import agency.sevenofnine.weekend2017.data.sources.NewsDataSource;
import agency.sevenofnine.weekend2017.data.sources.remote.implementation.HttpService;
import agency.sevenofnine.weekend2017.data.sources.remote.implementation.clients.HttpClient;

import com.github.dmstocking.optional.java.util.Optional;

import io.reactivex.Observable;

public class NewsRemoteDataSource implements NewsDataSource.Remote {

    private static Optional<NewsRemoteDataSource> INSTANCE = Optional.empty();

    public static NewsRemoteDataSource getInstance() {
        if (!INSTANCE.isPresent()) {
            INSTANCE = Optional.of(new NewsRemoteDataSource());
        }

        return INSTANCE.get();
    }

    public static void destroyInstance() {
        if (INSTANCE.isPresent()) {
            INSTANCE = Optional.empty();
        }
    }

    private final HttpService service;

    private NewsRemoteDataSource() {
        service = HttpClient.getInstance().service();
    }

    /**
     * count and after go out as the nr and after query parameters of follower/posts/. No checks
     * are made, so zero or negative values reach the server as given.
     */
    @Override
    public Observable<PostsResponse> news(int count, long after) {
        return service.posts(count, after);
    }
}
