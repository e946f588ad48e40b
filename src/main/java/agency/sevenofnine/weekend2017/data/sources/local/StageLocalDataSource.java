/*
 * Keeps stage rows in the shared local requery store behind a singleton that getInstance creates
 * on first use and destroyInstance clears. Stages are saved in batches by upsert, counted or
 * deleted as a whole table, and read either as a list in descending ORDER or as at most one row by
 * ID.
 */
package agency.sevenofnine.weekend2017.data.sources.local;

import agency.sevenofnine.weekend2017.data.models.local.StageTableEntity;
import agency.sevenofnine.weekend2017.data.sources.StageDataSource;
import agency.sevenofnine.weekend2017.data.sources.local.implementation.Database;

import android.content.Context;

import com.github.dmstocking.optional.java.util.Optional;
import com.google.common.collect.ImmutableList;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.requery.reactivex.ReactiveEntityStore;

import java.util.List;

public class StageLocalDataSource implements StageDataSource.Local {
    private static Optional<StageLocalDataSource> INSTANCE = Optional.empty();
    private final ReactiveEntityStore<Object> database;

    public static StageLocalDataSource getInstance(final Context context) {
        if (!INSTANCE.isPresent()) {
            INSTANCE = Optional.of(new StageLocalDataSource(context));
        }

        return INSTANCE.get();
    }

    public static void destroyInstance() {
        if (INSTANCE.isPresent()) {
            INSTANCE = Optional.empty();
        }
    }

    private StageLocalDataSource(final Context context) {
        database = Database.getInstance(context).database();
    }

    /**
     * Counts all stage rows. An empty table emits 0.
     */
    @Override
    public Single<Integer> count() {
        return database.count(StageTableEntity.class)
                .get()
                .single();
    }

    /**
     * Deletes every stage and emits how many rows were removed.
     */
    @Override
    public Single<Integer> clear() {
        return database.delete(StageTableEntity.class)
                .get()
                .single();
    }

    /**
     * Upsert updates stages whose key exists and inserts new ones. The returned entities are
     * dropped.
     */
    @Override
    public Completable save(final ImmutableList<StageTableEntity> stages) {
        return database.upsert(stages)
                .toCompletable();
    }

    /**
     * Highest ORDER value first, for example 3, 2, 1, the reverse of the ascending order used for
     * recommendees.
     */
    @Override
    public Single<List<StageTableEntity>> load() {
        return database.select(StageTableEntity.class)
                .orderBy(StageTableEntity.ORDER.desc())
                .get()
                .observable()
                .toList();
    }

    /**
     * DISTINCT with LIMIT 1 means at most one stage is emitted, even if several rows share the ID.
     * No match completes empty.
     */
    @Override
    public Observable<StageTableEntity> loadById(final long id) {
        return database.select(StageTableEntity.class)
                .distinct()
                .where(StageTableEntity.ID.eq(id))
                .limit(1)
                .get()
                .observable();
    }
}
