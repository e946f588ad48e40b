/*
 * Shows the event info list. On the first request it refreshes the stored info and records that in
 * a flag; after that it reads the stored info directly. Subscriptions go into a
 * CompositeDisposable created in subscribe and disposed in unsubscribe, which also releases the
 * info repository singleton.
 */
package agency.sevenofnine.weekend2017.presentation.presenters;

import agency.sevenofnine.weekend2017.data.models.presentation.Info;
import agency.sevenofnine.weekend2017.domain.respositories.InfoRepository;
import agency.sevenofnine.weekend2017.presentation.contracts.InfoContract;

import android.content.Context;

import com.google.common.collect.ImmutableList;

import io.reactivex.disposables.CompositeDisposable;

public class InfoPresenter implements InfoContract.Presenter {

    private final Context context;
    private final InfoContract.View view;

    private CompositeDisposable compositeDisposable;

    private InfoRepository infoRepository;

    public InfoPresenter(Context context, InfoContract.View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void subscribe() {
        infoRepository = InfoRepository.getInstance(context);
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void unsubscribe() {
        if (!compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
            compositeDisposable = null;
        }

        InfoRepository.destroyInstance();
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
    public void info() {
        started();
        // When the flag is unset, loading stays on through both the refresh and the following
        // load, and completed turns it off only when the load ends.
        if (!infoRepository.isInfoRefreshed(context)) {
            // This subscription is added to the disposable, so it is cancelled on unsubscribe,
            // and a failed refresh is passed to the error handler, leaving the refreshed flag
            // unset.
            compositeDisposable.add(infoRepository.refreshInfoData()
                    .subscribe(() -> {
                        // The flag is set before loading, so later calls skip the refresh even if
                        // this load fails.
                        infoRepository.setInfoRefreshed(context);
                        setInfo();
                    }, this::error));
        } else {
            setInfo();
        }
    }

    private void setInfo() {
        // Reads the stored info and passes each emitted list to the view; completion or error
        // turns loading off.
        compositeDisposable.add(
                infoRepository
                        .loadRawInfo()
                        .subscribe(this::onNext, this::error, this::completed)
        );
    }

    private void onNext(ImmutableList<Info> info) {
        view.onInfo(info);
    }
}
