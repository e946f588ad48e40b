/*
 * Declares a View and Presenter pair. The no-argument info() call returns void, which leaves
 * onInfo, with its ImmutableList of Info, as the only path back to the View.
 */
package agency.sevenofnine.weekend2017.presentation.contracts;

import agency.sevenofnine.weekend2017.data.models.presentation.Info;
import agency.sevenofnine.weekend2017.presentation.presenters.implementation.BasePresenter;
import agency.sevenofnine.weekend2017.presentation.views.implementation.BaseView;

import com.google.common.collect.ImmutableList;

public interface InfoContract {

    interface View extends BaseView {

        void onInfo(ImmutableList<Info> info);
    }

    interface Presenter extends BasePresenter {

        void info();
    }
}
