/*
 * Defines the two sides of the profile screen. The presenter loads, syncs and deletes the user and
 * fetches connections by LinkedIn id. The view receives the user, the result of a sync, and notice
 * that connections were saved or that the profile was deleted.
 */
package agency.sevenofnine.weekend2017.presentation.contracts;

import agency.sevenofnine.weekend2017.data.models.presentation.User;
import agency.sevenofnine.weekend2017.presentation.presenters.implementation.BasePresenter;
import agency.sevenofnine.weekend2017.presentation.views.implementation.BaseView;

public interface ProfileContract {

    interface View extends BaseView {

        void onUser(User user);

        void onUserSynced(boolean synced);

        void onConnectionsSaved();

        void onProfileDeleted();
    }

    interface Presenter extends BasePresenter {

        void user();

        void syncUser(String linkedinId, String name, String title, String headline, String linkedinUrl, String facebookUrl, String twitterUrl, String email, String phone, String pictureUrl);

        void connections(String linkedinId);

        void deleteUser();
    }
}
