/*
 * Reminder handling is split into two contracts. Raw sets and cancels alarms, either for one
 * ReminderTableEntity or for a list of them. Local adds, removes and loads reminders, and looks
 * them up by lecture id or departure id.
 */
package agency.sevenofnine.weekend2017.data.sources;

import agency.sevenofnine.weekend2017.data.models.local.ReminderTableEntity;

import com.google.common.collect.ImmutableList;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public interface ReminderDataSource {

    interface Raw {

        Completable setAlarm(ReminderTableEntity reminder);

        Completable setAlarms(ImmutableList<ReminderTableEntity> reminders);


        Completable cancelAlarm(ReminderTableEntity reminder);

        Completable cancelAlarms(ImmutableList<ReminderTableEntity> reminders);

    }

    interface Local {

        Observable<ReminderTableEntity> loadByLectureId(long lectureId);

        Observable<ReminderTableEntity> loadByDepartureId(String departureId);

        /**
         * Returns the added reminder as a Single, unlike remove, which yields only a Completable.
         */
        Single<ReminderTableEntity> add(ReminderTableEntity reminder);

        Completable remove(ReminderTableEntity reminder);

        Single<List<ReminderTableEntity>> load();
    }

}
