/*
 * Transport data access is split into three contracts. Raw yields a String per language and Remote
 * yields parsed TransportResponse lists. Local saves TransportTableEntity rows and reads back
 * departures.
 */
package agency.sevenofnine.weekend2017.data.sources;

import agency.sevenofnine.weekend2017.data.models.local.DepartureTableEntity;
import agency.sevenofnine.weekend2017.data.models.local.TransportTableEntity;
import agency.sevenofnine.weekend2017.data.models.remote.responses.TransportResponse;

import android.support.v4.util.Pair;

import com.google.common.collect.ImmutableList;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public interface TransportDataSource {

    interface Raw {

        Observable<String> load(String language);

    }

    interface Remote {

        Observable<ImmutableList<TransportResponse>> load();

    }

    interface Local {

        Completable save(ImmutableList<TransportTableEntity> transports);

        /**
         * Although save takes TransportTableEntity rows, this returns DepartureTableEntity rows.
         * They are selected by a transport type String and a Pair of Long values named
         * timestampRange.
         */
        Single<List<DepartureTableEntity>> loadByTypeAndDay(String type, Pair<Long, Long> timestampRange);

        Single<Integer> count();

        Single<Integer> clear();
    }
}
