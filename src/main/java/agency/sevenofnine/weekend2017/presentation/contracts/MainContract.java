/*
 * Declares a View and Presenter pair. observeIncoming takes no arguments and returns void, so the
 * int count reaches the View only through onIncomingCountChanged.
 */
package agency.sevenofnine.weekend2017.presentation.contracts;

import agency.sevenofnine.weekend2017.presentation.presenters.implementation.BasePresenter;
import agency.sevenofnine.weekend2017.presentation.views.implementation.BaseView;

public interface MainContract {

    interface View extends BaseView {

        void onIncomingCountChanged(int incomingCount);
    }

    interface Presenter extends BasePresenter {

        void observeIncoming();
    }
}
