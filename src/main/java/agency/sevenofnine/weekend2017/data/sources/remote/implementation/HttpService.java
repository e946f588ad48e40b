/*
 * Declares the Retrofit interface for every network call the remote data sources make. Each
 * relative path resolves against the Retrofit base URL, and each call returns an RxJava
 * Observable. POST methods send a request object as the body. GET methods pass their arguments as
 * query parameters, or carry no arguments at all.
 */
package agency.sevenofnine.weekend2017.data.sources.remote.implementation;

import agency.sevenofnine.weekend2017.data.models.remote.requests.ConnectRequest;
import agency.sevenofnine.weekend2017.data.models.remote.requests.DeleteUserRequest;
import agency.sevenofnine.weekend2017.data.models.remote.requests.RespondRequest;
import agency.sevenofnine.weekend2017.data.models.remote.requests.UserRequest;
import agency.sevenofnine.weekend2017.data.models.remote.responses.BaseResponse;
import agency.sevenofnine.weekend2017.data.models.remote.responses.HallResponse;
import agency.sevenofnine.weekend2017.data.models.remote.responses.LectureResponse;
import agency.sevenofnine.weekend2017.data.models.remote.responses.LocationResponse;
import agency.sevenofnine.weekend2017.data.models.remote.responses.PersonResponse;
import agency.sevenofnine.weekend2017.data.models.remote.responses.PostsResponse;
import agency.sevenofnine.weekend2017.data.models.remote.responses.TransportResponse;
import agency.sevenofnine.weekend2017.data.models.remote.responses.UsersResponse;

import com.google.common.collect.ImmutableList;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface HttpService {

    /**
     * Paging arguments are mapped as nr for count and after for the cursor value.
     */
    @GET("follower/posts/")
    Observable<PostsResponse> posts(@Query("nr") int count, @Query("after") long after);

    /**
     * Visibility and push-token updates also go through this single endpoint.
     */
    @POST("api/networking/user")
    Observable<BaseResponse> user(@Body UserRequest user);

    @GET("api/networking/users")
    Observable<UsersResponse> users(@Query("linkedin_id") String linkedinId);

    @POST("api/networking/request_connect")
    Observable<BaseResponse> connect(@Body ConnectRequest request);

    @POST("api/networking/response_connect")
    Observable<BaseResponse> respond(@Body RespondRequest request);

    @POST("api/networking/delete")
    Observable<BaseResponse> deleteUserAccount(@Body DeleteUserRequest body);

    /**
     * A fixed mnemonic query value is built into the relative URL here, as in lectures and halls,
     * so these three calls always request the same one.
     */
    @GET("api/recomendations/?mnemonic=wmf12")
    Observable<ImmutableList<PersonResponse>> recommendations();

    /**
     * Transport and locations send no query parameters.
     */
    @GET("api/transport/")
    Observable<ImmutableList<TransportResponse>> transport();

    @GET("api/lectures/?mnemonic=wmf12")
    Observable<ImmutableList<LectureResponse>> lectures();

    @GET("api/locations/")
    Observable<ImmutableList<LocationResponse>> locations();

    @GET("api/halls/?mnemonic=wmf12")
    Observable<ImmutableList<HallResponse>> halls();
}
