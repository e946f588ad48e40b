/*
 * Single callback asking the host to show the stage with the given id.
 */
package agency.sevenofnine.weekend2017.presentation.views.communicators;

public interface StageCommunicator {
    void show(long stageId);
}
