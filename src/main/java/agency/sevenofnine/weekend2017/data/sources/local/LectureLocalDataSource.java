/*
 * Queries and updates the local lecture table through the shared requery store, plus one lookup in
 * the speaker table. Most list queries take a time window as a Pair and filter START_TIMESTAMP
 * with both bounds shifted down by one. Results are sorted by start time, then by English title,
 * so lectures that start together come out in a fixed order. Favourite flags are written in place
 * with update statements. The class is a lazily created singleton that destroyInstance resets.
 */
package agency.sevenofnine.weekend2017.data.sources.local;

import agency.sevenofnine.weekend2017.data.models.local.LectureTableEntity;
import agency.sevenofnine.weekend2017.data.models.local.SpeakerTableEntity;
import agency.sevenofnine.weekend2017.data.sources.LectureDataSource;
import agency.sevenofnine.weekend2017.data.sources.local.implementation.Database;

import android.content.Context;
import android.support.v4.util.Pair;

import com.github.dmstocking.optional.java.util.Optional;
import com.google.common.collect.ImmutableList;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.requery.reactivex.ReactiveEntityStore;

import java.util.List;

public class LectureLocalDataSource implements LectureDataSource.Local {
    private static Optional<LectureLocalDataSource> INSTANCE = Optional.empty();
    private final ReactiveEntityStore<Object> database;

    public static LectureLocalDataSource getInstance(final Context context) {
        if (!INSTANCE.isPresent()) {
            INSTANCE = Optional.of(new LectureLocalDataSource(context));
        }

        return INSTANCE.get();
    }

    public static void destroyInstance() {
        if (INSTANCE.isPresent()) {
            INSTANCE = Optional.empty();
        }
    }

    private LectureLocalDataSource(final Context context) {
        database = Database.getInstance(context).database();
    }

    /**
     * Counts all lecture rows, including hidden ones.
     */
    @Override
    public Single<Integer> count() {
        return database.count(LectureTableEntity.class)
                .get()
                .single();
    }

    /**
     * Deletes every lecture row and emits how many were removed.
     */
    @Override
    public Single<Integer> clear() {
        return database.delete(LectureTableEntity.class)
                .get()
                .single();
    }

    /**
     * Upsert updates lectures whose key exists and inserts new ones. The stored entities are
     * discarded.
     */
    @Override
    public Completable save(final ImmutableList<LectureTableEntity> lectures) {
        return database.upsert(lectures)
                .toCompletable();
    }

    /**
     * SQL BETWEEN includes both ends, so the window (1000, 2000) matches starts from 999 through
     * 1999. A lecture starting exactly at 2000 is left out, and one starting at 999 is included.
     * Hidden lectures are not filtered here.
     */
    @Override
    public Single<List<LectureTableEntity>> lectures(final Pair<Long, Long> time) {
        return database.select(LectureTableEntity.class)
                .where(LectureTableEntity.START_TIMESTAMP.between(time.first - 1, time.second - 1))
                .orderBy(LectureTableEntity.START_TIMESTAMP.asc(), LectureTableEntity.TITLE_EN.asc())
                .get()
                .observable()
                .toList();
    }

    /**
     * Uses the same shifted window as lectures but drops hidden rows. It sorts by start time only,
     * so lectures with equal starts come back in whatever order the database gives.
     */
    @Override
    public Single<List<LectureTableEntity>> stages(final Pair<Long, Long> time) {
        return database.select(LectureTableEntity.class)
                .where(LectureTableEntity.START_TIMESTAMP.between(time.first - 1, time.second - 1))
                .and(LectureTableEntity.HIDDEN.eq(false))
                .orderBy(LectureTableEntity.START_TIMESTAMP.asc())
                .get()
                .observable()
                .toList();
    }

    /**
     * Emits each lecture with this ID. A missing ID completes empty.
     */
    @Override
    public Observable<LectureTableEntity> loadById(long id) {
        return database.select(LectureTableEntity.class)
                .where(LectureTableEntity.ID.eq(id))
                .get()
                .observable();
    }

    /**
     * Only sets FAVORITE to true for the listed IDs. Lectures not in ids keep their flag.
     */
    @Override
    public Completable updateFavoritesById(final ImmutableList<Long> ids) {
        return database.update(LectureTableEntity.class)
                .set(LectureTableEntity.FAVORITE, true)
                .where(LectureTableEntity.ID.in(ids))
                .get()
                .single()
                .toCompletable();
    }

    /**
     * Writes the given flag to one lecture and discards the updated-row count.
     */
    @Override
    public Completable updateLectureFavorited(final long id, final boolean favorite) {
        return database.update(LectureTableEntity.class)
                .set(LectureTableEntity.FAVORITE, favorite)
                .where(LectureTableEntity.ID.eq(id))
                .get()
                .single()
                .toCompletable();
    }

    /**
     * IDs with no row are skipped. The list follows start time and title order, not the order of
     * ids.
     */
    @Override
    public Single<List<LectureTableEntity>> loadByIds(ImmutableList<Long> ids) {
        return database.select(LectureTableEntity.class)
                .where(LectureTableEntity.ID.in(ids))
                .orderBy(LectureTableEntity.START_TIMESTAMP.asc(), LectureTableEntity.TITLE_EN.asc())
                .get()
                .observable()
                .toList();
    }

    /**
     * Queries the speaker table, not lectures, emitting speakers whose ID equals id.
     */
    @Override
    public Observable<SpeakerTableEntity> loadBySpeakerId(long id) {
        return database.select(SpeakerTableEntity.class)
                .where(SpeakerTableEntity.ID.eq(id))
                .get()
                .observable();
    }

    /**
     * Uses the shifted window as in lectures, limited to rows with FAVORITE true. Hidden
     * favourites are kept.
     */
    @Override
    public Single<List<LectureTableEntity>> favorites(final Pair<Long, Long> time) {
        return database.select(LectureTableEntity.class)
                .where(LectureTableEntity.START_TIMESTAMP.between(time.first - 1, time.second - 1))
                .and(LectureTableEntity.FAVORITE.eq(true))
                .orderBy(LectureTableEntity.START_TIMESTAMP.asc(), LectureTableEntity.TITLE_EN.asc())
                .get()
                .observable()
                .toList();
    }

    /**
     * A lecture counts as running when start <= timestamp <= end, with both ends inclusive. For a
     * lecture from 100 to 200, timestamps 100 and 200 match and 201 does not. Hidden lectures are
     * excluded.
     */
    @Override
    public Single<List<LectureTableEntity>> now(long timestamp) {
        return database.select(LectureTableEntity.class)
                .where(LectureTableEntity.START_TIMESTAMP.lessThanOrEqual(timestamp))
                .and(LectureTableEntity.END_TIMESTAMP.greaterThanOrEqual(timestamp))
                .and(LectureTableEntity.HIDDEN.eq(false))
                .orderBy(LectureTableEntity.START_TIMESTAMP.asc(), LectureTableEntity.TITLE_EN.asc())
                .get()
                .observable()
                .toList();
    }

    /**
     * Uses the shifted window as in lectures, limited to one STAGE_ID. Hidden lectures are kept.
     */
    @Override
    public Single<List<LectureTableEntity>> stage(Pair<Long, Long> time, long id) {
        return database.select(LectureTableEntity.class)
                .where(LectureTableEntity.START_TIMESTAMP.between(time.first - 1, time.second - 1))
                .and(LectureTableEntity.STAGE_ID.eq(id))
                .orderBy(LectureTableEntity.START_TIMESTAMP.asc(), LectureTableEntity.TITLE_EN.asc())
                .get()
                .observable()
                .toList();
    }
}
