/*
 * Lists the seeded locations of one type and opens a location from the list. The list activity
 * reads the type from key_locations_type, here 7, which is the value the hotels tile sends;
 * without the extra the activity finishes during setup. Rows are read through view holders, so
 * each position is scrolled to and awaited before its name is taken.
 */
package agency.sevenofnine.weekend2017.presentation;

import agency.sevenofnine.weekend2017.AppTest;
import agency.sevenofnine.weekend2017.domain.respositories.LocationRepository;
import agency.sevenofnine.weekend2017.presentation.activities.LocationActivity;
import agency.sevenofnine.weekend2017.presentation.activities.LocationsActivity;
import agency.sevenofnine.weekend2017.presentation.fragments.LocationsFragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LocationsTest extends AppTest {

    @Test
    public void seededHotelsAreListedAndOpenTheirLocation() {
        seed();
        // Waits until the repository's first count emission is true, so the seeded locations are
        // stored before the list loads.
        await(() -> LocationRepository.getInstance(app()).countLocal().blockingFirst());
        language("hr");

        Intent intent = new Intent(app(), LocationsActivity.class).putExtra("key_locations_type", 7);
        LocationsActivity activity = Robolectric.buildActivity(LocationsActivity.class, intent).setup().get();
        RecyclerView list = ((LocationsFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(LocationsFragment.TAG)).recyclerViewLocations;
        await(() -> list.getAdapter() != null);

        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            // A copy of i, because the lambda needs an effectively final variable.
            int position = i;
            await(() -> list.findViewHolderForAdapterPosition(position) != null);
            names.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView
                    .findViewById(agency.sevenofnine.weekend2017.R.id.textview_name)).getText().toString());
        }
        // The names come out in adapter order.
        assertEquals(Arrays.asList("Hotel Riva", "Hotel Borik", "Pansion Lanterna"), names);

        // The row at position 2 belongs to the location with id 3, which the click passes on in
        // key_location_id.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent location = shadowOf(activity).getNextStartedActivity();
        assertEquals(LocationActivity.class.getName(), location.getComponent().getClassName());
        assertEquals(3L, location.getLongExtra("key_location_id", -1));
    }

    @Test
    public void withoutATypeTheListCloses() {
        LocationsActivity activity = Robolectric.buildActivity(LocationsActivity.class).setup().get();
        assertTrue(activity.isFinishing());
    }
}
