/*
 * A value type for an accept-or-decline answer, carrying linkedinId, a primitive userId and a
 * primitive accept flag. It is built with its builder and converted by the adapter defined in
 * AutoValue_RespondRequest.
 */
package agency.sevenofnine.weekend2017.data.models.remote.requests;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class RespondRequest {
    @SerializedName("linkedin_id")
    public abstract String linkedinId();
    /**
     * userId is serialized as from_user. Because it is a primitive long, it is always present in
     * the JSON and reads as 0 when the key is missing.
     */
    @SerializedName("from_user")
    public abstract long userId();
    @SerializedName("accept")
    public abstract boolean accept();

    public static RespondRequest.Builder builder() {
        return new $AutoValue_RespondRequest.Builder();
    }

    @AutoValue.Builder
    abstract static public class Builder {
        public abstract Builder linkedinId(String id);

        public abstract Builder userId(long id);

        public abstract Builder accept(boolean accept);

        public abstract RespondRequest build();
    }

    public static TypeAdapter<RespondRequest> typeAdapter(Gson gson) {
        return new AutoValue_RespondRequest.GsonTypeAdapter(gson);
    }
}
