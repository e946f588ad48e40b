/*
 * Shows transport information in a TransportFragment for a type string from the key_transport_type
 * extra. The type defaults to "bus" when the intent or the extra is absent. It is settled before
 * the fragment is created, and the activity never finishes because of its value.
 */
package agency.sevenofnine.weekend2017.presentation.activities;

import agency.sevenofnine.weekend2017.presentation.activities.implementation.BaseActivity;
import agency.sevenofnine.weekend2017.presentation.fragments.TransportFragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.github.dmstocking.optional.java.util.Optional;

public class TransportActivity extends BaseActivity {

    /**
     * Replaced only when the intent carries key_transport_type.
     */
    private String type = "bus";

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Optional<Intent> maybeIntent = Optional.ofNullable(getIntent());
        if (maybeIntent.isPresent()) {
            final Intent intent = maybeIntent.get();
            if (intent.hasExtra("key_transport_type")) {
                type = intent.getStringExtra("key_transport_type");
            }
        }
        showTransportFragment();
    }

    /**
     * Shows TransportFragment
     */
    private void showTransportFragment() {
        // An existing fragment under the tag is kept, so type affects only a new instance.
        final Fragment transportFragment = findFragment(TransportFragment.TAG);
        replaceFragment(transportFragment == null ? TransportFragment.newInstance(type) : transportFragment, TransportFragment.TAG, false);
    }

}
