/*
 * Watches stored connection rows marked as incoming requests and keeps the view's incoming-request
 * count current. subscribe must run before observeIncoming to create the repository and disposable
 * container; unsubscribe stops the observation and releases the shared repository instance.
 */
package agency.sevenofnine.weekend2017.presentation.presenters;

import agency.sevenofnine.weekend2017.data.models.local.ConnectionTableEntity;
import agency.sevenofnine.weekend2017.domain.respositories.NetworkingRepository;
import agency.sevenofnine.weekend2017.presentation.contracts.MainContract;

import android.content.Context;

import io.reactivex.disposables.CompositeDisposable;
import io.requery.reactivex.ReactiveResult;

public class MainPresenter implements MainContract.Presenter {

    private final Context context;
    private final MainContract.View view;

    private NetworkingRepository networkingRepository;
    private CompositeDisposable compositeDisposable;

    public MainPresenter(Context context, MainContract.View view) {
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
     * Clears the loading indicator first, then reports the failure.
     */
    public void error(Throwable t) {
        completed();
        view.showError(t);
    }

    public void completed() {
        view.showLoading(false);
    }

    @Override
    public void observeIncoming() {
        // Every emitted result updates the count; the subscription lives until unsubscribe
        // disposes it.
        compositeDisposable.add(
                networkingRepository.observeByType("incoming_request")
                                    .subscribe(this::onNext, this::error, this::completed)
        );
    }

    /**
     * Counts rows by collecting the result's items into a list and taking its size; blockingGet
     * waits on the calling thread until the list is complete, e.g. three incoming rows give 3.
     */
    private void onNext(ReactiveResult<ConnectionTableEntity> observable) {
        view.onIncomingCountChanged(observable.observable().toList().blockingGet().size());
    }

}
