/*
 * Immutable value for one transport line read from JSON: its id, its type, its line and the
 * departures taken from the "transportschedule_set" key as DepartureResponse values. The Gson
 * adapter from typeAdapter sets no fallbacks, so each field rests on the JSON.
 */
package agency.sevenofnine.weekend2017.data.models.remote.responses;

import com.google.auto.value.AutoValue;
import com.google.common.collect.ImmutableList;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class TransportResponse {

    public static TypeAdapter<TransportResponse> typeAdapter(Gson gson) {
        return new AutoValue_TransportResponse.GsonTypeAdapter(gson);
    }

    @SerializedName(value = "id")
    public abstract long id();

    @SerializedName(value = "transport_type")
    public abstract String type();

    @SerializedName(value = "line")
    public abstract String line();

    @SerializedName(value = "transportschedule_set")
    public abstract ImmutableList<DepartureResponse> departures();

}
