/*
 * Shows a stage either as a StageMapFragment or as a StageFragment, depending on the id from
 * key_stage_id. The id is resolved before the choice, and both fragments receive it. Nothing here
 * finishes the activity: a missing extra leaves -1, which goes to StageFragment.
 */
package agency.sevenofnine.weekend2017.presentation.activities;

import agency.sevenofnine.weekend2017.presentation.activities.implementation.BaseActivity;
import agency.sevenofnine.weekend2017.presentation.fragments.StageFragment;
import agency.sevenofnine.weekend2017.presentation.fragments.StageMapFragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.github.dmstocking.optional.java.util.Optional;

public class StageActivity extends BaseActivity {

    /**
     * -1 when the intent has no key_stage_id; the value is still passed on.
     */
    private long stageId = -1;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Optional<Intent> maybeIntent = Optional.ofNullable(getIntent());
        if (maybeIntent.isPresent()) {
            final Intent intent = maybeIntent.get();
            if (intent.hasExtra("key_stage_id")) {
                stageId = intent.getLongExtra("key_stage_id", -1);
            }
        }

        // Stage 13 is shown as a map
        if (stageId == 13) {
            // Only the exact id 13 takes the map path; every other value, -1 included, goes to
            // StageFragment.
            showStageMapFragment();
        } else {
            showStageFragment();
        }
    }

    /**
     * Shows StageFragment
     */
    private void showStageFragment() {
        // Reuses a fragment registered under StageFragment.TAG; a new one is built from stageId
        // only when none is found.
        final Fragment stageFragment = findFragment(StageFragment.TAG);
        replaceFragment(stageFragment == null ? StageFragment.newInstance(stageId) : stageFragment, StageFragment.TAG, false);
    }

    /**
     * Shows StageMapFragment
     */
    private void showStageMapFragment() {
        // The map fragment has its own tag, so this lookup does not pick up a StageFragment.
        final Fragment stageMapFragment = findFragment(StageMapFragment.TAG);
        replaceFragment(stageMapFragment == null ? StageMapFragment.newInstance(stageId) : stageMapFragment, StageMapFragment.TAG, false);
    }

}
