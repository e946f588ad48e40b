/*
 * Fetches and syncs the user's own profile, imports their connections and, after each sync result,
 * pushes the device's Firebase messaging token. user converts the fetched local entity into a
 * presentation user. syncUser clears the LinkedIn sync flag, sends the edited fields with the
 * fetched entity's token and availability, and on success saves a local record built from those
 * fields. onSyncNext then starts the token refresh, which asks Firebase for the token and loads
 * the stored user. If that user is valid, it updates the token locally and syncs it for the user's
 * id. subscribe must precede every request; unsubscribe cancels the tracked work and releases the
 * repository instance.
 */
package agency.sevenofnine.weekend2017.presentation.presenters;

import agency.sevenofnine.weekend2017.data.converters.UserConverter;
import agency.sevenofnine.weekend2017.data.models.local.UserTableEntity;
import agency.sevenofnine.weekend2017.data.models.presentation.User;
import agency.sevenofnine.weekend2017.data.validators.UserValidator;
import agency.sevenofnine.weekend2017.domain.respositories.NetworkingRepository;
import agency.sevenofnine.weekend2017.presentation.contracts.ProfileContract;

import android.content.Context;
import android.util.Log;

import com.google.common.collect.ImmutableList;
import com.google.firebase.iid.FirebaseInstanceId;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class ProfilePresenter implements ProfileContract.Presenter {

    private final Context context;
    private final ProfileContract.View view;

    private NetworkingRepository networkingRepository;
    private CompositeDisposable compositeDisposable;

    public ProfilePresenter(Context context, ProfileContract.View view) {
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
     * Clears loading first, so a failed fetch or sync does not leave the indicator shown.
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
    public void user() {
        started();
        // The converter is created per call and used inside the chain for each fetched entity.
        UserConverter converter = new UserConverter();
        compositeDisposable.add(
                networkingRepository.fetchUser()
                                    .flatMap((entity) -> Observable.just(converter.localToPresentation(entity)))
                                    .subscribe(this::onNext, this::error, this::completed))
        ;
    }

    @Override
    public void syncUser(String linkedinId, String firstName, String title, String headline, String linkedinUrl, String facebookUrl, String twitterUrl, String email, String phone, String pictureUrl) {
        started();
        // This call runs before the request is made, so its effect holds even if the sync then
        // fails.
        networkingRepository.resetLinkedinSync(context);
        compositeDisposable.add(
                networkingRepository.fetchUser()
                                    .flatMap((entity -> networkingRepository.syncUser(entity.token(),
                                                                                   linkedinId,
                                                                                   entity.available(),
                                                                                   firstName,
                                                                                   title,
                                                                                   headline,
                                                                                   linkedinUrl,
                                                                                   facebookUrl,
                                                                                   twitterUrl,
                                                                                   email,
                                                                                   phone,
                                                                                   pictureUrl,
                                                                                   true).flatMap(saved -> {
                                                UserTableEntity userEntity = new UserTableEntity();
                                                // Only a successful sync saves the local record,
                                                // which sets firstName but no lastName; a failed
                                                // sync emits User.EMPTY, which onSyncNext receives
                                                // as false.
                                                if (saved) {
                                                    userEntity.linkedinId(linkedinId);
                                                    userEntity.email(email);
                                                    userEntity.headline(headline);
                                                    userEntity.linkedinUrl(linkedinUrl);
                                                    userEntity.facebookUrl(facebookUrl);
                                                    userEntity.twitterUrl(twitterUrl);
                                                    userEntity.phone(phone);
                                                    userEntity.firstName(firstName);
                                                    userEntity.title(title);
                                                    userEntity.pictureUrl(pictureUrl);

                                                    return networkingRepository.saveUser(userEntity);
                                                } else {
                                                    return Observable.just(User.EMPTY());
                                                }
                                            })))
                                    .subscribe((u) -> onSyncNext(!u.equals(User.EMPTY())), this::error, this::completed));

    }

    /**
     * Asks Firebase for the instance id and hands its token on when the task completes; the try
     * only guards the request itself, since the listener runs later.
     */
    private void refreshFirebaseToken(NetworkingRepository networkingRepository) {
        try {
            FirebaseInstanceId.getInstance().getInstanceId()
                              .addOnCompleteListener((t) -> updateFirebaseToken(t.getResult().getToken(), networkingRepository));
        } catch (Exception e) {
            Log.e("ProfilePresenter", e.getMessage());
        }
    }

    /**
     * A null token stops here. Otherwise the stored user loads on the io scheduler, and only a
     * valid user gets the push token updated locally and then synced for that user's id; andThen
     * keeps this order, so the server sync starts only after the local update completes. Failures
     * are only logged, and these subscriptions are not held in compositeDisposable, so unsubscribe
     * does not stop them.
     */
    private void updateFirebaseToken(String token, NetworkingRepository networkingRepository) {
        if (token == null) return;
        networkingRepository.loadUser()
                            .subscribeOn(Schedulers.io())
                            .subscribe(user -> {
                                UserValidator validator = new UserValidator();
                                if (validator.isValid(user)) {
                                    networkingRepository.updatePushToken(token)
                                                        .andThen(networkingRepository.syncUserToken(user.id(), token))
                                                        .subscribe(() -> {}, e -> Log.e("ProfilePresenter", "Push token sync failed", e));
                                }
                            }, e -> Log.e("ProfilePresenter", "Loading user for push token failed", e));
    }

    @Override
    public void connections(String linkedinId) {
        started();
        // A failed fetch is replaced by an empty list, so saving still runs and the view still
        // gets onConnectionsSaved; only a failed save reaches error.
        compositeDisposable.add(
                networkingRepository.fetchConnections(linkedinId)
                                    .onErrorReturn((e) -> ImmutableList.of())
                                    .flatMapCompletable(networkingRepository::saveConnections)
                                    .subscribe(this::onConnectionsCompleted, this::error)
        );
    }

    @Override
    public void deleteUser() {

    }

    private void onNext(User user) {
        view.onUser(user);
    }

    /**
     * The token refresh starts on every sync result, whether synced is true or false, before the
     * view is told.
     */
    private void onSyncNext(boolean synced) {
        refreshFirebaseToken(networkingRepository);
        view.onUserSynced(synced);
    }

    /**
     * Loading is hidden before the view hears that the connections are saved.
     */
    private void onConnectionsCompleted() {
        completed();
        view.onConnectionsSaved();
    }

}
