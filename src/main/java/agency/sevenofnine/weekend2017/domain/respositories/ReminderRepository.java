/*
 * Handles reminders in two separate ways: rows in a local table and alarms scheduled from those
 * rows through the raw data source. The table methods add, remove and look up reminders by lecture
 * or by departure id. The alarm methods take the same entities and set, cancel or reset their
 * alarms. This class never calls the alarm methods from the table methods or the other way round.
 * One instance is kept in INSTANCE until destroyInstance.
 */
package agency.sevenofnine.weekend2017.domain.respositories;

import agency.sevenofnine.weekend2017.data.models.local.ReminderTableEntity;
import agency.sevenofnine.weekend2017.data.sources.local.ReminderLocalDataSource;
import agency.sevenofnine.weekend2017.data.sources.raw.ReminderRawDataSource;
import agency.sevenofnine.weekend2017.domain.respositories.implementation.BaseRepository;

import android.content.Context;

import com.github.dmstocking.optional.java.util.Optional;
import com.google.common.collect.ImmutableList;

import io.reactivex.Completable;
import io.reactivex.Observable;

public class ReminderRepository extends BaseRepository {

    //region Singleton
    private static Optional<ReminderRepository> INSTANCE = Optional.empty();

    /**
     * The context is used only on the first call; later calls return the existing instance and
     * ignore the argument.
     */
    public static ReminderRepository getInstance(Context context) {
        if (!INSTANCE.isPresent()) INSTANCE = Optional.of(new ReminderRepository(context));
        return INSTANCE.get();
    }

    /**
     * Unlike the other repositories, both data sources are destroyed even when no repository
     * instance exists, so every call resets them.
     */
    public static void destroyInstance() {
        if (INSTANCE.isPresent()) INSTANCE = Optional.empty();

        ReminderLocalDataSource.destroyInstance();
        ReminderRawDataSource.destroyInstance();
    }
    //endregion

    private final ReminderLocalDataSource reminderLocalDataSource;
    private final ReminderRawDataSource reminderRawDataSource;

    private ReminderRepository(Context context) {
        reminderLocalDataSource = ReminderLocalDataSource.getInstance(context);
        reminderRawDataSource = ReminderRawDataSource.getInstance(context);
    }

    //region Local database
    public Completable add(ReminderTableEntity entity) {
        // The value the local source emits for the add is dropped by toCompletable; only success
        // or failure reaches the caller.
        return reminderLocalDataSource.add(entity)
                .toCompletable()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.io());
    }

    public Completable remove(ReminderTableEntity entity) {
        return reminderLocalDataSource.remove(entity)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.io());
    }

    /**
     * Lookups by lecture or departure id emit on io rather than the UI scheduler, so a subscriber
     * that touches views must switch threads itself.
     */
    public Observable<ReminderTableEntity> loadByLectureId(long lectureId) {
        return reminderLocalDataSource.loadByLectureId(lectureId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.io());
    }

    public Observable<ReminderTableEntity> loadByDepartureId(String departureId) {
        return reminderLocalDataSource.loadByDepartureId(departureId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.io());
    }

    /**
     * Copies the local result into an ImmutableList and delivers it on the UI scheduler.
     */
    public Observable<ImmutableList<ReminderTableEntity>> load() {
        return reminderLocalDataSource.load()
                .toObservable()
                .subscribeOn(schedulerProvider.io())
                .map(ImmutableList::copyOf)
                .observeOn(schedulerProvider.ui());
    }
    //endregion

    //region Notifications
    public Completable setAlarms(ImmutableList<ReminderTableEntity> reminders) {
        return reminderRawDataSource.setAlarms(reminders)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.io());
    }

    public Completable cancelAlarms(ImmutableList<ReminderTableEntity> reminders) {
        return reminderRawDataSource.cancelAlarms(reminders)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.io());
    }

    /**
     * concatArray subscribes to setAlarms only after cancelAlarms completes, so the existing
     * alarms are cancelled before the same reminders are scheduled again; if cancelling fails, the
     * error ends the chain and no alarm is set.
     */
    public Completable resetAlarms(ImmutableList<ReminderTableEntity> reminders) {
        return Completable.concatArray(
                cancelAlarms(reminders),
                setAlarms(reminders)
        );
    }

    public Completable setAlarm(ReminderTableEntity reminder) {
        return reminderRawDataSource.setAlarm(reminder)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.io());
    }

    public Completable cancelAlarm(ReminderTableEntity reminder) {
        return reminderRawDataSource.cancelAlarm(reminder)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.io());
    }
    //endregion
}
