/*
 * Declares a View and Presenter pair for connections. The presenter loads connections, optionally
 * filtered by a string expression, and accepts or declines one by id. Results and outcomes are
 * reported through the View callbacks.
 */
package agency.sevenofnine.weekend2017.presentation.contracts;

import agency.sevenofnine.weekend2017.data.models.presentation.Connection;
import agency.sevenofnine.weekend2017.presentation.presenters.implementation.BasePresenter;
import agency.sevenofnine.weekend2017.presentation.views.implementation.BaseView;

import com.google.common.collect.ImmutableList;

public interface RequestsContract {

    interface View extends BaseView {

        void onConnections(ImmutableList<Connection> connections);

        void onConnectionAccepted(long connectionId);

        void onConnectionDeclined(long connectionId);

        void onConnectionsSaved();
    }

    interface Presenter extends BasePresenter {

        void connections();

        void connections(String expression);

        /**
         * isIncoming is passed along with the id; accept and decline share this two-argument
         * shape.
         */
        void acceptConnection(long connectionId, boolean isIncoming);

        void declineConnection(long connectionId, boolean isIncoming);
    }
}
