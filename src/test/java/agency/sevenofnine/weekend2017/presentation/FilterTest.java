/*
 * Drives the stage filter screen for one schedule day and reads back its rows. open builds
 * FilterActivity with a day index and the currently selected stage id, then waits until the
 * FilterFragment list has an adapter. row creates and binds a fresh view holder for a position
 * straight from the adapter, so labels, checks and clicks work without the rows being laid out on
 * screen. Picking a row finishes the activity with RESULT_OK and the stage id in
 * key_filter_selected_id. The close button finishes it with RESULT_CANCELED.
 */
package agency.sevenofnine.weekend2017.presentation;

import agency.sevenofnine.weekend2017.AppTest;
import agency.sevenofnine.weekend2017.R;
import agency.sevenofnine.weekend2017.presentation.activities.FilterActivity;
import agency.sevenofnine.weekend2017.presentation.fragments.FilterFragment;
import agency.sevenofnine.weekend2017.presentation.views.viewholders.FilterViewHolder;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FilterTest extends AppTest {

    @Test
    public void listsTheDaysStagesAndReturnsThePickedOne() {
        seed();
        language("en");
        // Day index 1 with stage 3 selected puts the check on row 1, Hall A; row 0 is always the
        // all-stages entry.
        FilterActivity activity = open(1, 3L);

        // The cinema hall label is a hall name followed by a resource string, so the expected text
        // is assembled the same way.
        assertEquals(Arrays.asList("All stages", "Hall A", "Hall B",
                "Cinema hall " + app().getString(hr.apps.n982654.R.string.by_pp), "Terrace", "Courtyard"), labels(activity));
        assertEquals(Arrays.asList(false, true, false, false, false, false), checks(activity));

        // Row 2 is Hall B, and clicking it returns stage id 5 as the result.
        row(activity, 2).rootLayout.performClick();
        assertTrue(activity.isFinishing());
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The default of 0 makes a missing extra fail the comparison instead of throwing.
        assertEquals(5L, shadow.getResultIntent().getLongExtra("key_filter_selected_id", 0));
    }

    @Test
    public void otherDaysListOnlyTheirStagesAndCloseReturnsNothing() {
        seed();
        language("en");
        // A stage id of -1 leaves the all-stages row checked.
        FilterActivity saturday = open(2, -1L);
        assertEquals(Arrays.asList("All stages", "Hall A", "Hall B", "Terrace", "Courtyard"), labels(saturday));
        assertEquals(Arrays.asList(true, false, false, false, false), checks(saturday));

        // Day index 0 has no stages of its own, so only the all-stages row remains.
        FilterActivity unknownDay = open(0, -1L);
        assertEquals(Arrays.asList("All stages"), labels(unknownDay));

        unknownDay.findViewById(R.id.button_close).performClick();
        await(unknownDay::isFinishing);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(unknownDay).getResultCode());
    }

    private static FilterActivity open(int day, long stageId) {
        Intent intent = new Intent(app(), FilterActivity.class)
                .putExtra("key_day_index", day)
                .putExtra("key_stage_id", stageId);
        FilterActivity activity = Robolectric.buildActivity(FilterActivity.class, intent).setup().get();
        // Right after setup the fragment or its adapter can still be missing, hence both null
        // checks inside the wait.
        await(() -> list(activity) != null && list(activity).getAdapter() != null);
        return activity;
    }

    private static RecyclerView list(FilterActivity activity) {
        FilterFragment fragment = (FilterFragment) activity.getSupportFragmentManager().findFragmentByTag(FilterFragment.TAG);
        return fragment == null ? null : fragment.recyclerView;
    }

    private static FilterViewHolder row(FilterActivity activity, int position) {
        RecyclerView list = list(activity);
        // The holder is a bound copy and not the laid-out row, so a click lands on this copy's
        // views.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
        list.getAdapter().bindViewHolder(holder, position);
        return (FilterViewHolder) holder;
    }

    private static List<String> labels(FilterActivity activity) {
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < list(activity).getAdapter().getItemCount(); i++) {
            labels.add(row(activity, i).textViewTitle.getText().toString());
        }
        return labels;
    }

    private static List<Boolean> checks(FilterActivity activity) {
        List<Boolean> checks = new ArrayList<>();
        for (int i = 0; i < list(activity).getAdapter().getItemCount(); i++) {
            checks.add(row(activity, i).imageViewCheck.getVisibility() == View.VISIBLE);
        }
        return checks;
    }
}
