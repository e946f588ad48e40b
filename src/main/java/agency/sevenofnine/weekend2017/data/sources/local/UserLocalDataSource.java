/*
 * Stores the signed-in user's settings and profile, and that user's connections, in the shared
 * local requery store. The user is handled as a single row. Each setter reads the first user row,
 * or a new empty entity when there is none, changes one or more fields and upserts it, so the
 * first write of any setting creates the row. Connections are upserted with their full name folded
 * into firstName, and are then listed by type, observed live, looked up by id or searched by name
 * and title. Every method returns a lazy RxJava type that does nothing until subscribed.
 */
package agency.sevenofnine.weekend2017.data.sources.local;

import agency.sevenofnine.weekend2017.data.models.local.ConnectionTableEntity;
import agency.sevenofnine.weekend2017.data.models.local.UserTableEntity;
import agency.sevenofnine.weekend2017.data.sources.UserDataSource;
import agency.sevenofnine.weekend2017.data.sources.local.implementation.Database;

import android.content.Context;

import com.github.dmstocking.optional.java.util.Optional;
import com.google.common.collect.ImmutableList;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.requery.reactivex.ReactiveEntityStore;
import io.requery.reactivex.ReactiveResult;

import java.util.List;

public class UserLocalDataSource implements UserDataSource.Local {

    private static Optional<UserLocalDataSource> INSTANCE = Optional.empty();
    /**
     * Comes from Database's singleton, so this class and the transport source work on the same
     * store.
     */
    private final ReactiveEntityStore<Object> database;

    /**
     * The context matters only on the first call, or on the first call after destroyInstance;
     * otherwise the cached instance is returned.
     */
    public static UserLocalDataSource getInstance(Context context) {
        if (!INSTANCE.isPresent()) {
            INSTANCE = Optional.of(new UserLocalDataSource(context));
        }

        return INSTANCE.get();
    }

    public static void destroyInstance() {
        if (INSTANCE.isPresent()) {
            INSTANCE = Optional.empty();
        }
    }

    private UserLocalDataSource(Context context) {
        database = Database.getInstance(context).database();
    }

    /**
     * maybe() takes at most the first user row; with no row stored, a new unsaved UserTableEntity
     * is emitted instead of completing empty.
     */
    @Override
    public Observable<UserTableEntity> loadUser() {
        return database.select(UserTableEntity.class)
                       .get()
                       .maybe()
                       .defaultIfEmpty(new UserTableEntity())
                       .toObservable();
    }

    /**
     * Read-modify-write: only the language changes, the other stored fields are written back as
     * they were, and the upserted entity is emitted.
     */
    @Override
    public Observable<UserTableEntity> saveLanguage(String language) {
        return database.select(UserTableEntity.class)
                       .get()
                       .maybe()
                       .defaultIfEmpty(new UserTableEntity())
                       .toObservable()
                       .flatMap(user -> {
                           user.language(language);
                           return database.upsert(user).toObservable();
                       });
    }

    /**
     * Copies eleven profile fields from usr onto the stored row rather than upserting usr itself.
     * Fields not copied, such as language, token, lastUpdate, firstRun and the notification and
     * visibility flags, keep their stored values.
     */
    @Override
    public Observable<UserTableEntity> saveUser(UserTableEntity usr) {
        return database.select(UserTableEntity.class)
                       .get()
                       .maybe()
                       .defaultIfEmpty(new UserTableEntity())
                       .toObservable()
                       .flatMap(usr1 -> {
                           usr1.linkedinId(usr.linkedinId());
                           usr1.email(usr.email());
                           usr1.firstName(usr.firstName());
                           usr1.lastName(usr.lastName());
                           usr1.headline(usr.headline());
                           usr1.pictureUrl(usr.pictureUrl());
                           usr1.linkedinUrl(usr.linkedinUrl());
                           usr1.facebookUrl(usr.facebookUrl());
                           usr1.twitterUrl(usr.twitterUrl());
                           usr1.phone(usr.phone());
                           usr1.title(usr.title());
                           return database.upsert(usr1).toObservable();
                       });
    }

    @Override
    public Completable saveConnections(ImmutableList<ConnectionTableEntity> connections) {
        // Full name is kept in firstName, lastName is left empty
        for (ConnectionTableEntity connection : connections) {
            // This changes the caller's entities in place before they are saved. With firstName
            // "Ana" and lastName "Horvat", the row is stored as "Ana Horvat" and "". Sorting and
            // searching on FIRST_NAME therefore cover the whole name.
            connection.firstName(connection.firstName() + " " + connection.lastName());
            connection.lastName("");
        }
        return database.upsert(connections).toCompletable();
    }

    @Override
    public Single<List<ConnectionTableEntity>> connectionsByType(String type) {
        // The combined value, matched ignoring case, returns both incoming and outgoing requests
        // in one list sorted by name.
        if (type.equalsIgnoreCase("incoming_outgoing_request")) {
            return
                    database.select(ConnectionTableEntity.class)
                            .where(ConnectionTableEntity.TYPE.eq("incoming_request"))
                            .or(ConnectionTableEntity.TYPE.eq("outgoing_request"))
                            .orderBy(ConnectionTableEntity.FIRST_NAME.asc())
                            .get()
                            .observable()
                            .toList();
        } else {
            // Any other value must match a stored type exactly; an unknown type yields an empty
            // list.
            return database.select(ConnectionTableEntity.class)
                           .where(ConnectionTableEntity.TYPE.eq(type))
                           .orderBy(ConnectionTableEntity.FIRST_NAME.asc())
                           .get()
                           .observable()
                           .toList();
        }
    }

    /**
     * The update emits the number of changed rows, which is dropped. An id that matches nothing
     * still completes normally, having changed zero rows.
     */
    @Override
    public Completable updateConnection(long id, String newType) {
        return database.update(ConnectionTableEntity.class)
                       .set(ConnectionTableEntity.TYPE, newType)
                       .where(ConnectionTableEntity.ID.eq(id))
                       .get()
                       .single()
                       .toCompletable();
    }

    @Override
    public Observable<Long> lastUpdate() {
        // Fallback emitted when no user row exists, so subscribers always get a value.
        final UserTableEntity defaultResponse = new UserTableEntity();
        defaultResponse.language("");

        // With at least one user row, lastUpdate is emitted once for each row; with none, it is
        // emitted once from the unsaved default entity.
        return database.count(UserTableEntity.class)
                       .distinct()
                       .get()
                       .single()
                       .toObservable()
                       .flatMap(count -> count > 0 ? database.select(UserTableEntity.class).get().observable() : Observable.just(defaultResponse))
                       .map(user -> user.lastUpdate());
    }

    /**
     * Same read-modify-write pattern as the other setters; only lastUpdate changes.
     */
    @Override
    public Completable saveLastUpdate(long lastUpdate) {
        return database.select(UserTableEntity.class)
                       .get()
                       .maybe()
                       .defaultIfEmpty(new UserTableEntity())
                       .toObservable()
                       .flatMapCompletable(user -> {
                           user.lastUpdate(lastUpdate);
                           return database.upsert(user).toCompletable();
                       });
    }

    @Override
    public Completable saveAllowNotifications(boolean allow) {
        return database.select(UserTableEntity.class)
                       .get()
                       .maybe()
                       .defaultIfEmpty(new UserTableEntity())
                       .toObservable()
                       .flatMapCompletable(user -> {
                           user.notificationsAllowed(allow);
                           return database.upsert(user).toCompletable();
                       });
    }

    @Override
    public Completable saveFirstRun(boolean firstRun) {
        return database.select(UserTableEntity.class)
                       .get()
                       .maybe()
                       .defaultIfEmpty(new UserTableEntity())
                       .toObservable()
                       .flatMapCompletable(user -> {
                           user.firstRun(firstRun);
                           return database.upsert(user).toCompletable();
                       });
    }

    /**
     * observableResult emits the current query result and emits it again whenever the connection
     * table changes, so subscribers see saves, updates and deletes without querying again.
     */
    @Override
    public Observable<ReactiveResult<ConnectionTableEntity>> observeByType(String type) {
        return database.select(ConnectionTableEntity.class)
                       .where(ConnectionTableEntity.TYPE.eq(type))
                       .get()
                       .observableResult();
    }

    @Override
    public Completable saveVisibility(boolean available) {
        return database.select(UserTableEntity.class)
                       .get()
                       .maybe()
                       .defaultIfEmpty(new UserTableEntity())
                       .toObservable()
                       .flatMapCompletable(user -> {
                           user.available(available);
                           return database.upsert(user).toCompletable();
                       });
    }

    @Override
    public Observable<ConnectionTableEntity> connectionById(long id) {
        // Emits at most one entity; if no connection has that id, it completes without emitting.
        return database.select(ConnectionTableEntity.class)
                       .where(ConnectionTableEntity.ID.eq(id))
                       .get()
                       .observable();
    }

    @Override
    public Completable updatePushToken(String pushToken) {
        return database.select(UserTableEntity.class)
                       .get()
                       .maybe()
                       .defaultIfEmpty(new UserTableEntity())
                       .toObservable()
                       .flatMapCompletable(user -> {
                           user.token(pushToken);
                           return database.upsert(user).toCompletable();
                       });
    }

    /**
     * Only connections of type "x" are searched. The query is wrapped in % on both sides, so it
     * matches a substring of the full name or of the title. An empty query becomes "%%" and
     * returns every such connection that has a name or title. Any % or _ inside the query also act
     * as LIKE wildcards.
     */
    @Override
    public Single<List<ConnectionTableEntity>> search(String query) {
        return database.select(ConnectionTableEntity.class)
                       .where(ConnectionTableEntity.TYPE.eq("x"))
                       .and(ConnectionTableEntity.FIRST_NAME.like("%" + query + "%").or(ConnectionTableEntity.TITLE.like("%" + query + "%")))
                       .orderBy(ConnectionTableEntity.FIRST_NAME.asc())
                       .get()
                       .observable()
                       .toList();
    }

    /**
     * The user rows are deleted only after the connection delete succeeds; if the connection
     * delete fails, the error ends the chain and the user rows are left in place.
     */
    @Override
    public Completable clearAllUserData() {
        return database.delete(ConnectionTableEntity.class)
                       .get()
                       .single()
                       .flatMap(integer -> database.delete(UserTableEntity.class).get().single())
                       .toCompletable();
    }

    @Override
    public Completable clearConnections() {
        return database.delete(ConnectionTableEntity.class)
                       .get()
                       .single()
                       .toCompletable();
    }
}
