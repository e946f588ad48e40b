/*
 * Reads bundled mapping data for locations, speakers and recommendees through MappingRawDataSource
 * and converts each into a list of presentation Mapping objects in two steps: raw to remote, then
 * remote to presentation. Each of the three methods blocks the calling thread until the first list
 * is emitted and returns it directly rather than as an Observable. A single instance is kept in a
 * static Optional, and destroyInstance releases it together with the raw source singleton.
 */
package agency.sevenofnine.weekend2017.domain.respositories;

import agency.sevenofnine.weekend2017.data.converters.MappingConverter;
import agency.sevenofnine.weekend2017.data.models.presentation.Mapping;
import agency.sevenofnine.weekend2017.data.sources.raw.MappingRawDataSource;
import agency.sevenofnine.weekend2017.domain.respositories.implementation.BaseRepository;

import android.content.Context;

import com.github.dmstocking.optional.java.util.Optional;
import com.google.common.collect.ImmutableList;

public class MappingRepository extends BaseRepository {
    private static Optional<MappingRepository> INSTANCE = Optional.empty();
    private final MappingRawDataSource mappingRawDataSource;
    private final MappingConverter mappingConverter;

    public static MappingRepository getInstance(final Context context) {
        if (!INSTANCE.isPresent()) {
            INSTANCE = Optional.of(new MappingRepository(context));
        }
        return INSTANCE.get();
    }

    public static void destroyInstance() {
        if (INSTANCE.isPresent()) {
            MappingRawDataSource.destroyInstance();
            INSTANCE = Optional.empty();
        }
    }

    /**
     * Private, so callers share the single instance from getInstance.
     */
    private MappingRepository(final Context context) {
        this.mappingRawDataSource = MappingRawDataSource.getInstance(context);
        this.mappingConverter = new MappingConverter();
    }

    /**
     * blockingFirst waits for the first emitted list. If the source completes without emitting, it
     * throws NoSuchElementException, and a stream error is rethrown to the caller.
     */
    public ImmutableList<Mapping> locations() {
        return mappingRawDataSource.locations()
                .subscribeOn(schedulerProvider.io())
                .map(mappingConverter::rawToRemote)
                .map(mappingConverter::remoteToPresentation)
                .observeOn(schedulerProvider.io())
                .blockingFirst();
    }

    /**
     * Same pipeline as locations, applied to the speaker data.
     */
    public ImmutableList<Mapping> speakers() {
        return mappingRawDataSource.speakers()
                .subscribeOn(schedulerProvider.io())
                .map(mappingConverter::rawToRemote)
                .map(mappingConverter::remoteToPresentation)
                .observeOn(schedulerProvider.io())
                .blockingFirst();
    }

    /**
     * Same pipeline as locations, applied to the recommendee data.
     */
    public ImmutableList<Mapping> recommendees() {
        return mappingRawDataSource.recommendees()
                .subscribeOn(schedulerProvider.io())
                .map(mappingConverter::rawToRemote)
                .map(mappingConverter::remoteToPresentation)
                .observeOn(schedulerProvider.io())
                .blockingFirst();
    }
}
