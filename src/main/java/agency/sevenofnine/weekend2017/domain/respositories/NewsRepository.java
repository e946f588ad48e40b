/*
 * Gives the app one shared object, created on first use, for reading news posts from the remote
 * source. loadRemote takes the posts out of the response, converts them from remote to local and
 * then to presentation models, and delivers them on the ui scheduler. destroyInstance also drops
 * the remote source singleton, so the next getInstance builds a fresh one.
 */
package agency.sevenofnine.weekend2017.domain.respositories;

import agency.sevenofnine.weekend2017.data.converters.NewsConverter;
import agency.sevenofnine.weekend2017.data.models.presentation.News;
import agency.sevenofnine.weekend2017.data.models.remote.responses.PostsResponse;
import agency.sevenofnine.weekend2017.data.sources.remote.NewsRemoteDataSource;
import agency.sevenofnine.weekend2017.domain.respositories.implementation.BaseRepository;

import com.github.dmstocking.optional.java.util.Optional;
import com.google.common.collect.ImmutableList;

import io.reactivex.Observable;

public class NewsRepository extends BaseRepository {

    private static Optional<NewsRepository> INSTANCE = Optional.empty();

    private final NewsRemoteDataSource newsRemoteDataSource;
    private final NewsConverter newsConverter;

    public static NewsRepository getInstance() {
        if (!INSTANCE.isPresent()) {
            INSTANCE = Optional.of(new NewsRepository());
        }
        return INSTANCE.get();
    }

    /**
     * Does nothing when no instance exists.
     */
    public static void destroyInstance() {
        if (INSTANCE.isPresent()) {
            NewsRemoteDataSource.destroyInstance();
            INSTANCE = Optional.empty();
        }
    }

    private NewsRepository() {
        this.newsRemoteDataSource = NewsRemoteDataSource.getInstance();
        this.newsConverter = new NewsConverter();
    }

    /**
     * skip and when are passed unchanged to the remote source; request or conversion errors reach
     * the subscriber as onError.
     */
    public Observable<ImmutableList<News>> loadRemote(final int skip, final long when) {
        return newsRemoteDataSource
                .news(skip, when)
                .subscribeOn(schedulerProvider.network())
                .map(PostsResponse::posts)
                .map(newsConverter::remoteToLocal)
                .map(newsConverter::localToPresentation)
                .observeOn(schedulerProvider.ui());
    }
}
