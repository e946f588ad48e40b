/*
 * Shows the details of one location in a LocationFragment, using the id from the key_location_id
 * extra of the launching intent. onCreate resolves the id first and only then decides what to do.
 * Any id other than -1 shows the fragment; the default -1 finishes the activity.
 */
package agency.sevenofnine.weekend2017.presentation.activities;

import agency.sevenofnine.weekend2017.presentation.activities.implementation.BaseActivity;
import agency.sevenofnine.weekend2017.presentation.fragments.LocationFragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.github.dmstocking.optional.java.util.Optional;

public class LocationActivity extends BaseActivity {

    /**
     * Stays -1 unless the intent supplies key_location_id.
     */
    private long locationId = -1;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Optional<Intent> maybeIntent = Optional.ofNullable(getIntent());
        if (maybeIntent.isPresent()) {
            final Intent intent = maybeIntent.get();
            if (intent.hasExtra("key_location_id")) {
                locationId = intent.getLongExtra("key_location_id", -1);
            }
        }
        // For example, an intent with no extras leaves locationId at -1, so finish() runs and no
        // fragment is added.
        if (locationId != -1) {
            showLocationFragment(locationId);
        } else {
            finish();
        }
    }

    /**
     * Shows LocationFragment
     *
     * @param locationId the id of the location
     */
    private void showLocationFragment(final long locationId) {
        // An existing fragment under the tag is reused, so the passed id only matters when a new
        // instance is created.
        final Fragment locationFragment = findFragment(LocationFragment.TAG);
        replaceFragment(
                locationFragment == null ? LocationFragment.newInstance(locationId)
                        : locationFragment, LocationFragment.TAG, false);
    }

}
