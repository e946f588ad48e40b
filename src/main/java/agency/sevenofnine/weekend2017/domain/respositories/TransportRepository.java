/*
 * Gathers transport timetable data and the departures under it, with its own selection and
 * reminder flags. Seed data comes from a bundled JSON file or the remote service and is converted
 * to local transport entities, which callers persist through save. Departure lists for a type and
 * day are read from the transport table but converted with the departure converter. Other calls
 * work on single departures through the departure data source. One lazily created instance owns
 * all four data-source singletons, and destroyInstance releases them together.
 */
package agency.sevenofnine.weekend2017.domain.respositories;

import agency.sevenofnine.weekend2017.data.converters.DepartureConverter;
import agency.sevenofnine.weekend2017.data.converters.TransportConverter;
import agency.sevenofnine.weekend2017.data.models.local.DepartureTableEntity;
import agency.sevenofnine.weekend2017.data.models.local.ReminderTableEntity;
import agency.sevenofnine.weekend2017.data.models.local.TransportTableEntity;
import agency.sevenofnine.weekend2017.data.models.presentation.Departure;
import agency.sevenofnine.weekend2017.data.models.remote.responses.TransportResponse;
import agency.sevenofnine.weekend2017.data.sources.local.DepartureLocalDataSource;
import agency.sevenofnine.weekend2017.data.sources.local.TransportLocalDataSource;
import agency.sevenofnine.weekend2017.data.sources.raw.TransportRawDataSource;
import agency.sevenofnine.weekend2017.data.sources.remote.TransportRemoteDataSource;
import agency.sevenofnine.weekend2017.domain.respositories.implementation.BaseRepository;

import android.content.Context;
import android.support.v4.util.Pair;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.github.dmstocking.optional.java.util.Optional;
import com.google.common.collect.ImmutableList;

import io.reactivex.Completable;
import io.reactivex.Observable;

public class TransportRepository extends BaseRepository {

    /**
     * Holds the shared repository; empty until getInstance runs and again after destroyInstance.
     */
    private static Optional<TransportRepository> INSTANCE = Optional.empty();

    private final TransportRawDataSource transportRawDataSource;
    private final TransportRemoteDataSource transportRemoteDataSource;
    private final TransportLocalDataSource transportLocalDataSource;
    private final DepartureLocalDataSource departureLocalDataSource;

    private final TransportConverter transportConverter;
    private final DepartureConverter departureConverter;

    /**
     * The context is used only when the instance is first built and is ignored on later calls.
     */
    public static TransportRepository getInstance(Context context) {
        if (!INSTANCE.isPresent()) {
            INSTANCE = Optional.of(new TransportRepository(context));
        }
        return INSTANCE.get();
    }

    /**
     * All four data-source singletons are torn down with the repository, so a new getInstance gets
     * fresh sources.
     */
    public static void destroyInstance() {
        if (INSTANCE.isPresent()) {
            TransportRawDataSource.destroyInstance();
            TransportRemoteDataSource.destroyInstance();
            TransportLocalDataSource.destroyInstance();
            DepartureLocalDataSource.destroyInstance();
            INSTANCE = Optional.empty();
        }
    }

    private TransportRepository(Context context) {
        transportRawDataSource = TransportRawDataSource.getInstance(context);
        transportRemoteDataSource = TransportRemoteDataSource.getInstance();
        transportLocalDataSource = TransportLocalDataSource.getInstance(context);
        departureLocalDataSource = DepartureLocalDataSource.getInstance(context);
        transportConverter = new TransportConverter();
        departureConverter = new DepartureConverter();
    }

    /**
     * Emits true when the transport table holds at least one row: 0 gives false, 5 gives true.
     */
    public Observable<Boolean> countLocal() {
        return transportLocalDataSource.count().toObservable()
                .subscribeOn(schedulerProvider.io())
                .map(integer -> integer > 0)
                .observeOn(schedulerProvider.io());
    }

    /**
     * The JSON is first converted to the remote response shape, so it then goes through the same
     * remote-to-local step as loadRemote.
     */
    public Observable<ImmutableList<TransportTableEntity>> loadRaw() {
        return transportRawDataSource.load("initial_transport.json")
                .subscribeOn(schedulerProvider.io())
                .map(transportConverter::rawToRemote)
                .map(transportConverter::remoteToLocal)
                .observeOn(schedulerProvider.io());
    }

    /**
     * Network work runs on the network scheduler, and results are handed back on io, ready to
     * chain into save.
     */
    public Observable<ImmutableList<TransportTableEntity>> loadRemote() {
        return transportRemoteDataSource.load()
                .subscribeOn(schedulerProvider.network())
                .map(transportConverter::remoteToLocal)
                .observeOn(schedulerProvider.io());
    }

    /**
     * The parameter name notwithstanding, this writes transport entities through the transport
     * local source.
     */
    public Completable save(ImmutableList<TransportTableEntity> stages) {
        return transportLocalDataSource.save(stages)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.io());
    }

    /**
     * Both arguments go to the local query unchanged; its rows are copied into an ImmutableList
     * and turned into Departure models delivered on the ui scheduler.
     */
    public Observable<ImmutableList<Departure>> loadByTypeAndDay(String type, Pair<Long, Long> day) {
        return transportLocalDataSource.loadByTypeAndDay(type, day).toObservable()
                .subscribeOn(schedulerProvider.io())
                .map(ImmutableList::copyOf)
                .map(departureConverter::localToPresentation)
                .observeOn(schedulerProvider.ui());
    }

    /**
     * toCompletable discards the value clear emits, leaving only a completion or an error signal.
     */
    public Completable clearLocal() {
        return transportLocalDataSource.clear().toCompletable()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.io());
    }

    /**
     * Returns the raw table entity without any conversion and delivers it on io rather than ui.
     */
    public Observable<DepartureTableEntity> loadDepartureById(String departureId) {
        return departureLocalDataSource.loadById(departureId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.io());
    }

    /**
     * Completes on the ui scheduler, unlike the other writes here, which complete on io.
     */
    public Completable updateDepartureSelected(String departureId, boolean selected) {
        return departureLocalDataSource.updateDepartureSelectedById(departureId, selected)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui());
    }

    /**
     * The id list is built right away when the method is called, not when the Completable is
     * subscribed.
     */
    public Completable updateDepartures(ImmutableList<ReminderTableEntity> reminders) {
        // Reminders whose departureId is null are dropped and duplicates are kept: reminders with
        // ids "a", null, "a" give ["a", "a"].
        ImmutableList<String> departureIds = ImmutableList.copyOf(Stream.of(reminders)
                .map(ReminderTableEntity::departureId)
                .withoutNulls()
                .collect(Collectors.toList()));

        return departureLocalDataSource.updateDeparturesById(departureIds)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.io());
    }
}
