/*
 * Checks that the hidden flag of a seeded lecture reaches the local table and that the now query
 * leaves hidden lectures out. The test loads two seeded rows by id and asks the repository which
 * lectures run at each row's start time. runningAt turns that asynchronous query into a list of
 * English titles by waiting on a flag that the subscriber sets.
 */
package agency.sevenofnine.weekend2017.data.converters;

import agency.sevenofnine.weekend2017.AppTest;
import agency.sevenofnine.weekend2017.data.models.local.LectureTableEntity;
import agency.sevenofnine.weekend2017.data.models.presentation.Lecture;
import agency.sevenofnine.weekend2017.domain.respositories.LectureRepository;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class LectureConverterTest extends AppTest {

    @Test
    public void aHiddenLectureIsStoredHiddenAndNotShownAsRunning() {
        seed();
        LectureTableEntity hidden = LectureRepository.getInstance(app()).loadLocalById(337).blockingFirst();
        LectureTableEntity shown = LectureRepository.getInstance(app()).loadLocalById(338).blockingFirst();

        assertTrue(hidden.hidden());
        assertFalse(shown.hidden());
        // A hidden lecture is missing even at its own start time, so the now query filters on the
        // stored flag and not only on time.
        assertEquals(Collections.emptyList(), runningAt(hidden.startTimestamp()));
        assertEquals(Collections.singletonList(shown.titleEN()), runningAt(shown.startTimestamp()));
    }

    private static List<String> runningAt(long timestamp) {
        List<String> titles = new ArrayList<>();
        // A one-element array lets the lambda set the completion flag, because a captured local
        // variable must be effectively final.
        boolean[] done = new boolean[1];
        LectureRepository.getInstance(app()).now(timestamp).subscribe(lectures -> {
            for (Lecture lecture : lectures) {
                titles.add(lecture.titleEN());
            }
            done[0] = true;
        });
        // Blocks until the first emission has been collected; returning earlier could give an
        // empty list.
        await(() -> done[0]);
        return titles;
    }
}
