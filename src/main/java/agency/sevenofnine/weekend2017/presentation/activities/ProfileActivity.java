/*
 * Hosts a ProfileEditFragment and provides finishActivityWithResult, so the caller receives a
 * result code when this screen closes.
 */
package agency.sevenofnine.weekend2017.presentation.activities;

import agency.sevenofnine.weekend2017.presentation.activities.implementation.BaseActivity;
import agency.sevenofnine.weekend2017.presentation.fragments.ProfileEditFragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public class ProfileActivity extends BaseActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showProfileFragment();
    }

    /**
     * Shows ProfileEditFragment
     */
    private void showProfileFragment() {
        // Reuses a fragment registered under the tag; a new one is made only when none is found.
        final Fragment profileFragment = findFragment(ProfileEditFragment.TAG);
        replaceFragment(
                profileFragment == null ? ProfileEditFragment.newInstance() : profileFragment,
                ProfileEditFragment.TAG, false);
    }
    
    /**
     * setResult has to run before finish() for the code to reach the activity that started this
     * one for a result.
     */
    public void finishActivityWithResult(int resultCode) {
        // Pass the result back to the caller
        setResult(resultCode);
        // Close this Activity
        finish();
    }

}
