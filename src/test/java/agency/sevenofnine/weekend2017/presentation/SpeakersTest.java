/*
 * Checks the speakers tab of the main screen and the speaker screen against the data placed by
 * seed. The first test opens MainActivity, selects the second tab and reads every row of the
 * speakers grid, then checks that clicking one starts SpeakerActivity with that person's id. The
 * other two open SpeakerActivity through open, passing id, lecture and moderator extras, and read
 * the bound fields of SpeakerFragment. Rows are read through row, which binds a fresh view holder
 * per position instead of relying on laid-out children.
 */
package agency.sevenofnine.weekend2017.presentation;

import agency.sevenofnine.weekend2017.AppTest;
import agency.sevenofnine.weekend2017.presentation.activities.MainActivity;
import agency.sevenofnine.weekend2017.presentation.activities.SpeakerActivity;
import agency.sevenofnine.weekend2017.presentation.fragments.MainFragment;
import agency.sevenofnine.weekend2017.presentation.fragments.SpeakerFragment;
import agency.sevenofnine.weekend2017.presentation.fragments.SpeakersFragment;
import agency.sevenofnine.weekend2017.presentation.views.viewholders.LectureViewHolder;
import agency.sevenofnine.weekend2017.presentation.views.viewholders.SpeakerViewHolder;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SpeakersTest extends AppTest {

    @Test
    public void speakersTabListsTheSpeakersAndOpensTheOnePicked() {
        seed();
        language("en");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> main(activity) != null);
        main(activity).tabLayout.getTabAt(1).select();
        // Both the child fragment and its adapter are awaited because the tab's content is
        // attached after the selection and filled later.
        await(() -> speakers(activity) != null && speakers(activity).recyclerViewSpeakers.getAdapter() != null);
        // Clears activities started so far, so getNextStartedActivity below returns only the one
        // started by the row click.
        shadowOf(app()).clearNextStartedActivities();

        RecyclerView grid = speakers(activity).recyclerViewSpeakers;
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            names.add(((SpeakerViewHolder) row(grid, i)).textViewName.getText().toString());
        }
        // The expected names are in alphabetical order, so this also checks that the grid sorts
        // speakers by name.
        assertEquals(Arrays.asList("Ana Horvat", "Ivan Matić", "Lena Weber", "Luca Bianchi", "Marko Kovač",
                "Petra Novak", "Sara Lindqvist", "Tomislav Jurić"), names);
        assertEquals("Nordlicht Media", ((SpeakerViewHolder) row(grid, 2)).textViewJob.getText().toString());

        ((SpeakerViewHolder) row(grid, 2)).rootLayout.performClick();
        Intent opened = shadowOf(app()).getNextStartedActivity();
        assertEquals(SpeakerActivity.class.getName(), opened.getComponent().getClassName());
        // -1 is the default when the extra is missing, so a click that starts the activity without
        // the id fails here.
        assertEquals(103L, opened.getLongExtra("key_person_id", -1));
    }

    @Test
    public void speakerScreenShowsThePersonAndTheirLectures() {
        seed();
        language("en");
        SpeakerFragment speaker = open(new Intent().putExtra("key_person_id", 101L));
        await(() -> speaker.recyclerViewLectures.getAdapter() != null);

        assertEquals("Ana Horvat", speaker.textViewName.getText().toString());
        assertEquals("Product designer, Lumen Studio (Croatia)", speaker.textViewJob.getText().toString());
        assertEquals("Ana designs digital products for small teams.", speaker.textViewAbout.getText().toString());
        assertEquals(View.VISIBLE, speaker.buttonTwitter.getVisibility());
        assertEquals(View.GONE, speaker.buttonLinkedin.getVisibility());
        RecyclerView lectures = speaker.recyclerViewLectures;
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < lectures.getAdapter().getItemCount(); i++) {
            titles.add(((LectureViewHolder) row(lectures, i)).textViewTitle.getText().toString());
        }
        // Lectures appear in the order listed here; the first row's timespan shows the weekday,
        // the day and month, and the start and end times.
        assertEquals(Arrays.asList("Festival opening", "Design for small teams", "Festival closing"), titles);
        assertEquals("Thursday 19.09. 18:00 - 19:00", ((LectureViewHolder) row(lectures, 0)).textViewTimespan.getText().toString());
    }

    @Test
    public void moderatorScreenShowsTheModeratorAndNoIdClosesIt() {
        seed();
        language("en");
        SpeakerFragment moderator = open(new Intent().putExtra("key_person_id", 201L)
                .putExtra("key_from_lecture", true).putExtra("key_is_moderator", true));
        // Waits on the name rather than the adapter because on the moderator path the lectures
        // list gets no adapter at all, as asserted below.
        await(() -> !moderator.textViewName.getText().toString().isEmpty());

        assertEquals("Ivana Babić", moderator.textViewName.getText().toString());
        assertEquals("Radio Val (Croatia)", moderator.textViewJob.getText().toString());
        assertNull(moderator.recyclerViewLectures.getAdapter());

        // A SpeakerActivity built with no extras finishes itself at once.
        assertTrue(Robolectric.buildActivity(SpeakerActivity.class).setup().get().isFinishing());
    }

    private static SpeakerFragment open(Intent extras) {
        SpeakerActivity activity = Robolectric.buildActivity(SpeakerActivity.class,
                new Intent(app(), SpeakerActivity.class).putExtras(extras)).setup().get();
        await(() -> activity.getSupportFragmentManager().findFragmentByTag(SpeakerFragment.TAG) != null);
        return (SpeakerFragment) activity.getSupportFragmentManager().findFragmentByTag(SpeakerFragment.TAG);
    }

    private static MainFragment main(MainActivity activity) {
        return (MainFragment) activity.getSupportFragmentManager().findFragmentByTag(MainFragment.TAG);
    }

    private static SpeakersFragment speakers(MainActivity activity) {
        return (SpeakersFragment) main(activity).getChildFragmentManager().findFragmentByTag(SpeakersFragment.TAG);
    }

    /**
     * createViewHolder then bindViewHolder does for one position what the RecyclerView does when
     * it lays a row out, so rows off screen can be read; every call makes a new holder.
     */
    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
        list.getAdapter().bindViewHolder(holder, position);
        return holder;
    }
}
