/*
 * Shows recommended lectures for one person in a RecommendedLecturesFragment, with the person's id
 * taken from the key_recommendee_id extra. The id is read before the fragment is created. A
 * missing id does not finish this activity: -1 is passed to the fragment as is.
 */
package agency.sevenofnine.weekend2017.presentation.activities;

import agency.sevenofnine.weekend2017.presentation.activities.implementation.BaseActivity;
import agency.sevenofnine.weekend2017.presentation.fragments.RecommendedLecturesFragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.github.dmstocking.optional.java.util.Optional;

public class RecommendationsActivity extends BaseActivity {

    /**
     * Defaults to -1 when the intent lacks the extra.
     */
    private long recommendeeId = -1;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Optional<Intent> maybeIntent = Optional.ofNullable(getIntent());
        if (maybeIntent.isPresent()) {
            final Intent intent = maybeIntent.get();
            if (intent.hasExtra("key_recommendee_id")) {
                recommendeeId = intent.getLongExtra("key_recommendee_id", -1);
            }
        }
        showLecturesFragment();
    }

    /**
     * Shows RecommendedLecturesFragment
     */
    private void showLecturesFragment() {
        // An existing fragment under the tag is reused, so recommendeeId only reaches a newly
        // created one.
        final Fragment lecturesFragment = findFragment(RecommendedLecturesFragment.TAG);
        replaceFragment(
                lecturesFragment == null ? RecommendedLecturesFragment.newInstance(recommendeeId) : lecturesFragment,
                RecommendedLecturesFragment.TAG, false);
    }

}
