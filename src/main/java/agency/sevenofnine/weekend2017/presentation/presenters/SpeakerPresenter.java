/*
 * Backs a speaker detail view. It loads one speaker or moderator and the lectures that speaker
 * gives, and it lets the user favour or unfavour those lectures. Both person lookups deliver
 * through the same onNext, so the view receives a moderator and a speaker alike through onSpeaker.
 * Favouring adds a reminder and sets its alarm before flagging the lecture; unfavouring cancels
 * and removes the reminder before clearing the flag. subscribe must run first to obtain the
 * speaker, lecture and reminder repositories and to create the CompositeDisposable. unsubscribe
 * disposes it and calls destroyInstance on all three repositories.
 */
package agency.sevenofnine.weekend2017.presentation.presenters;

import agency.sevenofnine.weekend2017.data.models.local.ReminderTableEntity;
import agency.sevenofnine.weekend2017.data.models.presentation.Lecture;
import agency.sevenofnine.weekend2017.data.models.presentation.Person;
import agency.sevenofnine.weekend2017.domain.respositories.LectureRepository;
import agency.sevenofnine.weekend2017.domain.respositories.ReminderRepository;
import agency.sevenofnine.weekend2017.domain.respositories.SpeakerRepository;
import agency.sevenofnine.weekend2017.presentation.contracts.SpeakerContract;

import android.content.Context;

import com.google.common.collect.ImmutableList;

import io.reactivex.disposables.CompositeDisposable;

public class SpeakerPresenter implements SpeakerContract.Presenter {

    private final Context context;
    private final SpeakerContract.View view;

    private SpeakerRepository speakerRepository;
    private LectureRepository lectureRepository;
    private ReminderRepository reminderRepository;
    private CompositeDisposable compositeDisposable;

    public SpeakerPresenter(Context context, SpeakerContract.View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void subscribe() {
        this.speakerRepository = SpeakerRepository.getInstance(context);
        this.lectureRepository = LectureRepository.getInstance(context);
        this.reminderRepository = ReminderRepository.getInstance(context);
        this.compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void unsubscribe() {
        // Disposal cancels any loads and favour chains in flight, so none of them reports to the
        // view afterwards. The field stays null until subscribe runs again.
        if (!compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
            compositeDisposable = null;
        }
        SpeakerRepository.destroyInstance();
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
    public void moderatorById(long id) {
        started();
        compositeDisposable.add(speakerRepository.loadModeratorById(id)
                .subscribe(this::onNext,
                        this::error,
                        this::completed));
    }

    @Override
    public void speakerById(long id) {
        started();
        // Loading is hidden only on completion or error. Each emission updates the view through
        // onSpeaker while the indicator stays on until the source ends.
        compositeDisposable.add(speakerRepository.loadById(id)
                .subscribe(this::onNext,
                        this::error,
                        this::completed));
    }

    @Override
    public void lecturesBySpeakerId(long speakerId) {
        started();
        compositeDisposable.add(lectureRepository.loadBySpeakerId(speakerId)
                .subscribe(this::onLecturesNext,
                        this::error,
                        this::completed));
    }

    @Override
    public void favorById(long lectureId) {
        started();
        // The reminder copies the lecture's id and start timestamp and is given the type
        // "lecture". It is stored, its alarm is set, and then the lecture is flagged as favourite,
        // with each step starting only after the one before completes. An error at any step skips
        // the rest and goes to error, which hides loading.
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
                        .subscribe(() -> onFavorCompleted(lectureId),
                                this::error));
    }

    @Override
    public void unfavorById(long lectureId) {
        started();
        // Reverses favouring. The lecture's reminder has its alarm cancelled and is removed, and
        // only then is the favourite flag cleared. After that, onUnfavorCompleted hides loading
        // and passes the id to the view.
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

    private void onNext(Person person) {
        view.onSpeaker(person);
    }

    private void onLecturesNext(ImmutableList<Lecture> lectures) {
        view.onLectures(lectures);
    }

    /**
     * The Completable chains carry no value. The lecture id captured in the subscribe lambda is
     * what tells the view which lecture changed.
     */
    private void onFavorCompleted(long lectureId) {
        completed();
        view.onFavored(lectureId);
    }

    private void onUnfavorCompleted(long lectureId) {
        completed();
        view.onUnfavored(lectureId);
    }
}
