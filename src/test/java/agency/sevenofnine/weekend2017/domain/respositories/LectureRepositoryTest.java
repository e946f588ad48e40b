/*
 * Tests the lecture queries of LectureRepository over seeded data: day lists, current lectures,
 * favourites, per-stage lists, stage sets and lookups by id. Each query is an observable. all
 * waits for it to terminate and returns every emission, and the tests read the first emitted list.
 * Day windows are start and end pairs taken from the schedule constants. Extra lectures go through
 * LectureConverter's rawToRemote and remoteToLocal, so they take the same path as downloaded data.
 */
package agency.sevenofnine.weekend2017.domain.respositories;

import agency.sevenofnine.weekend2017.AppTest;
import agency.sevenofnine.weekend2017.data.converters.LectureConverter;
import agency.sevenofnine.weekend2017.data.models.presentation.Lecture;
import agency.sevenofnine.weekend2017.data.models.presentation.Stage;

import android.support.v4.util.Pair;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;

import org.junit.Test;

import java.time.OffsetDateTime;
import java.util.List;

import static agency.sevenofnine.weekend2017.presentation.utils.Constants.SCHEDULE_DAY_0_END;
import static agency.sevenofnine.weekend2017.presentation.utils.Constants.SCHEDULE_DAY_0_START;
import static agency.sevenofnine.weekend2017.presentation.utils.Constants.SCHEDULE_DAY_1_END;
import static agency.sevenofnine.weekend2017.presentation.utils.Constants.SCHEDULE_DAY_1_START;
import static agency.sevenofnine.weekend2017.presentation.utils.Constants.SCHEDULE_DAY_2_END;
import static agency.sevenofnine.weekend2017.presentation.utils.Constants.SCHEDULE_DAY_2_START;
import static org.junit.Assert.assertEquals;

public class LectureRepositoryTest extends AppTest {

    private static final Pair<Long, Long> THURSDAY = Pair.create(SCHEDULE_DAY_0_START, SCHEDULE_DAY_0_END);
    private static final Pair<Long, Long> FRIDAY = Pair.create(SCHEDULE_DAY_1_START, SCHEDULE_DAY_1_END);
    private static final Pair<Long, Long> SATURDAY = Pair.create(SCHEDULE_DAY_2_START, SCHEDULE_DAY_2_END);

    /**
     * Waits for termination, so only queries that complete can be passed here.
     */
    private static <T> List<T> all(Observable<T> source) {
        TestObserver<T> observer = source.test();
        await(observer::isTerminated);
        observer.assertNoErrors();
        return observer.values();
    }

    private static void done(Completable completable) {
        all(completable.toObservable());
    }

    private static List<Long> ids(Observable<ImmutableList<Lecture>> lectures) {
        // Reads the first emitted list and keeps only the lecture ids, in the order the repository
        // returned them.
        return Stream.of(all(lectures).get(0)).map(Lecture::id).collect(Collectors.toList());
    }

    /**
     * Converts an ISO-8601 time with an offset to epoch milliseconds, the unit the repository
     * queries take.
     */
    private static long ms(String isoTime) {
        return OffsetDateTime.parse(isoTime).toInstant().toEpochMilli();
    }

    private static String lecture(long id, String title, String start, String end, long hallId, String hall) {
        // Builds one lecture JSON object. %2$s and %6$s are each used twice, so the Croatian and
        // English titles and hall names match.
        return String.format("{\"id\": %1$d, \"title_hr\": \"%2$s\", \"title_en\": \"%2$s\", \"lecture_type\": \"Lecture\", \"start_time\": \"%3$s\","
                + " \"end_time\": \"%4$s\", \"hall\": {\"id\": %5$d, \"name_hr\": \"%6$s\", \"name_en\": \"%6$s\"}}", id, title, start, end, hallId, hall);
    }

    @Test
    public void aDayListsItsLecturesInTimeOrderWithParallelRunsOfOneTalkGrouped() {
        seed();
        LectureRepository repository = LectureRepository.getInstance(app());
        LectureConverter converter = new LectureConverter();
        // Adds three lectures: two that start together in halls 9 and 5, and one at 02:00 that
        // morning in hall 13.
        done(repository.save(converter.remoteToLocal(converter.rawToRemote("["
                + lecture(347, "Afterparty", "2019-09-21T17:00:00+02:00", "2019-09-21T18:00:00+02:00", 9, "Terrace") + ", "
                + lecture(348, "Festival closing", "2019-09-21T17:00:00+02:00", "2019-09-21T18:00:00+02:00", 5, "Hall B") + ", "
                + lecture(349, "Late jam", "2019-09-21T02:00:00+02:00", "2019-09-21T03:00:00+02:00", 13, "Courtyard") + "]"))));

        List<Lecture> saturday = all(repository.day(SATURDAY)).get(0);
        // Saturday has seven entries in start order. 347 comes before 345, and 348 does not appear
        // as an entry of its own.
        assertEquals(ImmutableList.of(340L, 341L, 342L, 343L, 344L, 347L, 345L),
                Stream.of(saturday).map(Lecture::id).collect(Collectors.toList()));
        // The seventh entry, 345, carries stages 3 and 5, so 348's hall 5 was merged into it as a
        // parallel run.
        assertEquals(ImmutableSet.of(3L, 5L), Stream.of(saturday.get(6).stage()).map(Stage::id).collect(Collectors.toSet()));
        // A lecture without a parallel run keeps a single stage.
        assertEquals(1, saturday.get(1).stage().size());

        List<Long> friday = ids(repository.day(FRIDAY));
        // The 02:00 lecture falls in the FRIDAY window and comes last there, so the day windows do
        // not end at calendar midnight.
        assertEquals(349L, (long) friday.get(friday.size() - 1));
        assertEquals(ImmutableList.of(324L, 325L, 326L), ids(repository.day(THURSDAY)));
    }

    @Test
    public void nowFavoritesStageAndIdQueriesPickTheirLectures() {
        seed();
        LectureRepository repository = LectureRepository.getInstance(app());

        // At 09:45 two lectures run, at 10:20 only one, and at 12:45 none.
        assertEquals(ImmutableList.of(331L, 332L), ids(repository.now(ms("2019-09-20T09:45:00+02:00"))));
        assertEquals(ImmutableList.of(332L), ids(repository.now(ms("2019-09-20T10:20:00+02:00"))));
        assertEquals(ImmutableList.of(), ids(repository.now(ms("2019-09-20T12:45:00+02:00"))));

        done(repository.updateLectureFavorited(341, true));
        done(repository.updateLectureFavorited(330, true));
        // Favourites are split by day: 341 appears only under SATURDAY and 330 only under FRIDAY.
        assertEquals(ImmutableList.of(341L), ids(repository.favorites(SATURDAY)));
        assertEquals(ImmutableList.of(330L), ids(repository.favorites(FRIDAY)));
        done(repository.updateLectureFavorited(341, false));
        // Unfavouriting removes the lecture from the list.
        assertEquals(ImmutableList.of(), ids(repository.favorites(SATURDAY)));

        // Stage 3 also lists 345, because a grouped lecture counts for every stage it carries;
        // stage 7 has nothing that day.
        assertEquals(ImmutableList.of(341L, 345L), ids(repository.stage(SATURDAY, 3)));
        assertEquals(ImmutableList.of(), ids(repository.stage(SATURDAY, 7)));
        assertEquals(ImmutableSet.of(13L, 3L, 5L, 9L),
                Stream.of(all(repository.stages(SATURDAY)).get(0)).map(Stage::id).collect(Collectors.toSet()));
        // The size check shows that each stage appears once, even when several lectures share it.
        assertEquals(4, all(repository.stages(SATURDAY)).get(0).size());

        // The result is 324, 345 whatever order the ids were requested in, and the unknown 999 is
        // skipped.
        assertEquals(ImmutableList.of(324L, 345L), ids(repository.loadByIds(ImmutableList.of(345L, 324L, 999L))));
        assertEquals("Riječi koje ostaju", all(repository.loadById(333)).get(0).titleHR());
        // An unknown id completes without emitting, instead of raising an error.
        assertEquals(0, all(repository.loadById(999)).size());
    }
}
