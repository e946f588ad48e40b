/*
 * Callback carrying reminder text together with whether that reminder is enabled.
 */
package agency.sevenofnine.weekend2017.presentation.views.communicators;

public interface ReminderCommunicator {
    void remind(final String text, final boolean isEnabled);
}
