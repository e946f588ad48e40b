/*
 * Value type that pairs a long id with a link string, read from JSON through the adapter that
 * typeAdapter returns.
 */
package agency.sevenofnine.weekend2017.data.models.remote.responses;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class MappingResponse {
    @SuppressWarnings("WeakerAccess")
    public MappingResponse() {
    }

    public static TypeAdapter<MappingResponse> typeAdapter(Gson gson) {
        return new AutoValue_MappingResponse.GsonTypeAdapter(gson);
    }

    @SerializedName("id")
    public abstract long id();

    /**
     * The link is kept as raw text, and no default is configured for it.
     */
    @SerializedName("link")
    public abstract String link();

}
