/*
 * Singleton repository that combines a bundled JSON source, a local table and a converter, and
 * exposes them as RxJava streams. Bundled data is converted raw to remote to table entity, and
 * stored rows are converted on to presentation Info models. Work is subscribed on the IO
 * scheduler; methods that return presentation models deliver on the UI scheduler, while entity and
 * count methods stay on IO. A shared-preferences flag records whether the bundled data has been
 * reloaded.
 */
package agency.sevenofnine.weekend2017.domain.respositories;

import agency.sevenofnine.weekend2017.data.converters.InfoConverter;
import agency.sevenofnine.weekend2017.data.models.local.InfoTableEntity;
import agency.sevenofnine.weekend2017.data.models.presentation.Info;
import agency.sevenofnine.weekend2017.data.sources.local.InfoLocalDataSource;
import agency.sevenofnine.weekend2017.data.sources.raw.InfoRawDataSource;
import agency.sevenofnine.weekend2017.domain.respositories.implementation.BaseRepository;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.github.dmstocking.optional.java.util.Optional;
import com.google.common.collect.ImmutableList;

import io.reactivex.Completable;
import io.reactivex.Observable;

public class InfoRepository extends BaseRepository {

    /**
     * Holds the single repository; filled on the first getInstance call and emptied by
     * destroyInstance.
     */
    private static Optional<InfoRepository> INSTANCE = Optional.empty();
    private final InfoRawDataSource infoRawDataSource;
    private final InfoLocalDataSource infoLocalDataSource;
    private final InfoConverter infoConverter;

    /**
     * Later calls ignore their context argument and return the existing instance.
     */
    public static InfoRepository getInstance(Context context) {
        if (!INSTANCE.isPresent()) {
            INSTANCE = Optional.of(new InfoRepository(context));
        }
        return INSTANCE.get();
    }

    /**
     * Also releases both data-source singletons, so the next getInstance builds fresh ones; does
     * nothing when no instance exists.
     */
    public static void destroyInstance() {
        if (INSTANCE.isPresent()) {
            InfoRawDataSource.destroyInstance();
            InfoLocalDataSource.destroyInstance();
            INSTANCE = Optional.empty();
        }
    }

    private InfoRepository(Context context) {
        infoRawDataSource = InfoRawDataSource.getInstance(context);
        infoLocalDataSource = InfoLocalDataSource.getInstance(context);
        infoConverter = new InfoConverter();
    }

    /**
     * Emits true when the table holds at least one row: a count of 0 gives false, 3 gives true.
     */
    public Observable<Boolean> countLocal() {
        return infoLocalDataSource.count()
                .toObservable()
                .subscribeOn(schedulerProvider.io())
                .map(integer -> integer > 0)
                .observeOn(schedulerProvider.io());
    }

    public Observable<Integer> countLocalNumber() {
        return infoLocalDataSource.count()
                .toObservable()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.io());
    }

    /**
     * Parses the bundled file into table entities without saving them; refreshInfoData passes this
     * result to save.
     */
    public Observable<ImmutableList<InfoTableEntity>> loadRaw() {
        return infoRawDataSource.load("initial_info.json")
                .subscribeOn(schedulerProvider.io())
                .map(infoConverter::rawToRemote)
                .map(infoConverter::remoteToLocal)
                .observeOn(schedulerProvider.io());
    }

    /**
     * Same parse as loadRaw, then converted to Info models for display without touching the table.
     */
    public Observable<ImmutableList<Info>> loadRawInfo() {
        return infoRawDataSource.load("initial_info.json")
                .subscribeOn(schedulerProvider.io())
                .map(infoConverter::rawToRemote)
                .map(infoConverter::remoteToLocal)
                .map(ImmutableList::copyOf)
                .map(infoConverter::localToPresentation)
                .observeOn(schedulerProvider.ui());
    }

    /**
     * Nothing is written until the returned Completable is subscribed.
     */
    public Completable save(ImmutableList<InfoTableEntity> infoTableEntities) {
        return infoLocalDataSource.save(infoTableEntities)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.io());
    }

    /**
     * Stored rows are copied into an ImmutableList because the converter takes that type, then
     * delivered as Info models on the UI scheduler.
     */
    public Observable<ImmutableList<Info>> load() {
        return infoLocalDataSource.load()
                .toObservable()
                .subscribeOn(schedulerProvider.io())
                .map(ImmutableList::copyOf)
                .map(infoConverter::localToPresentation)
                .observeOn(schedulerProvider.ui());
    }

    /**
     * Emits the number of cleared rows; no schedulers are applied here, unlike the other methods.
     */
    public Observable<Integer> clearAll() {
        return infoLocalDataSource.clearAll();
    }

    /**
     * Defaults to false, so until setInfoRefreshed has run the bundled data counts as not yet
     * reloaded.
     */
    public boolean isInfoRefreshed(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getBoolean("key_upgrade_info", false);
    }

    public void setInfoRefreshed(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        // apply() saves in the background; later reads in this process already see true.
        pref.edit().putBoolean("key_upgrade_info", true).apply();
    }

    /**
     * Order matters: the local table is cleared first, then the bundled JSON is parsed and saved,
     * so old and new rows never mix. The cleared row count is ignored. Completion is delivered on the
     * UI scheduler, like loadRawInfo and load.
     */
    public Completable refreshInfoData() {
        return clearAll()
                .flatMap(integer -> loadRaw())
                .flatMapCompletable(this::save)
                .observeOn(schedulerProvider.ui());
    }
}
