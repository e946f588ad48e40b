/*
 * Declares a View and Presenter pair. The presenter saves a language string and a notifications
 * flag. Only the flag is read back, through onAreNotificationsAllowed; saveLanguage has no
 * matching callback.
 */
package agency.sevenofnine.weekend2017.presentation.contracts;

import agency.sevenofnine.weekend2017.presentation.presenters.implementation.BasePresenter;
import agency.sevenofnine.weekend2017.presentation.views.implementation.BaseView;

public interface SettingsContract {

    interface View extends BaseView {

        void onAreNotificationsAllowed(boolean notificationsAllowed);
    }

    interface Presenter extends BasePresenter {

        void saveLanguage(String language);

        void saveAllowNotifications(boolean allowNotifications);

        void areNotificationsAllowed();
    }
}
