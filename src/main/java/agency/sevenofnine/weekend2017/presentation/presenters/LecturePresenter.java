/*
 * Shows one lecture and toggles it as a favorite. Favoring creates a reminder with an alarm, then
 * sets the lecture's favorited flag; unfavoring cancels and removes the reminders, then clears the
 * flag. subscribe must run before any call, because it sets the two repositories and the
 * CompositeDisposable. unsubscribe disposes pending work and releases both singletons.
 */
package agency.sevenofnine.weekend2017.presentation.presenters;

import agency.sevenofnine.weekend2017.data.models.local.ReminderTableEntity;
import agency.sevenofnine.weekend2017.data.models.presentation.Lecture;
import agency.sevenofnine.weekend2017.domain.respositories.LectureRepository;
import agency.sevenofnine.weekend2017.domain.respositories.ReminderRepository;
import agency.sevenofnine.weekend2017.presentation.contracts.LectureContract;

import android.content.Context;

import io.reactivex.disposables.CompositeDisposable;

public class LecturePresenter implements LectureContract.Presenter {

    private final Context context;
    private final LectureContract.View view;

    private CompositeDisposable compositeDisposable;

    private LectureRepository lectureRepository;
    private ReminderRepository reminderRepository;

    public LecturePresenter(Context context, LectureContract.View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void subscribe() {
        lectureRepository = LectureRepository.getInstance(context);
        reminderRepository = ReminderRepository.getInstance(context);
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void unsubscribe() {
        if (!compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
            compositeDisposable = null;
        }

        LectureRepository.destroyInstance();
        ReminderRepository.destroyInstance();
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
    public void lectureById(long lectureId) {
        started();

        // Each emitted lecture goes to the view; completion or error turns loading off.
        compositeDisposable.add(
                lectureRepository
                        .loadById(lectureId)
                        .subscribe(
                                this::onNext,
                                this::error,
                                this::completed));
    }

    @Override
    public void favorById(long lectureId) {
        started();

        // The reminder copies the lecture's start time and id and has type "lecture". It is stored
        // first and only then given an alarm. Because the favorited update follows the whole
        // flatMapCompletable, the flag is set only after every reminder and alarm step completes,
        // and any failure skips it and goes to error.
        compositeDisposable.add(
                lectureRepository
                        .loadLocalById(lectureId)
                        .flatMapCompletable(lecture -> {
                            final ReminderTableEntity reminder = new ReminderTableEntity();

                            reminder.timestamp(lecture.startTimestamp());
                            reminder.lectureId(lecture.id());
                            reminder.type("lecture");

                            return reminderRepository.add(reminder).andThen(
                                    reminderRepository.setAlarm(reminder));
                        }).andThen(lectureRepository.updateLectureFavorited(lectureId, true))
                        .subscribe(() -> onFavorCompleted(lectureId), this::error));
    }

    @Override
    public void unfavorById(long lectureId) {
        started();

        // Each reminder found for the lecture has its alarm cancelled before it is removed, and
        // the favorited flag is cleared only after all of those steps complete.
        compositeDisposable.add(
                reminderRepository
                        .loadByLectureId(lectureId)
                        .flatMapCompletable(reminder -> reminderRepository.cancelAlarm(reminder)
                                .andThen(reminderRepository.remove(reminder))
                        ).andThen(lectureRepository.updateLectureFavorited(lectureId, false))
                        .subscribe(() -> onUnfavorCompleted(lectureId), this::error));
    }

    private void onNext(Lecture lecture) {
        view.onLecture(lecture);
    }

    /**
     * Turns loading off, then reports the favored lecture id to the view.
     */
    private void onFavorCompleted(long id) {
        completed();
        view.onFavored(id);
    }

    private void onUnfavorCompleted(long id) {
        completed();
        view.onUnfavored(id);
    }
}
