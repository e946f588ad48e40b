/*
 * Loads the full speaker list for a list view, showing loading while the request runs and hiding
 * it on completion or error. subscribe must run before speakers, because it obtains the speaker
 * repository instance and the CompositeDisposable. unsubscribe disposes it and calls
 * destroyInstance on the speaker repository and also on the lecture repository.
 */
package agency.sevenofnine.weekend2017.presentation.presenters;

import agency.sevenofnine.weekend2017.data.models.presentation.Person;
import agency.sevenofnine.weekend2017.domain.respositories.LectureRepository;
import agency.sevenofnine.weekend2017.domain.respositories.SpeakerRepository;
import agency.sevenofnine.weekend2017.presentation.contracts.SpeakersContract;

import android.content.Context;

import com.google.common.collect.ImmutableList;

import io.reactivex.disposables.CompositeDisposable;

public class SpeakersPresenter implements SpeakersContract.Presenter {

    private final Context context;
    private final SpeakersContract.View view;

    private SpeakerRepository speakerRepository;
    private CompositeDisposable compositeDisposable;

    public SpeakersPresenter(Context context, SpeakersContract.View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void subscribe() {
        this.speakerRepository = SpeakerRepository.getInstance(context);
        this.compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void unsubscribe() {
        // Disposing cancels an unfinished load, so its result does not reach the view.
        if (!compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
            compositeDisposable = null;
        }
        SpeakerRepository.destroyInstance();
        LectureRepository.destroyInstance();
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
    public void speakers() {
        started();
        // Each emitted list is passed whole to the view through onSpeakers. An error hides loading
        // before the view shows it.
        compositeDisposable.add(speakerRepository.load()
                .subscribe(this::onNext,
                        this::error,
                        this::completed));
    }

    private void onNext(ImmutableList<Person> speakers) {
        view.onSpeakers(speakers);
    }
}
