/*
 * Backs a recommendation screen: it loads a recommended person and the lectures that person
 * recommends, and lets the user favor or unfavor lectures. Favoring writes a reminder, schedules
 * its alarm and then flags the lecture; unfavoring cancels and removes the reminders, then clears
 * the flag. subscribe must run before any call, as it obtains all three repository instances and
 * the disposable container; unsubscribe cancels pending work and releases all three.
 */
package agency.sevenofnine.weekend2017.presentation.presenters;

import agency.sevenofnine.weekend2017.data.models.local.ReminderTableEntity;
import agency.sevenofnine.weekend2017.data.models.presentation.Lecture;
import agency.sevenofnine.weekend2017.data.models.presentation.Person;
import agency.sevenofnine.weekend2017.domain.respositories.LectureRepository;
import agency.sevenofnine.weekend2017.domain.respositories.RecommendeeRepository;
import agency.sevenofnine.weekend2017.domain.respositories.ReminderRepository;
import agency.sevenofnine.weekend2017.presentation.contracts.RecommendationsContract;

import android.content.Context;

import com.google.common.collect.ImmutableList;

import io.reactivex.disposables.CompositeDisposable;

public class RecommendationsPresenter implements RecommendationsContract.Presenter {

    private final Context context;
    private final RecommendationsContract.View view;

    private RecommendeeRepository recommendeeRepository;
    private LectureRepository lectureRepository;
    private ReminderRepository reminderRepository;
    private CompositeDisposable compositeDisposable;

    public RecommendationsPresenter(Context context, RecommendationsContract.View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void subscribe() {
        this.recommendeeRepository = RecommendeeRepository.getInstance(context);
        this.lectureRepository = LectureRepository.getInstance(context);
        this.reminderRepository = ReminderRepository.getInstance(context);
        this.compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void unsubscribe() {
        if (!compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
            compositeDisposable = null;
        }

        RecommendeeRepository.destroyInstance();
        LectureRepository.destroyInstance();
        ReminderRepository.destroyInstance();
    }

    /**
     * Hides loading, then shows the error; all four requests share this handler.
     */
    public void error(Throwable t) {
        completed();
        view.showError(t);
    }

    public void started() {
        view.showLoading(true);
    }

    public void completed() {
        view.showLoading(false);
    }

    @Override
    public void recommendee(long id) {
        started();
        compositeDisposable.add(
                recommendeeRepository.loadById(id)
                                     .subscribe(this::onPersonNext, this::error, this::completed)
        );
    }

    @Override
    public void recommendations(long id) {
        started();
        // Loads the person first and passes their recommendations to loadByIds, so a failed person
        // load never reaches the lecture query.
        compositeDisposable.add(
                recommendeeRepository.loadById(id)
                                     .flatMap((person) -> lectureRepository.loadByIds(person.recommendations()))
                                     .subscribe(this::onNext, this::error, this::completed)
        );
    }

    @Override
    public void favorById(long id) {
        started();
        // Order matters: the reminder is stored, then its alarm is set, and only then is the
        // lecture flagged as favorited. A failure at any step skips the rest and goes to error,
        // leaving the flag unchanged.
        compositeDisposable.add(
                lectureRepository.loadLocalById(id)
                                 .flatMapCompletable((r) -> {
                                     // The alarm is set from this same entity after it is added,
                                     // so it uses the start timestamp copied here.
                                     ReminderTableEntity reminder = new ReminderTableEntity();
                                     reminder.timestamp(r.startTimestamp());
                                     reminder.lectureId(r.id());
                                     reminder.type("lecture");
                                     return reminderRepository.add(reminder)
                                         .andThen(reminderRepository.setAlarm(reminder));
                                 })
                                 .andThen(lectureRepository.updateLectureFavorited(id, true))
                                 .subscribe(() -> onFavorCompleted(id), this::error)
        );
    }

    @Override
    public void unfavorById(long id) {
        started();
        // Each reminder found for the lecture has its alarm cancelled before it is removed; if
        // none is found, the chain goes straight to clearing the favorited flag.
        compositeDisposable.add(
                reminderRepository.loadByLectureId(id)
                                  .flatMapCompletable(e -> reminderRepository.cancelAlarm(e)
                                      .andThen(reminderRepository.remove(e))
                                  )
                                  .andThen(lectureRepository.updateLectureFavorited(id, false))
                                  .subscribe(() -> onUnfavorCompleted(id), this::error)
        );
    }

    private void onNext(ImmutableList<Lecture> lectures) {
        view.onLectures(lectures);
    }

    private void onPersonNext(Person person) {
        view.onRecommendee(person);
    }

    /**
     * Both completion handlers hide loading first and then pass back the id the call was made
     * with.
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
