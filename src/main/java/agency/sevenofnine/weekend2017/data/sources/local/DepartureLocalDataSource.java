/*
 * Reads and updates departure rows in the shared local requery store and returns each operation as
 * an RxJava stream. One instance is held in a static Optional. getInstance builds it from the
 * Context on the first call and returns the same object afterwards. destroyInstance empties the
 * Optional, so the next getInstance builds a fresh instance.
 */
package agency.sevenofnine.weekend2017.data.sources.local;

import agency.sevenofnine.weekend2017.data.models.local.DepartureTableEntity;
import agency.sevenofnine.weekend2017.data.sources.DepartureDataSource;
import agency.sevenofnine.weekend2017.data.sources.local.implementation.Database;

import android.content.Context;

import com.github.dmstocking.optional.java.util.Optional;
import com.google.common.collect.ImmutableList;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.requery.reactivex.ReactiveEntityStore;

public class DepartureLocalDataSource implements DepartureDataSource.Local {
    /**
     * Empty until the first getInstance. While an instance is held, the Context passed to later
     * getInstance calls is ignored.
     */
    private static Optional<DepartureLocalDataSource> INSTANCE = Optional.empty();
    private final ReactiveEntityStore<Object> database;

    public static DepartureLocalDataSource getInstance(final Context context) {
        if (!INSTANCE.isPresent()) {
            INSTANCE = Optional.of(new DepartureLocalDataSource(context));
        }

        return INSTANCE.get();
    }

    public static void destroyInstance() {
        if (INSTANCE.isPresent()) {
            INSTANCE = Optional.empty();
        }
    }

    private DepartureLocalDataSource(final Context context) {
        database = Database.getInstance(context).database();
    }

    /**
     * Emits each departure whose ID equals id, one item per row. An unknown id completes with no
     * items.
     */
    @Override
    public Observable<DepartureTableEntity> loadById(final String id) {
        return database.select(DepartureTableEntity.class)
                .where(DepartureTableEntity.ID.eq(id))
                .get()
                .observable();
    }

    /**
     * Changes SELECTED only on the row with this ID. single() yields the number of updated rows,
     * and toCompletable discards it, so callers learn only success or failure.
     */
    @Override
    public Completable updateDepartureSelectedById(final String id, final boolean selected) {
        return database.update(DepartureTableEntity.class)
                .set(DepartureTableEntity.SELECTED, selected)
                .where(DepartureTableEntity.ID.eq(id))
                .get()
                .single()
                .toCompletable();
    }

    /**
     * Sets SELECTED to true for every listed ID. Rows not in ids keep their current value, so this
     * call can add selections but never clears any.
     */
    @Override
    public Completable updateDeparturesById(final ImmutableList<String> ids) {
        return database.update(DepartureTableEntity.class)
                .set(DepartureTableEntity.SELECTED, true)
                .where(DepartureTableEntity.ID.in(ids))
                .get()
                .single()
                .toCompletable();
    }
}
