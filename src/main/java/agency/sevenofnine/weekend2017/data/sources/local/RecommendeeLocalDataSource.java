/*
 * Keeps recommendee rows in the shared local requery store behind a singleton that getInstance
 * creates lazily and destroyInstance clears. Rows are written in batches by upsert, counted or
 * deleted as a whole table, and read back either as one list sorted by the ORDER column or
 * individually by ID.
 */
package agency.sevenofnine.weekend2017.data.sources.local;

import agency.sevenofnine.weekend2017.data.models.local.RecommendeeTableEntity;
import agency.sevenofnine.weekend2017.data.sources.RecommendeeDataSource;
import agency.sevenofnine.weekend2017.data.sources.local.implementation.Database;

import android.content.Context;

import com.github.dmstocking.optional.java.util.Optional;
import com.google.common.collect.ImmutableList;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.requery.reactivex.ReactiveEntityStore;

import java.util.List;

public class RecommendeeLocalDataSource implements RecommendeeDataSource.Local {
    private static Optional<RecommendeeLocalDataSource> INSTANCE = Optional.empty();
    private final ReactiveEntityStore<Object> database;

    public static RecommendeeLocalDataSource getInstance(final Context context) {
        if (!INSTANCE.isPresent()) {
            INSTANCE = Optional.of(new RecommendeeLocalDataSource(context));
        }

        return INSTANCE.get();
    }

    public static void destroyInstance() {
        if (INSTANCE.isPresent()) {
            INSTANCE = Optional.empty();
        }
    }

    private RecommendeeLocalDataSource(final Context context) {
        database = Database.getInstance(context).database();
    }

    /**
     * Counts all recommendee rows. An empty table emits 0.
     */
    @Override
    public Single<Integer> count() {
        return database.count(RecommendeeTableEntity.class)
                .get()
                .single();
    }

    /**
     * Deletes every recommendee and emits the number of rows removed.
     */
    @Override
    public Single<Integer> clear() {
        return database.delete(RecommendeeTableEntity.class)
                .get()
                .single();
    }

    /**
     * Upsert updates recommendees whose key exists and inserts new ones. The returned entities are
     * dropped.
     */
    @Override
    public Completable save(final ImmutableList<RecommendeeTableEntity> recommendees) {
        return database.upsert(recommendees)
                .toCompletable();
    }

    /**
     * Sorts by the ORDER column ascending, so list position follows the stored order value rather
     * than ID. For example, ORDER values 2, 0, 1 come back as 0, 1, 2.
     */
    @Override
    public Single<List<RecommendeeTableEntity>> load() {
        return database.select(RecommendeeTableEntity.class)
                .orderBy(RecommendeeTableEntity.ORDER.asc())
                .get()
                .observable()
                .toList();
    }

    /**
     * Emits each recommendee with this ID. An unknown ID completes with no items.
     */
    @Override
    public Observable<RecommendeeTableEntity> loadById(long id) {
        return database.select(RecommendeeTableEntity.class)
                .where(RecommendeeTableEntity.ID.eq(id))
                .get()
                .observable();
    }
}
