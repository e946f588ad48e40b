/*
 * Callback reporting an activity's new favourite state, which is passed explicitly rather than
 * toggled.
 */
package agency.sevenofnine.weekend2017.presentation.views.communicators;

public interface FavorCommunicator {
    void favorUnfavor(long activityId, boolean newState);
}
