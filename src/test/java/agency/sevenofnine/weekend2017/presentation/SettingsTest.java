/*
 * Drives the settings screen under Robolectric and checks three behaviours. Choosing another
 * language is stored in UserRepository, and closing then ends the process and starts MainActivity
 * with a cleared task. The notifications switch is persisted and shown again on a fresh screen.
 * The rate, tell, feedback, privacy and logo views start the expected outward intents. Each test
 * sets the language, builds a new SettingsActivity through settings and clicks views by id through
 * click. Closing goes through close, which installs NoExit as the JVM security manager for one
 * click, so a process exit surfaces as an Exit carrying its status.
 */
package agency.sevenofnine.weekend2017.presentation;

import agency.sevenofnine.weekend2017.AppTest;
import agency.sevenofnine.weekend2017.domain.respositories.UserRepository;
import agency.sevenofnine.weekend2017.presentation.activities.MainActivity;
import agency.sevenofnine.weekend2017.presentation.activities.SettingsActivity;
import agency.sevenofnine.weekend2017.presentation.fragments.SettingsFragment;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.security.Permission;

import hr.apps.n982654.R;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingsTest extends AppTest {

    /**
     * Unchecked, so it travels from checkExit up through the click handler to close without being
     * declared anywhere on the way; status keeps the exit code.
     */
    private static class Exit extends SecurityException {
        final int status;

        Exit(int status) {
            this.status = status;
        }
    }

    /** Turns the app's process exit into an exception the test can catch. */
    private static class NoExit extends SecurityManager {
        /**
         * Both permission checks are no-ops so NoExit refuses nothing except process exit; this
         * also lets close's finally block call System.setSecurityManager to restore the old
         * manager, which is itself a permission check.
         */
        @Override public void checkPermission(Permission permission) {}
        @Override public void checkPermission(Permission permission, Object context) {}
        @Override public void checkExit(int status) {
            throw new Exit(status);
        }
    }

    /** Clicks close; returns the status the app exits its process with, or null if it does not. */
    private static Integer close(SettingsFragment settings) {
        // The previous manager, possibly null, is kept so the finally block can put it back.
        SecurityManager system = System.getSecurityManager();
        System.setSecurityManager(new NoExit());
        try {
            settings.getView().findViewById(R.id.button_close).performClick();
            // Reaching this line means the click returned without exiting, which the first test
            // expects when the language is unchanged.
            return null;
        } catch (Exit exit) {
            return exit.status;
        } finally {
            // Restored in finally so later tests run with the original manager even when the click
            // throws something other than Exit.
            System.setSecurityManager(system);
            await(() -> true);
        }
    }

    private static SettingsFragment settings() {
        // setup() takes the activity through create, start and resume; the fragment is then looked
        // up by tag once await sees it.
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        await(() -> activity.getSupportFragmentManager().findFragmentByTag(SettingsFragment.TAG) != null);
        return (SettingsFragment) activity.getSupportFragmentManager().findFragmentByTag(SettingsFragment.TAG);
    }

    private static void click(SettingsFragment settings, int id) {
        settings.getView().findViewById(id).performClick();
        await(() -> true);
    }

    /**
     * The one-element array lets the subscriber lambda hand its value out; if the observable emits
     * several values, the result is whichever one is stored when the await condition first holds.
     */
    private static <T> T stored(io.reactivex.Observable<T> value) {
        Object[] stored = new Object[1];
        value.subscribe(v -> stored[0] = v);
        await(() -> stored[0] != null);
        @SuppressWarnings("unchecked") T result = (T) stored[0];
        return result;
    }

    @Test
    public void aNewLanguageIsStoredAndRestartsTheAppOnClose() {
        language("en");
        SettingsFragment unchanged = settings();
        assertTrue(unchanged.radioButtonEn.isChecked());
        // With the language left unchanged, close finishes the activity but neither exits the
        // process nor starts another activity.
        assertNull(close(unchanged));
        assertTrue(unchanged.getActivity().isFinishing());
        assertNull(shadowOf(unchanged.getActivity()).getNextStartedActivity());

        SettingsFragment settings = settings();
        click(settings, R.id.radiobutton_hr);
        assertEquals("hr", Weekend10App.language);
        assertEquals(app().getString(R.string.label_settings_hr), settings.textViewTitle.getText().toString());
        // The in-memory Weekend10App.language and the title change right after the click, but the
        // stored value is awaited rather than asserted at once.
        await(() -> "hr".equals(stored(UserRepository.getInstance(app()).language())));

        // After switching to "hr", close exits with status 0 and starts MainActivity with
        // FLAG_ACTIVITY_CLEAR_TASK set.
        assertEquals(Integer.valueOf(0), close(settings));
        assertTrue(settings.getActivity().isFinishing());
        Intent restart = shadowOf(settings.getActivity()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void theNotificationsSwitchIsStoredAndShownAgain() {
        language("en");
        // The stored setting is read first so the test holds whichever default the repository has;
        // one click must flip it to !allowed.
        boolean allowed = stored(UserRepository.getInstance(app()).notificationsAllowed());
        SettingsFragment settings = settings();
        await(() -> settings.switchAllowNotifications.isChecked() == allowed);

        click(settings, R.id.switch_allow_notifications);
        await(() -> stored(UserRepository.getInstance(app()).notificationsAllowed()) == !allowed);

        // A second SettingsActivity proves the switch state is read back from storage rather than
        // kept in the first view.
        SettingsFragment again = settings();
        await(() -> again.switchAllowNotifications.isChecked() == !allowed);
    }

    @Test
    public void rateTellFeedbackAndPrivacyOpenTheirOutwardIntents() {
        language("en");
        SettingsFragment settings = settings();
        ShadowActivity activity = shadowOf(settings.getActivity());
        // The share text must begin with the store listing address built from the package name.
        String listing = "https://play.google.com/store/apps/details?id=" + app().getPackageName();

        click(settings, R.id.button_rate);
        assertEquals("market://details?id=" + app().getPackageName(), activity.getNextStartedActivity().getDataString());

        click(settings, R.id.button_tell);
        Intent chooser = activity.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(app().getString(R.string.label_tell_en), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith(listing));

        click(settings, R.id.button_feedback);
        Intent email = activity.getNextStartedActivity();
        assertEquals("message/rfc822", email.getType());
        assertArrayEquals(new String[]{"support@company.example"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));

        click(settings, R.id.button_privacy);
        assertEquals("https://festival.example/en/zastita-privatnosti/", activity.getNextStartedActivity().getDataString());
        click(settings, R.id.imageview_logo_404);
        assertEquals("https://www.studio.example/en/", activity.getNextStartedActivity().getDataString());

        // Switching to "hr" on the same screen changes the tell title and the privacy page without
        // reopening it.
        click(settings, R.id.radiobutton_hr);
        click(settings, R.id.button_tell);
        assertEquals(app().getString(R.string.label_tell_hr), activity.getNextStartedActivity().getStringExtra(Intent.EXTRA_TITLE));
        click(settings, R.id.button_privacy);
        assertEquals("https://festival.example/hr/zastita-privatnosti/", activity.getNextStartedActivity().getDataString());
    }
}
