/*
 * Single callback asking the host to connect with the item identified by id.
 */
package agency.sevenofnine.weekend2017.presentation.views.communicators;

public interface DiscoverCommunicator {
    void connect(long id);
}
