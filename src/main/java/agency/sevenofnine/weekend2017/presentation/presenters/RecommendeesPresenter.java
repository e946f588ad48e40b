/*
 * Loads the list of recommended people for a view and reports loading state, results and errors
 * back to it. subscribe must run first, because it obtains the repository instance and creates the
 * CompositeDisposable that each request is added to. unsubscribe disposes those requests and calls
 * destroyInstance on the repository. A request turns the loading indicator on when it starts, and
 * either its completion or an error turns it off.
 */
package agency.sevenofnine.weekend2017.presentation.presenters;

import agency.sevenofnine.weekend2017.data.models.presentation.Person;
import agency.sevenofnine.weekend2017.domain.respositories.RecommendeeRepository;
import agency.sevenofnine.weekend2017.presentation.contracts.RecommendeesContract;

import android.content.Context;

import com.google.common.collect.ImmutableList;

import io.reactivex.disposables.CompositeDisposable;

public class RecommendeesPresenter implements RecommendeesContract.Presenter {

    private final Context context;
    private final RecommendeesContract.View view;

    private RecommendeeRepository recommendeeRepository;
    private CompositeDisposable compositeDisposable;

    public RecommendeesPresenter(Context context, RecommendeesContract.View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void subscribe() {
        this.recommendeeRepository = RecommendeeRepository.getInstance(context);
        this.compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void unsubscribe() {
        // Disposing cancels any load still in flight, so its callbacks no longer reach the view.
        // The field is then null, so recommendees must not run again until subscribe has run
        // again.
        if (!compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
            compositeDisposable = null;
        }
        RecommendeeRepository.destroyInstance();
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
    public void recommendees() {
        started();
        compositeDisposable.add(recommendeeRepository.load()
                .subscribe(this::onNext,
                        this::error,
                        this::completed));
    }

    private void onNext(ImmutableList<Person> recommendees) {
        view.onRecommendees(recommendees);
    }
}
