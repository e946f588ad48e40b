/*
 * Verifies that refreshInfoData throws away the local info tiles and restores the bundled set.
 * After seeding, the test saves two tiles over the store: one reuses a bundled id and one is new.
 * The refresh must then remove the new tile and bring back the bundled values of the reused one.
 */
package agency.sevenofnine.weekend2017.domain.respositories;

import agency.sevenofnine.weekend2017.AppTest;
import agency.sevenofnine.weekend2017.data.models.local.InfoTableEntity;
import agency.sevenofnine.weekend2017.data.models.presentation.Info;

import com.google.common.collect.ImmutableList;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;

public class InfoRepositoryTest extends AppTest {

    private static <T> T last(Observable<T> source) {
        TestObserver<T> observer = source.test();
        await(observer::isTerminated);
        observer.assertNoErrors();
        // Returns the last emitted value, or null when the stream completed empty. Because it
        // waits for termination, only streams that finish can be passed.
        return observer.values().isEmpty() ? null : observer.values().get(observer.values().size() - 1);
    }

    private static InfoTableEntity tile(long id, String name) {
        InfoTableEntity tile = new InfoTableEntity();
        tile.id(id);
        tile.nameHR(name);
        tile.nameEN(name);
        tile.imageUrl("images/info/old.png");
        return tile;
    }

    @Test
    public void refreshReplacesEveryStoredTileWithTheBundledOnes() {
        seed();
        InfoRepository repository = InfoRepository.getInstance(app());
        last(repository.save(ImmutableList.of(tile(1, "Old map"), tile(99, "Gone"))).toObservable());
        // Seeding leaves 10 tiles; saving ids 1 and 99 gives 11, so id 1 replaced its row and 99
        // was added.
        assertEquals(11, (int) last(repository.countLocalNumber()));

        last(repository.refreshInfoData().toObservable());
        List<Info> tiles = last(repository.load());
        // After the refresh there are 10 tiles with ids 1 to 10, id 99 is gone, and id 1 has its
        // bundled names and image again.
        assertEquals(10, tiles.size());
        assertEquals(1, tiles.get(0).id());
        assertEquals("Karta festivala", tiles.get(0).nameHR());
        assertEquals("Festival map", tiles.get(0).nameEN());
        assertEquals("images/info/1.png", tiles.get(0).imageUrl());
        assertEquals(10, tiles.get(9).id());
    }
}
