/*
 * Drives the connections screen. It syncs the user's connections from the server into local
 * storage, then answers local queries by type or by id. Each request turns on loading, and
 * completion or error turns it off again. Subscriptions go into a CompositeDisposable that
 * subscribe creates and unsubscribe disposes, so subscribe must run before any request.
 * unsubscribe also releases the two repository singletons.
 */
package agency.sevenofnine.weekend2017.presentation.presenters;

import agency.sevenofnine.weekend2017.data.models.presentation.Connection;
import agency.sevenofnine.weekend2017.domain.respositories.NetworkingRepository;
import agency.sevenofnine.weekend2017.domain.respositories.UserRepository;
import agency.sevenofnine.weekend2017.presentation.contracts.ConnectionsContract;

import android.content.Context;

import com.google.common.collect.ImmutableList;

import io.reactivex.disposables.CompositeDisposable;

public class ConnectionsPresenter implements ConnectionsContract.Presenter {

    private final Context context;
    private final ConnectionsContract.View view;

    private CompositeDisposable compositeDisposable;

    private NetworkingRepository networkingRepository;
    private UserRepository userRepository;

    public ConnectionsPresenter(Context context, ConnectionsContract.View view) {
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
     * Loading is turned off before the error is shown, so the view never keeps a spinner over an
     * error.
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

        // onErrorReturn sits after the id lookup and the fetch, so a failure in either saves an
        // empty list and still reports onConnectionsSaved. Only a failure while saving reaches
        // error.
        compositeDisposable.add(
                userRepository
                        .linkedinId()
                        .flatMap(
                                linkedinId -> networkingRepository.fetchConnections(linkedinId))
                        .onErrorReturn(error -> ImmutableList.of())
                        .flatMapCompletable(list -> networkingRepository.saveConnections(list))
                        .subscribe(this::onConnectionsCompleted, this::error));
    }

    @Override
    public void connections(String type) {
        started();

        // Each emitted list goes to the view; loading is turned off on completion or on error.
        compositeDisposable.add(
                networkingRepository
                        .connectionsByType(type)
                        .subscribe(this::onNext, this::error, this::completed));
    }

    @Override
    public void connectionById(long connectionId) {
        started();

        compositeDisposable.add(
                networkingRepository
                        .connectionById(connectionId)
                        .subscribe(this::onConnectionsNext, this::error, this::completed));
    }

    /**
     * Turns loading off before telling the view the save finished.
     */
    private void onConnectionsCompleted() {
        completed();
        view.onConnectionsSaved();
    }

    private void onNext(ImmutableList<Connection> connections) {
        view.onConnections(connections);
    }

    private void onConnectionsNext(Connection connection) {
        view.onConnection(connection);
    }
}
