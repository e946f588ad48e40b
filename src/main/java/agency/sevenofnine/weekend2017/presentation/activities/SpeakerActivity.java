/*
 * Shows one person in a SpeakerFragment, set up from three intent extras: the person id, whether
 * the screen came from a lecture, and whether the person is a moderator. All three are read in
 * onCreate before the fragment is built. The two flags default to false. An id left at -1 finishes
 * the activity instead of showing anything.
 */
package agency.sevenofnine.weekend2017.presentation.activities;

import agency.sevenofnine.weekend2017.presentation.activities.implementation.BaseActivity;
import agency.sevenofnine.weekend2017.presentation.fragments.SpeakerFragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.github.dmstocking.optional.java.util.Optional;

public class SpeakerActivity extends BaseActivity {

    /**
     * -1 marks a missing id and leads to finish().
     */
    private long personId = -1;
    /**
     * Passed to the fragment; false unless key_from_lecture says otherwise.
     */
    private boolean fromLecture = false;
    /**
     * Read from key_is_moderator; showSpeakerFragment takes it from this field rather than from a
     * parameter, so it must be set before that method runs.
     */
    private boolean isModerator = false;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Optional<Intent> maybeIntent = Optional.ofNullable(getIntent());
        if (maybeIntent.isPresent()) {
            final Intent intent = maybeIntent.get();
            if (intent.hasExtra("key_person_id")) {
                personId = intent.getLongExtra("key_person_id", -1);
            }
            if (intent.hasExtra("key_from_lecture")) {
                fromLecture = intent.getBooleanExtra("key_from_lecture", false);
            }
            if (intent.hasExtra("key_is_moderator")) {
                isModerator = intent.getBooleanExtra("key_is_moderator", false);
            }
        }
        // Only the id is checked; both flags are forwarded exactly as read.
        if (personId != -1) {
            showSpeakerFragment(personId, fromLecture);
        } else {
            finish();
        }
    }

    /**
     * Shows SpeakerFragment
     *
     * @param personId    the id of the speaker
     * @param fromLecture whether SpeakerFragment is opened from a lecture
     */
    private void showSpeakerFragment(final long personId, final boolean fromLecture) {
        // A fragment already under the tag is reused with the arguments it was created with; the
        // new values apply only to a fresh instance.
        final Fragment settingsFragment = findFragment(SpeakerFragment.TAG);

        replaceFragment(settingsFragment == null ? SpeakerFragment.newInstance(personId, fromLecture, isModerator)
                        : settingsFragment,
                SpeakerFragment.TAG, false);
    }

}
