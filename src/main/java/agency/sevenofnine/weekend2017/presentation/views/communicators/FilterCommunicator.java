/*
 * Callback that hands over the stage id the host should filter by.
 */
package agency.sevenofnine.weekend2017.presentation.views.communicators;

public interface FilterCommunicator {
    void filter(long stage);
}
