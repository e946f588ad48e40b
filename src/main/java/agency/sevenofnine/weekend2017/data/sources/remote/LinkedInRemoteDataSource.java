/*
 * Supplies the signed-in LinkedIn user's raw data by handing the request to the shared
 * LinkedInAuthorisationHelper, behind a single instance that is created lazily. getInstance builds
 * it on the first call, and destroyInstance drops it so that the next getInstance builds a fresh
 * one.
 */
package agency.sevenofnine.weekend2017.data.sources.remote;

import agency.sevenofnine.weekend2017.data.sources.LinkedInDataSource;
import agency.sevenofnine.weekend2017.data.sources.linkedIn.LinkedInAuthorisationHelper;
import agency.sevenofnine.weekend2017.data.sources.linkedIn.models.LinkedInRawResponse;

import android.content.Context;

import com.github.dmstocking.optional.java.util.Optional;

import io.reactivex.Observable;

public class LinkedInRemoteDataSource implements LinkedInDataSource.Remote {

    private static Optional<LinkedInRemoteDataSource> INSTANCE = Optional.empty();

    public static LinkedInRemoteDataSource getInstance(Context context) {
        if (!INSTANCE.isPresent()) {
            INSTANCE = Optional.of(new LinkedInRemoteDataSource());
        }

        return INSTANCE.get();
    }

    public static void destroyInstance() {
        if (INSTANCE.isPresent()) {
            INSTANCE = Optional.empty();
        }
    }

    private LinkedInRemoteDataSource() {

    }

    @Override
    public Observable<LinkedInRawResponse> user() {
        // Returns the helper's Observable as it is; nothing is cached here.
        return LinkedInAuthorisationHelper.INSTANCE.fetchUserData();
    }
}
