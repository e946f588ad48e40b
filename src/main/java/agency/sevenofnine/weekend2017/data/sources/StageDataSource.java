/*
 * Stage data access is split into three contracts. Raw yields a String per language, Remote yields
 * parsed HallResponse lists, and Local stores StageTableEntity rows.
 */
package agency.sevenofnine.weekend2017.data.sources;

import agency.sevenofnine.weekend2017.data.models.local.StageTableEntity;
import agency.sevenofnine.weekend2017.data.models.remote.responses.HallResponse;

import com.google.common.collect.ImmutableList;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public interface StageDataSource {

    interface Raw {

        Observable<String> load(String language);

    }

    interface Remote {

        /**
         * Yields HallResponse lists, a different type from the StageTableEntity rows that Local
         * saves.
         */
        Observable<ImmutableList<HallResponse>> load();

    }

    interface Local {

        Observable<StageTableEntity> loadById(long id);

        Completable save(ImmutableList<StageTableEntity> stages);

        Single<List<StageTableEntity>> load();

        Single<Integer> count();

        Single<Integer> clear();

    }

}
