/*
 * Hosts a SettingsFragment as its only content, placed during onCreate.
 */
package agency.sevenofnine.weekend2017.presentation.activities;

import agency.sevenofnine.weekend2017.presentation.activities.implementation.BaseActivity;
import agency.sevenofnine.weekend2017.presentation.fragments.SettingsFragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public class SettingsActivity extends BaseActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showSettingsFragment();
    }

    /**
     * Shows SettingsFragment
     */
    private void showSettingsFragment() {
        // Looks up by tag first, so a fragment already registered is reused and newInstance() runs
        // only when nothing is found.
        final Fragment settingsFragment = findFragment(SettingsFragment.TAG);
        replaceFragment(
                settingsFragment == null ? SettingsFragment.newInstance() : settingsFragment,
                SettingsFragment.TAG, false);
    }

}
