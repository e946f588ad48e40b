/*
 * Tests the broadcast fired by a favourite lecture's alarm. favour opens a LectureActivity, taps
 * its star and returns the one alarm that tap added. fire sets the Joda clock to the alarm's
 * trigger time, fires it and waits until the latest wake lock is released, which marks the
 * receiver's work as finished. Only after that are the posted notifications read. The After hook
 * restores the system clock because fire fixes it.
 */
package agency.sevenofnine.weekend2017.presentation;

import agency.sevenofnine.weekend2017.AppTest;
import agency.sevenofnine.weekend2017.domain.respositories.LectureRepository;
import agency.sevenofnine.weekend2017.domain.respositories.UserRepository;
import agency.sevenofnine.weekend2017.presentation.activities.LectureActivity;
import agency.sevenofnine.weekend2017.presentation.fragments.LectureFragment;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import org.joda.time.DateTimeUtils;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowPowerManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import hr.apps.n982654.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ReminderReceiverTest extends AppTest {

    @After
    public void systemClock() {
        // Without this, the fixed clock set by fire would carry into later tests.
        DateTimeUtils.setCurrentMillisSystem();
    }

    @Test
    public void theAlarmOfAFavouritePostsTheRemindersDueThen() {
        seed();
        language("hr");
        // Only this alarm is fired. The expected map shows it posts every favourite due at that
        // moment: 331 starts at the same 09:30 and appears, while 338 does not.
        ShadowAlarmManager.ScheduledAlarm alarm = favour(332);
        favour(331);
        favour(338);

        fire(alarm);

        Map<Long, String> posted = new HashMap<>();
        // Notifications are keyed by the lecture id in their content intent, and each must open
        // LectureActivity when tapped.
        for (Notification notification : notificationManager().getAllNotifications()) {
            Intent open = shadowOf(notification.contentIntent).getSavedIntent();
            assertEquals(LectureActivity.class.getName(), open.getComponent().getClassName());
            posted.put(open.getLongExtra("key_lecture_id", -1), notification.extras.getCharSequence(Notification.EXTRA_TITLE)
                    + " | " + notification.extras.getCharSequence(Notification.EXTRA_TEXT));
        }
        Map<Long, String> expected = new HashMap<>();
        // This lecture's text ends with a string resource after the stage name; the other has no
        // such suffix.
        expected.put(332L, "Panel: Budućnost agencija | 09:30 Kino dvorana " + app().getString(R.string.by_pp));
        expected.put(331L, "Dizajn za male timove | 09:30 Dvorana A");
        assertEquals(expected, posted);
    }

    @Test
    public void nothingIsPostedWhileNotificationsAreOff() {
        seed();
        language("en");
        ShadowAlarmManager.ScheduledAlarm alarm = favour(336);
        // Turned off after favouring, so the alarm still exists and fires but posting must be
        // suppressed.
        UserRepository.getInstance(app()).notificationsAllowed(false).blockingAwait();

        fire(alarm);

        assertEquals(0, notificationManager().size());
    }

    @Test
    public void aReminderWhoseLectureIsGoneReleasesTheWakeLock() {
        seed();
        language("en");
        ShadowAlarmManager.ScheduledAlarm alarm = favour(336);
        // With local lectures gone the receiver finds no lecture to post. fire still requires the
        // wake lock to be released, which is what this test proves.
        LectureRepository.getInstance(app()).clearLocal().blockingAwait();

        fire(alarm);

        assertEquals(0, notificationManager().size());
    }

    private static ShadowAlarmManager.ScheduledAlarm favour(long lectureId) {
        Intent intent = new Intent(app(), LectureActivity.class).putExtra("key_lecture_id", lectureId);
        LectureActivity activity = Robolectric.buildActivity(LectureActivity.class, intent).setup().get();
        LectureFragment lecture = (LectureFragment) activity.getSupportFragmentManager().findFragmentByTag(LectureFragment.TAG);
        await(() -> lecture.buttonFavorite.getVisibility() == View.VISIBLE);
        // Snapshot before the click; removing it from the later copy leaves exactly the alarm this
        // tap added.
        List<ShadowAlarmManager.ScheduledAlarm> before = new ArrayList<>(alarmManager().getScheduledAlarms());
        lecture.buttonFavorite.performClick();
        // Scheduling follows the click asynchronously, so wait for exactly one more alarm.
        await(() -> alarmManager().getScheduledAlarms().size() == before.size() + 1);
        List<ShadowAlarmManager.ScheduledAlarm> after = new ArrayList<>(alarmManager().getScheduledAlarms());
        after.removeAll(before);
        return after.get(0);
    }

    private static void fire(ShadowAlarmManager.ScheduledAlarm alarm) {
        // The receiver sees this moment as now, which decides which reminders count as due.
        DateTimeUtils.setCurrentMillisFixed(alarm.getTriggerAtMs());
        alarmManager().fireAlarm(alarm);
        // getLatestWakeLock is null until one is acquired, so this waits for acquisition and then
        // release.
        await(() -> ShadowPowerManager.getLatestWakeLock() != null && !ShadowPowerManager.getLatestWakeLock().isHeld());
    }

    private static ShadowAlarmManager alarmManager() {
        return shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE));
    }

    private static ShadowNotificationManager notificationManager() {
        return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE));
    }
}
