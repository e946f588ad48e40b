/*
 * Hosts a single CelebrationFragment and sends the back button to it. onCreate places the
 * fragment, reusing one already registered under its tag. While that fragment is present,
 * onBackPressed calls the fragment's close handler instead of the default back behaviour.
 */
package agency.sevenofnine.weekend2017.presentation.activities;

import agency.sevenofnine.weekend2017.presentation.activities.implementation.BaseActivity;
import agency.sevenofnine.weekend2017.presentation.fragments.CelebrationFragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public class CelebrationActivity extends BaseActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showCelebrationFragment();
    }

    @Override
    public void onBackPressed() {
        // While the fragment is found under its tag, back goes to onCloseClicked and super is not
        // called, so the activity is not closed here; the default back behaviour runs only when no
        // such fragment exists.
        final Fragment celbrationFragment = findFragment(CelebrationFragment.TAG);
        if (celbrationFragment != null) {
            ((CelebrationFragment) celbrationFragment).onCloseClicked();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Shows CelebrationFragment
     */
    private void showCelebrationFragment() {
        // Looking up by tag first means an existing instance is reused rather than a second one
        // created.
        final Fragment settingsFragment = findFragment(CelebrationFragment.TAG);
        replaceFragment(
                settingsFragment == null ? CelebrationFragment.newInstance() : settingsFragment,
                CelebrationFragment.TAG, false);
    }

}
