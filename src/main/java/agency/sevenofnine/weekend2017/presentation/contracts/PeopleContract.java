/*
 * Declares a View and Presenter pair with two parallel int counts. observeContacts and
 * observeIncoming take no arguments, and the counts reach the View through onContactsCountChanged
 * and onIncomingCountChanged.
 */
package agency.sevenofnine.weekend2017.presentation.contracts;

import agency.sevenofnine.weekend2017.presentation.presenters.implementation.BasePresenter;
import agency.sevenofnine.weekend2017.presentation.views.implementation.BaseView;

public interface PeopleContract {

    interface View extends BaseView {

        void onContactsCountChanged(int contactsCount);

        void onIncomingCountChanged(int incomingCount);
    }

    interface Presenter extends BasePresenter {

        void observeContacts();

        void observeIncoming();
    }
}
