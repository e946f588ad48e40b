/*
 * A value type carrying only linkedinId, serialized under the key linkedin_id. It is created
 * through its builder and exposes a Gson adapter factory method.
 */
package agency.sevenofnine.weekend2017.data.models.remote.requests;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class DeleteUserRequest {
  @SerializedName("linkedin_id")
  public abstract String linkedinId();

  public static DeleteUserRequest.Builder builder() {
    return new $AutoValue_DeleteUserRequest.Builder();
  }

  @AutoValue.Builder
  public abstract static class Builder {
    public abstract Builder linkedinId(String id);

    public abstract DeleteUserRequest build();
  }

  /**
   * Each call creates a fresh adapter that uses the supplied Gson.
   */
  public static TypeAdapter<DeleteUserRequest> typeAdapter(Gson gson) {
    return new AutoValue_DeleteUserRequest.GsonTypeAdapter(gson);
  }
}
