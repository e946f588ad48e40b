/*
 * Keeps reminder rows in the shared local requery store. Each reminder carries a lecture ID column
 * and a departure ID column for lookup. add upserts a single entity and remove deletes it. Lookups
 * filter by lecture or by departure, and load returns every reminder with the newest TIMESTAMP
 * first. Instances follow the same lazy singleton pattern, reset by destroyInstance.
 */
package agency.sevenofnine.weekend2017.data.sources.local;

import agency.sevenofnine.weekend2017.data.models.local.ReminderTableEntity;
import agency.sevenofnine.weekend2017.data.sources.ReminderDataSource;
import agency.sevenofnine.weekend2017.data.sources.local.implementation.Database;

import android.content.Context;

import com.github.dmstocking.optional.java.util.Optional;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.requery.reactivex.ReactiveEntityStore;

import java.util.List;

public class ReminderLocalDataSource implements ReminderDataSource.Local {
    private static Optional<ReminderLocalDataSource> INSTANCE = Optional.empty();
    private final ReactiveEntityStore<Object> database;

    public static ReminderLocalDataSource getInstance(final Context context) {
        if (!INSTANCE.isPresent()) {
            INSTANCE = Optional.of(new ReminderLocalDataSource(context));
        }

        return INSTANCE.get();
    }

    public static void destroyInstance() {
        if (INSTANCE.isPresent()) {
            INSTANCE = Optional.empty();
        }
    }

    private ReminderLocalDataSource(final Context context) {
        database = Database.getInstance(context).database();
    }

    /**
     * Upsert writes the entity and emits the stored instance. Adding a reminder whose key already
     * exists updates that row instead of inserting a second one.
     */
    @Override
    public Single<ReminderTableEntity> add(final ReminderTableEntity item) {
        return database.upsert(item);
    }

    /**
     * Deletes this entity's row. The Completable reports only success or error.
     */
    @Override
    public Completable remove(final ReminderTableEntity item) {
        return database.delete(item);
    }

    /**
     * Matches reminders on LECTURE_ID. No match completes empty.
     */
    @Override
    public Observable<ReminderTableEntity> loadByLectureId(final long id) {
        return database.select(ReminderTableEntity.class)
                .where(ReminderTableEntity.LECTURE_ID.eq(id))
                .get()
                .observable();
    }

    /**
     * Departure IDs are strings, unlike the numeric lecture IDs, so this filters on DEPARTURE_ID
     * by string equality.
     */
    @Override
    public Observable<ReminderTableEntity> loadByDepartureId(final String id) {
        return database.select(ReminderTableEntity.class)
                .where(ReminderTableEntity.DEPARTURE_ID.eq(id))
                .get()
                .observable();
    }

    /**
     * Newest first: TIMESTAMP descending, for example 300, then 200, then 100.
     */
    @Override
    public Single<List<ReminderTableEntity>> load() {
        return database.select(ReminderTableEntity.class)
                .orderBy(ReminderTableEntity.TIMESTAMP.desc())
                .get()
                .observable()
                .toList();
    }
}
