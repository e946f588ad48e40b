/*
 * Helpers for Robolectric tests. They drive the paused main looper until work is done, read the
 * first value of an Observable, seed the database and set the language, and an after-test hook
 * resets process-wide state. Background Rx work posts its results to the main looper, so await
 * idles it in a loop, and first and seed build on await. dropSingletons finds every static
 * Optional to empty by walking the compiled classes under target/classes.
 */
package agency.sevenofnine.weekend2017;

import agency.sevenofnine.weekend2017.domain.respositories.InfoRepository;
import agency.sevenofnine.weekend2017.domain.respositories.LectureRepository;
import agency.sevenofnine.weekend2017.domain.respositories.LocationRepository;
import agency.sevenofnine.weekend2017.domain.respositories.RecommendeeRepository;
import agency.sevenofnine.weekend2017.domain.respositories.StageRepository;
import agency.sevenofnine.weekend2017.domain.respositories.TransportRepository;
import agency.sevenofnine.weekend2017.domain.respositories.UserRepository;
import agency.sevenofnine.weekend2017.presentation.Weekend10App;
import agency.sevenofnine.weekend2017.presentation.contracts.SplashContract;
import agency.sevenofnine.weekend2017.presentation.presenters.SplashPresenter;

import android.os.Looper;

import com.github.dmstocking.optional.java.util.Optional;
import com.squareup.picasso.Picasso;

import io.reactivex.Observable;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.stream.Stream;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's Robolectric tests: each test starts from a new Weekend10App, so the singletons
 * that the app keeps for the life of its process are dropped after each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /** Runs the main looper until the condition holds (background Rx work posts back to it). */
    protected static void await(Callable<Boolean> condition) {
        // Ten seconds of wall time, polling every 10 ms; an exception from the condition becomes
        // an AssertionError and running out of time fails the test.
        long end = System.currentTimeMillis() + 10_000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("condition not met in time");
    }

    /** The first value of a stream, which may be observed on the main thread. */
    protected static <T> T first(Observable<T> source) {
        List<T> values = new ArrayList<>();
        // Values may be posted back to the main thread, so await idles the looper until at least
        // one has arrived; later values are collected but never read.
        source.subscribe(values::add);
        await(() -> !values.isEmpty());
        return values.get(0);
    }

    protected static Weekend10App app() {
        return (Weekend10App) RuntimeEnvironment.getApplication();
    }

    /** Seeds the database from assets as the splash screen does on a first start. */
    protected static void seed() {
        SplashPresenter presenter = new SplashPresenter(app(), new SplashContract.View() {
            @Override public void onLanguage(String language) {}
            @Override public void onLanguageSelected(String language) {}
            // Any seeding error fails the test at once; the other callbacks are ignored.
            @Override public void showError(Throwable throwable) { throw new AssertionError(throwable); }
            @Override public void showLoading(boolean loading) {}
        });
        // The presenter is subscribed before maybeInit starts the seeding.
        presenter.subscribe();
        presenter.maybeInit();
        // Waits until every repository's countLocal reports true; each is read with blockingFirst,
        // one after another, on every poll.
        await(() -> LectureRepository.getInstance(app()).countLocal().blockingFirst()
                && StageRepository.getInstance(app()).countLocal().blockingFirst()
                && InfoRepository.getInstance(app()).countLocal().blockingFirst()
                && TransportRepository.getInstance(app()).countLocal().blockingFirst()
                && LocationRepository.getInstance(app()).countLocal().blockingFirst()
                && RecommendeeRepository.getInstance(app()).countLocal().blockingFirst());
    }

    /** Stores the language as the splash screen's choice does, and sets it app-wide. */
    protected static void language(String language) {
        // The stored choice is saved before the static is set, so both agree when this returns.
        first(UserRepository.getInstance(app()).language(language));
        Weekend10App.language = language;
    }

    @After
    public void dropSingletons() throws Exception {
        // Lets posted work finish, such as ButterKnife re-enabling clicks after a debounced one.
        shadowOf(Looper.getMainLooper()).idle();
        // Every test starts with language "hr", whatever the last one set.
        Weekend10App.language = "hr";
        // Clearing Picasso's private static singleton makes the next use build one against the
        // next test's application.
        Field picasso = Picasso.class.getDeclaredField("singleton");
        picasso.setAccessible(true);
        picasso.set(null, null);
        // Paths are relative to the working directory, and only classes under the agency package
        // are visited.
        Path classes = Paths.get("target/classes");
        try (Stream<Path> files = Files.walk(classes.resolve("agency"))) {
            for (Path file : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".class"))::iterator) {
                // A path such as agency/x/Y.class becomes agency.x.Y.class, and the substring then
                // drops the 6-character ".class".
                String name = classes.relativize(file).toString().replace(File.separatorChar, '.');
                // Loaded with initialize set to false, so a class no test used is not initialised
                // just to be reset.
                for (Field field : Class.forName(name.substring(0, name.length() - 6), false, AppTest.class.getClassLoader())
                        .getDeclaredFields()) {
                    // Any static, non-final field declared as Optional is set to Optional.empty(),
                    // whatever class holds it; final fields and other types are left alone.
                    if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())
                            && field.getType() == Optional.class) {
                        field.setAccessible(true);
                        field.set(null, Optional.empty());
                    }
                }
            }
        }
    }
}
