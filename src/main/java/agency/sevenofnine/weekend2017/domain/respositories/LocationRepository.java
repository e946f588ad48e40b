/*
 * Moves location data between three sources: a bundled JSON file read through the raw source, a
 * remote source, and a local table, all converted by one LocationConverter. Raw and remote loads
 * both end as LocationTableEntity lists, which save() then writes to the local store. loadByType
 * and loadById read back from that store and turn rows into presentation Location objects,
 * delivered on the ui scheduler. countLocal reports whether the store holds any rows, and
 * clearLocal empties it. One shared instance sits in a static Optional, and destroyInstance drops
 * it along with the three data source singletons.
 */
package agency.sevenofnine.weekend2017.domain.respositories;

import agency.sevenofnine.weekend2017.data.converters.LocationConverter;
import agency.sevenofnine.weekend2017.data.models.local.LocationTableEntity;
import agency.sevenofnine.weekend2017.data.models.presentation.Location;
import agency.sevenofnine.weekend2017.data.sources.local.LocationLocalDataSource;
import agency.sevenofnine.weekend2017.data.sources.raw.LocationRawDataSource;
import agency.sevenofnine.weekend2017.data.sources.remote.LocationRemoteDataSource;
import agency.sevenofnine.weekend2017.domain.respositories.implementation.BaseRepository;

import android.content.Context;

import com.github.dmstocking.optional.java.util.Optional;
import com.google.common.collect.ImmutableList;

import io.reactivex.Completable;
import io.reactivex.Observable;

public class LocationRepository extends BaseRepository {
  /**
   * Empty until the first getInstance call; while an instance exists, the Context passed to later
   * calls is not used.
   */
  private static Optional<LocationRepository> INSTANCE = Optional.empty();
  private final LocationRawDataSource locationRawDataSource;
  private final LocationRemoteDataSource locationRemoteDataSource;
  private final LocationLocalDataSource locationLocalDataSource;
  private final LocationConverter locationConverter;

  public static LocationRepository getInstance(final Context context) {
    if (!INSTANCE.isPresent()) {
      INSTANCE = Optional.of(new LocationRepository(context));
    }
    return INSTANCE.get();
  }

  /**
   * Does nothing when no repository exists, so calling it twice is harmless. After it runs, the
   * next getInstance builds fresh data sources.
   */
  public static void destroyInstance() {
    if (INSTANCE.isPresent()) {
      LocationRawDataSource.destroyInstance();
      LocationRemoteDataSource.destroyInstance();
      LocationLocalDataSource.destroyInstance();
      INSTANCE = Optional.empty();
    }
  }

  /**
   * Private, so the data sources are fetched only through getInstance; the remote source needs no
   * Context.
   */
  private LocationRepository(final Context context) {
    this.locationRawDataSource = LocationRawDataSource.getInstance(context);
    this.locationRemoteDataSource = LocationRemoteDataSource.getInstance();
    this.locationLocalDataSource = LocationLocalDataSource.getInstance(context);
    this.locationConverter = new LocationConverter();
  }

  /**
   * Maps the local row count to a flag: for example, 0 rows gives false and 3 rows gives true.
   */
  public Observable<Boolean> countLocal() {
    return locationLocalDataSource.count().toObservable()
            .subscribeOn(schedulerProvider.io())
            .map(integer -> integer > 0)
            .observeOn(schedulerProvider.io());
  }

  /**
   * The bundled file goes raw to remote to local so that its result has the same type as
   * loadRemote's output and can be passed straight to save.
   */
  public Observable<ImmutableList<LocationTableEntity>> loadRaw() {
    return locationRawDataSource.load("initial_locations.json")
        .subscribeOn(schedulerProvider.io())
        .map(locationConverter::rawToRemote)
        .map(locationConverter::remoteToLocal)
        .observeOn(schedulerProvider.io());
  }

  /**
   * The fetch subscribes on the network scheduler, but results are delivered on the io scheduler,
   * where a chained save can run.
   */
  public Observable<ImmutableList<LocationTableEntity>> loadRemote() {
    return locationRemoteDataSource.load()
            .subscribeOn(schedulerProvider.network())
            .map(locationConverter::remoteToLocal)
            .observeOn(schedulerProvider.io());
  }

  public Completable save(final ImmutableList<LocationTableEntity> locationTableEntityImmutableList) {
    return locationLocalDataSource.save(locationTableEntityImmutableList)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.io());
  }

  /**
   * copyOf turns the local source's list into an ImmutableList before conversion. Results arrive
   * on the ui scheduler, unlike the load methods that feed save.
   */
  public Observable<ImmutableList<Location>> loadByType(final String type) {
    return locationLocalDataSource.loadByType(type).toObservable()
            .subscribeOn(schedulerProvider.io())
            .map(ImmutableList::copyOf)
            .map(locationConverter::localToPresentation)
            .observeOn(schedulerProvider.ui());
  }

  public Observable<Location> loadById(final long id) {
    return locationLocalDataSource.loadById(id)
            .subscribeOn(schedulerProvider.io())
            .map(locationConverter::localToPresentation)
            .observeOn(schedulerProvider.ui());
  }

  /**
   * The clear result is turned into a Completable, so its value is discarded and only completion
   * or error reaches the caller.
   */
  public Completable clearLocal() {
    return locationLocalDataSource.clear().toCompletable()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.io());
  }
}
