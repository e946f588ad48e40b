/*
 * Declares a View and Presenter pair. The void hasUser call is answered through onHasUser with a
 * single boolean.
 */
package agency.sevenofnine.weekend2017.presentation.contracts;

import agency.sevenofnine.weekend2017.presentation.presenters.implementation.BasePresenter;
import agency.sevenofnine.weekend2017.presentation.views.implementation.BaseView;

public interface NetworkingContract {

    interface View extends BaseView {

        void onHasUser(boolean hasUser);
    }

    interface Presenter extends BasePresenter {

        void hasUser();
    }
}
