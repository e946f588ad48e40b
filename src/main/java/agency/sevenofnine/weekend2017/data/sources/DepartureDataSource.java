/*
 * Local store contract for departures, each addressed by a String id. The update methods return
 * Completable, so callers learn only success or failure, while loadById emits DepartureTableEntity
 * values.
 */
package agency.sevenofnine.weekend2017.data.sources;

import agency.sevenofnine.weekend2017.data.models.local.DepartureTableEntity;

import com.google.common.collect.ImmutableList;

import io.reactivex.Completable;
import io.reactivex.Observable;

public interface DepartureDataSource {

    interface Local {

        Completable updateDeparturesById(ImmutableList<String> ids);

        Completable updateDepartureSelectedById(String id, boolean selectedById);

        Observable<DepartureTableEntity> loadById(String id);

    }
}
