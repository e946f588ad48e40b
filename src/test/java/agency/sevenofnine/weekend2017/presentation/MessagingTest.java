/*
 * Drives MessagingService by hand with pushes the test server has recorded, and checks how the app
 * reacts. A connection-request push raises the networking tab's badge. An accepted-request push
 * updates the stored connection. A new push token is always kept locally but is sent to the server
 * only once a user is saved. pushTo rebuilds the server's newest push to a user as a device
 * RemoteMessage, and saveUser writes the local user that later token handling looks for.
 */
package agency.sevenofnine.weekend2017.presentation;

import agency.sevenofnine.weekend2017.ApiTest;
import agency.sevenofnine.weekend2017.data.models.local.UserTableEntity;
import agency.sevenofnine.weekend2017.domain.respositories.NetworkingRepository;
import agency.sevenofnine.weekend2017.presentation.activities.MainActivity;
import agency.sevenofnine.weekend2017.presentation.fcm.MessagingService;
import agency.sevenofnine.weekend2017.presentation.fragments.MainFragment;

import android.view.View;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.Map;

import weekend.server.ApiServer;

import static org.junit.Assert.assertEquals;

/** Push messages about connection requests, and new push tokens. */
public class MessagingTest extends ApiTest {

    @Test
    public void aRequestPushRaisesTheBadgeAndAnAcceptedPushFetchesTheConnections() {
        language("en");
        saveUser(MARTA, "Marta", "Kos");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Fragments are added asynchronously, so MainFragment has to exist before its tab layout
        // can be read.
        await(() -> activity.getSupportFragmentManager().findFragmentByTag(MainFragment.TAG) != null);
        MainFragment main = (MainFragment) activity.getSupportFragmentManager().findFragmentByTag(MainFragment.TAG);
        // The custom view of tab 4 holds the badge, which already reads "1" for the saved user
        // before any push arrives.
        View tab = main.tabLayout.getTabAt(4).getCustomView();
        TextView badge = tab.findViewById(agency.sevenofnine.weekend2017.R.id.textview_badge);
        await(() -> "1".equals(badge.getText().toString()));
        MessagingService service = Robolectric.setupService(MessagingService.class);

        // The request is made on the server first so the push it records exists when pushTo looks
        // it up; otherwise pushTo's get() throws.
        server().networking().requestConnect("lnk-davor-kralj", server().networking().id(MARTA));
        service.onMessageReceived(pushTo(MARTA));
        await(() -> "2".equals(badge.getText().toString()));
        assertEquals(View.VISIBLE, tab.findViewById(agency.sevenofnine.weekend2017.R.id.badge_container).getVisibility());

        // Sara's connection starts as Marta's outgoing request, which the server then accepts on
        // Sara's side.
        long sara = server().networking().id("lnk-sara-maric");
        assertEquals("outgoing_request", first(NetworkingRepository.getInstance(app()).connectionById(sara)).type());
        server().networking().responseConnect("lnk-sara-maric", server().networking().id(MARTA), true);
        service.onMessageReceived(pushTo(MARTA));
        // The local type can only change from outgoing_request to connected by fetching again
        // after the push; the badge staying at "2" shows that an acceptance is not counted as a
        // new request.
        await(() -> "connected".equals(first(NetworkingRepository.getInstance(app()).connectionById(sara)).type()));
        assertEquals("2", badge.getText().toString());
    }

    @Test
    public void aNewTokenIsKeptAndSentToTheServerOnlyForAUserWithAnId() {
        MessagingService service = Robolectric.setupService(MessagingService.class);
        // No user is saved yet, so the token is only stored locally; the single request counted at
        // the end shows this call sent nothing.
        service.onNewToken("push-before-sign-in");
        await(() -> "push-before-sign-in".equals(first(NetworkingRepository.getInstance(app()).loadUser()).token()));

        saveUser(MARTA, "Marta", "Kos");
        service.onNewToken("push-signed-in");
        await(() -> "push-signed-in".equals(server().networking().profile(MARTA).get("push_token").getAsString()));
        assertEquals("push-signed-in", first(NetworkingRepository.getInstance(app()).loadUser()).token());
        assertEquals(1, server().requests("api/networking/user").size());
        JsonObject sent = new JsonParser().parse(ApiServer.body(server().requests("api/networking/user").get(0))).getAsJsonObject();
        assertEquals(MARTA, sent.get("linkedin_id").getAsString());
    }

    /** The last push the server sent to this user, as the device receives it. */
    private static RemoteMessage pushTo(String linkedinId) {
        // reduce keeps the later element of each pair, so the result is the newest push to that
        // id; get() throws if there was none.
        JsonObject push = server().networking().pushes().stream()
                .filter(sent -> sent.get("to").getAsString().equals(linkedinId))
                .reduce((older, newer) -> newer).get();
        Map<String, String> data = new HashMap<>();
        // Each value is flattened with getAsString because RemoteMessage data is a
        // string-to-string map; a nested object here would throw.
        push.getAsJsonObject("data").entrySet().forEach(entry -> data.put(entry.getKey(), entry.getValue().getAsString()));
        return new RemoteMessage(data);
    }

    private static void saveUser(String linkedinId, String firstName, String lastName) {
        UserTableEntity user = new UserTableEntity();
        user.linkedinId(linkedinId);
        user.firstName(firstName);
        user.lastName(lastName);
        first(NetworkingRepository.getInstance(app()).saveUser(user));
    }
}
