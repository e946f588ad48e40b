/*
 * Prepares the app on its splash screen. It reads or stores the user's language, and it seeds
 * local storage for lectures, info, transports, stages, locations and recommendees from raw data
 * when the local check says there is nothing to keep. subscribe must run first, because it obtains
 * all seven repository instances and creates the CompositeDisposable that every request joins.
 * unsubscribe disposes it and calls destroyInstance on those repositories. Each request turns
 * loading on at its start, and completion or an error turns it off.
 */
package agency.sevenofnine.weekend2017.presentation.presenters;

import agency.sevenofnine.weekend2017.data.models.local.InfoTableEntity;
import agency.sevenofnine.weekend2017.data.models.local.LectureTableEntity;
import agency.sevenofnine.weekend2017.data.models.local.LocationTableEntity;
import agency.sevenofnine.weekend2017.data.models.local.RecommendeeTableEntity;
import agency.sevenofnine.weekend2017.data.models.local.StageTableEntity;
import agency.sevenofnine.weekend2017.data.models.local.TransportTableEntity;
import agency.sevenofnine.weekend2017.domain.respositories.InfoRepository;
import agency.sevenofnine.weekend2017.domain.respositories.LectureRepository;
import agency.sevenofnine.weekend2017.domain.respositories.LocationRepository;
import agency.sevenofnine.weekend2017.domain.respositories.RecommendeeRepository;
import agency.sevenofnine.weekend2017.domain.respositories.SpeakerRepository;
import agency.sevenofnine.weekend2017.domain.respositories.StageRepository;
import agency.sevenofnine.weekend2017.domain.respositories.TransportRepository;
import agency.sevenofnine.weekend2017.domain.respositories.UserRepository;
import agency.sevenofnine.weekend2017.presentation.contracts.SplashContract;

import android.content.Context;

import com.google.common.collect.ImmutableList;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

public class SplashPresenter implements SplashContract.Presenter {

    private final Context context;
    private final SplashContract.View view;

    private LectureRepository lectureRepository;
    private LocationRepository locationRepository;
    private InfoRepository infoRepository;
    private TransportRepository transportRepository;
    private UserRepository userRepository;
    private StageRepository stageRepository;
    private RecommendeeRepository recommendeeRepository;
    private CompositeDisposable compositeDisposable;

    public SplashPresenter(Context context, SplashContract.View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void subscribe() {
        this.lectureRepository = LectureRepository.getInstance(context);
        this.locationRepository = LocationRepository.getInstance(context);
        this.infoRepository = InfoRepository.getInstance(context);
        this.transportRepository = TransportRepository.getInstance(context);
        this.userRepository = UserRepository.getInstance(context);
        this.stageRepository = StageRepository.getInstance(context);
        this.recommendeeRepository = RecommendeeRepository.getInstance(context);
        this.compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void unsubscribe() {
        // Disposal cancels a seeding run or language request still in progress.
        // compositeDisposable is then null, so no action may run before another subscribe.
        if (!compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
            compositeDisposable = null;
        }
        LectureRepository.destroyInstance();
        LocationRepository.destroyInstance();
        // The speaker repository is destroyed though this presenter never obtains it.
        SpeakerRepository.destroyInstance();
        InfoRepository.destroyInstance();
        TransportRepository.destroyInstance();
        RecommendeeRepository.destroyInstance();
        UserRepository.destroyInstance();
        StageRepository.destroyInstance();
    }

    /**
     * Loading is hidden before the view shows the error, so a failed seeding or language request
     * does not leave the indicator on.
     */
    public void error(Throwable throwable) {
        completed();
        view.showError(throwable);
    }

    public void started() {
        view.showLoading(true);
    }

    public void completed() {
        view.showLoading(false);
    }

    @Override
    public void language() {
        started();
        compositeDisposable.add(userRepository.language()
                .subscribe(this::onNext,
                        this::error,
                        this::completed));
    }

    @Override
    public void maybeInit() {
        started();
        // Each repository is seeded from its raw data only when it has no local entries yet.
        final Completable lectures = lectureRepository.countLocal()
                .flatMap(has -> {
                    if (has) {
                        return Observable.just(ImmutableList.<LectureTableEntity>of());
                    }
                    return lectureRepository.loadRaw();
                })
                .flatMapCompletable(list -> {
                    if (list.isEmpty()) {
                        return Completable.complete();
                    }
                    return lectureRepository.save(list);
                });

        // Info, transports, stages, locations and recommendees follow the lecture pattern exactly,
        // each with its own repository and entity type. A change to the seeding rule must
        // therefore be repeated in all six blocks.
        final Completable info = infoRepository.countLocal()
                .flatMap(has -> {
                    if (has) {
                        return Observable.just(ImmutableList.<InfoTableEntity>of());
                    }
                    return infoRepository.loadRaw();
                })
                .flatMapCompletable(list -> {
                    if (list.isEmpty()) {
                        return Completable.complete();
                    }
                    return infoRepository.save(list);
                });

        final Completable transports = transportRepository.countLocal()
                .flatMap(has -> {
                    if (has) {
                        return Observable.just(ImmutableList.<TransportTableEntity>of());
                    }
                    return transportRepository.loadRaw();
                })
                .flatMapCompletable(list -> {
                    if (list.isEmpty()) {
                        return Completable.complete();
                    }
                    return transportRepository.save(list);
                });

        final Completable stages = stageRepository.countLocal()
                .flatMap(has -> {
                    if (has) {
                        return Observable.just(ImmutableList.<StageTableEntity>of());
                    }
                    return stageRepository.loadRaw();
                })
                .flatMapCompletable(list -> {
                    if (list.isEmpty()) {
                        return Completable.complete();
                    }
                    return stageRepository.save(list);
                });

        final Completable locations = locationRepository.countLocal()
                .flatMap(has -> {
                    if (has) {
                        return Observable.just(ImmutableList.<LocationTableEntity>of());
                    }
                    return locationRepository.loadRaw();
                })
                .flatMapCompletable(list -> {
                    if (list.isEmpty()) {
                        return Completable.complete();
                    }
                    return locationRepository.save(list);
                });

        final Completable recommendees = recommendeeRepository.countLocal()
                .flatMap(has -> {
                    if (has) {
                        return Observable.just(ImmutableList.<RecommendeeTableEntity>of());
                    }
                    return recommendeeRepository.loadRaw();
                })
                .flatMapCompletable(list -> {
                    if (list.isEmpty()) {
                        return Completable.complete();
                    }
                    return recommendeeRepository.save(list);
                });

        // mergeArrayDelayError subscribes to all six seeding chains together and lets each one
        // finish even if another fails. Only after all have ended does an error reach error;
        // otherwise completed hides loading. For example, if transports fails while the other five
        // succeed, those five still save their data, and error then receives the transport
        // failure.
        compositeDisposable.add(
                Completable.mergeArrayDelayError(info, transports, lectures, stages, locations, recommendees)
                        .subscribe(this::completed, this::error)
        );
    }

    @Override
    public void selectLanguage(String language) {
        started();

        // Stores the chosen language. Each value the repository emits goes to the view through
        // onLanguageSelected, and completion hides loading.
        compositeDisposable.add(userRepository.language(language)
                .subscribe(this::onSelectedNext,
                        this::error,
                        this::completed));
    }

    private void onNext(String language) {
        view.onLanguage(language);
    }

    private void onSelectedNext(String language) {
        view.onLanguageSelected(language);
    }
}
