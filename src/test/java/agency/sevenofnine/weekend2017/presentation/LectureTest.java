/*
 * Opens the lecture detail screen against seeded data and checks its text, its speaker cards and
 * the favourite star. Pressing the star stores a reminder for the lecture, marks it favourite in
 * the lecture repository and schedules an alarm; pressing it again undoes all three. open passes
 * extras to LectureActivity and waits for its LectureFragment. The helpers read state back through
 * the repositories and Robolectric's alarm shadow.
 */
package agency.sevenofnine.weekend2017.presentation;

import agency.sevenofnine.weekend2017.AppTest;
import agency.sevenofnine.weekend2017.data.models.local.ReminderTableEntity;
import agency.sevenofnine.weekend2017.domain.respositories.LectureRepository;
import agency.sevenofnine.weekend2017.domain.respositories.ReminderRepository;
import agency.sevenofnine.weekend2017.presentation.activities.LectureActivity;
import agency.sevenofnine.weekend2017.presentation.fragments.LectureFragment;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import hr.apps.n982654.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LectureTest extends AppTest {

    @Test
    public void showsTheLectureAndItsStarKeepsAReminder() {
        seed();
        language("en");
        LectureFragment lecture = open(new Intent().putExtra("key_lecture_id", 324L));
        // The star becomes visible only once the lecture has loaded, so the text fields are read
        // after this wait.
        await(() -> lecture.buttonFavorite.getVisibility() == View.VISIBLE);

        assertEquals("Festival opening", lecture.textViewTitle.getText().toString());
        assertEquals("Thursday 19.09. 18:00 - 19:00", lecture.textViewTimespan.getText().toString());
        // The stage name is the child at index 1 of the stages view.
        assertEquals("Hall A", ((TextView) lecture.stagesView.getChildAt(1)).getText().toString());
        assertEquals("An opening talk on this year's festival themes.", lecture.textViewAbout.getText().toString());
        assertEquals(Arrays.asList("Ana Horvat", "Marko Kovač", "Ivana Babić"), people(lecture));

        lecture.buttonFavorite.performClick();
        // Waiting on the drawable resource shows the change has reached the screen before the
        // stored state is read.
        await(() -> star(lecture) == R.drawable.vector_star_yellow);
        long startsAt = LectureRepository.getInstance(app()).loadLocalById(324).blockingFirst().startTimestamp();
        assertEquals("lecture", reminders(324).get(0).type());
        // The reminder keeps the lecture's start time, while the alarm fires 15 minutes earlier: a
        // start at time t triggers at t minus 900000 ms.
        assertEquals(startsAt, reminders(324).get(0).timestamp());
        assertTrue(LectureRepository.getInstance(app()).loadLocalById(324).blockingFirst().favorite());
        assertEquals(startsAt - TimeUnit.MINUTES.toMillis(15), alarms().getScheduledAlarms().get(0).triggerAtTime);

        lecture.buttonFavorite.performClick();
        await(() -> star(lecture) == R.drawable.vector_star_item);
        assertTrue(reminders(324).isEmpty());
        assertFalse(LectureRepository.getInstance(app()).loadLocalById(324).blockingFirst().favorite());
        assertTrue(alarms().getScheduledAlarms().isEmpty());
    }

    @Test
    public void unknownLectureLeavesTheScreenEmptyAndNoLectureClosesIt() {
        seed();
        language("en");
        // Id 999 is not seeded, so the screen stays open with an empty title and the star never
        // becomes visible.
        LectureFragment unknown = open(new Intent().putExtra("key_lecture_id", 999L));
        await(() -> unknown.getView() != null);
        assertEquals("", unknown.textViewTitle.getText().toString());
        assertNotEquals(View.VISIBLE, unknown.buttonFavorite.getVisibility());
        assertFalse(unknown.getActivity().isFinishing());

        // An id of -1 and an intent with no extras both make the activity finish during setup.
        LectureActivity none = Robolectric.buildActivity(LectureActivity.class, new Intent(app(), LectureActivity.class)
                .putExtra("key_lecture_id", -1L)).setup().get();
        assertTrue(none.isFinishing());
        assertTrue(Robolectric.buildActivity(LectureActivity.class).setup().get().isFinishing());
    }

    private static LectureFragment open(Intent extras) {
        LectureActivity activity = Robolectric.buildActivity(LectureActivity.class,
                new Intent(app(), LectureActivity.class).putExtras(extras)).setup().get();
        await(() -> activity.getSupportFragmentManager().findFragmentByTag(LectureFragment.TAG) != null);
        return (LectureFragment) activity.getSupportFragmentManager().findFragmentByTag(LectureFragment.TAG);
    }

    private static List<String> people(LectureFragment lecture) {
        PagerAdapter adapter = lecture.viewPagerPersons.getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each card is instantiated into a throwaway container, so the names are read whether
            // or not the pager has laid out the pages.
            View card = (View) adapter.instantiateItem(new FrameLayout(lecture.getContext()), i);
            names.add(((TextView) card.findViewById(agency.sevenofnine.weekend2017.R.id.textview_name)).getText().toString());
        }
        return names;
    }

    private static int star(LectureFragment lecture) {
        // The star is compared by the resource its drawable was created from: the yellow star when
        // favourite, the plain item star otherwise.
        return shadowOf(lecture.buttonFavorite.getDrawable()).getCreatedFromResId();
    }

    private static List<ReminderTableEntity> reminders(long lectureId) {
        // toList gathers every reminder for the lecture, so an empty list means none remain.
        return ReminderRepository.getInstance(app()).loadByLectureId(lectureId).toList().blockingGet();
    }

    private static org.robolectric.shadows.ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE));
    }
}
