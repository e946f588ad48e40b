/*
 * Checks StageActivity's two displays: a hall list with one hall highlighted, and a map for an
 * outdoor stage. open builds the activity with the given extras and returns the fragment under the
 * given tag. row binds a fresh StageViewHolder for one position, and labels and selected read
 * every row's title and selected state.
 */
package agency.sevenofnine.weekend2017.presentation;

import agency.sevenofnine.weekend2017.AppTest;
import agency.sevenofnine.weekend2017.presentation.activities.StageActivity;
import agency.sevenofnine.weekend2017.presentation.fragments.StageFragment;
import agency.sevenofnine.weekend2017.presentation.fragments.StageMapFragment;
import agency.sevenofnine.weekend2017.presentation.views.viewholders.StageViewHolder;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import hr.apps.n982654.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class StageTest extends AppTest {

    @Test
    public void hallScreenShowsTheHallSelectedAmongAllHalls() {
        seed();
        language("en");
        StageFragment stage = (StageFragment) open(new Intent().putExtra("key_stage_id", 5L), StageFragment.TAG);
        await(() -> stage.recyclerView.getAdapter() != null);

        assertEquals("Hall B", stage.textViewTitle.getText().toString());
        // The list holds every hall plus the top-up and WC entries; the stage id only picks the
        // title and the highlighted row.
        assertEquals(Arrays.asList("Hall A", "Hall B", "Cinema hall", "Terrace", "Courtyard",
                app().getString(R.string.label_topup), app().getString(R.string.label_wc)), labels(stage));
        assertEquals(Arrays.asList(false, true, false, false, false, false, false), selected(stage));

        // Clicking the last row changes the title and the highlight in place; the new title
        // differs from that row's label.
        row(stage, 6).rootLayout.performClick();
        assertEquals("WC / TOILETTE", stage.textViewTitle.getText().toString());
        assertEquals(Arrays.asList(false, false, false, false, false, false, true), selected(stage));
    }

    @Test
    public void outdoorStageShowsItsNameOnTheMapWithAMarker() {
        seed();
        language("en");
        StageMapFragment map = (StageMapFragment) open(new Intent().putExtra("key_stage_id", 13L), StageMapFragment.TAG);
        await(() -> !map.textViewTitle.getText().toString().isEmpty());

        assertEquals("Courtyard", map.textViewTitle.getText().toString());
        GoogleMap[] shown = new GoogleMap[1];
        // shown[0] is read on the next line, so the test relies on the callback running during
        // getMapAsync.
        map.mapView.getMapAsync(googleMap -> shown[0] = googleMap);
        assertEquals(1, shown[0].getMarkers().size());
        LatLng marker = shown[0].getMarkers().get(0).getPosition();
        // Delta 0 demands that the camera is centred exactly on the marker.
        assertEquals(marker.latitude, shown[0].getCameraTarget().latitude, 0);
        assertEquals(marker.longitude, shown[0].getCameraTarget().longitude, 0);
    }

    @Test
    public void noStageShowsTheHallsWithNoneSelected() {
        seed();
        language("en");
        // Without key_stage_id the list still loads, but the title is empty and no row is
        // highlighted.
        StageFragment stage = (StageFragment) open(new Intent(), StageFragment.TAG);
        await(() -> stage.recyclerView.getAdapter() != null);

        assertEquals("", stage.textViewTitle.getText().toString());
        assertEquals(Arrays.asList(false, false, false, false, false, false, false), selected(stage));
    }

    private static Fragment open(Intent extras, String tag) {
        StageActivity activity = Robolectric.buildActivity(StageActivity.class,
                new Intent(app(), StageActivity.class).putExtras(extras)).setup().get();
        await(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static StageViewHolder row(StageFragment stage, int position) {
        RecyclerView list = stage.recyclerView;
        // Binds a fresh holder as RecyclerView would for this position, so rows can be read
        // whether or not they are laid out.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
        list.getAdapter().bindViewHolder(holder, position);
        return (StageViewHolder) holder;
    }

    private static List<String> labels(StageFragment stage) {
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < stage.recyclerView.getAdapter().getItemCount(); i++) {
            labels.add(row(stage, i).textViewTitle.getText().toString());
        }
        return labels;
    }

    private static List<Boolean> selected(StageFragment stage) {
        List<Boolean> selected = new ArrayList<>();
        for (int i = 0; i < stage.recyclerView.getAdapter().getItemCount(); i++) {
            selected.add(row(stage, i).rootLayout.isSelected());
        }
        return selected;
    }
}
