/*
 * Declares a View and Presenter pair. locationById takes a long id, and because the call returns
 * void, the single Location comes back through onLocation.
 */
package agency.sevenofnine.weekend2017.presentation.contracts;

import agency.sevenofnine.weekend2017.data.models.presentation.Location;
import agency.sevenofnine.weekend2017.presentation.presenters.implementation.BasePresenter;
import agency.sevenofnine.weekend2017.presentation.views.implementation.BaseView;

public interface LocationContract {

    interface View extends BaseView {

        void onLocation(Location location);
    }

    interface Presenter extends BasePresenter {

        void locationById(long locationId);
    }
}
