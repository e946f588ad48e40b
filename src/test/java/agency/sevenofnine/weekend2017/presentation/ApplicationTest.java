/*
 * Checks what Weekend10App sets up at start: the UI language restored from storage, the startup
 * data load, the events helper and the default font that activities use. The tests read the static
 * Weekend10App.language and use await to wait for the asynchronous startup work.
 */
package agency.sevenofnine.weekend2017.presentation;

import agency.sevenofnine.weekend2017.AppTest;
import agency.sevenofnine.weekend2017.data.sources.local.UserLocalDataSource;
import agency.sevenofnine.weekend2017.domain.respositories.InfoRepository;
import agency.sevenofnine.weekend2017.presentation.activities.SettingsActivity;
import agency.sevenofnine.weekend2017.presentation.utils.FirebaseEventsHelper;

import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import uk.co.chrisjenx.calligraphy.TypefaceUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

public class ApplicationTest extends AppTest {

    /** A new process after an earlier run stored English. */
    public static class EnglishStoredApp extends Weekend10App {
        /**
         * Stores en, then forces language to hr before the real startup, so only a restore from
         * storage can set it back to en.
         */
        @Override public void onCreate() {
            UserLocalDataSource.getInstance(this).saveLanguage("en").blockingFirst();
            language = "hr";
            super.onCreate();
        }
    }

    @Test
    @Config(application = EnglishStoredApp.class)
    public void startRestoresTheStoredLanguage() {
        // The restore is asynchronous, so the test waits instead of checking once.
        await(() -> "en".equals(Weekend10App.language));
    }

    @Test
    public void firstStartKeepsTheDefaultLanguageAndPreparesTheAppWideServices() {
        // Waits until startup has filled the info table, then confirms the language kept the
        // default hr when nothing was stored.
        await(() -> InfoRepository.getInstance(app()).countLocal().blockingFirst());
        assertEquals("hr", Weekend10App.language);

        // Must not throw, which shows the events helper instance exists after startup.
        FirebaseEventsHelper.Companion.getInstance().tabSelected("Info");

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        TextView title = settings.findViewById(agency.sevenofnine.weekend2017.R.id.textview_title);
        // assertSame needs the cached typeface instance itself, so the title uses the app-wide
        // default font and not a separately loaded copy.
        assertSame(TypefaceUtils.load(app().getAssets(), "fonts/OpenSans-Regular.ttf"), title.getTypeface());
    }
}
