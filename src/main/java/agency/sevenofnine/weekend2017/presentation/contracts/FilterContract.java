/*
 * Declares a View and Presenter pair. The presenter is asked for stages with a Pair of Long
 * bounds, and the View gets them back as an ImmutableList of Stage.
 */
package agency.sevenofnine.weekend2017.presentation.contracts;

import agency.sevenofnine.weekend2017.data.models.presentation.Stage;
import agency.sevenofnine.weekend2017.presentation.presenters.implementation.BasePresenter;
import agency.sevenofnine.weekend2017.presentation.views.implementation.BaseView;

import android.support.v4.util.Pair;

import com.google.common.collect.ImmutableList;

public interface FilterContract {

    interface View extends BaseView {

        void onStages(ImmutableList<Stage> stages);
    }

    interface Presenter extends BasePresenter {

        void stagesForDay(Pair<Long, Long> range);
    }
}
