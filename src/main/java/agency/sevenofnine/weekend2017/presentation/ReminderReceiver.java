/*
 * When a reminder alarm fires, loads every stored reminder and posts a notification for each one
 * that falls due in a short window around the current time. onReceive takes a partial wake lock,
 * loads the reminders on the io scheduler and passes the list to onNext. onNext filters the list
 * by timestamp and calls buildNotification for each match. buildNotification reads the user's
 * notification switch and language, plus the lecture's stage and title for lecture reminders, all
 * through blocking calls. It then posts a notification that opens either the lecture screen or the
 * transport screen. The wake lock is released on completion or on error.
 */
package agency.sevenofnine.weekend2017.presentation;

import agency.sevenofnine.weekend2017.data.models.local.LectureTableEntity;
import agency.sevenofnine.weekend2017.data.models.local.ReminderTableEntity;
import agency.sevenofnine.weekend2017.domain.respositories.LectureRepository;
import agency.sevenofnine.weekend2017.domain.respositories.ReminderRepository;
import agency.sevenofnine.weekend2017.domain.respositories.UserRepository;
import agency.sevenofnine.weekend2017.domain.schedulers.SchedulerProvider;
import agency.sevenofnine.weekend2017.presentation.activities.LectureActivity;
import agency.sevenofnine.weekend2017.presentation.activities.TransportActivity;
import agency.sevenofnine.weekend2017.presentation.utils.kits.DateTimeKit;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.PowerManager;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.annimon.stream.Stream;
import com.google.common.collect.ImmutableList;

import hr.apps.n982654.R;

import org.joda.time.DateTimeUtils;

public class ReminderReceiver extends BroadcastReceiver {

    private final String TAG                     = ReminderReceiver.class.getSimpleName();
    /**
     * One minute in milliseconds, used as slack at each end of the due window.
     */
    private final long   ALARM_ONE_MINUTE        = 1 * 60 * 1000;
    /**
     * The same channel id goes to the builder and, on Android O and later, to the channel that is
     * created before each post.
     */
    private       String notification_channel_id = "weekend_notification_01";

    /**
     * Assigned in onReceive before the load is subscribed, which buildNotification relies on when
     * it runs on the io thread.
     */
    private LectureRepository lectureRepository;
    private UserRepository    userRepository;

    @Override
    public void onReceive(Context context, Intent intent) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        PowerManager.WakeLock wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, String.format("%s%s", Weekend10App.TAG, TAG));
        ReminderRepository repository = ReminderRepository.getInstance(context);
        userRepository = UserRepository.getInstance(context);
        lectureRepository = LectureRepository.getInstance(context);
        // Needed because the load completes after onReceive returns. The lock is released in the
        // error and completion callbacks, not in onNext.
        wakeLock.acquire();
        repository.load()
                .subscribeOn(SchedulerProvider.getInstance().io())
                .observeOn(SchedulerProvider.getInstance().io())
                .subscribe(
                        list -> onNext(context, list),
                        e -> { Log.e(TAG, e.getMessage(), e); wakeLock.release(); },
                        wakeLock::release);
    }

    private void onNext(Context context, ImmutableList<ReminderTableEntity> reminderTableEntities) {
        // With the time at 10:00:00, start is 09:59:00 and end is 09:59:00 plus sixteen minutes,
        // which is 10:15:00.
        long startWindow = DateTimeUtils.currentTimeMillis() - ALARM_ONE_MINUTE;
        // Reminders due within the next fifteen minutes, with a minute of slack on both ends
        long endWindow = startWindow + 15 * 60 * 1000L + ALARM_ONE_MINUTE;
        // Both bounds are inclusive, and each matching reminder is posted on its own under its own
        // id.
        Stream.of(reminderTableEntities)
                .filter(term -> term.timestamp() >= startWindow && term.timestamp() <= endWindow)
                .forEach(entity -> buildNotification(context, entity));
    }


    private void buildNotification(Context context, ReminderTableEntity entity) {
        // Nothing is posted while notifications are turned off in the settings.
        if (!userRepository.notificationsAllowed().blockingFirst()) {
            return;
        }
        // Falls back to hr if the language stream completes without emitting. Any value other than
        // hr, ignoring case, selects the English texts.
        String language = userRepository.language().blockingFirst("hr");
        String notification_channel_name = context.getString(R.string.notification_channel_name);
        String notification_channel_description = context.getString(R.string.notification_channel_description);
        // A placeholder that is replaced only for lecture reminders. For other types, the text
        // comes later from the bus strings.
        LectureTableEntity lecture = new LectureTableEntity();
        String notificationText = "";
        String notificationTitle = "";

        if (entity.type().equalsIgnoreCase("lecture")) {
            // Blocks the io thread until the first matching lecture arrives, or uses a fresh
            // entity if the stream completes empty.
            lecture = lectureRepository
                    .loadLocalById(entity.lectureId())
                    .blockingFirst(new LectureTableEntity());

            String stage = language.equalsIgnoreCase("hr") ? lecture.stage().nameHR() : lecture.stage().nameEN();
            // The by_pp string is appended after the stage name, separated by a space, only when
            // the stage id is 7 and DateTimeKit reports that the lecture starts on a Friday.
            notificationText = lecture.stage().id() == 7
                    && DateTimeKit.isItFriday(lecture.startTimestamp())
                    ? String.format("%s %s", stage, context.getString(R.string.by_pp))
                    : stage;
            notificationTitle = language.equalsIgnoreCase("hr") ? lecture.titleHR() : lecture.titleEN();
        }

        // A type of lecture, ignoring case, opens LectureActivity with the lecture id as an extra.
        // Every other type opens TransportActivity.
        Intent resultIntent = new Intent(context, entity.type().equalsIgnoreCase("lecture") ? LectureActivity.class : TransportActivity.class);
        if (entity.type().equalsIgnoreCase("lecture")) {
            resultIntent.putExtra("key_lecture_id", entity.lectureId());
        }

        // The reminder id, narrowed to int, serves as both the PendingIntent request code and the
        // notification id. Each reminder therefore gets its own intent, and posting the same
        // reminder again replaces its notification.
        int notificationIdentifier = (int) entity.id();
        PendingIntent pendingResultIntent = PendingIntent.getActivity(context, notificationIdentifier, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        // Lecture text becomes the reminder's formatted hours and minutes followed by the stage
        // text. Other types use the bus reminder string in the chosen language.
        notificationText = entity.type().equalsIgnoreCase("lecture")
                ? String.format("%s %s", DateTimeKit.formatToHoursAndMinutes(entity.timestamp()), notificationText)
                : context.getString(language.equalsIgnoreCase("hr")
                                    ? R.string.reminder_bus_hr
                                    : R.string.reminder_bus_en);

        // Reminders that are not lectures get an empty title.
        notificationTitle = entity.type().equalsIgnoreCase("lecture") ? notificationTitle : "";

        int accentColor = ContextCompat.getColor(context, R.color.colorPrimary);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, notification_channel_id);

        notificationBuilder.setContentText(notificationText)
                           .setContentTitle(notificationTitle);

        notificationBuilder.setColor(accentColor);

        notificationBuilder
                .setSmallIcon(R.drawable.ic_notification)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setContentIntent(pendingResultIntent)
                .setAutoCancel(true)
                .setDefaults(NotificationCompat.DEFAULT_SOUND)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                .setLights(ContextCompat.getColor(context, R.color.colorPrimary), 100, 900)
                .setCategory(NotificationCompat.CATEGORY_EVENT);

        // From Android O, the channel must exist before a post. Creating a channel with an id that
        // already exists does not add a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(notification_channel_id, notification_channel_name, NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setDescription(notification_channel_description);
            notificationChannel.setName(notification_channel_name);
            notificationChannel.setVibrationPattern(new long[]{1000, 250});
            notificationChannel.enableLights(true);
            notificationChannel.enableVibration(true);
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(notificationChannel);
            notificationManager.notify(notificationIdentifier, notificationBuilder.build());
        } else {
            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
            notificationManager.notify(notificationIdentifier, notificationBuilder.build());
        }
    }
}
