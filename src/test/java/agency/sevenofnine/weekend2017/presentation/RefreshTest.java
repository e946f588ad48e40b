/*
 * Checks the refresh the app runs at start by reading each repository's local data once it
 * finishes. Each test waits until the stored last-update time turns positive, which marks the
 * refresh as done. The first test expects every dataset to match the server content. The second
 * pre-fills lectures and locations from their raw sources and makes those two endpoints fail. It
 * expects those two datasets to keep the pre-filled values while transport still refreshes.
 */
package agency.sevenofnine.weekend2017.presentation;

import agency.sevenofnine.weekend2017.ApiTest;
import agency.sevenofnine.weekend2017.domain.respositories.LectureRepository;
import agency.sevenofnine.weekend2017.domain.respositories.LocationRepository;
import agency.sevenofnine.weekend2017.domain.respositories.RecommendeeRepository;
import agency.sevenofnine.weekend2017.domain.respositories.StageRepository;
import agency.sevenofnine.weekend2017.domain.respositories.TransportRepository;
import agency.sevenofnine.weekend2017.domain.respositories.UserRepository;
import agency.sevenofnine.weekend2017.presentation.utils.Constants;

import android.support.v4.util.Pair;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The refresh the Application starts, against the stand-in server. */
public class RefreshTest extends ApiTest {

    /**
     * Each pair holds a start and end timestamp passed to the day queries; DAY_1 and DAY_2 map to
     * the constants numbered 0 and 1.
     */
    private static final Pair<Long, Long> DAY_1 = Pair.create(Constants.SCHEDULE_DAY_0_START, Constants.SCHEDULE_DAY_0_END);
    private static final Pair<Long, Long> DAY_2 = Pair.create(Constants.SCHEDULE_DAY_1_START, Constants.SCHEDULE_DAY_1_END);

    @Test
    public void theStartRefreshFillsTheAppFromTheServer() {
        // lastUpdate stays 0 until the refresh writes it, so this blocks until the refresh
        // completes.
        await(() -> lastUpdate() > 0);

        // The 60-second bound shows the timestamp was written during this run.
        assertTrue(System.currentTimeMillis() - lastUpdate() < 60_000);
        assertEquals(Arrays.asList("Opening night", "Networks without noise", "Courtyard party"), lectureTitles(DAY_1));
        assertEquals(Arrays.asList("A product in three weeks", "Workshop: Writing for screens", "Lunch"), lectureTitles(DAY_2));
        assertEquals(Arrays.asList("Courtyard", "Atrium", "Small hall", "Main hall"), stageNames());
        assertEquals(Arrays.asList("Hotel Mareta", "Apartmani Borova"), locationNames("h"));
        assertEquals(Arrays.asList("Vinarija Brajde"), locationNames("w"));
        assertEquals(Arrays.asList("Iva Barišić", "Luka Pavić"), first(RecommendeeRepository.getInstance(app()).load())
                .stream().map(person -> person.name()).collect(Collectors.toList()));
        // Each entry is one departure, so a line repeats once per departure on that day.
        assertEquals(Arrays.asList("Kolodvor - Festival", "Kolodvor - Festival", "Festival - Kolodvor"), departureLines("bus", DAY_1));
    }

    @Test
    public void failingEndpointsKeepTheirLocalDataWhileTheOthersRefresh() {
        LectureRepository lectures = LectureRepository.getInstance(app());
        // Saving the raw data first gives the failing endpoints local rows to keep; these titles
        // differ from the ones the server returns in the first test.
        lectures.loadRaw().flatMapCompletable(lectures::save).blockingAwait();
        LocationRepository locations = LocationRepository.getInstance(app());
        locations.loadRaw().flatMapCompletable(locations::save).blockingAwait();
        // Two failure kinds, a server error and a not-found, are each expected to leave local data
        // untouched.
        server().fail("api/lectures/", 500);
        server().fail("api/locations/", 404);

        await(() -> lastUpdate() > 0);

        assertEquals(Arrays.asList("Festival opening", "Stories that sell", "Welcome party"), lectureTitles(DAY_1));
        assertEquals(Arrays.asList("Hotel Riva", "Hotel Borik", "Pansion Lanterna"), locationNames("h"));
        // Transport still matches the server list, showing that the other endpoints refreshed
        // despite the two failures.
        assertEquals(Arrays.asList("Kolodvor - Festival", "Kolodvor - Festival", "Festival - Kolodvor"), departureLines("bus", DAY_1));
    }

    /**
     * Zero until a refresh stores its time, which is what the await conditions poll on.
     */
    private static long lastUpdate() {
        return first(UserRepository.getInstance(app()).lastUpdate());
    }

    private static List<String> lectureTitles(Pair<Long, Long> day) {
        return first(LectureRepository.getInstance(app()).day(day)).stream().map(lecture -> lecture.titleEN()).collect(Collectors.toList());
    }

    private static List<String> stageNames() {
        return first(StageRepository.getInstance(app()).load()).stream().map(stage -> stage.nameEN()).collect(Collectors.toList());
    }

    /**
     * The type string is passed through unchanged as the repository filter.
     */
    private static List<String> locationNames(String type) {
        return first(LocationRepository.getInstance(app()).loadByType(type)).stream().map(location -> location.name()).collect(Collectors.toList());
    }

    private static List<String> departureLines(String type, Pair<Long, Long> day) {
        return first(TransportRepository.getInstance(app()).loadByTypeAndDay(type, day)).stream().map(departure -> departure.line()).collect(Collectors.toList());
    }
}
