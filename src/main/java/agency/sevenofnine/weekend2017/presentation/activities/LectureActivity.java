/*
 * Displays one lecture in a LectureFragment, identified by the long id in the launching intent's
 * key_lecture_id extra. onCreate resolves the id before anything is shown. When the id stays at
 * -1, the activity finishes without adding a fragment.
 */
package agency.sevenofnine.weekend2017.presentation.activities;

import agency.sevenofnine.weekend2017.presentation.activities.implementation.BaseActivity;
import agency.sevenofnine.weekend2017.presentation.fragments.LectureFragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.github.dmstocking.optional.java.util.Optional;

public class LectureActivity extends BaseActivity {

    /**
     * -1 means no lecture id was supplied.
     */
    private long lectureId = -1;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Optional<Intent> maybeIntent = Optional.ofNullable(getIntent());
        if (maybeIntent.isPresent()) {
            final Intent intent = maybeIntent.get();
            if (intent.hasExtra("key_lecture_id")) {
                lectureId = intent.getLongExtra("key_lecture_id", -1);
            }
        }
        // -1 works as the "no id" marker, so an intent without key_lecture_id, or one whose extra
        // is -1, closes the activity at once.
        if (lectureId != -1) {
            showLectureFragment(lectureId);
        } else {
            finish();
        }
    }

    /**
     * Shows LectureFragment
     *
     * @param lectureId the id of the lecture
     */
    private void showLectureFragment(final long lectureId) {
        // Reuses a fragment already registered under the tag; only a new instance is built from
        // lectureId.
        final Fragment lectureFragment = findFragment(LectureFragment.TAG);
        replaceFragment(
                lectureFragment == null ? LectureFragment.newInstance(lectureId) : lectureFragment,
                LectureFragment.TAG, false);
    }

}
