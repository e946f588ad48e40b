/*
 * User data is split into Remote and Local contracts. Each Remote call returns an Observable of a
 * server reply and identifies the device by a String deviceId. Local stores the user, connections
 * and settings. It exposes connections as one-shot Single lists and also, through observeByType,
 * as a requery ReactiveResult stream.
 */
package agency.sevenofnine.weekend2017.data.sources;

import agency.sevenofnine.weekend2017.data.models.local.ConnectionTableEntity;
import agency.sevenofnine.weekend2017.data.models.local.UserTableEntity;
import agency.sevenofnine.weekend2017.data.models.remote.responses.BaseResponse;
import agency.sevenofnine.weekend2017.data.models.remote.responses.UsersResponse;

import com.google.common.collect.ImmutableList;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.requery.reactivex.ReactiveResult;

import java.util.List;

public interface UserDataSource {

    interface Remote {

        /**
         * connect and respond both address another user by a long userId, and respond also carries
         * the accepted flag.
         */
        Observable<BaseResponse> connect(String deviceId, long userId);

        Observable<BaseResponse> respond(String deviceId, long userId, boolean accepted);

        Observable<UsersResponse> connections(String filter);

        Observable<BaseResponse> token(String deviceId, String token);

        Observable<BaseResponse> deleteUser(String deviceId);

        /**
         * Sends profile fields, several of them in two forms such as about and aboutEN. showName
         * is a primitive boolean, while allowNotifications is a boxed Boolean that can carry null.
         */
        Observable<BaseResponse> user(String deviceId,
                                String name,
                                boolean showName,
                                String company,
                                String companyEN,
                                String jobTitle,
                                String jobTitleEN,
                                String about,
                                String aboutEN,
                                String country,
                                String countryEN,
                                String linkedIn,
                                Boolean allowNotifications);

        Observable<BaseResponse> visibility(String deviceId, boolean visible);

    }

    interface Local {

        Observable<UserTableEntity> saveUser(UserTableEntity user);

        Observable<UserTableEntity> loadUser();

        Single<List<ConnectionTableEntity>> search(String filter);

        /**
         * Unlike connectionsByType, which returns one Single list, this emits requery
         * ReactiveResult values for the given type.
         */
        Observable<ReactiveResult<ConnectionTableEntity>> observeByType(String type);

        Single<List<ConnectionTableEntity>> connectionsByType(String type);

        Completable saveConnections(ImmutableList<ConnectionTableEntity> connectionsTableEntities);

        Completable clearConnections();

        Completable clearAllUserData();

        Completable saveFirstRun(boolean firstRun);

        Completable saveAllowNotifications(boolean allowNotifications);

        Completable saveVisibility(boolean visible);

        /**
         * Pairs with lastUpdate below, which emits a Long as an Observable.
         */
        Completable saveLastUpdate(long timestamp);

        Observable<Long> lastUpdate();

        /**
         * Returns an Observable of the UserTableEntity, unlike saveFirstRun,
         * saveAllowNotifications, saveVisibility and saveLastUpdate, which return Completable.
         */
        Observable<UserTableEntity> saveLanguage(String language);

        Observable<ConnectionTableEntity> connectionById(long id);

        Completable updatePushToken(String token);

        Completable updateConnection(long id, String status);

    }
}
