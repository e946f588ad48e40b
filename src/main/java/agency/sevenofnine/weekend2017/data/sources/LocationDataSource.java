/*
 * Location data access is split into three contracts. Raw yields a String per language, Remote
 * yields parsed LocationResponse lists, and Local stores LocationTableEntity rows.
 */
package agency.sevenofnine.weekend2017.data.sources;

import agency.sevenofnine.weekend2017.data.models.local.LocationTableEntity;
import agency.sevenofnine.weekend2017.data.models.remote.responses.LocationResponse;

import com.google.common.collect.ImmutableList;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public interface LocationDataSource {

    interface Raw {

        Observable<String> load(String language);

    }

    interface Remote {

        Observable<ImmutableList<LocationResponse>> load();

    }

    interface Local {

        Completable save(ImmutableList<LocationTableEntity> locations);

        /**
         * Filters stored locations by a type given as a String, returned as one Single list;
         * loadById below instead emits a single entry by its long id.
         */
        Single<List<LocationTableEntity>> loadByType(String type);

        Observable<LocationTableEntity> loadById(long id);

        Single<Integer> count();

        Single<Integer> clear();

    }

}
