/*
 * Value type for a hall with a long id, nameHR and nameEN strings, and number and order integers,
 * decoded from JSON through typeAdapter.
 */
package agency.sevenofnine.weekend2017.data.models.remote.responses;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class HallResponse {
    @SuppressWarnings("WeakerAccess")
    public HallResponse() {
    }

    /**
     * No defaults are configured on this adapter.
     */
    public static TypeAdapter<HallResponse> typeAdapter(Gson gson) {
        return new AutoValue_HallResponse.GsonTypeAdapter(gson);
    }

    @SerializedName("id")
    public abstract long id();

    @SerializedName("name_hr")
    public abstract String nameHR();

    @SerializedName("name_en")
    public abstract String nameEN();

    /**
     * number and order are separate int properties, read from the JSON keys of the same names.
     */
    @SerializedName("number")
    public abstract int number();

    @SerializedName("order")
    public abstract int order();
}
