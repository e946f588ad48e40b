/*
 * Answers session questions for the LinkedIn data by asking LinkedInTokenValidator about its
 * stored token, with each answer wrapped in an Rx type. One shared instance is created lazily.
 * Only logout changes state, by removing the token through the application context saved in the
 * constructor.
 */
package agency.sevenofnine.weekend2017.data.sources.raw;

import agency.sevenofnine.weekend2017.data.sources.LinkedInDataSource;
import agency.sevenofnine.weekend2017.data.sources.linkedIn.LinkedInTokenValidator;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;

import com.github.dmstocking.optional.java.util.Optional;

import io.reactivex.Completable;
import io.reactivex.Observable;

public class LinkedInRawDataSource implements LinkedInDataSource.Raw {

    private static Optional<LinkedInRawDataSource> INSTANCE = Optional.empty();

    public static LinkedInRawDataSource getInstance(Context context) {
        if (!INSTANCE.isPresent()) {
            INSTANCE = Optional.of(new LinkedInRawDataSource(context));
        }
        return INSTANCE.get();
    }

    public static void destroyInstance() {
        if (INSTANCE.isPresent()) {
            INSTANCE = Optional.empty();
        }
    }

    private final Context context;

    private LinkedInRawDataSource(@NonNull Context context) {
        // Keeps the application context instead of the passed one, so the shared instance holds no
        // reference to a caller such as an Activity.
        this.context = context.getApplicationContext();
    }

    @Override
    public Observable<Boolean> hasValidSession() {
        // just runs the token check when hasValidSession is called, not at subscription, so a
        // stored Observable keeps replaying that first answer.
        return Observable.just(LinkedInTokenValidator.INSTANCE.isTokenValid());
    }

    @Override
    public Completable login(@NonNull Activity activity) {
        // The activity argument is not used. Each subscription checks the current token, completes
        // if it is valid, and otherwise fails with a Throwable whose message is Invalid token.
        return Completable.unsafeCreate(source -> {
            if (LinkedInTokenValidator.INSTANCE.isTokenValid()) {
                source.onComplete();
            } else {
                source.onError(new Throwable("Invalid token"));
            }
        });
    }

    @Override
    public Completable logout() {
        return Completable.unsafeCreate(source -> {
            // The token is removed before onComplete, so anything chained after logout sees no
            // valid token.
            LinkedInTokenValidator.INSTANCE.removeToken(context);
            source.onComplete();
        });
    }

}
