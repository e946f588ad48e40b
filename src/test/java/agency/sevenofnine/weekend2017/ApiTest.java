/*
 * A test base that routes the app's API and LinkedIn calls to ApiServer. Class-level hooks set the
 * system properties before any test and put the API one back afterwards. Each test starts from a
 * reset server and ends signed out. The helpers give a picture server that answers slowly, wait
 * for its answer, and leave a test user signed in as a completed LinkedIn sign-in would.
 */
package agency.sevenofnine.weekend2017;

import agency.sevenofnine.weekend2017.data.models.local.UserTableEntity;
import agency.sevenofnine.weekend2017.data.sources.linkedIn.LinkedInTokenValidator;
import agency.sevenofnine.weekend2017.data.sources.linkedIn.models.TokenResponse;
import agency.sevenofnine.weekend2017.domain.respositories.NetworkingRepository;

import android.os.Looper;

import java.io.IOException;
import java.net.InetAddress;
import java.time.Duration;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;

import weekend.server.ApiServer;
import weekend.server.LinkedIn;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests that run the app against the stand-in API and LinkedIn server (stubs/server):
 * the app's API URL points at it for the test class, and the server starts each test from its
 * data files. The LinkedIn URLs point at it for the rest of the JVM, as the app reads them once.
 */
public abstract class ApiTest extends AppTest {

    /**
     * The LinkedIn id of the test user; server().linkedIn().token looks up its token by it.
     */
    protected static final String MARTA = "lnk-marta-kos";

    private static String apiUrl;

    @BeforeClass
    public static void pointTheAppAtTheServer() {
        System.setProperty("weekend.linkedin.url", server().url());
        System.setProperty("weekend.linkedin.api.url", server().url());
        // Saved before overwriting so pointTheAppBack can restore it; null means the property was
        // unset.
        apiUrl = System.getProperty("weekend.api.url");
        System.setProperty("weekend.api.url", server().url());
    }

    @AfterClass
    public static void pointTheAppBack() {
        // An unset property is cleared again, not set to an empty value.
        if (apiUrl == null) {
            System.clearProperty("weekend.api.url");
        } else {
            System.setProperty("weekend.api.url", apiUrl);
        }
    }

    @Before
    public void resetServer() {
        server().reset();
    }

    @After
    public void signOut() {
        // Runs after every test, so a token saved by signIn does not reach the next test.
        LinkedInTokenValidator.INSTANCE.removeToken(app());
        LinkedInTokenValidator.INSTANCE.restoreToken(app());
    }

    protected static ApiServer server() {
        return ApiServer.get();
    }

    /** A server of its own for one picture, which answers (not found) only after a second. */
    protected static MockWebServer slowPicture() throws IOException {
        MockWebServer pictures = new MockWebServer();
        // Only one response is queued: a 404 whose headers come after one second.
        pictures.enqueue(new MockResponse().setResponseCode(404).setHeadersDelay(1, TimeUnit.SECONDS));
        // Port 0 picks a free port on the loopback address.
        pictures.start(InetAddress.getByName("127.0.0.1"), 0);
        return pictures;
    }

    /** Runs the main looper until the slow picture has answered and Picasso has handed that on. */
    protected static void afterThePicture(MockWebServer pictures) throws IOException {
        // The wait is only on elapsed wall time: two seconds, twice the server's delay, so the 404
        // has arrived by the end, well within await's own limit.
        long end = System.currentTimeMillis() + 2_000;
        await(() -> {
            // Picasso hands results on in batches, after a delay that the paused clock must pass.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return System.currentTimeMillis() > end;
        });
        // Shut down only after the wait, so the delayed answer is sent first.
        pictures.shutdown();
    }

    /** Signs Marta in as LinkedIn's sign-in leaves her: her token saved and her user stored. */
    protected static void signIn(String picture) {
        NetworkingRepository repository = NetworkingRepository.getInstance(app());
        // The repository's LinkedIn sync state is reset before the new token is installed.
        repository.resetLinkedinSync(app());
        // The token is the one the server's LinkedIn side issues for this id, with the expiry that
        // LinkedIn class provides.
        LinkedInTokenValidator.INSTANCE.init(new TokenResponse(server().linkedIn().token(MARTA), LinkedIn.EXPIRES_IN));
        // Stored so that code reading the saved token finds it; signOut removes it again.
        LinkedInTokenValidator.INSTANCE.saveTokenResponse(app());
        UserTableEntity user = new UserTableEntity();
        user.linkedinId(MARTA);
        user.firstName("Marta");
        user.lastName("Kos");
        user.title("Art director");
        user.email("marta.kos@mail.example");
        // picture is the URL a test wants the profile picture loaded from, such as a slowPicture
        // server's.
        user.pictureUrl(picture);
        // first runs the main looper until the save emits, so the user is stored when signIn
        // returns.
        first(repository.saveUser(user));
    }
}
