/*
 * Gives stage (hall) data a single entry point that hides where it comes from: a bundled JSON
 * file, the remote service, or the local table. Raw and remote loads both end as local table
 * entities, which callers then persist through save. Presentation reads come only from the local
 * table. One shared instance is created lazily and owns the stage data-source singletons, and
 * destroyInstance tears them down together. Each method only builds an Rx stream with the
 * inherited schedulerProvider, so no work runs until a caller subscribes.
 */
package agency.sevenofnine.weekend2017.domain.respositories;

import agency.sevenofnine.weekend2017.data.converters.StageConverter;
import agency.sevenofnine.weekend2017.data.models.local.StageTableEntity;
import agency.sevenofnine.weekend2017.data.models.presentation.Stage;
import agency.sevenofnine.weekend2017.data.models.remote.responses.HallResponse;
import agency.sevenofnine.weekend2017.data.sources.local.StageLocalDataSource;
import agency.sevenofnine.weekend2017.data.sources.raw.StageRawDataSource;
import agency.sevenofnine.weekend2017.data.sources.remote.StageRemoteDataSource;
import agency.sevenofnine.weekend2017.domain.respositories.implementation.BaseRepository;

import android.content.Context;

import com.github.dmstocking.optional.java.util.Optional;
import com.google.common.collect.ImmutableList;

import io.reactivex.Completable;
import io.reactivex.Observable;

public class StageRepository extends BaseRepository {

    /**
     * Starts empty; getInstance fills it on first use and destroyInstance empties it again.
     */
    private static Optional<StageRepository> INSTANCE = Optional.empty();

    private final StageRawDataSource stageRawDataSource;
    private final StageRemoteDataSource stageRemoteDataSource;
    private final StageLocalDataSource stageLocalDataSource;
    private final StageConverter stageConverter;

    /**
     * Later calls return the existing instance and ignore the passed context.
     */
    public static StageRepository getInstance(Context context) {
        if (!INSTANCE.isPresent()) {
            INSTANCE = Optional.of(new StageRepository(context));
        }
        return INSTANCE.get();
    }

    /**
     * The data sources are released only when a repository exists, so the next getInstance
     * rebuilds them through their own getInstance calls.
     */
    public static void destroyInstance() {
        if (INSTANCE.isPresent()) {
            StageRawDataSource.destroyInstance();
            StageRemoteDataSource.destroyInstance();
            StageLocalDataSource.destroyInstance();
            INSTANCE = Optional.empty();
        }
    }

    private StageRepository(Context context) {
        stageRawDataSource = StageRawDataSource.getInstance(context);
        stageRemoteDataSource = StageRemoteDataSource.getInstance();
        stageLocalDataSource = StageLocalDataSource.getInstance(context);
        stageConverter = new StageConverter();
    }

    /**
     * Turns the row count into a yes/no answer: 0 gives false, 3 gives true.
     */
    public Observable<Boolean> countLocal() {
        return stageLocalDataSource.count().toObservable()
                .subscribeOn(schedulerProvider.io())
                .map(integer -> integer > 0)
                .observeOn(schedulerProvider.io());
    }

    /**
     * Emits converted entities without storing them, so a caller must pass the result to save to
     * populate the table.
     */
    public Observable<ImmutableList<StageTableEntity>> loadRaw() {
        // The file is converted through the remote response shape first, so raw and remote data
        // share one remote-to-local conversion.
        return stageRawDataSource.load("initial_stages.json")
                .subscribeOn(schedulerProvider.io())
                .map(stageConverter::rawToRemote)
                .map(stageConverter::remoteToLocal)
                .observeOn(schedulerProvider.io());
    }

    /**
     * Subscribes on the network scheduler, unlike the local reads, but still delivers results on
     * io.
     */
    public Observable<ImmutableList<StageTableEntity>> loadRemote() {
        return stageRemoteDataSource.load()
                .subscribeOn(schedulerProvider.network())
                .map(stageConverter::remoteToLocal)
                .observeOn(schedulerProvider.io());
    }

    public Completable save(ImmutableList<StageTableEntity> stages) {
        return stageLocalDataSource.save(stages)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.io());
    }

    /**
     * The local result is copied into an ImmutableList before conversion, and results are
     * delivered on the ui scheduler for display.
     */
    public Observable<ImmutableList<Stage>> load() {
        return stageLocalDataSource.load().toObservable()
                .subscribeOn(schedulerProvider.io())
                .map(ImmutableList::copyOf)
                .map(stageConverter::localToPresentation)
                .observeOn(schedulerProvider.ui());
    }

    public Observable<Stage> loadById(long stageId) {
        return stageLocalDataSource.loadById(stageId)
                .subscribeOn(schedulerProvider.io())
                .map(stageConverter::localToPresentation)
                .observeOn(schedulerProvider.ui());
    }

    /**
     * The value from clear is dropped by toCompletable; subscribers see only completion or an
     * error.
     */
    public Completable clearLocal() {
        return stageLocalDataSource.clear().toCompletable()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.io());
    }
}
