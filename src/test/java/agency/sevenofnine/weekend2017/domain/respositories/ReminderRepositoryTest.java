/*
 * Tests how ReminderRepository turns stored reminders into system alarms for ReminderReceiver.
 * Each reminder is added first so it has an id. setAlarm then schedules an alarm 15 minutes before
 * the reminder's timestamp and uses the id as the pending intent's request code, and cancelAlarm
 * removes just that alarm. resetAlarms rearms the given reminders but drops any that are more than
 * 15 minutes past the joda-time clock. One test fixes that clock and the After method restores it.
 */
package agency.sevenofnine.weekend2017.domain.respositories;

import agency.sevenofnine.weekend2017.AppTest;
import agency.sevenofnine.weekend2017.data.models.local.ReminderTableEntity;
import agency.sevenofnine.weekend2017.presentation.ReminderReceiver;

import android.app.AlarmManager;
import android.content.Context;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import io.reactivex.Completable;
import io.reactivex.observers.TestObserver;

import org.joda.time.DateTimeUtils;
import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowPendingIntent;

import java.time.OffsetDateTime;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ReminderRepositoryTest extends AppTest {

    /**
     * Alarm lead time in milliseconds: 15 × 60 × 1000 = 900 000.
     */
    private static final long FIFTEEN_MINUTES = 15 * 60 * 1000;

    @After
    public void restoreClock() {
        // Restores the system clock so a fixed time cannot leak into later tests.
        DateTimeUtils.setCurrentMillisSystem();
    }

    private static void done(Completable completable) {
        TestObserver<Void> observer = completable.test();
        await(observer::isTerminated);
        observer.assertNoErrors();
    }

    /**
     * Adds the reminder before returning it, so the entity carries the id that becomes its alarm
     * request code. A null departure id makes it a lecture reminder.
     */
    private static ReminderTableEntity stored(long timestamp, long lectureId, String departureId) {
        ReminderTableEntity reminder = new ReminderTableEntity();
        reminder.timestamp(timestamp);
        reminder.lectureId(lectureId);
        reminder.departureId(departureId);
        reminder.type(departureId == null ? "lecture" : "departure");
        done(ReminderRepository.getInstance(app()).add(reminder));
        return reminder;
    }

    /** Request code → trigger time of each alarm set for the ReminderReceiver. */
    private static Map<Integer, Long> alarms() {
        Map<Integer, Long> alarms = new HashMap<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm
                : shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
            ShadowPendingIntent operation = shadowOf(alarm.operation);
            // Fails if any scheduled alarm targets a component other than ReminderReceiver.
            assertEquals(ReminderReceiver.class.getName(), operation.getSavedIntent().getComponent().getClassName());
            // Request codes are the reminder ids cast to int; a repeated code would overwrite the
            // earlier entry in the map.
            alarms.put(operation.getRequestCode(), alarm.triggerAtTime);
        }
        return alarms;
    }

    private static long ms(String isoTime) {
        return OffsetDateTime.parse(isoTime).toInstant().toEpochMilli();
    }

    @Test
    public void eachReminderRingsFifteenMinutesBeforeItsEventUntilCancelled() {
        ReminderRepository repository = ReminderRepository.getInstance(app());
        ReminderTableEntity lecture = stored(ms("2019-09-20T10:00:00+02:00"), 331, null);
        // The departure id joins a prefix with the departure time in milliseconds.
        ReminderTableEntity departure = stored(ms("2019-09-20T12:00:00+02:00"), 0, "1_" + ms("2019-09-20T12:00:00+02:00"));
        done(repository.setAlarm(lecture));
        done(repository.setAlarm(departure));
        // A lecture at 10:00 rings at 09:45, and a departure at 12:00 rings at 11:45.
        assertEquals(ImmutableMap.of((int) lecture.id(), lecture.timestamp() - FIFTEEN_MINUTES,
                (int) departure.id(), departure.timestamp() - FIFTEEN_MINUTES), alarms());

        done(repository.cancelAlarm(lecture));
        // Cancelling one reminder leaves the other alarm in place.
        assertEquals(ImmutableMap.of((int) departure.id(), departure.timestamp() - FIFTEEN_MINUTES), alarms());
    }

    @Test
    public void resetRearmsOnlyRemindersAtMostFifteenMinutesPast() {
        long now = ms("2019-09-20T12:00:00+02:00");
        // Fixing the joda-time clock at 12:00 makes the past cutoff exact, at 11:45.
        DateTimeUtils.setCurrentMillisFixed(now);
        ReminderRepository repository = ReminderRepository.getInstance(app());
        ReminderTableEntity coming = stored(now + 60 * 60 * 1000, 336, null);
        // Exactly 15 minutes past is the boundary case that reset keeps; its alarm time is 30
        // minutes before now.
        ReminderTableEntity justStarted = stored(now - FIFTEEN_MINUTES, 0, "1_" + (now - FIFTEEN_MINUTES));
        // One millisecond beyond the boundary, so reset must drop it.
        ReminderTableEntity past = stored(now - FIFTEEN_MINUTES - 1, 334, null);
        for (ReminderTableEntity reminder : ImmutableList.of(coming, justStarted, past)) {
            done(repository.setAlarm(reminder));
        }
        assertEquals(3, alarms().size());

        done(repository.resetAlarms(ImmutableList.of(coming, justStarted, past)));
        // After the reset the past reminder's alarm is gone, so resetting also removes alarms it
        // does not rearm, while the boundary reminder is armed again.
        assertEquals(ImmutableMap.of((int) coming.id(), coming.timestamp() - FIFTEEN_MINUTES,
                (int) justStarted.id(), justStarted.timestamp() - FIFTEEN_MINUTES), alarms());
    }
}
