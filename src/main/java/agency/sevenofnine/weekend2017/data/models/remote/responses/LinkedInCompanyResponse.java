/*
 * Value type for one position entry, with an id, a title and a flag for whether it is current,
 * read from JSON by the adapter that typeAdapter returns.
 */
package agency.sevenofnine.weekend2017.data.models.remote.responses;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class LinkedInCompanyResponse {
    @SuppressWarnings("WeakerAccess")
    public LinkedInCompanyResponse() {
    }

    public static TypeAdapter<LinkedInCompanyResponse> typeAdapter(Gson gson) {
        return new AutoValue_LinkedInCompanyResponse.GsonTypeAdapter(gson);
    }

    @SerializedName("id")
    public abstract long id();

    @SerializedName("title")
    public abstract String title();

    /**
     * Read from the JSON key isCurrent into a primitive boolean.
     */
    @SerializedName("isCurrent")
    public abstract boolean isCurrent();

}
