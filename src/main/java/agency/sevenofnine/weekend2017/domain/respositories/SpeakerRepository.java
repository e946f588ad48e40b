/*
 * Reads and writes speakers in a local table and converts rows to Person objects with
 * SpeakerConverter. The count, save and clear methods run and emit on io, while load, loadById and
 * loadModeratorById emit on the UI scheduler. The instance in INSTANCE is shared until
 * destroyInstance, which also destroys the local data source.
 */
package agency.sevenofnine.weekend2017.domain.respositories;

import agency.sevenofnine.weekend2017.data.converters.SpeakerConverter;
import agency.sevenofnine.weekend2017.data.models.local.SpeakerTableEntity;
import agency.sevenofnine.weekend2017.data.models.presentation.Person;
import agency.sevenofnine.weekend2017.data.sources.local.SpeakerLocalDataSource;
import agency.sevenofnine.weekend2017.domain.respositories.implementation.BaseRepository;

import android.content.Context;

import com.github.dmstocking.optional.java.util.Optional;
import com.google.common.collect.ImmutableList;

import io.reactivex.Completable;
import io.reactivex.Observable;

public class SpeakerRepository extends BaseRepository {

    //region Singleton
    private static Optional<SpeakerRepository> INSTANCE = Optional.empty();

    /**
     * The context is used only on the first call; later calls return the existing instance and
     * ignore the argument.
     */
    public static SpeakerRepository getInstance(Context context) {
        if (!INSTANCE.isPresent()) INSTANCE = Optional.of(new SpeakerRepository(context));
        return INSTANCE.get();
    }

    public static void destroyInstance() {
        if (INSTANCE.isPresent()) {
            SpeakerLocalDataSource.destroyInstance();
            INSTANCE = Optional.empty();
        }
    }
    //endregion

    private final SpeakerLocalDataSource speakerLocalDataSource;

    private final SpeakerConverter speakerConverter;

    private SpeakerRepository(Context context) {
        speakerLocalDataSource = SpeakerLocalDataSource.getInstance(context);

        speakerConverter = new SpeakerConverter();
    }

    /**
     * Reads the same local count as count but reduces it to whether any row exists; for example 0
     * gives false and 5 gives true.
     */
    public Observable<Boolean> countLocal() {
        return speakerLocalDataSource.count()
                .toObservable()
                .subscribeOn(schedulerProvider.io())
                .map(integer -> integer > 0)
                .observeOn(schedulerProvider.io());
    }

    public Observable<Integer> count() {
        return speakerLocalDataSource.count()
                .toObservable()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.io());
    }

    public Completable save(ImmutableList<SpeakerTableEntity> speakers) {
        return speakerLocalDataSource.save(speakers)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.io());
    }

    /**
     * The local list is copied into an ImmutableList because the converter is given that type.
     */
    public Observable<ImmutableList<Person>> load() {
        return speakerLocalDataSource.load()
                .toObservable()
                .subscribeOn(schedulerProvider.io())
                .map(ImmutableList::copyOf)
                .map(speakerConverter::localToPresentation)
                .observeOn(schedulerProvider.ui());
    }

    public Observable<Person> loadById(long id) {
        return speakerLocalDataSource.loadById(id)
                .subscribeOn(schedulerProvider.io())
                .map(speakerConverter::localToPresentation)
                .observeOn(schedulerProvider.ui());
    }

    /**
     * toCompletable drops the value clear emits, keeping only completion or error.
     */
    public Completable clearLocal() {
        return speakerLocalDataSource.clear()
                .toCompletable()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.io());
    }

    /**
     * Moderators come from the same local source and pass through the same converter as speakers,
     * so they are also returned as Person.
     */
    public Observable<Person> loadModeratorById(long id) {
        return speakerLocalDataSource.loadModeratorById(id)
                .subscribeOn(schedulerProvider.io())
                .map(speakerConverter::localToPresentation)
                .observeOn(schedulerProvider.ui());
    }
}
