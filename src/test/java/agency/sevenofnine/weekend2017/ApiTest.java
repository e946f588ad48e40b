package agency.sevenofnine.weekend2017;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;

import weekend.server.ApiServer;

/**
 * Base of the tests that run the app against the stand-in API and LinkedIn server (stubs/server):
 * the app's API URL points at it for the test class, and the server starts each test from its
 * data files. The LinkedIn URLs point at it for the rest of the JVM, as the app reads them once.
 */
public abstract class ApiTest extends AppTest {

    private static String apiUrl;

    @BeforeClass
    public static void pointTheAppAtTheServer() {
        System.setProperty("weekend.linkedin.url", server().url());
        System.setProperty("weekend.linkedin.api.url", server().url());
        apiUrl = System.getProperty("weekend.api.url");
        System.setProperty("weekend.api.url", server().url());
    }

    @AfterClass
    public static void pointTheAppBack() {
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

    protected static ApiServer server() {
        return ApiServer.get();
    }
}
