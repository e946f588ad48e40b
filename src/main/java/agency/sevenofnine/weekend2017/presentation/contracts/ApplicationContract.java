/*
 * Pairs an empty View with an empty Presenter; neither adds anything beyond BaseView and
 * BasePresenter.
 */
package agency.sevenofnine.weekend2017.presentation.contracts;

import agency.sevenofnine.weekend2017.presentation.presenters.implementation.BasePresenter;
import agency.sevenofnine.weekend2017.presentation.views.implementation.BaseView;

public interface ApplicationContract {

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter {

    }
}
