/*
 * Maps each request and response model class to the Gson TypeAdapter that the class supplies
 * through its static typeAdapter(gson) method. Gson calls create() for every type it needs to read
 * or write. The method tests the requested raw type against the model classes in a fixed order and
 * returns the first match. Otherwise it returns null, and Gson moves on to its other factories for
 * lists, strings and other types.
 */
package agency.sevenofnine.weekend2017.data.sources.remote.implementation.factories;

import agency.sevenofnine.weekend2017.data.models.remote.requests.ConnectRequest;
import agency.sevenofnine.weekend2017.data.models.remote.requests.DeleteUserRequest;
import agency.sevenofnine.weekend2017.data.models.remote.requests.RespondRequest;
import agency.sevenofnine.weekend2017.data.models.remote.requests.UserRequest;
import agency.sevenofnine.weekend2017.data.models.remote.responses.AvatarResponse;
import agency.sevenofnine.weekend2017.data.models.remote.responses.BaseResponse;
import agency.sevenofnine.weekend2017.data.models.remote.responses.ConnectionResponse;
import agency.sevenofnine.weekend2017.data.models.remote.responses.DepartureResponse;
import agency.sevenofnine.weekend2017.data.models.remote.responses.HallResponse;
import agency.sevenofnine.weekend2017.data.models.remote.responses.InfoResponse;
import agency.sevenofnine.weekend2017.data.models.remote.responses.LectureResponse;
import agency.sevenofnine.weekend2017.data.models.remote.responses.LinkedInCompanyResponse;
import agency.sevenofnine.weekend2017.data.models.remote.responses.LinkedInPictureResponse;
import agency.sevenofnine.weekend2017.data.models.remote.responses.LinkedInPositionResponse;
import agency.sevenofnine.weekend2017.data.models.remote.responses.LinkedInResponse;
import agency.sevenofnine.weekend2017.data.models.remote.responses.LocationResponse;
import agency.sevenofnine.weekend2017.data.models.remote.responses.MappingResponse;
import agency.sevenofnine.weekend2017.data.models.remote.responses.PersonResponse;
import agency.sevenofnine.weekend2017.data.models.remote.responses.PostResponse;
import agency.sevenofnine.weekend2017.data.models.remote.responses.PostsResponse;
import agency.sevenofnine.weekend2017.data.models.remote.responses.TransportResponse;
import agency.sevenofnine.weekend2017.data.models.remote.responses.UsersResponse;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

public final class AutoValueGson_AutoValueGsonFactory extends AutoValueGsonFactory {
  /**
   * The unchecked casts hold because each branch is reached only when T's raw type is the listed
   * class or a subtype of it.
   */
  @SuppressWarnings("unchecked")
  @Override public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
    // Only the raw class is compared, so generic arguments on the requested type play no part in
    // the choice.
    Class<? super T> rawType = type.getRawType();
    // Checks run top to bottom and the first hit wins. Because isAssignableFrom also matches
    // subclasses, a type extending two listed classes gets the adapter of whichever comes first.
    // The adapter is built from the passed Gson on each call, and Gson caches the result per type.
    if (AvatarResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) AvatarResponse.typeAdapter(gson);
    }
    // Any subtype of BaseResponse that did not match the AvatarResponse check above ends here,
    // even if a later branch names it exactly.
    if (BaseResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) BaseResponse.typeAdapter(gson);
    }
    if (ConnectRequest.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ConnectRequest.typeAdapter(gson);
    }
    if (ConnectionResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ConnectionResponse.typeAdapter(gson);
    }
    if (DeleteUserRequest.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) DeleteUserRequest.typeAdapter(gson);
    }
    if (DepartureResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) DepartureResponse.typeAdapter(gson);
    }
    if (HallResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) HallResponse.typeAdapter(gson);
    }
    if (InfoResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) InfoResponse.typeAdapter(gson);
    }
    if (LectureResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) LectureResponse.typeAdapter(gson);
    }
    if (LinkedInCompanyResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) LinkedInCompanyResponse.typeAdapter(gson);
    }
    if (LinkedInPictureResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) LinkedInPictureResponse.typeAdapter(gson);
    }
    if (LinkedInPositionResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) LinkedInPositionResponse.typeAdapter(gson);
    }
    if (LinkedInResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) LinkedInResponse.typeAdapter(gson);
    }
    if (LocationResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) LocationResponse.typeAdapter(gson);
    }
    if (MappingResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) MappingResponse.typeAdapter(gson);
    }
    if (PersonResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) PersonResponse.typeAdapter(gson);
    }
    // PostResponse and PostsResponse are separate branches. A request for PostsResponse passes
    // this test only if PostsResponse extends PostResponse.
    if (PostResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) PostResponse.typeAdapter(gson);
    }
    if (PostsResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) PostsResponse.typeAdapter(gson);
    }
    if (RespondRequest.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) RespondRequest.typeAdapter(gson);
    }
    if (TransportResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) TransportResponse.typeAdapter(gson);
    }
    if (UserRequest.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) UserRequest.typeAdapter(gson);
    }
    if (UsersResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) UsersResponse.typeAdapter(gson);
    }
    // Returning null tells Gson this factory does not handle the type, for example a String or
    // ImmutableList field inside a model. Gson then tries the next registered factory or its
    // built-in adapters.
    return null;
  }
}
