/*
 * Remote contract that fetches a PostsResponse given a limit and a timestamp; Local declares no
 * methods.
 */
package agency.sevenofnine.weekend2017.data.sources;

import agency.sevenofnine.weekend2017.data.models.remote.responses.PostsResponse;

import io.reactivex.Observable;

public interface NewsDataSource {

    interface Remote {

        Observable<PostsResponse> news(int limit, long timestamp);

    }

    interface Local {
    }

}
