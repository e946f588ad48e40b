/*
 * Declares a View and Presenter pair. locationsByType takes an int location type, and the matches
 * reach the View through onLocations as an ImmutableList of Location.
 */
package agency.sevenofnine.weekend2017.presentation.contracts;

import agency.sevenofnine.weekend2017.data.models.presentation.Location;
import agency.sevenofnine.weekend2017.presentation.presenters.implementation.BasePresenter;
import agency.sevenofnine.weekend2017.presentation.views.implementation.BaseView;

import com.google.common.collect.ImmutableList;

public interface LocationsContract {

    interface View extends BaseView {

        void onLocations(ImmutableList<Location> locations);
    }

    interface Presenter extends BasePresenter {

        void locationsByType(int locationType);
    }
}
