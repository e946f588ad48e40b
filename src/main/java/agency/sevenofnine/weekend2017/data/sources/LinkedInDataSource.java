/*
 * LinkedIn access is split into two contracts. Raw reports session validity, runs login against an
 * Activity and runs logout. Remote emits a LinkedInRawResponse for the user.
 */
package agency.sevenofnine.weekend2017.data.sources;

import agency.sevenofnine.weekend2017.data.sources.linkedIn.models.LinkedInRawResponse;

import android.app.Activity;

import io.reactivex.Completable;
import io.reactivex.Observable;

public interface LinkedInDataSource {

    interface Raw {

        Observable<Boolean> hasValidSession();

        Completable login(Activity activity);

        Completable logout();

    }

    interface Remote {

        Observable<LinkedInRawResponse> user();

    }

}
