/*
 * Value type for an info entry with an id, an image URL and two names, decoded from JSON through
 * typeAdapter.
 */
package agency.sevenofnine.weekend2017.data.models.remote.responses;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class InfoResponse {
    @SuppressWarnings("WeakerAccess")
    public InfoResponse() {
    }

    public static TypeAdapter<InfoResponse> typeAdapter(Gson gson) {
        return new AutoValue_InfoResponse.GsonTypeAdapter(gson);
    }

    @SerializedName("id")
    public abstract long id();

    /**
     * The JSON key image maps to imageUrl.
     */
    @SerializedName("image")
    public abstract String imageUrl();

    /**
     * These keys are the camelCase nameHR and nameEN, unlike the name_hr style keys of
     * HallResponse.
     */
    @SerializedName("nameHR")
    public abstract String nameHR();

    @SerializedName("nameEN")
    public abstract String nameEN();
}
