/*
 * Decides whether the app has a usable signed-in user and reports that yes or no to the view.
 * hasUser first checks the LinkedIn reset flag, then the stored user's validity, and only then
 * asks the repository's hasUser, each earlier step able to short-circuit to false. subscribe must
 * run first to create the repository and disposable container; unsubscribe releases them.
 */
package agency.sevenofnine.weekend2017.presentation.presenters;

import agency.sevenofnine.weekend2017.data.validators.UserValidator;
import agency.sevenofnine.weekend2017.domain.respositories.NetworkingRepository;
import agency.sevenofnine.weekend2017.presentation.contracts.NetworkingContract;

import android.content.Context;

import io.reactivex.disposables.CompositeDisposable;

public class NetworkingPresenter implements NetworkingContract.Presenter {

    private final Context context;
    private final NetworkingContract.View view;

    private NetworkingRepository networkingRepository;
    private CompositeDisposable compositeDisposable;
    /**
     * Created once with the presenter, unlike the repository, which only exists between subscribe
     * and unsubscribe.
     */
    private UserValidator userValidator;

    public NetworkingPresenter(Context context, NetworkingContract.View view) {
        this.context = context;
        this.view = view;
        this.userValidator = new UserValidator();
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
    public void hasUser() {
        started();
        // The stored user is loaded only when the reset flag is set; otherwise the view is told
        // false straight away.
        if (networkingRepository.isLinkedinReset(context)) {
            networkingRepository.loadUser()
                                .subscribe((u) -> {
                                    if (!userValidator.isValid(u)) {
                                        // An invalid stored user hides the loading indicator and
                                        // reports false.
                                        completed();
                                        onNext(false);
                                    } else {
                                        // A valid user keeps the loading indicator on;
                                        // checkIfLinkedinTokenValid clears it when its query
                                        // completes or fails.
                                        checkIfLinkedinTokenValid();
                                    }
                                }, (t) -> {
                                    // A failed user load prints the trace and hides the loading
                                    // indicator through error.
                                    t.printStackTrace();
                                    error(t);
                                });
        } else {
            completed();
            onNext(false);
        }
    }

    /**
     * Forwards each boolean from the repository's hasUser to the view.
     */
    private void checkIfLinkedinTokenValid() {
        compositeDisposable.add(
                networkingRepository.hasUser()
                                    .subscribe(this::onNext, this::error, this::completed)
        );
    }

    private void onNext(boolean hasUser) {
        view.onHasUser(hasUser);
    }

}
