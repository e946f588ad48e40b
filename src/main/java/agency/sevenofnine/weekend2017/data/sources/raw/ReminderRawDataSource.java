/*
 * Schedules and cancels system alarms for reminder rows, each alarm broadcasting to
 * ReminderReceiver 15 minutes before the row's timestamp. The list methods map each row to
 * setAlarm or cancelAlarm and run the results one after another with Completable.concat. Each
 * row's alarm is keyed by its id, used as the PendingIntent request code on an identical Intent,
 * so cancelAlarm matches the alarm that setAlarm registered for the same id. One instance is
 * shared and created lazily.
 */
package agency.sevenofnine.weekend2017.data.sources.raw;

import agency.sevenofnine.weekend2017.data.models.local.ReminderTableEntity;
import agency.sevenofnine.weekend2017.data.sources.ReminderDataSource;
import agency.sevenofnine.weekend2017.presentation.ReminderReceiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.github.dmstocking.optional.java.util.Optional;
import com.google.common.collect.ImmutableList;

import io.reactivex.Completable;

import org.joda.time.DateTimeUtils;

public class ReminderRawDataSource implements ReminderDataSource.Raw {

    private static final String TAG = "ReminderRawDataSource";
    private static Optional<ReminderRawDataSource> INSTANCE = Optional.empty();

    public static ReminderRawDataSource getInstance(Context context) {
        if (!INSTANCE.isPresent()) {
            INSTANCE = Optional.of(new ReminderRawDataSource(context));
        }
        return INSTANCE.get();
    }

    public static void destroyInstance() {
        if (INSTANCE.isPresent()) {
            INSTANCE = Optional.empty();
        }
    }

    private final Context context;
    private final AlarmManager alarmManager;

    private ReminderRawDataSource(@NonNull Context context) {
        // The context is kept as passed and is used to build every PendingIntent.
        this.context = context;
        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    @Override
    public Completable cancelAlarms(@NonNull ImmutableList<ReminderTableEntity> reminders) {
        // Nothing runs until subscription. An empty list gives a Completable that completes at
        // once, and an error from one cancel stops the ones after it.
        return Completable.defer(() -> Completable.concat(Stream.of(reminders)
                .map(this::cancelAlarm)
                .collect(Collectors.toList())));
    }

    @Override
    public Completable setAlarms(@NonNull ImmutableList<ReminderTableEntity> reminder) {
        // Reminders fire 15 minutes (900000 ms) before the event
        long threshold = DateTimeUtils.currentTimeMillis() - 900000L;
        // The threshold is fixed when setAlarms is called, not at subscription, and rows at or
        // after it are kept. For example, with now at 10,000,000 ms the threshold is 9,100,000, so
        // a row at 9,000,000 is dropped and a row at 9,500,000 stays.
        ImmutableList<ReminderTableEntity> reminder2 = ImmutableList.copyOf(Stream.of(reminder)
                .filter(r -> r.timestamp() >= threshold)
                .collect(Collectors.toList()));
        return Completable.defer(() -> Completable.concat(Stream.of(reminder2)
                .map(this::setAlarm)
                .collect(Collectors.toList())));
    }

    @Override
    public Completable cancelAlarm(@NonNull ReminderTableEntity reminder) {
        return Completable.defer(() -> Completable.fromAction(() -> {
            // Flag 0, the same request code and an equal Intent rebuild the PendingIntent that
            // setAlarm registered, which is what AlarmManager.cancel matches on.
            alarmManager.cancel(PendingIntent.getBroadcast(context,
                    (int) reminder.id(),
                    new Intent(context, ReminderReceiver.class),
                    0));
        }));
    }

    @Override
    public Completable setAlarm(@NonNull ReminderTableEntity reminder) {
        return Completable.defer(() -> Completable.fromAction(() -> {
            // For example, a timestamp of 3,600,000 ms gives an alarm time of 2,700,000 ms.
            long alarmTime = reminder.timestamp() - 900000L;
            // Reusing the id as request code means a second setAlarm for the same id yields a
            // matching PendingIntent, so the new alarm replaces the earlier one. The long id is
            // narrowed to int here.
            PendingIntent alarmIntent = PendingIntent.getBroadcast(context,
                    (int) reminder.id(),
                    new Intent(context, ReminderReceiver.class),
                    0);
            // setAlarmClock also uses the alarm intent as its show intent. Type 0 in the branches
            // below is RTC_WAKEUP, so alarmTime is read as wall-clock epoch milliseconds that wake
            // the device: exact on KitKat, and plain set before it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                alarmManager.setAlarmClock(new AlarmManager.AlarmClockInfo(alarmTime, alarmIntent), alarmIntent);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                alarmManager.setExact(0, alarmTime, alarmIntent);
            } else {
                alarmManager.set(0, alarmTime, alarmIntent);
            }
        }));
    }

}
