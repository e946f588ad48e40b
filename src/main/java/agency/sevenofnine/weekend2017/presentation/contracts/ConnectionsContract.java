/*
 * Declares a View and Presenter pair for connections. The presenter calls return void, so results
 * reach the View only through its callbacks: a single Connection, an ImmutableList of them, or a
 * bare saved signal.
 */
package agency.sevenofnine.weekend2017.presentation.contracts;

import agency.sevenofnine.weekend2017.data.models.presentation.Connection;
import agency.sevenofnine.weekend2017.presentation.presenters.implementation.BasePresenter;
import agency.sevenofnine.weekend2017.presentation.views.implementation.BaseView;

import com.google.common.collect.ImmutableList;

public interface ConnectionsContract {

    interface View extends BaseView {

        void onConnection(Connection connection);

        void onConnections(ImmutableList<Connection> connections);

        void onConnectionsSaved();
    }

    interface Presenter extends BasePresenter {

        void connectionById(long connectionId);

        void connections();

        void connections(String expression);
    }
}
