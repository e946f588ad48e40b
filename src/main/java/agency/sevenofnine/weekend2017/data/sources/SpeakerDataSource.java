/*
 * Local contract for stored SpeakerTableEntity rows. It offers single lookups by id as Observable
 * streams, a list load as a Single, and save, count and clear operations.
 */
package agency.sevenofnine.weekend2017.data.sources;

import agency.sevenofnine.weekend2017.data.models.local.SpeakerTableEntity;

import com.google.common.collect.ImmutableList;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public interface SpeakerDataSource {

    interface Local {

        Observable<SpeakerTableEntity> loadById(long id);

        /**
         * A separate lookup by the same long id type, returning a SpeakerTableEntity for a
         * moderator.
         */
        Observable<SpeakerTableEntity> loadModeratorById(long id);

        Single<List<SpeakerTableEntity>> load();

        Completable save(ImmutableList<SpeakerTableEntity> speakers);

        Single<Integer> count();

        Single<Integer> clear();

    }

}
