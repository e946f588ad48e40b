/*
 * Tests how NetworkingRepository talks to the networking server and stores connections. The first
 * test checks that connect, accept and decline emit a pair of a success flag and the other user's
 * id, or false and -1 when the server rejects the call. It also checks that the server's recorded
 * connection state changes to match. The second test saves a user, fetches and stores that user's
 * connections, then checks filtering by type, search, type updates and clearing, which must leave
 * the saved user in place.
 */
package agency.sevenofnine.weekend2017.domain.respositories;

import agency.sevenofnine.weekend2017.ApiTest;
import agency.sevenofnine.weekend2017.data.models.local.UserTableEntity;
import agency.sevenofnine.weekend2017.data.models.presentation.Connection;

import android.support.v4.util.Pair;

import com.google.common.collect.ImmutableList;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import io.reactivex.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The connection rules of NetworkingRepository, against the stand-in server and the local store. */
public class NetworkingRepositoryTest extends ApiTest {

    /**
     * Linkedin ids of accounts on the server; server().networking().id maps them to numeric user
     * ids.
     */
    private static final String DAVOR = "lnk-davor-kralj";
    private static final String PETRA = "lnk-petra-juric";

    @Test
    public void requestsAndAnswersSucceedOnlyWhenTheServerAgrees() {
        NetworkingRepository repository = NetworkingRepository.getInstance(app());
        long marta = server().networking().id(MARTA);
        long davor = server().networking().id(DAVOR);
        long petra = server().networking().id(PETRA);

        // A successful request returns true with the target's id, and the server records it from
        // MARTA's side as outgoing_request.
        assertEquals(Pair.create(true, davor), first(repository.connect(MARTA, davor)));
        assertEquals("outgoing_request", server().networking().connection(MARTA, DAVOR));
        // An unknown requester is rejected with the failure pair, not with an error.
        assertEquals(Pair.create(false, -1L), first(repository.connect("lnk-nobody", davor)));

        assertEquals(Pair.create(true, petra), first(repository.accept(MARTA, petra)));
        assertEquals("connected", server().networking().connection(MARTA, PETRA));
        // Declining a pair that is already connected fails.
        assertEquals(Pair.create(false, -1L), first(repository.decline(MARTA, petra)));
        assertEquals(Pair.create(true, marta), first(repository.decline(DAVOR, marta)));
        // DAVOR declining MARTA's earlier request succeeds, and the server stores x for the pair.
        assertEquals("x", server().networking().connection(MARTA, DAVOR));

        // An unknown user gets an empty list, not an error.
        assertTrue(first(repository.fetchConnections("lnk-nobody")).isEmpty());
    }

    @Test
    public void storedConnectionsKeepTheirTypeUntilMarkedOrCleared() {
        NetworkingRepository repository = NetworkingRepository.getInstance(app());
        UserTableEntity user = new UserTableEntity();
        user.linkedinId(MARTA);
        // The user is saved before the fetch, and the last assertion reads it back after the
        // connections are cleared.
        first(repository.saveUser(user));
        boolean[] saved = new boolean[1];
        // Completion of saveConnections sets the flag, and await waits for it so the reads below
        // see the stored rows.
        repository.fetchConnections(MARTA).flatMapCompletable(repository::saveConnections).subscribe(() -> saved[0] = true);
        await(() -> saved[0]);

        assertEquals(Arrays.asList("Ivan Novak connected"), shown(repository.connectionsByType("connected")));
        assertEquals(Arrays.asList("Petra Jurić incoming_request", "Sara Marić outgoing_request"),
                shown(repository.connectionsByType("incoming_outgoing_request")));
        // A lower-case query matches a capitalised last name, so search ignores case; the x type
        // is returned as stored.
        assertEquals(Arrays.asList("Davor Kralj x"), shown(repository.search("kralj")));
        // A term that no connection matches yields an empty list.
        assertEquals(Arrays.asList(), shown(repository.search("Illustrator")));

        repository.updateConnection(server().networking().id(DAVOR), "incoming_request").blockingAwait();
        // Updating an unknown id completes without changing any row, as the next two assertions
        // show.
        repository.updateConnection(99, "connected").blockingAwait();
        assertEquals(Arrays.asList("Davor Kralj incoming_request", "Petra Jurić incoming_request"),
                shown(repository.connectionsByType("incoming_request")));
        assertEquals(Arrays.asList("Ivan Novak connected"), shown(repository.connectionsByType("connected")));

        // Clearing removes the stored connections but keeps the saved user.
        repository.clearConnectionsData().blockingAwait();
        assertEquals(Arrays.asList(), shown(repository.connectionsByType("incoming_outgoing_request")));
        assertEquals(MARTA, first(repository.loadUser()).id());
    }

    private static List<String> shown(Observable<ImmutableList<Connection>> connections) {
        // Formats each connection as the trimmed full name plus its type, so an empty name part
        // leaves no extra space.
        return first(connections).stream()
                .map(connection -> (connection.firstName() + " " + connection.lastName()).trim() + " " + connection.type())
                .collect(Collectors.toList());
    }
}
