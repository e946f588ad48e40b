/*
 * Single-method callback asking the host to show its main screen.
 */
package agency.sevenofnine.weekend2017.presentation.views.communicators;

public interface MainCommunicator {
    void showMain();
}
