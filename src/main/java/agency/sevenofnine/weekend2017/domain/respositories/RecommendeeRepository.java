/*
 * Supplies recommended people from three sources: a bundled JSON file, a remote service and a
 * local table, with RecommendeeConverter translating between their models. loadRaw and loadRemote
 * both end in lists of RecommendeeTableEntity, so either result can be passed to save. load and
 * loadById then read the table back as Person objects delivered on the UI scheduler. countLocal
 * tells callers whether the table already holds rows. One shared instance lives in INSTANCE until
 * destroyInstance clears it.
 */
package agency.sevenofnine.weekend2017.domain.respositories;

import agency.sevenofnine.weekend2017.data.converters.RecommendeeConverter;
import agency.sevenofnine.weekend2017.data.models.local.RecommendeeTableEntity;
import agency.sevenofnine.weekend2017.data.models.presentation.Person;
import agency.sevenofnine.weekend2017.data.models.remote.responses.PersonResponse;
import agency.sevenofnine.weekend2017.data.sources.local.RecommendeeLocalDataSource;
import agency.sevenofnine.weekend2017.data.sources.raw.RecommendeeRawDataSource;
import agency.sevenofnine.weekend2017.data.sources.remote.RecommendeeRemoteDataSource;
import agency.sevenofnine.weekend2017.domain.respositories.implementation.BaseRepository;

import android.content.Context;

import com.github.dmstocking.optional.java.util.Optional;
import com.google.common.collect.ImmutableList;

import io.reactivex.Completable;
import io.reactivex.Observable;

public class RecommendeeRepository extends BaseRepository {

    //region Singleton
    private static Optional<RecommendeeRepository> INSTANCE = Optional.empty();

    /**
     * The context is used only on the first call, when the instance and its data sources are
     * built; later calls return the existing instance and ignore the argument.
     */
    public static RecommendeeRepository getInstance(Context context) {
        if (!INSTANCE.isPresent()) INSTANCE = Optional.of(new RecommendeeRepository(context));
        return INSTANCE.get();
    }

    /**
     * The data-source singletons are torn down only while a repository instance exists, so a
     * second call in a row does nothing.
     */
    public static void destroyInstance() {
        if (INSTANCE.isPresent()) {
            RecommendeeRawDataSource.destroyInstance();
            RecommendeeRemoteDataSource.destroyInstance();
            RecommendeeLocalDataSource.destroyInstance();
            INSTANCE = Optional.empty();
        }
    }
    //endregion

    private final RecommendeeRawDataSource recommendeeRawDataSource;
    private final RecommendeeRemoteDataSource recommendeeRemoteDataSource;
    private final RecommendeeLocalDataSource recommendeeLocalDataSource;

    /**
     * One converter instance is created per repository and used by every pipeline below.
     */
    private final RecommendeeConverter recommendeeConverter;

    private RecommendeeRepository(Context context) {
        recommendeeRawDataSource = RecommendeeRawDataSource.getInstance(context);
        recommendeeRemoteDataSource = RecommendeeRemoteDataSource.getInstance();
        recommendeeLocalDataSource = RecommendeeLocalDataSource.getInstance(context);

        recommendeeConverter = new RecommendeeConverter();
    }

    /**
     * Emits true when the local count is above zero and false otherwise; for example a count of 0
     * gives false and 12 gives true.
     */
    public Observable<Boolean> countLocal() {
        return recommendeeLocalDataSource.count()
                .toObservable()
                .subscribeOn(schedulerProvider.io())
                .map(integer -> integer > 0)
                .observeOn(schedulerProvider.io());
    }

    /**
     * The bundled file is first shaped like a remote response and then turned into table rows, so
     * this yields the same type as loadRemote and either result can be given to save.
     */
    public Observable<ImmutableList<RecommendeeTableEntity>> loadRaw() {
        return recommendeeRawDataSource.load("initial_recommendations.json")
                .subscribeOn(schedulerProvider.io())
                .map(recommendeeConverter::rawToRemote)
                .map(recommendeeConverter::remoteToLocal)
                .observeOn(schedulerProvider.io());
    }

    /**
     * The fetch subscribes on the network scheduler, but results are emitted on io.
     */
    public Observable<ImmutableList<RecommendeeTableEntity>> loadRemote() {
        return recommendeeRemoteDataSource.load()
                .subscribeOn(schedulerProvider.network())
                .map(recommendeeConverter::remoteToLocal)
                .observeOn(schedulerProvider.io());
    }

    public Completable save(ImmutableList<RecommendeeTableEntity> recommendees) {
        return recommendeeLocalDataSource.save(recommendees)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.io());
    }

    /**
     * The local result is copied into an ImmutableList before conversion because the converter is
     * given that type; like loadById, results arrive on the UI scheduler, while the count, save
     * and clear methods stay on io.
     */
    public Observable<ImmutableList<Person>> load() {
        return recommendeeLocalDataSource.load()
                .toObservable()
                .subscribeOn(schedulerProvider.io())
                .map(ImmutableList::copyOf)
                .map(recommendeeConverter::localToPresentation)
                .observeOn(schedulerProvider.ui());
    }

    public Observable<Person> loadById(long id) {
        return recommendeeLocalDataSource.loadById(id)
                .subscribeOn(schedulerProvider.io())
                .map(recommendeeConverter::localToPresentation)
                .observeOn(schedulerProvider.ui());
    }

    /**
     * toCompletable drops whatever value clear emits, keeping only completion or error.
     */
    public Completable clearLocal() {
        return recommendeeLocalDataSource.clear()
                .toCompletable()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.io());
    }
}
