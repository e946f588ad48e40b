/*
 * Loads departures for a transport type and a pair of times, and adds or removes a reminder for
 * one departure. Adding or removing means storing or deleting a reminder record, setting or
 * cancelling its alarm, and setting the departure's selected flag. Each action first shows the
 * loading indicator and hides it on completion or error; failures go to view.showError.
 * subscribe() must run before any action, because it obtains both repository instances and the
 * CompositeDisposable. unsubscribe() disposes pending work and then destroys both repository
 * instances.
 */
package agency.sevenofnine.weekend2017.presentation.presenters;

import agency.sevenofnine.weekend2017.data.models.local.ReminderTableEntity;
import agency.sevenofnine.weekend2017.data.models.presentation.Departure;
import agency.sevenofnine.weekend2017.domain.respositories.ReminderRepository;
import agency.sevenofnine.weekend2017.domain.respositories.TransportRepository;
import agency.sevenofnine.weekend2017.presentation.contracts.TransportDayContract;

import android.content.Context;
import android.support.v4.util.Pair;

import com.google.common.collect.ImmutableList;

import io.reactivex.disposables.CompositeDisposable;

public class TransportDayPresenter implements TransportDayContract.Presenter {

    private final Context context;
    private final TransportDayContract.View view;

    private TransportRepository transportRepository;
    private ReminderRepository reminderRepository;

    private CompositeDisposable compositeDisposable;

    public TransportDayPresenter(Context context, TransportDayContract.View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void subscribe() {
        transportRepository = TransportRepository.getInstance(context);
        reminderRepository = ReminderRepository.getInstance(context);

        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void unsubscribe() {
        if (!compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
            compositeDisposable = null;
        }

        // Both repositories are destroyed after disposal, so no chain added by this presenter is
        // still running against them.
        TransportRepository.destroyInstance();
        ReminderRepository.destroyInstance();
    }

    public void error(Throwable throwable) {
        // An errored stream never reaches its completion callback, so loading is hidden here
        // before the error is shown.
        completed();
        view.showError(throwable);
    }

    public void started() {
        view.showLoading(true);
    }

    public void completed() {
        view.showLoading(false);
    }


    @Override
    public void loadByTypeAndDay(String type, Pair<Long, Long> times) {
        started();
        // Each emitted list is passed to the view unchanged through onNext.
        compositeDisposable.add(transportRepository.loadByTypeAndDay(type, times)
                .subscribe(this::onNext, this::error, this::completed));
    }

    @Override
    public void addReminder(String departureId) {
        started();
        compositeDisposable.add(
                transportRepository.loadDepartureById(departureId)
                        .flatMapCompletable(departure -> {
                            // Create reminder
                            ReminderTableEntity reminderTableEntity = new ReminderTableEntity();
                            // The reminder copies the loaded departure's timestamp and id and is
                            // tagged with type "departure".
                            reminderTableEntity.timestamp(departure.timestamp());
                            reminderTableEntity.departureId(departure.id());
                            reminderTableEntity.type("departure");

                            // Set reminder for scheduler
                            return reminderRepository.add(reminderTableEntity)
                                    .andThen(reminderRepository.setAlarm(reminderTableEntity));
                        }).andThen(transportRepository.updateDepartureSelected(departureId, true))
                        .subscribe(() -> onAddCompleted(departureId), this::error)
        );
    }

    @Override
    public void removeReminder(String departureId) {
        started();
        compositeDisposable.add(
                reminderRepository.loadByDepartureId(departureId)
                        .flatMapCompletable(reminder -> {
                            // Remove reminder for scheduler
                            return reminderRepository.cancelAlarm(reminder)
                                    .andThen(reminderRepository.remove(reminder));
                        }).andThen(transportRepository.updateDepartureSelected(departureId, false))
                        .subscribe(() -> onRemoveCompleted(departureId), this::error)
        );
    }

    private void onNext(ImmutableList<Departure> departures) {
        view.onDepartures(departures);
    }

    private void onAddCompleted(String id) {
        completed();
        view.onReminderAdded(id);
    }

    private void onRemoveCompleted(String id) {
        completed();
        view.onReminderRemoved(id);
    }
}
