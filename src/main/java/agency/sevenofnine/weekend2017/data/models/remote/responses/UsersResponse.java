/*
 * Immutable value for a JSON reply carrying a status string and, under "users", a list of
 * ConnectionResponse entries, parsed by the Gson adapter from typeAdapter with no fallback values.
 */
package agency.sevenofnine.weekend2017.data.models.remote.responses;

import com.google.auto.value.AutoValue;
import com.google.common.collect.ImmutableList;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class UsersResponse {

    public static TypeAdapter<UsersResponse> typeAdapter(Gson gson) {
        return new AutoValue_UsersResponse.GsonTypeAdapter(gson);
    }

    @SerializedName("status")
    public abstract String status();

    @SerializedName("users")
    public abstract ImmutableList<ConnectionResponse> users();

}
