/*
 * After the device finishes booting, reloads the stored reminders and registers their alarms
 * again. A partial wake lock is held until that work completes or fails.
 */
package agency.sevenofnine.weekend2017.presentation;

import agency.sevenofnine.weekend2017.domain.respositories.ReminderRepository;
import agency.sevenofnine.weekend2017.domain.schedulers.SchedulerProvider;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.util.Log;

public class AutoStartReceiver extends BroadcastReceiver {
    private final String TAG = AutoStartReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other broadcast action is ignored.
        if(intent.getAction().equals("android.intent.action.BOOT_COMPLETED")) {
            PowerManager pm = (PowerManager)context.getSystemService(Context.POWER_SERVICE);
            PowerManager.WakeLock wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, String.format("%s%s", Weekend10App.TAG, TAG));
            ReminderRepository repository = ReminderRepository.getInstance(context);

            // The load and the alarm reset finish asynchronously after onReceive returns, so the
            // CPU must stay awake until then; both the success path and the error path release the
            // lock.
            wakeLock.acquire();

            // Loading and resetting both run on the io scheduler. resetAlarms receives the loaded
            // reminder list, and the lock is released only when the Completable it returns
            // finishes.
            repository.load()
                      .subscribeOn(SchedulerProvider.getInstance().io())
                      .observeOn(SchedulerProvider.getInstance().io())
                      .flatMapCompletable(repository::resetAlarms)
                      .subscribe(
                          wakeLock::release,
                          e -> {
                              Log.e(TAG, e.getMessage(), e);
                              wakeLock.release();
                          });

        }
    }
}
