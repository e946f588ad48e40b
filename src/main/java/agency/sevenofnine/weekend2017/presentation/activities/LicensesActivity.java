/*
 * Hosts a LicensesFragment and nothing else, placing it during onCreate.
 */
package agency.sevenofnine.weekend2017.presentation.activities;

import agency.sevenofnine.weekend2017.presentation.activities.implementation.BaseActivity;
import agency.sevenofnine.weekend2017.presentation.fragments.LicensesFragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public class LicensesActivity extends BaseActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showLicensesFragment();
    }

    /**
     * Shows LicensesFragment
     */
    private void showLicensesFragment() {
        // A fragment already registered under the tag is reused; a new one is created only when
        // the lookup returns null, so a second copy is not added.
        final Fragment licensesFragment = findFragment(LicensesFragment.TAG);
        replaceFragment(
                licensesFragment == null ? LicensesFragment.newInstance() : licensesFragment,
                LicensesFragment.TAG, false);
    }

}
