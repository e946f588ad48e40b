/*
 * Reads and writes speaker rows in the shared local requery store. It also reads moderator rows
 * and converts each into a SpeakerTableEntity, so both lookups return the same type. The class is
 * a singleton created on the first getInstance and cleared by destroyInstance. Batches are
 * upserted, count and clear cover the whole speaker table, and load returns speakers sorted by
 * name.
 */
package agency.sevenofnine.weekend2017.data.sources.local;

import agency.sevenofnine.weekend2017.data.models.local.ModeratorTableEntity;
import agency.sevenofnine.weekend2017.data.models.local.SpeakerTableEntity;
import agency.sevenofnine.weekend2017.data.sources.SpeakerDataSource;
import agency.sevenofnine.weekend2017.data.sources.local.implementation.Database;

import android.content.Context;

import com.github.dmstocking.optional.java.util.Optional;
import com.google.common.collect.ImmutableList;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.requery.reactivex.ReactiveEntityStore;

import java.util.List;

public class SpeakerLocalDataSource implements SpeakerDataSource.Local {
    private static Optional<SpeakerLocalDataSource> INSTANCE = Optional.empty();
    private final ReactiveEntityStore<Object> database;

    public static SpeakerLocalDataSource getInstance(final Context context) {
        if (!INSTANCE.isPresent()) {
            INSTANCE = Optional.of(new SpeakerLocalDataSource(context));
        }

        return INSTANCE.get();
    }

    public static void destroyInstance() {
        if (INSTANCE.isPresent()) {
            INSTANCE = Optional.empty();
        }
    }

    private SpeakerLocalDataSource(final Context context) {
        database = Database.getInstance(context).database();
    }

    /**
     * Counts speaker rows only. Moderators live in a separate table and are not included.
     */
    @Override
    public Single<Integer> count() {
        return database.count(SpeakerTableEntity.class)
                .get()
                .single();
    }

    /**
     * Deletes every speaker row and emits the number removed. The moderator table is untouched.
     */
    @Override
    public Single<Integer> clear() {
        return database.delete(SpeakerTableEntity.class)
                .get()
                .single();
    }

    /**
     * Upsert updates speakers whose key exists and inserts the rest, discarding the returned
     * entities.
     */
    @Override
    public Completable save(final ImmutableList<SpeakerTableEntity> speakers) {
        return database.upsert(speakers)
                .toCompletable();
    }

    /**
     * Sorted by NAME ascending as compared by the database.
     */
    @Override
    public Single<List<SpeakerTableEntity>> load() {
        return database.select(SpeakerTableEntity.class)
                .orderBy(SpeakerTableEntity.NAME.asc())
                .get()
                .observable()
                .toList();
    }

    /**
     * Emits each speaker with this ID. An unknown ID completes empty.
     */
    @Override
    public Observable<SpeakerTableEntity> loadById(final long id) {
        return database.select(SpeakerTableEntity.class)
                .where(SpeakerTableEntity.ID.eq(id))
                .get()
                .observable();
    }

    /**
     * Reads from the moderator table, not speakers, and maps each match to a new
     * SpeakerTableEntity. Callers therefore receive the same type as from loadById, and a missing
     * moderator completes with no items.
     */
    @Override
    public Observable<SpeakerTableEntity> loadModeratorById(final long id) {
        return database.select(ModeratorTableEntity.class)
                .where(ModeratorTableEntity.ID.eq(id))
                .get()
                .observable()
                .map(moderator -> {
                            // The speaker entity is built in memory only. Nothing here writes it
                            // to the speaker table.
                            SpeakerTableEntity speaker = new SpeakerTableEntity();

                            // Fields are copied one at a time, starting with the ID, so the result
                            // keeps the moderator's ID. A field added to both entities must also
                            // be copied here, or it stays unset on the result.
                            speaker.id(moderator.id());
                            speaker.name(moderator.name());
                            speaker.imageUrl(moderator.imageUrl());
                            speaker.aboutEN(moderator.aboutEN());
                            speaker.aboutHR(moderator.aboutHR());
                            speaker.handle(moderator.handle());
                            speaker.jobTitleEN(moderator.jobTitleEN());
                            speaker.jobTitleHR(moderator.jobTitleHR());
                            speaker.company(moderator.company());
                            speaker.countryEN(moderator.countryEN());
                            speaker.countryHR(moderator.countryHR());
                            speaker.linkedIn(moderator.linkedIn());
                            // Hands the moderator's lecture collection to the speaker as returned
                            // by lectures().
                            speaker.lectures(moderator.lectures());

                            return speaker;
                        }
                );
    }
}
