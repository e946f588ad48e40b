/*
 * Checks that each MappingRepository list reads its own mapping asset. Speakers, locations and
 * recommendees return their ids in asset order, and a mapping exposes its link. The calls return
 * plain lists directly, and no seed() runs first.
 */
package agency.sevenofnine.weekend2017.domain.respositories;

import agency.sevenofnine.weekend2017.AppTest;
import agency.sevenofnine.weekend2017.data.models.presentation.Mapping;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.google.common.collect.ImmutableList;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;

public class MappingRepositoryTest extends AppTest {

    private static List<Long> ids(List<Mapping> mappings) {
        return Stream.of(mappings).map(Mapping::id).collect(Collectors.toList());
    }

    @Test
    public void eachMappingListsTheIdsOfItsOwnAsset() {
        MappingRepository repository = MappingRepository.getInstance(app());
        assertEquals(ImmutableList.of(101L, 102L, 103L, 104L), ids(repository.speakers()));
        assertEquals(ImmutableList.of(1L, 2L, 3L, 4L, 5L, 6L, 7L), ids(repository.locations()));
        assertEquals(ImmutableList.of(501L, 502L), ids(repository.recommendees()));
        // The first speaker mapping's link must match the asset value exactly.
        assertEquals("https://conference-app.example/media/speakers/ana-horvat.jpg", repository.speakers().get(0).link());
    }
}
