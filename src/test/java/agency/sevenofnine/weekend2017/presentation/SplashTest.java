/*
 * Covers the splash flow of MainActivity. A first start fills the local tables and, after a delay,
 * asks for a language. A stored language skips the splash. A splash over existing data fills only
 * the tables that are empty. shown reads whichever fragment sits in the main container, splash
 * builds the activity and waits for SplashFragment, and storedLanguage returns the first non-null
 * language UserRepository emits.
 */
package agency.sevenofnine.weekend2017.presentation;

import agency.sevenofnine.weekend2017.AppTest;
import agency.sevenofnine.weekend2017.data.models.local.LectureModeratorsEntity;
import agency.sevenofnine.weekend2017.data.models.local.LectureSpeakersEntity;
import agency.sevenofnine.weekend2017.data.models.local.LectureTableEntity;
import agency.sevenofnine.weekend2017.data.models.local.TransportTableEntity;
import agency.sevenofnine.weekend2017.data.sources.local.implementation.Database;
import agency.sevenofnine.weekend2017.domain.respositories.InfoRepository;
import agency.sevenofnine.weekend2017.domain.respositories.LectureRepository;
import agency.sevenofnine.weekend2017.domain.respositories.StageRepository;
import agency.sevenofnine.weekend2017.domain.respositories.TransportRepository;
import agency.sevenofnine.weekend2017.domain.respositories.UserRepository;
import agency.sevenofnine.weekend2017.presentation.activities.MainActivity;
import agency.sevenofnine.weekend2017.presentation.fragments.MainFragment;
import agency.sevenofnine.weekend2017.presentation.fragments.SplashFragment;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import hr.apps.n982654.R;
import io.requery.reactivex.ReactiveEntityStore;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class SplashTest extends AppTest {

    private static Fragment shown(MainActivity activity) {
        // The container id comes from agency.sevenofnine.weekend2017.R, not from the
        // hr.apps.n982654.R imported above.
        return activity.getSupportFragmentManager().findFragmentById(agency.sevenofnine.weekend2017.R.id.fragment_container);
    }

    private static SplashFragment splash() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> shown(activity) instanceof SplashFragment);
        return (SplashFragment) shown(activity);
    }

    private static String storedLanguage() {
        String[] stored = new String[1];
        UserRepository.getInstance(app()).language().subscribe(language -> stored[0] = language);
        await(() -> stored[0] != null);
        return stored[0];
    }

    @Test
    public void firstStartSeedsTheDatabaseAndTheChosenLanguageOpensTheMainScreen() {
        SplashFragment splash = splash();
        // All four countLocal observables must give true as their first value; blockingFirst reads
        // each one's first emission.
        await(() -> LectureRepository.getInstance(app()).countLocal().blockingFirst()
                && StageRepository.getInstance(app()).countLocal().blockingFirst()
                && InfoRepository.getInstance(app()).countLocal().blockingFirst()
                && TransportRepository.getInstance(app()).countLocal().blockingFirst());

        // Moves the main looper's clock forward two seconds so the splash's delayed step runs and
        // the language layout becomes visible.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        await(() -> splash.layoutLanguage.getVisibility() == View.VISIBLE);

        MainActivity activity = (MainActivity) splash.getActivity();
        splash.getView().findViewById(R.id.button_english).performClick();
        await(() -> shown(activity) instanceof MainFragment);
        assertEquals("en", Weekend10App.language);
        assertEquals("en", storedLanguage());
    }

    @Test
    public void aStoredLanguageSkipsTheSplash() {
        language("en");
        // The in-memory language is set differently from the stored one; the assertions below show
        // that the stored value wins when the activity starts.
        Weekend10App.language = "hr";

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> shown(activity) instanceof MainFragment);

        assertEquals("en", Weekend10App.language);
        assertEquals(app().getString(R.string.label_schedule_en),
                ((MainFragment) shown(activity)).textViewTitle.getText().toString());
    }

    @Test
    public void aSplashOverStoredDataSeedsOnlyTheEmptyTables() {
        seed();
        ReactiveEntityStore<Object> database = Database.getInstance(app()).database();
        // Speaker and moderator link rows are removed first, then the lectures, leaving the
        // lecture table empty while the other tables keep their data.
        database.delete(LectureSpeakersEntity.class).get().value();
        database.delete(LectureModeratorsEntity.class).get().value();
        database.delete(LectureTableEntity.class).get().value();
        // One transport row gets a changed line, so reseeding that table would show up as the
        // change being lost.
        long transportId = database.select(TransportTableEntity.class).get().first().id();
        database.update(TransportTableEntity.class).set(TransportTableEntity.LINE, "Line refreshed online")
                .where(TransportTableEntity.ID.eq(transportId)).get().value();

        splash();
        await(() -> LectureRepository.getInstance(app()).countLocal().blockingFirst());

        // The edited line survives, so the splash refilled the lectures and left the non-empty
        // transport table alone.
        assertEquals("Line refreshed online", database.select(TransportTableEntity.class)
                .where(TransportTableEntity.ID.eq(transportId)).get().first().line());
    }
}
