/*
 * Single callback asking the host to open the info item with the given id.
 */
package agency.sevenofnine.weekend2017.presentation.views.communicators;

public interface InfoCommunicator {
    void openById(long id);
}
