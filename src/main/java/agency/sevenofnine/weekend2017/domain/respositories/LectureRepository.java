/*
 * Serves conference lectures to the app by pulling them from a bundled JSON file, a remote service
 * or the local database, converting between raw, remote, local and presentation models with one
 * LectureConverter. A single shared instance, created lazily by getInstance and dropped by
 * destroyInstance, owns the lecture and speaker data sources. Seeding goes loadRaw or loadRemote
 * into save, and screens then read through the query methods, which group rows of one lecture held
 * on several stages into a single Lecture. Reads and writes run on the io scheduler, and most
 * query results are delivered on the ui scheduler.
 */
package agency.sevenofnine.weekend2017.domain.respositories;

import agency.sevenofnine.weekend2017.data.converters.LectureConverter;
import agency.sevenofnine.weekend2017.data.models.local.LectureTableEntity;
import agency.sevenofnine.weekend2017.data.models.local.ReminderTableEntity;
import agency.sevenofnine.weekend2017.data.models.local.SpeakerTableEntity;
import agency.sevenofnine.weekend2017.data.models.presentation.Lecture;
import agency.sevenofnine.weekend2017.data.models.presentation.Stage;
import agency.sevenofnine.weekend2017.data.sources.local.LectureLocalDataSource;
import agency.sevenofnine.weekend2017.data.sources.local.SpeakerLocalDataSource;
import agency.sevenofnine.weekend2017.data.sources.raw.LectureRawDataSource;
import agency.sevenofnine.weekend2017.data.sources.remote.LectureRemoteDataSource;
import agency.sevenofnine.weekend2017.domain.respositories.implementation.BaseRepository;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.util.Pair;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.github.dmstocking.optional.java.util.Optional;
import com.google.common.collect.ImmutableList;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class LectureRepository extends BaseRepository {

    /**
     * Empty until the first getInstance call and reset to empty by destroyInstance, so the next
     * getInstance builds a new repository.
     */
    private static Optional<LectureRepository> INSTANCE = Optional.empty();

    private final LectureRawDataSource lectureRawDataSource;
    private final LectureRemoteDataSource lectureRemoteDataSource;
    private final LectureLocalDataSource lectureLocalDataSource;
    private final SpeakerLocalDataSource speakerLocalDataSource;
    private final LectureConverter lectureConverter;

    /* CREATE INSTANCE */

    public static LectureRepository getInstance(@NonNull Context context) {
        // The first Context passed in is the one the data sources are built with; later calls
        // return the existing instance and ignore their argument.
        if (!INSTANCE.isPresent()) {
            INSTANCE = Optional.of(new LectureRepository(context));
        }

        return INSTANCE.get();
    }

    /* DESTROY INSTANCE */

    public static void destroyInstance() {
        if (INSTANCE.isPresent()) {
            // Releases the raw and local lecture source singletons as well, so a later repository
            // gets new ones; the remote and speaker sources are left as they are.
            LectureRawDataSource.destroyInstance();
            LectureLocalDataSource.destroyInstance();
            INSTANCE = Optional.empty();
        }
    }

    /* CONSTRUCTOR */

    private LectureRepository(@NonNull Context context) {
        lectureRawDataSource = LectureRawDataSource.getInstance(context);
        lectureRemoteDataSource = LectureRemoteDataSource.getInstance();
        lectureLocalDataSource = LectureLocalDataSource.getInstance(context);
        speakerLocalDataSource =  SpeakerLocalDataSource.getInstance(context);
        lectureConverter = new LectureConverter();
    }

    /* COUNT */

    public Observable<Boolean> countLocal() {
        // Reduces the row count to a flag that is true only when at least one lecture is stored,
        // so callers can decide whether seeding is needed.
        return lectureLocalDataSource
                .count()
                .toObservable()
                .subscribeOn(schedulerProvider.io())
                .map(integer -> integer > 0)
                .observeOn(schedulerProvider.io());
    }

    public Observable<Integer> count() {
        // Sets no schedulers, so the count runs on whatever thread subscribes.
        return lectureLocalDataSource
                .count()
                .toObservable();
    }

    /* LOAD */

    public Observable<ImmutableList<LectureTableEntity>> loadRaw() {
        // Reads the bundled initial_lectures.json and passes it through the remote model on its
        // way to table entities, so the bundled file and the API share the remoteToLocal
        // conversion.
        return lectureRawDataSource
                .load("initial_lectures.json")
                .subscribeOn(schedulerProvider.io())
                .map(lectureConverter::rawToRemote)
                .map(lectureConverter::remoteToLocal)
                .observeOn(schedulerProvider.io());
    }

    public Observable<ImmutableList<LectureTableEntity>> loadRemote() {
        // Fetches on the network scheduler and then hops to io, so the following save step does
        // not run on a network thread.
        return lectureRemoteDataSource
                .load()
                .subscribeOn(schedulerProvider.network())
                .map(lectureConverter::remoteToLocal)
                .observeOn(schedulerProvider.io());
    }

    /* SAVE */

    public Completable save(@NonNull ImmutableList<LectureTableEntity> lectures) {
        // Writes the given entities and completes when the local source finishes; nothing is
        // converted here, so the input usually comes from loadRaw or loadRemote.
        return lectureLocalDataSource
                .save(lectures)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.io());
    }

    /* QUERY */

    public Observable<ImmutableList<Lecture>> day(@NonNull Pair<Long, Long> dayPair) {
        // dayPair is passed straight to the local source as the day's range; the rows are copied
        // into an immutable list, converted, and merged by groupLectures before reaching the ui
        // thread.
        return lectureLocalDataSource
                .lectures(dayPair)
                .subscribeOn(schedulerProvider.io())
                .toObservable()
                .map(ImmutableList::copyOf)
                .map(lectureConverter::localToPresentation)
                .map(this::groupLectures)
                .observeOn(schedulerProvider.ui());
    }

    /**
     * Same pipeline as day but limited to favorited lectures within the given range.
     */
    public Observable<ImmutableList<Lecture>> favorites(@NonNull Pair<Long, Long> dayPair) {
        return lectureLocalDataSource
                .favorites(dayPair)
                .subscribeOn(schedulerProvider.io())
                .toObservable()
                .map(ImmutableList::copyOf)
                .map(lectureConverter::localToPresentation)
                .map(this::groupLectures)
                .observeOn(schedulerProvider.ui());
    }

    /**
     * Lectures the local source treats as running at nowTimestamp, grouped the same way as the day
     * view.
     */
    public Observable<ImmutableList<Lecture>> now(long nowTimestamp) {
        return lectureLocalDataSource
                .now(nowTimestamp)
                .subscribeOn(schedulerProvider.io())
                .toObservable()
                .map(ImmutableList::copyOf)
                .map(lectureConverter::localToPresentation)
                .map(this::groupLectures)
                .observeOn(schedulerProvider.ui());
    }

    /**
     * Lectures in the day range that belong to stageId, grouped so that a lecture on several
     * stages shows once.
     */
    public Observable<ImmutableList<Lecture>> stage(@NonNull Pair<Long, Long> dayPair, long stageId) {
        return lectureLocalDataSource
                .stage(dayPair, stageId)
                .subscribeOn(schedulerProvider.io())
                .toObservable()
                .map(ImmutableList::copyOf)
                .map(lectureConverter::localToPresentation)
                .map(this::groupLectures)
                .observeOn(schedulerProvider.ui());
    }

    /**
     * Takes the first stage of every converted lecture and removes duplicates with distinct, which
     * relies on Stage equality; for example three lectures on stages 1, 2 and 1 give the list of
     * stage 1 and stage 2.
     */
    public Observable<ImmutableList<Stage>> stages(@NonNull Pair<Long, Long> dayPair) {
        return lectureLocalDataSource
                .stages(dayPair)
                .subscribeOn(schedulerProvider.io())
                .toObservable()
                .map(ImmutableList::copyOf)
                .map(lectureConverter::localToPresentation)
                .map(lectures -> Stream.of(lectures)
                        .map(lecture -> lecture.stage().get(0))
                        .collect(Collectors.toList()))
                .map(stages ->
                        Stream.of(stages).distinct().collect(Collectors.toList()))
                .map(ImmutableList::copyOf)
                .observeOn(schedulerProvider.ui());
    }

    /* CLEAR */

    public Completable clearLocal() {
        // Clears speakers first and starts clearing lectures only after that succeeds; the
        // Completable finishes when the lecture clear emits, and an error from either step is
        // passed to the emitter.
        return Completable
                .create(emitter -> {
                    speakerLocalDataSource
                            .clear()
                            .subscribe(value -> {
                                lectureLocalDataSource
                                        .clear()
                                        .subscribe(removed -> emitter.onComplete(),
                                                emitter::onError);
                            }, emitter::onError);

                })
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.io());
    }

    /* UPDATE */

    public Completable updateFavorites(@NonNull ImmutableList<ReminderTableEntity> favorites) {
        // Turns reminders into the lecture ids they point to, dropping reminders whose lectureId
        // is null, and hands the ids to the local source.
        return lectureLocalDataSource
                .updateFavoritesById(
                        ImmutableList.copyOf(Stream
                                .of(favorites)
                                .map(ReminderTableEntity::lectureId)
                                .withoutNulls()
                                .collect(Collectors.toList())))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.io());
    }

    /**
     * Returns the raw table entity on io for callers that go on to do more background work.
     */
    public Observable<LectureTableEntity> loadLocalById(long lectureId) {
        return lectureLocalDataSource
                .loadById(lectureId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.io());
    }
    /**
     * Same lookup as loadLocalById, but converted to the presentation model and delivered on the
     * ui thread.
     */
    public Observable<Lecture> loadById(long lectureId) {
        return lectureLocalDataSource
                .loadById(lectureId)
                .subscribeOn(schedulerProvider.io())
                .map(lectureConverter::localToPresentation)
                .observeOn(schedulerProvider.ui());
    }

    /**
     * Results are grouped like the other list queries, so ids that are separate stage rows of one
     * lecture may come back as one entry.
     */
    public Observable<ImmutableList<Lecture>> loadByIds(ImmutableList<Long> lectureIds) {
        return lectureLocalDataSource
                .loadByIds(lectureIds)
                .subscribeOn(schedulerProvider.io())
                .toObservable()
                .map(ImmutableList::copyOf)
                .map(lectureConverter::localToPresentation)
                .map(this::groupLectures)
                .observeOn(schedulerProvider.ui());
    }

    /**
     * Reads the speaker's own lecture list instead of querying lectures, and does not group them,
     * so a lecture held on several stages can appear more than once.
     */
    public Observable<ImmutableList<Lecture>> loadBySpeakerId(long speakerId) {
        return lectureLocalDataSource
                .loadBySpeakerId(speakerId)
                .subscribeOn(schedulerProvider.io())
                .map(SpeakerTableEntity::lectures)
                .map(ImmutableList::copyOf)
                .map(lectureConverter::localToPresentation)
                .observeOn(schedulerProvider.ui());
    }

    /**
     * Unlike the other writes, completion is observed on the ui thread.
     */
    public Completable updateLectureFavorited(long lectureId, boolean isFarvorited) {
        return lectureLocalDataSource
                .updateLectureFavorited(lectureId, isFarvorited)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui());
    }

    /* HELPERS */

    private ImmutableList<Lecture> groupLectures(ImmutableList<Lecture> lectures) {
        // Merges a run of neighbouring lectures that share an English title and matching start and
        // end times into the first one of the run, appending each later entry's first stage to
        // that lecture's stage list. Only adjacent entries are compared, so the input must already
        // be ordered with matching rows next to each other. For example A on stage 1, A on stage
        // 2, then B, all at ten to eleven, becomes A on stages 1 and 2, then B.
        List<Lecture> groups = new ArrayList<>();

        for (int i = 0; i < lectures.size(); i++) {
            Lecture event = lectures.get(i);
            if (groups.size() > 0) {
                Lecture last = groups.get(groups.size() - 1);
                if(event.titleEN().equals(last.titleEN()) &&
                        event.startTime() == last.startTime() &&
                        event.endTime() == last.endTime()){
                    // This changes the stage list of a Lecture that is already in groups instead
                    // of building a new one, so that list must accept additions.
                    groups.get(groups.size() - 1).stage().add(event.stage().get(0));
                }else {
                    groups.add(event);
                }
            } else {
                groups.add(event);
            }
        }
        // An empty input gives an empty list.
        return ImmutableList.copyOf(groups);
    }
}
