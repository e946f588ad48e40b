/*
 * Hosts a NewsFragment as its only content, adding it in onCreate.
 */
package agency.sevenofnine.weekend2017.presentation.activities;

import agency.sevenofnine.weekend2017.presentation.activities.implementation.BaseActivity;
import agency.sevenofnine.weekend2017.presentation.fragments.NewsFragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public class NewsActivity extends BaseActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showNewsFragment();
    }

    /**
     * Shows NewsFragment
     */
    private void showNewsFragment() {
        // Looking up by tag lets an already registered fragment be reused instead of making a
        // fresh instance with newInstance().
        final Fragment newsFragment = findFragment(NewsFragment.TAG);
        replaceFragment(
                newsFragment == null ? NewsFragment.newInstance() : newsFragment,
                NewsFragment.TAG, false);
    }

}
