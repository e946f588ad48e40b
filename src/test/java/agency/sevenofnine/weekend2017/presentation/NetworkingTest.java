/*
 * Runs the people features against the test server: LinkedIn sign-in through the login WebView,
 * the first profile form, and the Discover, Requests and Connections pages with their
 * pull-to-refresh and request buttons. Each test builds MainActivity and then walks down nested
 * fragments. The networking tab and its inner fragment both keep their child in the same NESTED
 * container id, so shown() reads one level at a time. Rows are read through names and row, which
 * scroll each position into view before reading it. The names helper first waits for an exact item
 * count, so every list assertion also checks the list's size.
 */
package agency.sevenofnine.weekend2017.presentation;

import agency.sevenofnine.weekend2017.ApiTest;
import agency.sevenofnine.weekend2017.data.models.presentation.User;
import agency.sevenofnine.weekend2017.data.sources.linkedIn.LinkedInTokenValidator;
import agency.sevenofnine.weekend2017.domain.respositories.NetworkingRepository;
import agency.sevenofnine.weekend2017.presentation.activities.MainActivity;
import agency.sevenofnine.weekend2017.presentation.fragments.ConnectionsFragment;
import agency.sevenofnine.weekend2017.presentation.fragments.DiscoverFragment;
import agency.sevenofnine.weekend2017.presentation.fragments.LoginFragment;
import agency.sevenofnine.weekend2017.presentation.fragments.MainFragment;
import agency.sevenofnine.weekend2017.presentation.fragments.PeopleFragment;
import agency.sevenofnine.weekend2017.presentation.fragments.ProfileFragment;
import agency.sevenofnine.weekend2017.presentation.fragments.RequestsFragment;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import hr.apps.n982654.R;
import okhttp3.mockwebserver.MockWebServer;
import weekend.server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** LinkedIn sign-in, first profile setup and the people pages, against the stand-in server. */
public class NetworkingTest extends ApiTest {

    /**
     * The same container id is used by MainFragment and by the networking fragment inside it.
     */
    private static final int NESTED = agency.sevenofnine.weekend2017.R.id.nested_fragment_container;
    private static final String LUCIJA = "lnk-lucija-horvat";

    @Test
    public void signingInWithLinkedInSetsUpTheProfileAndOpensThePeoplePages() {
        language("en");
        MainFragment main = main();
        Fragment networking = networkingTab(main);
        LoginFragment login = (LoginFragment) shown(networking);
        String redirect = app().getString(R.string.redirect_url);

        // The first attempt is cancelled: an error redirect must close the WebView fragment and
        // show the login error toast, and must not send a token request.
        click(login.buttonLogin);
        WebView web = webView(login);
        assertEquals(app().getString(R.string.permissions_url), shadowOf(web).getLastLoadedUrl());
        // Calling the WebView's client directly stands in for LinkedIn redirecting the page; the
        // app decides by the redirect URL's query.
        client(web).shouldOverrideUrlLoading(web, redirect + "?error=user_cancelled_login");
        await(() -> login.getChildFragmentManager().findFragmentByTag("LoginWebViewFragment") == null);
        assertEquals(app().getString(R.string.label_login_error_en), ShadowToast.getTextOfLatestToast());

        click(login.buttonLogin);
        web = webView(login);
        // A code obtained from the server for Lucija is what the app exchanges at
        // oauth/v2/accessToken, as the body check below confirms.
        String code = server().linkedIn().code(LUCIJA);
        client(web).shouldOverrideUrlLoading(web, redirect + "?code=" + code);
        await(() -> shown(networking) instanceof ProfileFragment
                && "Lucija Horvat".equals(((ProfileFragment) shown(networking)).textViewName.getText().toString()));
        ProfileFragment profile = (ProfileFragment) shown(networking);
        assertEquals("lucija.horvat@mail.example", profile.editTextMail.getText().toString());
        assertTrue(ApiServer.body(server().requests("oauth/v2/accessToken").get(0)).contains("code=" + code));

        // Confirming with an empty job title must show the refusal dialog and send no profile to
        // the server.
        click(profile.buttonConfirm);
        Dialog refused = ShadowDialog.getLatestDialog();
        assertTrue(refused.isShowing());
        assertEquals(app().getString(R.string.missing_job_title_dialog_message_en),
                ((TextView) refused.findViewById(android.R.id.message)).getText().toString());
        refused.dismiss();
        assertTrue(server().requests("api/networking/user").isEmpty());

        profile.editTextJob.setText("Photographer");
        profile.editTextStatus.setText("Shooting the festival");
        click(profile.buttonConfirm);
        await(() -> shown(networking) instanceof PeopleFragment);

        JsonObject stored = server().networking().profile(LUCIJA);
        assertEquals("Lucija Horvat", stored.get("name").getAsString());
        assertEquals("Photographer", stored.get("title").getAsString());
        assertEquals("Shooting the festival", stored.get("status").getAsString());
        assertEquals("lucija.horvat@mail.example", stored.get("contact_email").getAsString());
        assertEquals("https://media.linkedin.example/lucija-100.jpg", stored.get("picture_url").getAsString());
        // The profile also carries a consent flag that is set to true, even though the form only
        // had job and status filled in.
        assertTrue(stored.get("gdpr_consent").getAsBoolean());
        User user = first(NetworkingRepository.getInstance(app()).loadUser());
        assertEquals(LUCIJA, user.id());
        assertEquals("Photographer", user.title());
        assertNotNull(LinkedInTokenValidator.INSTANCE.getTokenValue(app()));
        assertEquals(View.VISIBLE, main.buttonProfile.getVisibility());

        DiscoverFragment discover = (DiscoverFragment) page((PeopleFragment) shown(networking), 0);
        // Discover lists the other five seeded users in alphabetical order once Lucija is signed
        // in.
        assertEquals(Arrays.asList("Davor Kralj", "Ivan Novak", "Marta Kos", "Petra Jurić", "Sara Marić"), names(discover.recyclerView, 5));
    }

    @Test
    public void confirmingWhileThePictureLoadsDoesNotCrash() throws IOException {
        language("en");
        // The picture server answers slowly, so the picture is still loading when Confirm is
        // clicked; the test passes if nothing throws before or after the picture arrives.
        MockWebServer pictures = slowPicture();
        server().linkedIn().picture(LUCIJA, pictures.url("/lucija.jpg").toString());
        Fragment networking = networkingTab(main());
        LoginFragment login = (LoginFragment) shown(networking);
        click(login.buttonLogin);
        WebView web = webView(login);
        client(web).shouldOverrideUrlLoading(web, app().getString(R.string.redirect_url) + "?code=" + server().linkedIn().code(LUCIJA));
        // Waiting for the first picture request makes sure the load really is in flight before the
        // form is confirmed.
        await(() -> pictures.getRequestCount() == 1);

        ((ProfileFragment) shown(networking)).editTextJob.setText("Photographer");
        click(((ProfileFragment) shown(networking)).buttonConfirm);
        await(() -> shown(networking) instanceof PeopleFragment);
        afterThePicture(pictures);
    }

    @Test
    public void aRequestFromDiscoverReachesTheOtherUserAndAnsweredRequestsUpdateBoth() {
        language("en");
        JsonObject lucija = new JsonObject();
        lucija.addProperty("linkedin_id", LUCIJA);
        lucija.addProperty("name", "Lucija Horvat");
        // Lucija is registered with only an id and a name, so she shows up in Discover next to
        // Davor, the one seeded user Marta has no connection with yet.
        server().networking().user(lucija);
        signIn(null);
        PeopleFragment people = (PeopleFragment) shown(networkingTab(main()));
        // The test does not go on until the repository holds connections of type "x"; the refresh
        // test below waits on the same condition.
        await(() -> !first(NetworkingRepository.getInstance(app()).connectionsByType("x")).isEmpty());

        DiscoverFragment discover = (DiscoverFragment) page(people, 0);
        pull(discover.swipeRefreshLayout, discover);
        assertEquals(Arrays.asList("Davor Kralj", "Lucija Horvat"), names(discover.recyclerView, 2));
        click(row(discover.recyclerView, 0).findViewById(R.id.button_request));
        // The server stores the new request from Davor's side as incoming_request, while locally
        // Davor becomes outgoing_request and leaves Discover.
        await(() -> "incoming_request".equals(server().networking().connection("lnk-davor-kralj", MARTA)));
        assertEquals(Arrays.asList("Lucija Horvat"), names(discover.recyclerView, 1));
        assertEquals("outgoing_request", first(NetworkingRepository.getInstance(app()).connectionById(server().networking().id("lnk-davor-kralj"))).type());

        server().networking().requestConnect(LUCIJA, server().networking().id(MARTA));
        people.viewPagerNetworking.setCurrentItem(2);
        RequestsFragment requests = (RequestsFragment) page(people, 2);
        pull(requests.swipeRefreshLayout, requests);
        String incoming = app().getString(R.string.label_requests_incoming_en);
        String outgoing = app().getString(R.string.label_requests_outgoing_en);
        // Six rows are two section titles with two people each. The order of the two sections is
        // not checked, only that each title is directly followed by its two names.
        List<String> rows = names(requests.recyclerView, 6);
        assertTrue(rows.toString(), Collections.indexOfSubList(rows, Arrays.asList(incoming, "Lucija Horvat", "Petra Jurić")) >= 0);
        assertTrue(rows.toString(), Collections.indexOfSubList(rows, Arrays.asList(outgoing, "Davor Kralj", "Sara Marić")) >= 0);

        click(row(requests.recyclerView, rows.indexOf("Petra Jurić")).findViewById(R.id.button_accept));
        await(() -> "connected".equals(server().networking().connection(MARTA, "lnk-petra-juric")));
        assertEquals("connected", server().networking().connection("lnk-petra-juric", MARTA));
        // After the accept the list has five rows, so Lucija's position is read again instead of
        // reusing the old index.
        click(row(requests.recyclerView, names(requests.recyclerView, 5).indexOf("Lucija Horvat")).findViewById(R.id.button_decline));
        await(() -> "x".equals(server().networking().connection(MARTA, LUCIJA)));
        // Declining Lucija marks the pair "x" on the server, and the incoming section, now empty,
        // loses its title row.
        assertEquals(Arrays.asList(outgoing, "Davor Kralj", "Sara Marić"), names(requests.recyclerView, 3));

        ConnectionsFragment connections = (ConnectionsFragment) page(people, 1);
        people.viewPagerNetworking.setCurrentItem(1);
        assertEquals(Arrays.asList("Ivan Novak", "Petra Jurić"), names(connections.recyclerView, 2));
    }

    @Test
    public void aConnectionsRefreshThatFailsOnReturnKeepsTheStoredConnections() {
        language("en");
        signIn(null);
        ActivityController<MainActivity> activity = Robolectric.buildActivity(MainActivity.class).setup();
        await(() -> !first(NetworkingRepository.getInstance(app()).connectionsByType("x")).isEmpty());
        // From here on the users endpoint answers 503, so the refresh started by resume fails.
        server().fail("api/networking/users", 503);
        ShadowLog.clear();

        activity.pause().resume();
        // The wait ends either when the stored connections are gone or when MainFragment logs an
        // error with a throwable. Either way the assertions below then decide the outcome instead
        // of a timeout.
        await(() -> first(NetworkingRepository.getInstance(app()).connectionsByType("x")).isEmpty()
                || ShadowLog.getLogsForTag(MainFragment.TAG).stream().anyMatch(log -> log.throwable != null));

        // Two requests are expected: one when the activity was set up and one after resume.
        assertEquals(2, server().requests("api/networking/users").size());
        assertFalse(first(NetworkingRepository.getInstance(app()).connectionsByType("x")).isEmpty());
    }

    private static void pull(SwipeRefreshLayout layout, SwipeRefreshLayout.OnRefreshListener list) {
        // Sets the spinner and calls the listener directly, as a swipe would, then waits for the
        // fragment to clear the spinner when its refresh ends.
        layout.setRefreshing(true);
        list.onRefresh();
        await(() -> !layout.isRefreshing());
    }

    private static void click(View view) {
        view.performClick();
        // An await whose condition is already true is used only for whatever waiting await does
        // before it checks.
        await(() -> true);
    }

    private static MainFragment main() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> activity.getSupportFragmentManager().findFragmentByTag(MainFragment.TAG) != null);
        return (MainFragment) activity.getSupportFragmentManager().findFragmentByTag(MainFragment.TAG);
    }

    private static Fragment networkingTab(MainFragment main) {
        await(() -> main.tabLayout != null);
        // The click goes to the tab view that holds the custom view, the view that handles taps.
        click((View) main.tabLayout.getTabAt(4).getCustomView().getParent());
        // Waits for both levels, the networking fragment and the page it shows, because the inner
        // child is added after the outer one.
        await(() -> main.getChildFragmentManager().findFragmentById(NESTED) != null
                && shown(main.getChildFragmentManager().findFragmentById(NESTED)) != null);
        return main.getChildFragmentManager().findFragmentById(NESTED);
    }

    private static Fragment shown(Fragment parent) {
        return parent.getChildFragmentManager().findFragmentById(NESTED);
    }

    private static WebView webView(LoginFragment login) {
        await(() -> {
            Fragment web = login.getChildFragmentManager().findFragmentByTag("LoginWebViewFragment");
            return web != null && web.getView() != null;
        });
        // The login WebView fragment's root view is the WebView itself, so it is cast directly.
        return (WebView) login.getChildFragmentManager().findFragmentByTag("LoginWebViewFragment").getView();
    }

    private static WebViewClient client(WebView web) {
        return shadowOf(web).getWebViewClient();
    }

    private static Fragment page(PeopleFragment people, int position) {
        // The fragment is taken from the pager adapter by position (0 Discover, 1 Connections, 2
        // Requests in these tests), and the test waits until its view is created.
        Fragment page = ((android.support.v4.app.FragmentPagerAdapter) people.viewPagerNetworking.getAdapter()).getItem(position);
        await(() -> page.getView() != null);
        return page;
    }

    private static View row(RecyclerView list, int position) {
        // Scrolling first makes the RecyclerView bind a holder for rows that are off screen.
        list.scrollToPosition(position);
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The names in the list's rows (section titles for section headers), once it shows this many rows. */
    private static List<String> names(RecyclerView list, int count) {
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        List<String> names = new ArrayList<>();
        for (int position = 0; position < count; position++) {
            View row = row(list, position);
            TextView name = row.findViewById(R.id.textview_name);
            // Section headers have no textview_name, so textview_title is read for them. Text is
            // trimmed so padding does not affect the comparison.
            names.add((name != null ? name : (TextView) row.findViewById(R.id.textview_title)).getText().toString().trim());
        }
        return names;
    }
}
