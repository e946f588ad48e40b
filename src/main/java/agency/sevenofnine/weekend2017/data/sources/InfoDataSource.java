/*
 * Info data access is split into two contracts. Raw yields a String for a given language. Local
 * saves, loads, counts and clears InfoTableEntity rows through RxJava types.
 */
package agency.sevenofnine.weekend2017.data.sources;

import agency.sevenofnine.weekend2017.data.models.local.InfoTableEntity;

import com.google.common.collect.ImmutableList;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public interface InfoDataSource {

    interface Raw {

        Observable<String> load(String language);

    }

    interface Local {

        Completable save(ImmutableList<InfoTableEntity> infos);

        Single<List<InfoTableEntity>> load();

        Single<Integer> count();

        Observable<Integer> clearAll();

    }

}
