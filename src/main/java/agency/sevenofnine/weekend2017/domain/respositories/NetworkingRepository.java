/*
 * Gives the app one shared object for the LinkedIn session, the signed-in user's profile and their
 * networking connections, built over a raw LinkedIn source, a LinkedIn remote source and the
 * user's local and remote sources. Each method returns an RxJava stream that subscribes on the
 * inherited io or network scheduler, converts models with UserConverter or ConnectionConverter,
 * and usually delivers on the ui scheduler. Remote responses become booleans or Pairs by checking
 * the response status for "OK". A typical flow is fetchUser, then saveUser, then syncUser.
 * destroyInstance drops the four source singletons together with this one, so the next getInstance
 * builds everything again.
 */
package agency.sevenofnine.weekend2017.domain.respositories;

import agency.sevenofnine.weekend2017.data.converters.ConnectionConverter;
import agency.sevenofnine.weekend2017.data.converters.UserConverter;
import agency.sevenofnine.weekend2017.data.models.local.ConnectionTableEntity;
import agency.sevenofnine.weekend2017.data.models.local.UserTableEntity;
import agency.sevenofnine.weekend2017.data.models.presentation.Connection;
import agency.sevenofnine.weekend2017.data.models.presentation.User;
import agency.sevenofnine.weekend2017.data.sources.local.UserLocalDataSource;
import agency.sevenofnine.weekend2017.data.sources.raw.LinkedInRawDataSource;
import agency.sevenofnine.weekend2017.data.sources.remote.LinkedInRemoteDataSource;
import agency.sevenofnine.weekend2017.data.sources.remote.UserRemoteDataSource;
import agency.sevenofnine.weekend2017.domain.respositories.implementation.BaseRepository;

import android.app.Activity;
import android.content.Context;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.v4.util.Pair;

import com.github.dmstocking.optional.java.util.Optional;
import com.google.common.collect.ImmutableList;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.requery.reactivex.ReactiveResult;

public class NetworkingRepository extends BaseRepository {

    /**
     * Empty until the first getInstance call and again after destroyInstance.
     */
    private static Optional<NetworkingRepository> INSTANCE = Optional.empty();

    private final LinkedInRawDataSource linkedInRawDataSource;
    private final LinkedInRemoteDataSource linkedInRemoteDataSource;
    private final UserLocalDataSource userLocalDataSource;
    private final UserRemoteDataSource userRemoteDataSource;
    private final UserConverter userConverter;
    private final ConnectionConverter connectionConverter;

    /**
     * The context is used only when the instance is first built; later calls ignore it and return
     * the existing object.
     */
    public static NetworkingRepository getInstance(@NonNull final Context context) {
        if (!INSTANCE.isPresent()) {
            INSTANCE = Optional.of(new NetworkingRepository(context));
        }
        return INSTANCE.get();
    }

    /**
     * Does nothing when no instance exists, so calling it twice is harmless.
     */
    public static void destroyInstance() {
        if (INSTANCE.isPresent()) {
            LinkedInRawDataSource.destroyInstance();
            LinkedInRemoteDataSource.destroyInstance();
            UserLocalDataSource.destroyInstance();
            UserRemoteDataSource.destroyInstance();
            INSTANCE = Optional.empty();
        }
    }

    /**
     * Private, so getInstance is the only way to build it; the context goes only to the sources
     * that take one.
     */
    private NetworkingRepository(@NonNull final Context context) {
        this.linkedInRawDataSource = LinkedInRawDataSource.getInstance(context);
        this.linkedInRemoteDataSource = LinkedInRemoteDataSource.getInstance(context);
        this.userLocalDataSource = UserLocalDataSource.getInstance(context);
        this.userRemoteDataSource = UserRemoteDataSource.getInstance();
        this.userConverter = new UserConverter();
        this.connectionConverter = new ConnectionConverter();
    }

    public void clearUser() {
        linkedInRawDataSource.logout();
    }

    public Observable<Boolean> hasUser() {
        return linkedInRawDataSource
                .hasValidSession()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui());
    }

    /**
     * Maps the LinkedIn profile from its raw form to the remote model and then to a table entity,
     * but does not store it; pass the result to saveUser to persist it.
     */
    public Observable<UserTableEntity> fetchUser() {
        return linkedInRemoteDataSource
                .user()
                .subscribeOn(schedulerProvider.network())
                .map(userConverter::rawToRemote)
                .map(userConverter::remoteToLocal)
                .observeOn(schedulerProvider.ui());
    }

    public Observable<User> saveUser(@NonNull final UserTableEntity entity) {
        return userLocalDataSource
                .saveUser(entity)
                .subscribeOn(schedulerProvider.io())
                .map(userConverter::localToPresentation)
                .observeOn(schedulerProvider.ui());
    }

    public Observable<User> loadUser() {
        return userLocalDataSource
                .loadUser()
                .subscribeOn(schedulerProvider.io())
                .map(userConverter::localToPresentation)
                .observeOn(schedulerProvider.ui());
    }

    /**
     * Both subscription and delivery use the ui scheduler because the login is driven through the
     * given Activity.
     */
    public Completable login(@NonNull final Activity activity) {
        return linkedInRawDataSource
                .login(activity)
                .subscribeOn(schedulerProvider.ui())
                .observeOn(schedulerProvider.ui());
    }

    /**
     * Arguments are forwarded in this exact order, with visible between firstname and lastname.
     * The stream emits true only when the status equals "OK" exactly, with case counted.
     */
    public Observable<Boolean> syncUser(final String linkedin_id, final String firstname, final boolean visible,
                                        final String lastname, final String jobTitle, final String company,
                                        final String headline, final String interests, final String hobbies,
                                        final String github, final String play, final String pictureUrl, final Boolean reset) {
        return userRemoteDataSource
                .user(linkedin_id, firstname, visible, lastname, jobTitle, company, headline, interests, hobbies, github, play, pictureUrl, reset)
                .subscribeOn(schedulerProvider.network())
                .map(response -> response.status().equals("OK"))
                .observeOn(schedulerProvider.ui());
    }

    /**
     * A status other than "OK" gives an empty list instead of an error. Results arrive on the io
     * scheduler, so a following saveConnections step stays off the ui thread.
     */
    public Observable<ImmutableList<ConnectionTableEntity>> fetchConnections(final String token) {
        return userRemoteDataSource
                .connections(token)
                .subscribeOn(schedulerProvider.network())
                .map(response -> connectionConverter.remoteToLocal(response.status().equals("OK") ? response.users() : ImmutableList.of()))
                .observeOn(schedulerProvider.io());
    }

    public Completable saveConnections(@NonNull final ImmutableList<ConnectionTableEntity> entityList) {
        return userLocalDataSource
                .saveConnections(entityList)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui());
    }

    /**
     * The query result is copied into an ImmutableList before conversion, so the presentation list
     * is a snapshot.
     */
    public Observable<ImmutableList<Connection>> connectionsByType(@NonNull final String type) {
        return userLocalDataSource
                .connectionsByType(type)
                .toObservable()
                .subscribeOn(schedulerProvider.io())
                .map(ImmutableList::copyOf)
                .map(connectionConverter::localToPresentation)
                .observeOn(schedulerProvider.ui());
    }

    /**
     * On "OK" the stream emits (true, id), otherwise (false, -1). For example, id 42 gives either
     * (true, 42) or (false, -1). Network failures arrive as onError, not as a Pair.
     */
    public Observable<Pair<Boolean, Long>> connect(@NonNull final String token, final long id) {
        return userRemoteDataSource
                .connect(token, id)
                .subscribeOn(schedulerProvider.network())
                .map(response -> response.status().equals("OK") ? Pair.create(true, id) : Pair.create(false, -1L))
                .observeOn(schedulerProvider.ui());
    }

    /**
     * Runs and delivers on the io scheduler, so a subscriber that touches views must switch
     * threads itself.
     */
    public Completable updateConnection(final long id, @NonNull final String status) {
        return userLocalDataSource
                .updateConnection(id, status)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.io());
    }

    /**
     * Calls the same respond endpoint as accept, but with false, and builds the Pair the same way
     * as connect.
     */
    public Observable<Pair<Boolean, Long>> decline(@NonNull final String token, final long id) {
        return userRemoteDataSource
                .respond(token, id, false)
                .subscribeOn(schedulerProvider.network())
                .map(response -> response.status().equals("OK") ? Pair.create(true, id) : Pair.create(false, -1L))
                .observeOn(schedulerProvider.ui());
    }

    /**
     * Calls respond with true; on "OK" it emits (true, id), otherwise (false, -1).
     */
    public Observable<Pair<Boolean, Long>> accept(@NonNull final String token, final long id) {
        return userRemoteDataSource
                .respond(token, id, true)
                .subscribeOn(schedulerProvider.network())
                .map(response -> response.status().equals("OK") ? Pair.create(true, id) : Pair.create(false, -1L))
                .observeOn(schedulerProvider.ui());
    }

    /**
     * Emits the requery ReactiveResult for connections of the given type, delivered on the ui
     * scheduler.
     */
    public Observable<ReactiveResult<ConnectionTableEntity>> observeByType(@NonNull final String type) {
        return userLocalDataSource
                .observeByType(type)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui());
    }

    /**
     * Unlike the other status checks, this one ignores case, so "ok" also counts as success.
     */
    public Observable<Boolean> syncUserVisibility(@NonNull final String token, final boolean visible) {
        return userRemoteDataSource
                .visibility(token, visible)
                .subscribeOn(schedulerProvider.network())
                .map(response -> response.status().equalsIgnoreCase("OK"))
                .observeOn(schedulerProvider.ui());
    }

    public Completable saveVisibility(final boolean visible) {
        return userLocalDataSource
                .saveVisibility(visible)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.io());
    }

    public Observable<Connection> connectionById(final long id) {
        return userLocalDataSource
                .connectionById(id)
                .subscribeOn(schedulerProvider.io())
                .map(connectionConverter::localToPresentation)
                .observeOn(schedulerProvider.ui());
    }

    public Completable updatePushToken(@NonNull final String token) {
        return userLocalDataSource
                .updatePushToken(token)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.io());
    }

    /**
     * The response content is dropped; the Completable finishes when the remote stream ends and is
     * delivered on the network scheduler.
     */
    public Completable syncUserToken(@NonNull final String token, @NonNull final String pushToken) {
        return userRemoteDataSource
                .token(token, pushToken)
                .ignoreElements()
                .subscribeOn(schedulerProvider.network())
                .observeOn(schedulerProvider.network());
    }

    public Observable<ImmutableList<Connection>> search(@NonNull final String query) {
        return userLocalDataSource
                .search(query)
                .toObservable()
                .subscribeOn(schedulerProvider.io())
                .map(ImmutableList::copyOf)
                .map(connectionConverter::localToPresentation)
                .observeOn(schedulerProvider.ui());
    }

    /**
     * Each step starts only inside the success callback of the one before it: load the local user,
     * delete them remotely by LinkedIn id, clear all local user data, then log out.
     */
    public Completable deleteUser() {
        return Completable.create(emitter -> userLocalDataSource
                .loadUser()
                .subscribe(user -> userRemoteDataSource
                        .deleteUser(user.linkedinId())
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .subscribe(response -> userLocalDataSource
                                .clearAllUserData()
                                .subscribe(() -> {
                                    // The logout is started but not awaited, and onComplete fires
                                    // right after it is subscribed. Logout errors are not passed
                                    // to the emitter.
                                    linkedInRawDataSource
                                            .logout()
                                            .subscribe();
                                    // Errors from loadUser, the remote delete and clearAllUserData
                                    // are all passed to the emitter's onError.
                                    emitter.onComplete();
                                }, emitter::onError), emitter::onError), emitter::onError));
    }

    /**
     * Returned without subscribeOn or observeOn, so it runs on whatever threads the local source
     * or the subscriber choose.
     */
    public Completable clearConnectionsData() {
        return userLocalDataSource.clearConnections();
    }

    /**
     * Reads the reset flag from default shared preferences; it is false when never written.
     */
    public boolean isLinkedinReset(@NonNull final Context context) {
        return PreferenceManager
                .getDefaultSharedPreferences(context)
                .getBoolean("key_linkedin_reset", false);
    }

    /**
     * Sets the reset flag to true; apply writes it in the background. No method here sets it back
     * to false.
     */
    public void resetLinkedinSync(@NonNull final Context context) {
        PreferenceManager
                .getDefaultSharedPreferences(context)
                .edit()
                .putBoolean("key_linkedin_reset", true)
                .apply();
    }
}
