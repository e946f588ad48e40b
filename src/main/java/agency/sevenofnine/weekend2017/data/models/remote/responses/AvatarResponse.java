/*
 * Value type for a JSON object holding a single uri string, created either through the builder or
 * by the Gson adapter that typeAdapter returns.
 */
package agency.sevenofnine.weekend2017.data.models.remote.responses;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class AvatarResponse {
    @SuppressWarnings("WeakerAccess")
    public AvatarResponse() {
    }

    /**
     * Returns a fresh builder on each call, and uri is set on it before build.
     */
    public static Builder builder() {
        return new $AutoValue_AvatarResponse.Builder();
    }

    /**
     * No default is configured for uri here, unlike the factories that set empty-string defaults.
     */
    public static TypeAdapter<AvatarResponse> typeAdapter(Gson gson) {
        return new AutoValue_AvatarResponse.GsonTypeAdapter(gson);
    }

    @SerializedName("uri")
    public abstract String uri();

    @AutoValue.Builder
    public static abstract class Builder {
        public abstract AvatarResponse build();

        public abstract Builder uri(String uri);
    }
}
