/*
 * Keeps two counters on the view current: stored connections marked as connected and those marked
 * as incoming requests. Each observation is a separate subscription held in the shared container,
 * so both can run at once and both stop when unsubscribe disposes it. subscribe must run before
 * either observe call.
 */
package agency.sevenofnine.weekend2017.presentation.presenters;

import agency.sevenofnine.weekend2017.data.models.local.ConnectionTableEntity;
import agency.sevenofnine.weekend2017.domain.respositories.NetworkingRepository;
import agency.sevenofnine.weekend2017.presentation.contracts.PeopleContract;

import android.content.Context;

import io.reactivex.disposables.CompositeDisposable;
import io.requery.reactivex.ReactiveResult;

public class PeoplePresenter implements PeopleContract.Presenter {

    private final Context context;
    private final PeopleContract.View view;

    private NetworkingRepository networkingRepository;
    private CompositeDisposable compositeDisposable;

    public PeoplePresenter(Context context, PeopleContract.View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void subscribe() {
        this.networkingRepository = NetworkingRepository.getInstance(context);
        this.compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void unsubscribe() {
        if (!compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
            compositeDisposable = null;
        }

        NetworkingRepository.destroyInstance();
    }

    /**
     * Hides the loading indicator and reports the failure; both observations share this handler.
     */
    public void error(Throwable t) {
        completed();
        view.showError(t);
    }

    public void completed() {
        view.showLoading(false);
    }

    @Override
    public void observeContacts() {
        compositeDisposable.add(
                networkingRepository.observeByType("connected")
                                    .subscribe(this::onNext, this::error, this::completed)
        );
    }

    @Override
    public void observeIncoming() {
        compositeDisposable.add(
                networkingRepository.observeByType("incoming_request")
                                    .subscribe(this::onIncomingNext, this::error, this::completed)
        );
    }

    /**
     * Counts the connected rows by collecting them into a list and blocking until it is complete;
     * e.g. five connected rows report 5.
     */
    private void onNext(ReactiveResult<ConnectionTableEntity> observable) {
        view.onContactsCountChanged(observable.observable().toList().blockingGet().size());
    }

    /**
     * Same counting as onNext, but it feeds the incoming-request counter.
     */
    private void onIncomingNext(ReactiveResult<ConnectionTableEntity> observable) {
        view.onIncomingCountChanged(observable.observable().toList().blockingGet().size());
    }

}
