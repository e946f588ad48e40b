/*
 * Feeds a schedule view. It supplies lectures for a day, the favourites in a time range, the
 * lectures at a given moment, or the lectures on one stage. It also loads a single stage and marks
 * lectures as favourite or not. Favouring writes a reminder record and sets its alarm before
 * flagging the lecture; unfavouring cancels the alarm and removes the record before clearing the
 * flag. subscribe must run first, because it obtains the lecture, reminder and stage repositories
 * and creates the CompositeDisposable. unsubscribe disposes it and calls destroyInstance on all
 * three repositories. Every lecture-list query delivers through the same onDay callback.
 */
package agency.sevenofnine.weekend2017.presentation.presenters;

import agency.sevenofnine.weekend2017.data.models.local.ReminderTableEntity;
import agency.sevenofnine.weekend2017.data.models.presentation.Lecture;
import agency.sevenofnine.weekend2017.data.models.presentation.Stage;
import agency.sevenofnine.weekend2017.domain.respositories.LectureRepository;
import agency.sevenofnine.weekend2017.domain.respositories.ReminderRepository;
import agency.sevenofnine.weekend2017.domain.respositories.StageRepository;
import agency.sevenofnine.weekend2017.presentation.contracts.ScheduleDayContract;

import android.content.Context;
import android.support.v4.util.Pair;

import com.google.common.collect.ImmutableList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

public class ScheduleDayPresenter implements ScheduleDayContract.Presenter {

    private final Context context;
    private final ScheduleDayContract.View view;

    private LectureRepository lectureRepository;
    private ReminderRepository reminderRepository;
    private StageRepository stageRepository;
    private CompositeDisposable compositeDisposable;

    public ScheduleDayPresenter(Context context, ScheduleDayContract.View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void subscribe() {
        this.lectureRepository = LectureRepository.getInstance(context);
        this.reminderRepository = ReminderRepository.getInstance(context);
        this.stageRepository = StageRepository.getInstance(context);
        this.compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void unsubscribe() {
        // Disposing stops every query and favour chain still running. With the field set to null,
        // no action may run until subscribe creates a new CompositeDisposable.
        if (!compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
            compositeDisposable = null;
        }
        LectureRepository.destroyInstance();
        ReminderRepository.destroyInstance();
        StageRepository.destroyInstance();
    }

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
    public void day(Pair<Long, Long> timeRange) {
        started();
        compositeDisposable.add(lectureRepository.day(timeRange)
                .subscribe(this::onNext,
                        this::error,
                        this::completed));
    }

    @Override
    public void favorites(Pair<Long, Long> timeRange) {
        started();
        compositeDisposable.add(lectureRepository.favorites(timeRange)
                .subscribe(this::onNext,
                        this::error,
                        this::completed));
    }

    @Override
    public void now(long timestamp) {
        started();
        compositeDisposable.add(lectureRepository.now(timestamp)
                .subscribe(this::onNext,
                        this::error,
                        this::completed));
    }

    @Override
    public void stage(Pair<Long, Long> timeRange, long stageId) {
        started();
        compositeDisposable.add(lectureRepository.stage(timeRange, stageId)
                .subscribe(this::onNext,
                        this::error,
                        this::completed));
    }

    @Override
    public void favorById(long lectureId) {
        started();
        // The steps run strictly in order. First the stored lecture is read. Next a reminder of
        // type "lecture", carrying the lecture's id and start time, is added, and its alarm is
        // set. Only then is the lecture flagged as favourite. A failure at any step skips the rest
        // and goes to error. observeOn moves the final callback to the Android main thread before
        // it touches the view.
        compositeDisposable.add(
                lectureRepository.loadLocalById(lectureId)
                        .flatMapCompletable(lecture -> {
                            ReminderTableEntity reminder = new ReminderTableEntity();
                            reminder.timestamp(lecture.startTimestamp());
                            reminder.lectureId(lecture.id());
                            reminder.type("lecture");
                            return reminderRepository.add(reminder)
                                    .andThen(
                                            reminderRepository.setAlarm(reminder)
                                    );
                        })
                        .andThen(lectureRepository.updateLectureFavorited(lectureId, true))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(() -> onFavorCompleted(lectureId),
                                this::error));
    }

    @Override
    public void unfavorById(long lectureId) {
        started();
        // Runs the favouring steps in reverse. The lecture's stored reminder has its alarm
        // cancelled before the record is removed. Then the favourite flag is cleared, and
        // onUnfavorCompleted hides loading and passes the id to the view.
        compositeDisposable.add(
                reminderRepository.loadByLectureId(lectureId)
                        .flatMapCompletable(reminder ->
                                reminderRepository.cancelAlarm(reminder)
                                        .andThen(
                                                reminderRepository.remove(reminder)
                                        )
                        )
                        .andThen(lectureRepository.updateLectureFavorited(lectureId, false))
                        .subscribe(() -> onUnfavorCompleted(lectureId),
                                this::error));
    }

    @Override
    public void stageById(long stageId) {
        started();
        compositeDisposable.add(stageRepository.loadById(stageId)
                .subscribe(this::onStageNext,
                        this::error,
                        this::completed));
    }

    private void onNext(ImmutableList<Lecture> lectures) {
        view.onDay(lectures);
    }

    private void onStageNext(Stage stage) {
        view.onStage(stage);
    }

    private void onFavorCompleted(long lectureId) {
        completed();
        view.onFavored(lectureId);
    }

    private void onUnfavorCompleted(long lectureId) {
        completed();
        view.onUnfavored(lectureId);
    }
}
