/*
 * Stores and reads location rows in the shared local requery store as a singleton created on first
 * getInstance and dropped by destroyInstance. Batches are upserted, and whole-table count and
 * delete both report a number of rows. Reads either filter by TYPE into an ID-ordered list or
 * fetch at most one location by ID.
 */
package agency.sevenofnine.weekend2017.data.sources.local;

import agency.sevenofnine.weekend2017.data.models.local.LocationTableEntity;
import agency.sevenofnine.weekend2017.data.sources.LocationDataSource;
import agency.sevenofnine.weekend2017.data.sources.local.implementation.Database;

import android.content.Context;

import com.github.dmstocking.optional.java.util.Optional;
import com.google.common.collect.ImmutableList;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.requery.reactivex.ReactiveEntityStore;

import java.util.List;

public class LocationLocalDataSource implements LocationDataSource.Local {
    private static Optional<LocationLocalDataSource> INSTANCE = Optional.empty();
    private final ReactiveEntityStore<Object> database;

    public static LocationLocalDataSource getInstance(final Context context) {
        if (!INSTANCE.isPresent()) {
            INSTANCE = Optional.of(new LocationLocalDataSource(context));
        }

        return INSTANCE.get();
    }

    public static void destroyInstance() {
        if (INSTANCE.isPresent()) {
            INSTANCE = Optional.empty();
        }
    }

    private LocationLocalDataSource(final Context context) {
        database = Database.getInstance(context).database();
    }

    /**
     * Counts every location row. An empty table emits 0.
     */
    @Override
    public Single<Integer> count() {
        return database.count(LocationTableEntity.class)
                .get()
                .single();
    }

    /**
     * Deletes all location rows and emits how many were removed.
     */
    @Override
    public Single<Integer> clear() {
        return database.delete(LocationTableEntity.class)
                .get()
                .single();
    }

    /**
     * The parameter is named lectures but holds locations. Upsert updates rows whose key exists
     * and inserts the rest.
     */
    @Override
    public Completable save(final ImmutableList<LocationTableEntity> lectures) {
        return database.upsert(lectures)
                .toCompletable();
    }

    /**
     * Matches TYPE exactly and orders by ascending ID. An unknown type gives an empty list.
     */
    @Override
    public Single<List<LocationTableEntity>> loadByType(String type) {
        return database.select(LocationTableEntity.class)
                .where(LocationTableEntity.TYPE.eq(type))
                .orderBy(LocationTableEntity.ID.asc())
                .get()
                .observable()
                .toList();
    }

    /**
     * DISTINCT with LIMIT 1 caps the stream at one item, even if several rows match. No match
     * completes without emitting.
     */
    @Override
    public Observable<LocationTableEntity> loadById(final long id) {
        return database.select(LocationTableEntity.class)
                .distinct()
                .where(LocationTableEntity.ID.eq(id))
                .limit(1)
                .get()
                .observable();
    }
}
