/*
 * Declares a View and Presenter pair. The presenter loads departures by a type string within a
 * Pair of Long bounds, and adds or removes reminders. The View receives an ImmutableList of
 * Departure or the affected departure id.
 */
package agency.sevenofnine.weekend2017.presentation.contracts;

import agency.sevenofnine.weekend2017.data.models.presentation.Departure;
import agency.sevenofnine.weekend2017.presentation.presenters.implementation.BasePresenter;
import agency.sevenofnine.weekend2017.presentation.views.implementation.BaseView;

import android.support.v4.util.Pair;

import com.google.common.collect.ImmutableList;

public interface TransportDayContract {

    interface View extends BaseView {

        void onDepartures(ImmutableList<Departure> departures);

        void onReminderAdded(String departureId);

        void onReminderRemoved(String departureId);
    }

    interface Presenter extends BasePresenter {

        void loadByTypeAndDay(String type, Pair<Long, Long> range);

        /**
         * Departure ids here are Strings, unlike the long ids used in the other contracts.
         */
        void addReminder(String departureId);

        void removeReminder(String departureId);
    }
}
