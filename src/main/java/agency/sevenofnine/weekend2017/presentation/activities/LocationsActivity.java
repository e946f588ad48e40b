/*
 * Lists locations of one type in a LocationsFragment, the type being an int from the
 * key_locations_type extra. The type is resolved before the fragment is created. A missing extra
 * leaves it at -1, and the activity then finishes instead of showing anything.
 */
package agency.sevenofnine.weekend2017.presentation.activities;

import agency.sevenofnine.weekend2017.presentation.activities.implementation.BaseActivity;
import agency.sevenofnine.weekend2017.presentation.fragments.LocationsFragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.github.dmstocking.optional.java.util.Optional;

public class LocationsActivity extends BaseActivity {

    /**
     * -1 marks a missing type; any other value, including 0, is passed on to the fragment.
     */
    private int type = -1;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Optional<Intent> maybeIntent = Optional.ofNullable(getIntent());
        if (maybeIntent.isPresent()) {
            final Intent intent = maybeIntent.get();
            if (intent.hasExtra("key_locations_type")) {
                type = intent.getIntExtra("key_locations_type", -1);
            }
        }
        // Only -1 is rejected; no other range check is made on the type.
        if (type != -1) {
            showLocationsFragment(type);
        } else {
            finish();
        }
    }

    /**
     * Shows LocationsFragment
     *
     * @param type the type of locations to show
     */
    private void showLocationsFragment(final int type) {
        // A fragment found under the tag is reused and keeps whatever type it was created with.
        final Fragment locationsFragment = findFragment(LocationsFragment.TAG);
        replaceFragment(locationsFragment == null ? LocationsFragment.newInstance(type)
                : locationsFragment, LocationsFragment.TAG, false);
    }

}
