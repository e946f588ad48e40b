/*
 * Callback pair for accepting or declining a request, each keyed by visitor id.
 */
package agency.sevenofnine.weekend2017.presentation.views.communicators;

public interface RequestCommunicator {
    void accept(long visitorId);
    void decline(long visitorId);
}
