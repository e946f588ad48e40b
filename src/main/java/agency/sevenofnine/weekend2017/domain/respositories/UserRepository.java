/*
 * Reads and writes per-user settings held in one local user record: language, last update
 * timestamp, linkedin id, notification permission and first-run flag. Each setting has a getter
 * and a setter with the same name, and each wraps a call to UserLocalDataSource with the inherited
 * schedulers. Most reads deliver on the ui scheduler. firstRun() is the only member that blocks
 * and returns a plain value. One instance is created lazily, and destroyInstance also releases the
 * user data source.
 */
package agency.sevenofnine.weekend2017.domain.respositories;

import agency.sevenofnine.weekend2017.data.models.local.UserTableEntity;
import agency.sevenofnine.weekend2017.data.sources.local.UserLocalDataSource;
import agency.sevenofnine.weekend2017.domain.respositories.implementation.BaseRepository;

import android.content.Context;
import android.text.TextUtils;

import com.github.dmstocking.optional.java.util.Optional;

import io.reactivex.Completable;
import io.reactivex.Observable;

public class UserRepository extends BaseRepository {

    private static Optional<UserRepository> INSTANCE = Optional.empty();

    private final UserLocalDataSource userLocalDataSource;

    /**
     * Builds the repository only on the first call; later contexts are ignored.
     */
    public static UserRepository getInstance(Context context) {
        if (!INSTANCE.isPresent()) {
            INSTANCE = Optional.of(new UserRepository(context));
        }
        return INSTANCE.get();
    }

    /**
     * The data source is destroyed only when a repository exists, so repeated calls are harmless
     * no-ops.
     */
    public static void destroyInstance() {
        if (INSTANCE.isPresent()) {
            UserLocalDataSource.destroyInstance();
            INSTANCE = Optional.empty();
        }
    }

    private UserRepository(Context context) {
        userLocalDataSource = UserLocalDataSource.getInstance(context);
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so a missing language reaches subscribers as
     * "".
     */
    public Observable<String> language() {
        return userLocalDataSource.loadUser()
                .subscribeOn(schedulerProvider.io())
                .map(entity -> TextUtils.isEmpty(entity.language()) ? "" : entity.language())
                .observeOn(schedulerProvider.ui());
    }

    /**
     * Emits the language read back from the saved record, not the argument itself.
     */
    public Observable<String> language(String language) {
        return userLocalDataSource.saveLanguage(language)
                .subscribeOn(schedulerProvider.io())
                .map(UserTableEntity::language)
                .observeOn(schedulerProvider.ui());
    }

    public Observable<Long> lastUpdate() {
        return userLocalDataSource.lastUpdate()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui());
    }

    public Completable lastUpdate(long timestamp) {
        return userLocalDataSource.saveLastUpdate(timestamp)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.io());
    }

    /**
     * Unlike the other getters, the id is delivered on io and passed on without any null or empty
     * handling.
     */
    public Observable<String> linkedinId() {
        return userLocalDataSource.loadUser()
                .subscribeOn(schedulerProvider.io())
                .map(UserTableEntity::linkedinId)
                .observeOn(schedulerProvider.io());
    }

    public Observable<Boolean> notificationsAllowed() {
        return userLocalDataSource.loadUser()
                .subscribeOn(schedulerProvider.io())
                .map(UserTableEntity::notificationsAllowed)
                .observeOn(schedulerProvider.ui());
    }

    public Completable notificationsAllowed(boolean allow) {
        return userLocalDataSource.saveAllowNotifications(allow)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.io());
    }

    /**
     * Blocks the calling thread until the first user record arrives; blockingFirst throws if the
     * stream completes without emitting.
     */
    public boolean firstRun() {
        UserTableEntity user = userLocalDataSource.loadUser()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.io())
                .blockingFirst();

        return user.firstRun();
    }

    /**
     * The new flag is saved and completion is delivered on the ui scheduler.
     */
    public Completable firstRun(boolean firstRun) {
        return userLocalDataSource.saveFirstRun(firstRun)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui());
    }
}
