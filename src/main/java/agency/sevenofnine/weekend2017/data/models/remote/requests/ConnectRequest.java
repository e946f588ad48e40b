/*
 * A value type with a builder and a Gson adapter hook, holding linkedinId and a userId that map to
 * the JSON keys linkedin_id and to_user.
 */
package agency.sevenofnine.weekend2017.data.models.remote.requests;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class ConnectRequest {
  @SerializedName("linkedin_id")
  public abstract String linkedinId();

  /**
   * The same userId accessor name is serialized as "to_user" here but as "from_user" in
   * RespondRequest.
   */
  @SerializedName("to_user")
  public abstract long userId();

  public static ConnectRequest.Builder builder() { return new $AutoValue_ConnectRequest.Builder(); }

  @AutoValue.Builder
  public abstract static class Builder {
    public abstract Builder linkedinId(String id);

    public abstract Builder userId(long id);

    public abstract ConnectRequest build();
  }

  /**
   * Returns a new adapter instance on each call, bound to the given Gson.
   */
  public static TypeAdapter<ConnectRequest> typeAdapter(Gson gson) {
    return new AutoValue_ConnectRequest.GsonTypeAdapter(gson);
  }
}
