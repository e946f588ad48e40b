/*
 * Declares a View and Presenter pair. speakers() takes no arguments and returns void, and Person
 * entries reach the View as an ImmutableList through onSpeakers.
 */
package agency.sevenofnine.weekend2017.presentation.contracts;

import agency.sevenofnine.weekend2017.data.models.presentation.Person;
import agency.sevenofnine.weekend2017.presentation.presenters.implementation.BasePresenter;
import agency.sevenofnine.weekend2017.presentation.views.implementation.BaseView;

import com.google.common.collect.ImmutableList;

public interface SpeakersContract {

    interface View extends BaseView {

        void onSpeakers(ImmutableList<Person> speakers);
    }

    interface Presenter extends BasePresenter {

        void speakers();
    }
}
