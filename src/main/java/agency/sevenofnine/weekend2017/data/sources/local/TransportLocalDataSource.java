/*
 * Keeps transport rows and their departures in the local database through the shared requery store
 * that Database provides, as one lazily created instance. Each method returns a lazy RxJava type,
 * so no query runs until something subscribes. Transports are written in bulk and counted or wiped
 * as a whole. Departures are read indirectly: the transports of one type are found first, and the
 * departures pointing at them are selected after that.
 */
package agency.sevenofnine.weekend2017.data.sources.local;

import agency.sevenofnine.weekend2017.data.models.local.DepartureTableEntity;
import agency.sevenofnine.weekend2017.data.models.local.TransportTableEntity;
import agency.sevenofnine.weekend2017.data.sources.TransportDataSource;
import agency.sevenofnine.weekend2017.data.sources.local.implementation.Database;

import android.content.Context;
import android.support.v4.util.Pair;

import com.github.dmstocking.optional.java.util.Optional;
import com.google.common.collect.ImmutableList;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.requery.reactivex.ReactiveEntityStore;

import java.util.List;

public class TransportLocalDataSource implements TransportDataSource.Local {

    private static Optional<TransportLocalDataSource> INSTANCE = Optional.empty();
    private final ReactiveEntityStore<Object> database;

    /**
     * The context is used only when no instance exists yet; later calls return the cached instance
     * whatever context they pass.
     */
    public static TransportLocalDataSource getInstance(Context context) {
        if (!INSTANCE.isPresent()) {
            INSTANCE = Optional.of(new TransportLocalDataSource(context));
        }

        return INSTANCE.get();
    }

    /**
     * After this, the next getInstance call builds a fresh instance, which again takes its store
     * from Database.getInstance.
     */
    public static void destroyInstance() {
        if (INSTANCE.isPresent()) {
            INSTANCE = Optional.empty();
        }
    }

    private TransportLocalDataSource(Context context) {
        database = Database.getInstance(context).database();
    }

    @Override
    public Single<Integer> count() {
        return database.count(TransportTableEntity.class)
                .get()
                .single();
    }

    /**
     * Emits the number of transport rows deleted.
     */
    @Override
    public Single<Integer> clear() {
        return database.delete(TransportTableEntity.class)
                .get()
                .single();
    }

    /**
     * Upsert inserts entities whose key is not stored yet and updates those whose key already is.
     */
    @Override
    public Completable save(ImmutableList<TransportTableEntity> data) {
        return database.upsert(data)
                       .toCompletable();
    }

    /**
     * Runs two queries in sequence. The transports of the given type are collected into one list,
     * then departures are kept whose timestamp lies between timestamp.first and timestamp.second,
     * both inclusive, and whose transport is in that list. For bounds (1000, 2000), a departure at
     * 2000 is returned and one at 2001 is not.
     */
    @Override
    public Single<List<DepartureTableEntity>> loadByTypeAndDay(String type, Pair<Long, Long> timestamp) {
        return database.select(TransportTableEntity.class)
                       .where(TransportTableEntity.TYPE.eq(type))
                       .get()
                       .observable()
                       .toList()
                       .flatMap(transports ->
                                        database.select(DepartureTableEntity.class)
                                                .where(DepartureTableEntity.TIMESTAMP.greaterThanOrEqual(timestamp.first))
                                                .and(DepartureTableEntity.TIMESTAMP.lessThanOrEqual(timestamp.second))
                                                .and(DepartureTableEntity.TRANSPORT.in(transports))
                                                .get()
                                                .observable()
                                                .toList()
                       );
    }
}
