/*
 * Reads and stores user settings for a settings view: the chosen language and whether
 * notifications are allowed. subscribe must run before any call, because it obtains the user
 * repository instance and the CompositeDisposable. unsubscribe disposes it and calls
 * destroyInstance on the repository.
 */
package agency.sevenofnine.weekend2017.presentation.presenters;

import agency.sevenofnine.weekend2017.domain.respositories.UserRepository;
import agency.sevenofnine.weekend2017.presentation.contracts.SettingsContract;

import android.content.Context;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

public class SettingsPresenter implements SettingsContract.Presenter {

    private final Context context;
    private final SettingsContract.View view;

    private UserRepository userRepository;
    private CompositeDisposable compositeDisposable;

    public SettingsPresenter(Context context, SettingsContract.View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void subscribe() {
        this.userRepository = UserRepository.getInstance(context);
        this.compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void unsubscribe() {
        if (!compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
            compositeDisposable = null;
        }
        UserRepository.destroyInstance();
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
    public void areNotificationsAllowed() {
        compositeDisposable.add(
                userRepository.notificationsAllowed()
                        .subscribe(this::onNext,
                                this::error));
    }

    @Override
    public void saveLanguage(String language) {
        started();
        // ignoreElements drops the values the language call emits, so only its completion or error
        // counts. Completion just hides loading.
        compositeDisposable.add(userRepository.language(language)
                .ignoreElements()
                .subscribe(this::completed,
                        this::error));
    }

    @Override
    public void saveAllowNotifications(boolean allow) {
        started();
        // observeOn delivers the completion on the Android main thread, where the view's loading
        // indicator is changed.
        compositeDisposable.add(userRepository.notificationsAllowed(allow)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::completed,
                        this::error));
    }

    private void onNext(boolean allowed) {
        view.onAreNotificationsAllowed(allowed);
    }
}
