/*
 * Drives the recommendations flow under Robolectric, from the main screen through to a separately
 * built RecommendationsActivity. It seeds local data, switches to the third tab and clicks the
 * info tile with stable id 6. It then checks the names in the grid that tile opens and follows the
 * intent a grid click starts. Loading and fragment swaps happen asynchronously, so every UI step
 * is followed by await. The nested and texts helpers re-read state on each poll so they see
 * whichever fragment currently holds the container.
 */
package agency.sevenofnine.weekend2017.presentation;

import agency.sevenofnine.weekend2017.AppTest;
import agency.sevenofnine.weekend2017.domain.respositories.RecommendeeRepository;
import agency.sevenofnine.weekend2017.presentation.activities.MainActivity;
import agency.sevenofnine.weekend2017.presentation.activities.RecommendationsActivity;
import agency.sevenofnine.weekend2017.presentation.fragments.InfoFragment;
import agency.sevenofnine.weekend2017.presentation.fragments.MainFragment;
import agency.sevenofnine.weekend2017.presentation.fragments.RecommendationsFragment;
import agency.sevenofnine.weekend2017.presentation.fragments.RecommendedLecturesFragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class RecommendationsTest extends AppTest {

    @Test
    public void recommendeesOpenTheirRecommendedLectures() {
        seed();
        // Waiting for the count to emit ensures the seed has reached local storage before the
        // activity queries it.
        await(() -> RecommendeeRepository.getInstance(app()).countLocal().blockingFirst());
        language("en");

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> activity.getSupportFragmentManager().findFragmentByTag(MainFragment.TAG) != null);
        MainFragment main = (MainFragment) activity.getSupportFragmentManager().findFragmentByTag(MainFragment.TAG);
        // Drops intents queued during setup, so getNextStartedActivity later returns the one
        // started by the grid click.
        shadowOf(activity).clearNextStartedActivities();
        main.tabLayout.getTabAt(2).select();
        // Selecting the tab replaces the nested fragment asynchronously, so the condition
        // re-resolves it on each poll rather than holding an old instance.
        await(() -> nested(main) instanceof InfoFragment && ((InfoFragment) nested(main)).recyclerViewInfo.getAdapter() != null);
        RecyclerView tiles = ((InfoFragment) nested(main)).recyclerViewInfo;
        int position = 0;
        // Linear scan for the adapter position whose item id is 6; the loop has no bound, so it
        // relies on that id being present.
        while (tiles.getAdapter().getItemId(position) != 6) {
            position++;
        }
        // Scrolls first because findViewHolderForItemId returns null for rows that are not laid
        // out.
        tiles.scrollToPosition(position);
        await(() -> tiles.findViewHolderForItemId(6) != null);
        tiles.findViewHolderForItemId(6).itemView.performClick();
        await(() -> nested(main) instanceof RecommendationsFragment);

        RecyclerView grid = ((RecommendationsFragment) nested(main)).recyclerViewRecommendations;
        await(() -> grid.getAdapter() != null);
        assertEquals(Arrays.asList("Maja Perić", "Filip Radić", "Nina Vuković"), texts(grid, agency.sevenofnine.weekend2017.R.id.textview_name));

        // Position 1 is the second name in the asserted order, so the id extra checked below
        // belongs to that row.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(RecommendationsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(502L, intent.getLongExtra("key_recommendee_id", -1));

        // Robolectric does not launch the recorded intent, so the activity is built from it here
        // to check what the intent opens.
        RecommendationsActivity recommendations = Robolectric.buildActivity(RecommendationsActivity.class, intent).setup().get();
        RecommendedLecturesFragment lectures = (RecommendedLecturesFragment) recommendations.getSupportFragmentManager()
                .findFragmentByTag(RecommendedLecturesFragment.TAG);
        await(() -> lectures.recyclerViewSchedule.getAdapter() != null);
        assertEquals("Filip Radić", lectures.textViewTitle.getText().toString());
        assertEquals(Arrays.asList("Panel: The future of agencies", "Workshop: The creative brief", "Panel: Text and image"),
                texts(lectures.recyclerViewSchedule, agency.sevenofnine.weekend2017.R.id.textview_title));
    }

    private static Fragment nested(MainFragment main) {
        return main.getChildFragmentManager().findFragmentById(agency.sevenofnine.weekend2017.R.id.nested_fragment_container);
    }

    /**
     * Collects the text of the given view id from every row in adapter order. Each row is scrolled
     * to and awaited because only laid-out rows have view holders. The copy into position exists
     * because the lambda needs an effectively final variable.
     */
    private static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            int position = i;
            await(() -> list.findViewHolderForAdapterPosition(position) != null);
            texts.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(id)).getText().toString());
        }
        return texts;
    }
}
