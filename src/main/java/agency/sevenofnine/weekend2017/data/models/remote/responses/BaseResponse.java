/*
 * Value type for a status, error and connection triple read from JSON through the adapter that
 * typeAdapter returns.
 */
package agency.sevenofnine.weekend2017.data.models.remote.responses;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class BaseResponse {
    @SuppressWarnings("WeakerAccess")
    public BaseResponse() {
    }

    /**
     * Missing or null connection and error keys are read as the empty string, while status gets no
     * default here.
     */
    public static TypeAdapter<BaseResponse> typeAdapter(Gson gson) {
        return new AutoValue_BaseResponse.GsonTypeAdapter(gson)
            .setDefaultConnection("")
            .setDefaultError("");
    }

    @SerializedName("status")
    public abstract String status();

    @SerializedName("error")
    public abstract String error();

    @SerializedName("connection")
    public abstract String connection();
}
