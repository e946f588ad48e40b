/*
 * Drives the discover screen. It syncs connections, answers type and text searches, sends
 * connection requests, and loads and syncs the user's visibility. Every call subscribes into the
 * CompositeDisposable created by subscribe, so subscribe must come first. started and completed
 * turn the view's loading indicator on and off. unsubscribe disposes the pending work and releases
 * the networking and user repository singletons.
 */
package agency.sevenofnine.weekend2017.presentation.presenters;

import agency.sevenofnine.weekend2017.data.models.presentation.Connection;
import agency.sevenofnine.weekend2017.data.models.presentation.User;
import agency.sevenofnine.weekend2017.domain.respositories.NetworkingRepository;
import agency.sevenofnine.weekend2017.domain.respositories.UserRepository;
import agency.sevenofnine.weekend2017.presentation.contracts.DiscoverContract;

import android.content.Context;
import android.support.v4.util.Pair;

import com.google.common.collect.ImmutableList;

import io.reactivex.disposables.CompositeDisposable;

public class DiscoverPresenter implements DiscoverContract.Presenter {

    private final Context context;
    private final DiscoverContract.View view;

    private CompositeDisposable compositeDisposable;

    private NetworkingRepository networkingRepository;
    private UserRepository userRepository;

    public DiscoverPresenter(Context context, DiscoverContract.View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void subscribe() {
        networkingRepository = NetworkingRepository.getInstance(context);
        userRepository = UserRepository.getInstance(context);
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void unsubscribe() {
        if (!compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
            compositeDisposable = null;
        }

        NetworkingRepository.destroyInstance();
        UserRepository.destroyInstance();
    }

    /**
     * Turns loading off, then passes the throwable to the view.
     */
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
    public void connections() {
        started();

        // onErrorReturn follows both the id lookup and the fetch, so a failure in either saves an
        // empty list and still reports onConnectionsSaved.
        compositeDisposable.add(
                userRepository
                        .linkedinId()
                        .flatMap(linkedinId -> networkingRepository.fetchConnections(linkedinId))
                        .onErrorReturn(error -> ImmutableList.of())
                        .flatMapCompletable(list -> networkingRepository.saveConnections(list))
                        .subscribe(this::onConnectionsCompleted, this::error));
    }

    @Override
    public void connections(String type) {
        started();

        compositeDisposable.add(
                networkingRepository
                        .connectionsByType(type)
                        .subscribe(this::onNext, this::error, this::completed));
    }

    @Override
    public void requestConnection(long userId) {
        started();

        // connect emits a Pair whose first value says whether the request went through and whose
        // second value is an id. On success, doOnNext starts a separate local update that marks
        // this user as "outgoing_request" before onConnectNext reports it.
        compositeDisposable.add(
                userRepository
                        .linkedinId()
                        .flatMap(linkedinId -> networkingRepository.connect(linkedinId, userId))
                        .doOnNext(connect -> {

                            if (connect.first) {
                                updateConnection(userId, "outgoing_request");
                            }
                        })
                        .subscribe(this::onConnectNext, this::error, this::completed));
    }

    @Override
    public void sendVisibility(boolean visible) {
        started();

        // Loads the stored user and syncs the visibility under that user's id; the view gets the
        // boolean the sync emits, not the argument.
        compositeDisposable.add(
                networkingRepository
                        .loadUser()
                        .flatMap(user -> networkingRepository.syncUserVisibility(user.id(), visible))
                        .subscribe(this::onVisibilityNext, this::error, this::completed));
    }

    @Override
    public void saveVisibility(boolean visible) {
        // started is not called here, but completed still turns loading off when the save
        // finishes.
        compositeDisposable.add(
                networkingRepository
                        .saveVisibility(visible)
                        .subscribe(this::completed, this::error));
    }

    @Override
    public void user() {
        started();
        compositeDisposable.add(
                networkingRepository
                        .loadUser()
                        .subscribe(this::onUserNext, this::error, this::completed));
    }

    @Override
    public void searchConnections(String query) {
        started();

        // Search results share onNext with connections(type), so the view gets them through the
        // same onConnections callback.
        compositeDisposable.add(
                networkingRepository
                        .search(query)
                        .subscribe(this::onNext, this::error, this::completed));
    }

    /**
     * Runs as its own subscription in the same disposable; its completion turns loading off apart
     * from the request chain.
     */
    private void updateConnection(long userId, String type) {
        compositeDisposable.add(
                networkingRepository
                        .updateConnection(userId, type)
                        .subscribe(this::completed, this::error));
    }

    private void onConnectionsCompleted() {
        completed();
        view.onConnectionsSaved();
    }

    private void onNext(ImmutableList<Connection> connections) {
        view.onConnections(connections);
    }

    /**
     * On success the view gets the id from the pair's second value and loading stays on until the
     * stream completes. On failure loading is turned off at once.
     */
    private void onConnectNext(Pair<Boolean, Long> connected) {
        if (connected.first) {
            view.onConnectionRequested(connected.second);
        } else {
            completed();
        }
    }

    private void onVisibilityNext(boolean visible) {
        view.onVisible(visible);
    }

    private void onUserNext(User user) {
        view.onUser(user);
    }
}
