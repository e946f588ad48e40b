/*
 * Value type for a single departure string, the element type of the transportschedule_set list in
 * TransportResponse.
 */
package agency.sevenofnine.weekend2017.data.models.remote.responses;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class DepartureResponse {
    @SuppressWarnings("WeakerAccess")
    public DepartureResponse() {
    }

    public static TypeAdapter<DepartureResponse> typeAdapter(Gson gson) {
        return new AutoValue_DepartureResponse.GsonTypeAdapter(gson);
    }

    /**
     * Held as text, with no time parsing here.
     */
    @SerializedName("departure")
    public abstract String departure();
}
