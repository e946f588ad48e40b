/*
 * Tests the boot receiver. On ACTION_BOOT_COMPLETED it rearms stored reminders as ReminderReceiver
 * alarms and holds a wake lock while it works; for other actions it does nothing. Reminders are
 * stored at offsets from the real clock, and the test waits until the wake lock is released before
 * reading the scheduled alarms.
 */
package agency.sevenofnine.weekend2017.presentation;

import agency.sevenofnine.weekend2017.AppTest;
import agency.sevenofnine.weekend2017.data.models.local.ReminderTableEntity;
import agency.sevenofnine.weekend2017.domain.respositories.ReminderRepository;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowPowerManager;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AutoStartReceiverTest extends AppTest {

    private static final long MINUTE = 60_000L;

    private static ReminderTableEntity reminder(String type, long timestamp) {
        ReminderTableEntity reminder = new ReminderTableEntity();
        reminder.type(type);
        reminder.timestamp(timestamp);
        // Storing blocks until it is done, so the receiver can see the row and the entity already
        // has its id.
        ReminderRepository.getInstance(app()).add(reminder).blockingAwait();
        return reminder;
    }

    private static ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE));
    }

    @Test
    public void bootRearmsTheRemindersThatAreNotPast() {
        long now = System.currentTimeMillis();
        ReminderTableEntity lecture = reminder("lecture", now + 120 * MINUTE);
        ReminderTableEntity departure = reminder("departure", now + 24 * 60 * MINUTE);
        // Five minutes past is inside the 15-minute window, so it is still rearmed, even though
        // its alarm time of 20 minutes ago has passed.
        ReminderTableEntity justStarted = reminder("lecture", now - 5 * MINUTE);
        // Twenty minutes past is outside the window, so it gets no alarm.
        reminder("lecture", now - 20 * MINUTE);

        app().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // A wake lock that exists but is no longer held marks the end of the receiver's work.
        await(() -> ShadowPowerManager.getLatestWakeLock() != null && !ShadowPowerManager.getLatestWakeLock().isHeld());

        Map<Integer, Long> armed = new HashMap<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms().getScheduledAlarms()) {
            assertEquals(ReminderReceiver.class.getName(),
                    shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
            armed.put(shadowOf(alarm.operation).getRequestCode(), alarm.triggerAtTime);
        }
        Map<Integer, Long> expected = new HashMap<>();
        for (ReminderTableEntity reminder : Arrays.asList(lecture, departure, justStarted)) {
            // Each expected alarm is keyed by the reminder id and rings 15 minutes before its
            // timestamp.
            expected.put((int) reminder.id(), reminder.timestamp() - 15 * MINUTE);
        }
        assertEquals(expected, armed);
    }

    @Test
    public void anotherActionArmsNothing() {
        reminder("lecture", System.currentTimeMillis() + 120 * MINUTE);

        // The receiver is called directly with a non-boot action, so no broadcast routing is
        // involved.
        new AutoStartReceiver().onReceive(app(), new Intent(Intent.ACTION_MY_PACKAGE_REPLACED));
        await(() -> true);

        // No wake lock was taken at all, and no alarm was set for the future reminder.
        assertNull(ShadowPowerManager.getLatestWakeLock());
        assertTrue(alarms().getScheduledAlarms().isEmpty());
    }
}
