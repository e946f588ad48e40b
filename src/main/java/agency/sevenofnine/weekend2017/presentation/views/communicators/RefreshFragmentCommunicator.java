/*
 * Single callback telling a listener that a refresh was requested.
 */
package agency.sevenofnine.weekend2017.presentation.views.communicators;

public interface RefreshFragmentCommunicator {
    void onRefresh();
}
