/*
 * Drives a connection-requests view. It fetches and stores connections for the user's LinkedIn id,
 * lists stored connections by type, and accepts or declines single connections. Where the remote
 * side needs the LinkedIn id, an action reads it from the user repository first and then calls the
 * networking repository. subscribe must run before any action, because it obtains both repository
 * instances and the CompositeDisposable that every subscription joins. unsubscribe disposes them
 * and calls destroyInstance on both repositories. Loading is switched on at the start of each
 * action and off on completion or error.
 */
package agency.sevenofnine.weekend2017.presentation.presenters;

import agency.sevenofnine.weekend2017.data.models.presentation.Connection;
import agency.sevenofnine.weekend2017.domain.respositories.NetworkingRepository;
import agency.sevenofnine.weekend2017.domain.respositories.UserRepository;
import agency.sevenofnine.weekend2017.presentation.contracts.RequestsContract;

import android.content.Context;
import android.support.v4.util.Pair;

import com.google.common.collect.ImmutableList;

import io.reactivex.disposables.CompositeDisposable;

public class RequestsPresenter implements RequestsContract.Presenter {

    private final Context context;
    private final RequestsContract.View view;

    private NetworkingRepository networkingRepository;
    private UserRepository userRepository;
    private CompositeDisposable compositeDisposable;

    public RequestsPresenter(Context context, RequestsContract.View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void subscribe() {
        this.networkingRepository = NetworkingRepository.getInstance(context);
        this.userRepository = UserRepository.getInstance(context);
        this.compositeDisposable = new CompositeDisposable();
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
     * Loading is turned off before the view shows the error, so the indicator does not stay
     * visible once a request fails.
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
        // onErrorReturn sits after both the id lookup and the fetch, so a failure in either
        // becomes an empty list and saveConnections still runs. Only a failed save reaches error.
        // The chain ends in onConnectionsCompleted, which hides loading and tells the view the
        // save finished.
        compositeDisposable.add(userRepository.linkedinId()
                .flatMap(linkedinId -> networkingRepository.fetchConnections(linkedinId))
                .onErrorReturn(throwable -> ImmutableList.of())
                .flatMapCompletable(connections -> networkingRepository.saveConnections(connections))
                .subscribe(this::onConnectionsCompleted,
                        this::error));
    }

    @Override
    public void connections(String filter) {
        started();
        compositeDisposable.add(networkingRepository.connectionsByType(filter)
                .subscribe(this::onNext,
                        this::error,
                        this::completed));
    }

    @Override
    public void declineConnection(long connectionId, boolean isUser) {
        // TODO figure out what to do with isUser
        started();
        // The repository answers with a pair: the first value is a success flag and the second is
        // the connection id. On success, doOnNext starts a separate subscription that sets the
        // stored record's type to "x", and then onDeclineNext passes the id to the view. On
        // failure, only loading is hidden. The outer completion hides loading again.
        compositeDisposable.add(
                userRepository.linkedinId()
                        .flatMap(linkedinId -> networkingRepository.decline(linkedinId, connectionId))
                        .doOnNext(response -> {
                            if (response.first) {
                                updateConnection(connectionId, "x");
                            }
                        })
                        .subscribe(this::onDeclineNext,
                                this::error,
                                this::completed));
    }

    @Override
    public void acceptConnection(long connectionId, boolean isUser) {
        // TODO figure out what to do with isUser
        started();
        // Follows the same shape as declineConnection, except that a successful answer marks the
        // stored connection as "connected" before onAcceptNext reports the id.
        compositeDisposable.add(
                userRepository.linkedinId()
                        .flatMap(linkedinId -> networkingRepository.accept(linkedinId, connectionId))
                        .doOnNext(response -> {
                            if (response.first) {
                                updateConnection(connectionId, "connected");
                            }
                        })
                        .subscribe(this::onAcceptNext,
                                this::error,
                                this::completed));
    }

    private void updateConnection(long connectionId, String type) {
        // Runs as its own subscription inside the shared CompositeDisposable. Its completion or
        // error changes the loading indicator separately from the accept or decline request that
        // started it.
        compositeDisposable.add(
                networkingRepository.updateConnection(connectionId, type)
                        .subscribe(this::completed,
                                this::error));
    }

    private void onConnectionsCompleted() {
        completed();
        view.onConnectionsSaved();
    }

    private void onNext(ImmutableList<Connection> connections) {
        view.onConnections(connections);
    }

    private void onDeclineNext(Pair<Boolean, Long> response) {
        if (response.first) {
            view.onConnectionDeclined(response.second);
        } else {
            completed();
        }
    }

    private void onAcceptNext(Pair<Boolean, Long> response) {
        if (response.first) {
            view.onConnectionAccepted(response.second);
        } else {
            completed();
        }
    }
}
