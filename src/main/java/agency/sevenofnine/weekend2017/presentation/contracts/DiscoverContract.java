/*
 * Declares a View and Presenter pair for discovery. The presenter takes void calls for the user,
 * connections, search, connection requests and visibility, and the View receives the outcomes
 * through its callbacks.
 */
package agency.sevenofnine.weekend2017.presentation.contracts;

import agency.sevenofnine.weekend2017.data.models.presentation.Connection;
import agency.sevenofnine.weekend2017.data.models.presentation.User;
import agency.sevenofnine.weekend2017.presentation.presenters.implementation.BasePresenter;
import agency.sevenofnine.weekend2017.presentation.views.implementation.BaseView;

import com.google.common.collect.ImmutableList;

public interface DiscoverContract {

    interface View extends BaseView {

        void onUser(User user);

        void onConnections(ImmutableList<Connection> connections);

        void onConnectionsSaved();

        void onConnectionRequested(long userId);

        void onVisible(boolean visible);
    }

    interface Presenter extends BasePresenter {

        void user();

        void connections();

        void connections(String expression);

        /**
         * This has the same signature as connections(String), so the interface alone does not
         * distinguish the two calls.
         */
        void searchConnections(String expression);

        void requestConnection(long connectionId);

        void sendVisibility(boolean visible);

        void saveVisibility(boolean visible);
    }
}
