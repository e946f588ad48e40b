/*
 * Checks that the tests run under the app's own Weekend10App application class and that starting
 * MainActivity puts SplashFragment in the main container.
 */
package agency.sevenofnine.weekend2017.presentation;

import agency.sevenofnine.weekend2017.AppTest;
import agency.sevenofnine.weekend2017.presentation.activities.MainActivity;
import agency.sevenofnine.weekend2017.presentation.fragments.SplashFragment;

import android.support.v4.app.Fragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;

public class StartTest extends AppTest {

    @Test
    public void firstStartShowsTheSplashUnderTheApplication() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof Weekend10App);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> activity.getSupportFragmentManager()
                .findFragmentById(agency.sevenofnine.weekend2017.R.id.fragment_container) instanceof SplashFragment);
    }
}
