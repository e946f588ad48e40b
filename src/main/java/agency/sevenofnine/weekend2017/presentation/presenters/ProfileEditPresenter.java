/*
 * Lets the user view, edit, sync and delete their own profile and import their connections.
 * syncUser loads the stored user for its token and availability and sends the edited fields to the
 * repository. On success it rebuilds a local user record from those fields and saves it, and the
 * view learns whether that chain produced a user. subscribe must run before any request to create
 * the repository and disposable container; unsubscribe cancels pending work and releases both the
 * networking and user repository instances.
 */
package agency.sevenofnine.weekend2017.presentation.presenters;

import agency.sevenofnine.weekend2017.data.models.local.UserTableEntity;
import agency.sevenofnine.weekend2017.data.models.presentation.User;
import agency.sevenofnine.weekend2017.domain.respositories.NetworkingRepository;
import agency.sevenofnine.weekend2017.domain.respositories.UserRepository;
import agency.sevenofnine.weekend2017.presentation.contracts.ProfileContract;

import android.content.Context;
import android.text.TextUtils;

import com.google.common.collect.ImmutableList;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

public class ProfileEditPresenter implements ProfileContract.Presenter {

    private final Context context;
    private final ProfileContract.View view;

    private NetworkingRepository networkingRepository;
    private CompositeDisposable compositeDisposable;

    public ProfileEditPresenter(Context context, ProfileContract.View view) {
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
        // The user repository's instance is released here too.
        UserRepository.destroyInstance();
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
    public void user() {
        // Loads the stored user; each emission goes to the view, and completion clears the loading
        // indicator.
        started();
        compositeDisposable.add(
                networkingRepository.loadUser()
                                    .subscribe(this::onNext, this::error, this::completed)
        );
    }

    @Override
    public void syncUser(String linkedinId, String fullName, String title, String headline, String linkedinUrl, String facebookUrl, String twitterUrl, String email, String phone, String pictureUrl) {
        started();
        // Loads the stored user first, then syncs; the final result is compared with User.EMPTY,
        // where equal means not synced and anything else means synced.
        compositeDisposable.add(
                networkingRepository.loadUser()
                                    .flatMap(user -> networkingRepository.syncUser(
                                            user.token(),
                                            linkedinId,
                                            user.available(),
                                            fullName,
                                            title,
                                            headline,
                                            linkedinUrl,
                                            facebookUrl,
                                            twitterUrl,
                                            email,
                                            phone,
                                            pictureUrl,
                                            null).flatMap(synced -> {
                                        UserTableEntity entity = new UserTableEntity();
                                        // Only a successful sync rebuilds and saves the local
                                        // record; otherwise User.EMPTY is emitted, which the
                                        // subscriber reads as not synced.
                                        if (synced) {
                                            String firstName = "";
                                            String lastName = "";
                                            // Splits at the first space: "Ana Maria Lopez" gives
                                            // first "Ana" and last "Maria Lopez"; "Ana" gives
                                            // first "Ana" and an empty last; an empty or null
                                            // fullName leaves both empty.
                                            if (!TextUtils.isEmpty(fullName)) {
                                                if (fullName.contains(" ")) {
                                                    firstName = fullName.substring(0, fullName.indexOf(" "));
                                                    lastName = fullName.substring(fullName.indexOf(" ") + 1);
                                                } else {
                                                    firstName = fullName;
                                                }
                                            }

                                            // The new entity carries only the edited fields and
                                            // the split name; the token and availability are not
                                            // copied into it.
                                            entity.linkedinId(linkedinId);
                                            entity.email(email);
                                            entity.headline(headline);
                                            entity.linkedinUrl(linkedinUrl);
                                            entity.facebookUrl(facebookUrl);
                                            entity.twitterUrl(twitterUrl);
                                            entity.phone(phone);
                                            entity.firstName(firstName);
                                            entity.lastName(lastName);
                                            entity.title(title);
                                            entity.pictureUrl(pictureUrl);

                                            return networkingRepository.saveUser(entity);
                                        } else {
                                            return Observable.just(User.EMPTY());
                                        }
                                    }))
                                    .subscribe((u) ->
                                            onSyncNext(!u.equals(User.EMPTY())), this::error, this::completed)
        );
    }

    @Override
    public void connections(String linkedinId) {
        started();
        // A failed fetch becomes an empty list, so saveConnections still runs and the view still
        // gets onConnectionsSaved; only a failed save reaches error. The chain ends on completion,
        // so onConnectionsCompleted is what clears the loading indicator.
        compositeDisposable.add(
                networkingRepository.fetchConnections(linkedinId)
                                    .onErrorReturn((e) -> ImmutableList.of())
                                    .flatMapCompletable(networkingRepository::saveConnections)
                                    .subscribe(this::onConnectionsCompleted, this::error)
        );
    }

    @Override
    public void deleteUser() {
        // On success the view is told of the deletion before loading is hidden; a failure goes
        // through error, which hides loading and shows the error, and then the trace is printed.
        view.showLoading(true);
        compositeDisposable.add(
                networkingRepository.deleteUser()
                                    .subscribe(() -> {
                                        view.onProfileDeleted();
                                        view.showLoading(false);
                                    }, (e) -> {
                                        error(e);
                                        e.printStackTrace();
                                    })
        );
    }

    private void onNext(User user) {
        view.onUser(user);
    }

    private void onSyncNext(boolean synced) {
        view.onUserSynced(synced);
    }

    /**
     * Hides loading before telling the view the connections are saved.
     */
    private void onConnectionsCompleted() {
        completed();
        view.onConnectionsSaved();
    }

}
