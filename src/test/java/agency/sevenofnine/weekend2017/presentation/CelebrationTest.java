/*
 * Checks that the first start of the main screen opens the celebration screen and keeps opening it
 * until it is closed with its own button. startMain builds a MainActivity, waits for its
 * MainFragment and returns the activity it asked to start, or null when it started none. Each test
 * hands that intent to Robolectric to run the celebration itself.
 */
package agency.sevenofnine.weekend2017.presentation;

import agency.sevenofnine.weekend2017.AppTest;
import agency.sevenofnine.weekend2017.presentation.activities.CelebrationActivity;
import agency.sevenofnine.weekend2017.presentation.activities.MainActivity;
import agency.sevenofnine.weekend2017.presentation.fragments.MainFragment;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class CelebrationTest extends AppTest {

    @Test
    public void theFirstRunCelebratesOnceClosed() {
        language("hr");

        Intent celebration = startMain();
        assertEquals(CelebrationActivity.class.getName(), celebration.getComponent().getClassName());
        CelebrationActivity activity = Robolectric.buildActivity(CelebrationActivity.class, celebration).setup().get();
        activity.findViewById(agency.sevenofnine.weekend2017.R.id.button_close).performClick();
        // The close is checked only once the activity is finishing, so the following start sees
        // whatever the close recorded.
        await(activity::isFinishing);

        // A null next intent means the second start of the main screen opened nothing.
        assertNull(startMain());
    }

    @Test
    public void leavingBeforeClosingCelebratesAgain() {
        language("en");

        ActivityController<CelebrationActivity> controller = Robolectric.buildActivity(CelebrationActivity.class, startMain()).setup();
        // Pausing and then pressing back leaves without the close button, so the celebration is
        // still owed on the next start.
        controller.pause();
        controller.get().onBackPressed();
        await(controller.get()::isFinishing);

        assertEquals(CelebrationActivity.class.getName(), startMain().getComponent().getClassName());
    }

    private static Intent startMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The main fragment is awaited before the queue is read, so the returned intent is
        // whatever the start asked for, or null.
        await(() -> main.getSupportFragmentManager().findFragmentByTag(MainFragment.TAG) != null);
        return shadowOf(main).getNextStartedActivity();
    }
}
