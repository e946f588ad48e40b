/*
 * Turns Firebase Cloud Messaging data messages and push-token changes into NetworkingRepository
 * updates. onMessageReceived reads a "type" and a numeric "from_user" from the payload. A
 * "request" type marks that user's connection as an incoming request. An "accepted" type reloads
 * the stored user, then refetches and saves the whole connection list. onNewToken hands the token
 * to updatePushToken, which stores it locally and then syncs it to the server for a user who has
 * an id. Each Rx chain is subscribed on the spot and its Disposable is not kept.
 */
package agency.sevenofnine.weekend2017.presentation.fcm;

import agency.sevenofnine.weekend2017.domain.respositories.NetworkingRepository;

import android.text.TextUtils;
import android.util.Log;

import com.github.dmstocking.optional.java.util.Optional;
import com.google.common.collect.ImmutableList;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import io.reactivex.Completable;

import java.util.Map;

public class MessagingService extends FirebaseMessagingService {

    private static final String TAG = "MessagingService";

    /**
     * Payload keys read from RemoteMessage.getData().
     */
    private final String KEY_TYPE = "type";
    private final String KEY_FROM_USER = "from_user";

    /**
     * Type values are matched case-insensitively, so "Request" and "REQUEST" both count.
     */
    private final String TYPE_ACCEPTED = "accepted";
    private final String TYPE_REQUEST = "request";

    public MessagingService() {
        super();
    }

    //region FirebaseMessagingService methods

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        if (remoteMessage.getData() != null && remoteMessage.getData().size() > 0) {
            Map<String, String> data = remoteMessage.getData();

            // Sentinels: an empty type or a from_user of -1 means the key was absent, and the
            // check below then ignores the whole message.
            String type = "";
            long from_user = -1;

            if (!data.keySet().isEmpty()) {
                if (data.containsKey(KEY_TYPE)) {
                    type = data.get(KEY_TYPE);
                }

                if (data.containsKey(KEY_FROM_USER)) {
                    // The value must be a decimal long for parseLong to accept it.
                    from_user = Long.parseLong(data.get(KEY_FROM_USER));
                }

                // Both fields are required, so a payload whose from_user is literally "-1" is
                // treated the same as one without it.
                if (!TextUtils.isEmpty(type) && from_user != -1) {
                    NetworkingRepository networkingRepository = NetworkingRepository.getInstance(getApplicationContext());

                    if (type.equalsIgnoreCase(TYPE_REQUEST)) {
                        networkingRepository
                                .updateConnection(from_user, "incoming_request")
                                .subscribe();
                    }

                    if (type.equalsIgnoreCase(TYPE_ACCEPTED)) {
                        // The connections are refetched for the stored user's own id, not for
                        // from_user. A failed load or fetch becomes an empty list, so
                        // saveConnections still runs with no items.
                        networkingRepository
                                .loadUser()
                                .flatMap(user -> networkingRepository.fetchConnections(user.id()))
                                .onErrorReturn(throwable -> ImmutableList.of())
                                .flatMapCompletable(networkingRepository::saveConnections)
                                .subscribe();
                    }
                }
            }
        }
    }

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        updatePushToken(s);
    }

    //endregion


    //region Token

    private void updatePushToken(String token) {
        Optional<String> tokenOptional = Optional.ofNullable(token);
        NetworkingRepository networkingRepository = NetworkingRepository.getInstance(getApplicationContext());

        // A null token skips both the local store and the server sync.
        if (tokenOptional.isPresent()) {
            // andThen orders the steps: the token is saved locally before the user is loaded for
            // the sync.
            networkingRepository
                    .updatePushToken(tokenOptional.get())
                    .andThen(networkingRepository.loadUser())
                    .flatMapCompletable(user -> {
                        // With no user id the server sync is skipped, but the local token update
                        // has already completed.
                        if (!TextUtils.isEmpty(user.id())) {
                            return networkingRepository.syncUserToken(user.id(), token);
                        }

                        return Completable.complete();
                    })
                    .subscribe(() -> {}, throwable -> Log.w(TAG, "Push token update failed", throwable));
        }
    }

    //endregion
}
