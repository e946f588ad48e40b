/*
 * Shows a FilterFragment set up with a day index and a stage id read from the launching intent.
 * Each value keeps its default, day 1 and stage -1, when the intent or that extra is absent. Both
 * are read before the fragment is created, so a new instance receives them.
 */
package agency.sevenofnine.weekend2017.presentation.activities;

import agency.sevenofnine.weekend2017.presentation.activities.implementation.BaseActivity;
import agency.sevenofnine.weekend2017.presentation.fragments.FilterFragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.github.dmstocking.optional.java.util.Optional;

public class FilterActivity extends BaseActivity {

    /**
     * Day index passed to the fragment; stays 1 unless the intent carries key_day_index.
     */
    private int day = 1;
    /**
     * Stage id passed to the fragment; -1 when the intent has no key_stage_id, and here -1 does
     * not cause finish().
     */
    private long stageId = -1;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Optional<Intent> maybeIntent = Optional.ofNullable(getIntent());
        if (maybeIntent.isPresent()) {
            final Intent intent = maybeIntent.get();
            if (intent.hasExtra("key_day_index")) {
                day = intent.getIntExtra("key_day_index", 1);
            }
            if (intent.hasExtra("key_stage_id")) {
                stageId = intent.getLongExtra("key_stage_id", -1);
            }
        }
        showFilterFragment();
    }

    /**
     * Shows FilterFragment
     */
    private void showFilterFragment() {
        // An existing fragment under the tag is reused as is, so day and stageId only reach a
        // newly created instance.
        final Fragment filterFragment = findFragment(FilterFragment.TAG);
        replaceFragment(
                filterFragment == null ? FilterFragment.newInstance(day, stageId) : filterFragment,
                FilterFragment.TAG, false);
    }

}
