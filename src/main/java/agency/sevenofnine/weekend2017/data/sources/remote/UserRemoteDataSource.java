/*
 * Turns user and networking operations into request objects and sends them through the shared
 * HttpService, returning the service's Observables unchanged. Profile changes, visibility and
 * push-token updates all go to the same user endpoint, each with a differently populated
 * UserRequest. Connection requests and replies use their own request types. The instance itself is
 * a lazily created singleton that can be reset with destroyInstance.
 */
package agency.sevenofnine.weekend2017.data.sources.remote;

import agency.sevenofnine.weekend2017.data.models.remote.requests.ConnectRequest;
import agency.sevenofnine.weekend2017.data.models.remote.requests.DeleteUserRequest;
import agency.sevenofnine.weekend2017.data.models.remote.requests.RespondRequest;
import agency.sevenofnine.weekend2017.data.models.remote.requests.UserRequest;
import agency.sevenofnine.weekend2017.data.models.remote.responses.BaseResponse;
import agency.sevenofnine.weekend2017.data.models.remote.responses.UsersResponse;
import agency.sevenofnine.weekend2017.data.sources.UserDataSource;
import agency.sevenofnine.weekend2017.data.sources.remote.implementation.HttpService;
import agency.sevenofnine.weekend2017.data.sources.remote.implementation.clients.HttpClient;

import com.github.dmstocking.optional.java.util.Optional;

import io.reactivex.Observable;

public class UserRemoteDataSource implements UserDataSource.Remote {

    private static Optional<UserRemoteDataSource> INSTANCE = Optional.empty();

    public static UserRemoteDataSource getInstance() {
        if (!INSTANCE.isPresent()) {
            INSTANCE = Optional.of(new UserRemoteDataSource());
        }

        return INSTANCE.get();
    }

    public static void destroyInstance() {
        if (INSTANCE.isPresent()) {
            INSTANCE = Optional.empty();
        }
    }

    private final HttpService service;

    private UserRemoteDataSource() {
        service = HttpClient.getInstance().service();
    }

    /**
     * Copies every argument into one UserRequest for the api/networking/user POST. gdprConsent is
     * a boxed Boolean, so unlike available it can be passed as null.
     */
    @Override
    public Observable<BaseResponse> user(String pushToken,
                                         String linkedinId,
                                         boolean available,
                                         String name,
                                         String title,
                                         String status,
                                         String linkedin,
                                         String facebook,
                                         String twitter,
                                         String email,
                                         String phone,
                                         String pictureUrl,
                                         Boolean gdprConsent) {
        return service.user(UserRequest.builder()
                .pushToken(pushToken)
                .linkedinId(linkedinId)
                .available(available)
                .name(name)
                .title(title)
                .status(status)
                .linkedin(linkedin)
                .facebook(facebook)
                .twitter(twitter)
                .email(email)
                .phone(phone)
                .pictureUrl(pictureUrl)
                .gdprConsent(gdprConsent)
                .build());
    }

    /**
     * Here linkedinId travels as the linkedin_id query parameter of a GET, not inside a request
     * body.
     */
    @Override
    public Observable<UsersResponse> connections(String linkedinId) {
        return service.users(linkedinId);
    }

    @Override
    public Observable<BaseResponse> connect(String linkedinId, long userId) {
        // The caller's linkedinId and the target userId go together in one ConnectRequest body.
        return service.connect(ConnectRequest.builder()
                .linkedinId(linkedinId)
                .userId(userId)
                .build());
    }

    @Override
    public Observable<BaseResponse> respond(String linkedinId, long userId, boolean accept) {
        // accept carries the decision on an earlier connection request from userId, sent to the
        // response_connect endpoint.
        return service.respond(RespondRequest.builder()
                .linkedinId(linkedinId)
                .userId(userId)
                .accept(accept)
                .build());
    }

    /**
     * Reuses the user endpoint with a request that sets only linkedinId and available. The other
     * UserRequest fields stay at whatever the builder leaves them.
     */
    @Override
    public Observable<BaseResponse> visibility(String linkedinId, boolean available) {
        return service.user(UserRequest.builder()
                .linkedinId(linkedinId)
                .available(available)
                .build());
    }

    /**
     * Also goes through the user endpoint, setting only linkedinId and pushToken.
     */
    @Override
    public Observable<BaseResponse> token(String linkedinId, String pushToken) {
        return service.user(UserRequest.builder()
                .linkedinId(linkedinId)
                .pushToken(pushToken)
                .build());
    }

    /**
     * The delete request carries only the linkedinId.
     */
    @Override
    public Observable<BaseResponse> deleteUser(String linkedinId) {
        return service.deleteUserAccount(DeleteUserRequest.builder()
                .linkedinId(linkedinId)
                .build());
    }
}
