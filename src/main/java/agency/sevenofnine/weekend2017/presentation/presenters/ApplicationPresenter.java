/*
 * Keeps the app's locally stored conference data in step with the server and runs the refresh at
 * most once an hour. subscribe collects the repository singletons and a fresh CompositeDisposable,
 * and update depends on both. update builds one Completable per data kind and merges them, then
 * runs that merge only if the stored last-update time is stale. unsubscribe disposes any running
 * refresh before releasing the repository singletons.
 */
package agency.sevenofnine.weekend2017.presentation.presenters;

import agency.sevenofnine.weekend2017.data.models.local.InfoTableEntity;
import agency.sevenofnine.weekend2017.domain.respositories.InfoRepository;
import agency.sevenofnine.weekend2017.domain.respositories.LectureRepository;
import agency.sevenofnine.weekend2017.domain.respositories.LocationRepository;
import agency.sevenofnine.weekend2017.domain.respositories.RecommendeeRepository;
import agency.sevenofnine.weekend2017.domain.respositories.ReminderRepository;
import agency.sevenofnine.weekend2017.domain.respositories.SpeakerRepository;
import agency.sevenofnine.weekend2017.domain.respositories.StageRepository;
import agency.sevenofnine.weekend2017.domain.respositories.TransportRepository;
import agency.sevenofnine.weekend2017.domain.respositories.UserRepository;
import agency.sevenofnine.weekend2017.presentation.contracts.ApplicationContract;

import android.content.Context;

import com.google.common.collect.ImmutableList;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import org.joda.time.DateTimeUtils;

/**
 * Presenter that refreshes the local copies of lectures, locations, transports, stages,
 * recommendees and info from remote, at most once per hour, and releases every repository
 * singleton on unsubscribe.
 */
public class ApplicationPresenter implements ApplicationContract.Presenter {

    private final Context context;
    private final ApplicationContract.View view;

    /**
     * Created by initRepositories and set to null on unsubscribe; update starts its refresh only
     * while this is non-null.
     */
    private CompositeDisposable compositeDisposable;

    /**
     * Filled from the repository singletons in initRepositories; update expects subscribe to have
     * set them.
     */
    private LectureRepository lectureRepository;
    private LocationRepository locationRepository;
    private TransportRepository transportRepository;
    private ReminderRepository reminderRepository;
    private UserRepository userRepository;
    private StageRepository stageRepository;
    private InfoRepository infoRepository;
    private RecommendeeRepository recommendeeRepository;

    public ApplicationPresenter(Context context, ApplicationContract.View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void subscribe() {
        initRepositories();
    }

    @Override
    public void unsubscribe() {
        // The null check lets unsubscribe run before subscribe, or twice, without failing.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
            compositeDisposable = null;
        }

        // The singletons are released only after the running refresh is disposed, so no chain of
        // this presenter still works on a released repository.
        LectureRepository.destroyInstance();
        LocationRepository.destroyInstance();
        SpeakerRepository.destroyInstance();
        TransportRepository.destroyInstance();
        ReminderRepository.destroyInstance();
        UserRepository.destroyInstance();
        StageRepository.destroyInstance();
        InfoRepository.destroyInstance();
        RecommendeeRepository.destroyInstance();
    }

    /**
     * Turns the view's loading indicator on; update calls it before building its chains.
     */
    public void started() {
        view.showLoading(true);
    }

    /**
     * Builds the refresh lazily, so nothing touches the network or database until the final
     * subscribe. Besides the four list sources, info has its own rule: when countLocalNumber
     * reports 10 stored rows an empty list is used and nothing is saved; otherwise loadRaw's list
     * is saved unless it is empty.
     */
    public void update() {
        started();

        // A failed remote load becomes an empty list, and an empty list is saved without clearing,
        // so the stored lectures survive a failed fetch. A non-empty list first loads the
        // reminders, then clears, saves and reapplies favorites from those reminders, so favorite
        // marks survive the replacement. Locations, transports and recommendees follow the same
        // empty-or-replace rule, and transports reapply departures from the reminders.
        final Completable lectureUpdate = lectureRepository
                .loadRemote()
                .onErrorReturn(e -> ImmutableList.of())
                .flatMapCompletable(lectures -> lectures.isEmpty() ?
                        lectureRepository.save(lectures) :
                        reminderRepository
                                .load()
                                .flatMapCompletable(
                                        reminders -> lectureRepository
                                                .clearLocal()
                                                .andThen(lectureRepository.save(lectures))
                                                .andThen(lectureRepository.updateFavorites(reminders))
                                )
                );

        // mergeArrayDelayError runs all six updates concurrently and reports an error only after
        // every one has finished, so one failing source does not cancel the others.
        final Completable allUpdates = Completable.mergeArrayDelayError(
                locationRepository
                        .loadRemote()
                        .onErrorReturn(e -> ImmutableList.of())
                        .flatMapCompletable(locations -> locations.isEmpty() ?
                                locationRepository.save(locations) :
                                locationRepository
                                        .clearLocal()
                                        .andThen(locationRepository.save(locations))
                        ),
                lectureUpdate,
                transportRepository
                        .loadRemote()
                        .onErrorReturn(e -> ImmutableList.of())
                        .flatMapCompletable(transports -> transports.isEmpty() ?
                                transportRepository.save(transports) :
                                reminderRepository
                                        .load()
                                        .flatMapCompletable(
                                                reminders -> transportRepository
                                                        .clearLocal()
                                                        .andThen(transportRepository.save(transports))
                                                        .andThen(transportRepository.updateDepartures(reminders))
                                        )
                        ),
                // Halls are saved over the stored ones, not after clearing them: clearing would
                // delete every lecture held in a hall (cascade), racing the lecture update.
                stageRepository
                        .loadRemote()
                        .onErrorReturn(e -> ImmutableList.of())
                        .flatMapCompletable(stageRepository::save),
                recommendeeRepository
                        .loadRemote()
                        .onErrorReturn(e -> ImmutableList.of())
                        .flatMapCompletable(recommendees -> recommendees.isEmpty() ?
                                recommendeeRepository.save(recommendees) :
                                recommendeeRepository
                                        .clearLocal()
                                        .andThen(recommendeeRepository.save(recommendees))
                        ),
                infoRepository
                        .countLocalNumber()
                        .flatMap(integer -> integer == 10 ? Observable.just(ImmutableList.<InfoTableEntity>of()) : infoRepository.loadRaw())
                        .flatMapCompletable(
                                info -> info.isEmpty() ? Completable.complete() : infoRepository.save(info)
                        )
        );

        // The time is read once, before the subscribe, and is used both for the staleness check
        // and as the new stored last-update time.
        final long currentTimestamp = DateTimeUtils.currentTimeMillis();

        // After unsubscribe, or before subscribe, update builds its chains but starts nothing.
        if (compositeDisposable != null) {
            // Example: stored 10:00, now 11:30 gives 5,400,000 ms, which is over 3,600,000, so the
            // refresh runs. Now 11:00 gives exactly 3,600,000, which is not over, so it is
            // skipped. Math.abs also treats a stored time more than an hour in the future as
            // stale. Both handlers are empty, so errors are swallowed and the view is never told.
            compositeDisposable.add(userRepository.lastUpdate()
                    .flatMapCompletable(timestamp -> {
                        // Refresh at most once per hour
                        if (Math.abs(currentTimestamp - timestamp) > 1000 * 60 * 60) {
                            // The new timestamp is written only after every merged update
                            // completes; any error left over skips the write, so the next update
                            // tries again.
                            return allUpdates
                                    .andThen(userRepository.lastUpdate(currentTimestamp));
                        }

                        return Completable.complete();
                    })
                    .subscribe(() -> {}, e -> {}));
        }
    }

    /**
     * A new CompositeDisposable is made on each subscribe, because unsubscribe disposes the old
     * one and sets it to null.
     */
    private void initRepositories() {
        compositeDisposable = new CompositeDisposable();

        lectureRepository = LectureRepository.getInstance(context);
        locationRepository = LocationRepository.getInstance(context);
        transportRepository = TransportRepository.getInstance(context);
        userRepository = UserRepository.getInstance(context);
        reminderRepository = ReminderRepository.getInstance(context);
        stageRepository = StageRepository.getInstance(context);
        infoRepository = InfoRepository.getInstance(context);
        recommendeeRepository = RecommendeeRepository.getInstance(context);
    }
}
