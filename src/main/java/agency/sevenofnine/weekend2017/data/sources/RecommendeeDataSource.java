/*
 * Recommendee access is split into three contracts. Raw yields a String per language and Remote
 * yields parsed PersonResponse lists. Local loads, saves, counts and clears RecommendeeTableEntity
 * rows.
 */
package agency.sevenofnine.weekend2017.data.sources;

import agency.sevenofnine.weekend2017.data.models.local.RecommendeeTableEntity;
import agency.sevenofnine.weekend2017.data.models.remote.responses.PersonResponse;

import com.google.common.collect.ImmutableList;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public interface RecommendeeDataSource {

    interface Raw {

        Observable<String> load(String language);

    }

    interface Remote {

        Observable<ImmutableList<PersonResponse>> load();

    }

    interface Local {

        /**
         * Emits the stored entry with this long id; load below returns stored entries together as
         * a Single list.
         */
        Observable<RecommendeeTableEntity> loadById(long id);

        Single<List<RecommendeeTableEntity>> load();

        Completable save(ImmutableList<RecommendeeTableEntity> recommendees);

        Single<Integer> count();

        Single<Integer> clear();

    }

}
