/*
 * Counts, saves, reads and deletes info rows in the shared local requery store, exposing each as
 * an RxJava type. The class is a singleton kept in a static Optional: getInstance creates it on
 * first use and destroyInstance resets it. Rows are written in batches by upsert and read back as
 * one list sorted by ID.
 */
package agency.sevenofnine.weekend2017.data.sources.local;

import agency.sevenofnine.weekend2017.data.models.local.InfoTableEntity;
import agency.sevenofnine.weekend2017.data.sources.InfoDataSource;
import agency.sevenofnine.weekend2017.data.sources.local.implementation.Database;

import android.content.Context;

import com.github.dmstocking.optional.java.util.Optional;
import com.google.common.collect.ImmutableList;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.requery.reactivex.ReactiveEntityStore;

import java.util.List;

public class InfoLocalDataSource implements InfoDataSource.Local {
    private static Optional<InfoLocalDataSource> INSTANCE = Optional.empty();
    private final ReactiveEntityStore<Object> database;

    public static InfoLocalDataSource getInstance(final Context context) {
        if (!INSTANCE.isPresent()) {
            INSTANCE = Optional.of(new InfoLocalDataSource(context));
        }

        return INSTANCE.get();
    }

    public static void destroyInstance() {
        if (INSTANCE.isPresent()) {
            INSTANCE = Optional.empty();
        }
    }

    private InfoLocalDataSource(final Context context) {
        database = Database.getInstance(context).database();
    }

    /**
     * Counts every info row. An empty table emits 0.
     */
    @Override
    public Single<Integer> count() {
        return database.count(InfoTableEntity.class)
                .get()
                .single();
    }

    /**
     * Upsert updates rows whose key already exists and inserts the rest, so saving the same batch
     * twice does not duplicate rows. The returned entities are dropped by toCompletable.
     */
    @Override
    public Completable save(final ImmutableList<InfoTableEntity> infos) {
        return database.upsert(infos)
                .toCompletable();
    }

    /**
     * Collects all rows into one list in ascending ID order. An empty table yields an empty list,
     * not an error.
     */
    @Override
    public Single<List<InfoTableEntity>> load() {
        return database.select(InfoTableEntity.class)
                .orderBy(InfoTableEntity.ID.asc())
                .get()
                .observable()
                .toList();
    }

    /**
     * Deletes every info row and emits the number removed as a single item. It returns an
     * Observable, where count returns a Single.
     */
    @Override
    public Observable<Integer> clearAll() {
        return database.delete(InfoTableEntity.class)
                .get()
                .single()
                .toObservable();
    }
}
