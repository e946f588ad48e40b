/*
 * Declares a View and Presenter pair. The no-argument recommendees() call returns void, and Person
 * entries come back to the View as an ImmutableList through onRecommendees.
 */
package agency.sevenofnine.weekend2017.presentation.contracts;

import agency.sevenofnine.weekend2017.data.models.presentation.Person;
import agency.sevenofnine.weekend2017.presentation.presenters.implementation.BasePresenter;
import agency.sevenofnine.weekend2017.presentation.views.implementation.BaseView;

import com.google.common.collect.ImmutableList;

public interface RecommendeesContract {

    interface View extends BaseView {

        void onRecommendees(ImmutableList<Person> recommendees);
    }

    interface Presenter extends BasePresenter {

        void recommendees();
    }
}
