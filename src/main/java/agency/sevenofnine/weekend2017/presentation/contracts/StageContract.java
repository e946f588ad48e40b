/*
 * Declares a View and Presenter pair with two no-argument stage queries, stages and stagesAll.
 * Both are answered through the single onStages callback with an ImmutableList of Stage.
 */
package agency.sevenofnine.weekend2017.presentation.contracts;

import agency.sevenofnine.weekend2017.data.models.presentation.Stage;
import agency.sevenofnine.weekend2017.presentation.presenters.implementation.BasePresenter;
import agency.sevenofnine.weekend2017.presentation.views.implementation.BaseView;

import com.google.common.collect.ImmutableList;

public interface StageContract {

    interface View extends BaseView {

        void onStages(ImmutableList<Stage> stages);
    }

    interface Presenter extends BasePresenter {

        void stages();

        void stagesAll();
    }
}
