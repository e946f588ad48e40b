/*
 * Value type for a positions object, holding a values list of LinkedInCompanyResponse entries and
 * a _total count.
 */
package agency.sevenofnine.weekend2017.data.models.remote.responses;

import com.google.auto.value.AutoValue;
import com.google.common.collect.ImmutableList;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class LinkedInPositionResponse {
    @SuppressWarnings("WeakerAccess")
    public LinkedInPositionResponse() {}

    /**
     * A missing or null values key yields an empty list, so companies can be iterated directly.
     */
    public static TypeAdapter<LinkedInPositionResponse> typeAdapter(Gson gson) {
        return new AutoValue_LinkedInPositionResponse.GsonTypeAdapter(gson)
                .setDefaultCompanies(ImmutableList.<LinkedInCompanyResponse>of());
    }

    @SerializedName("values")
    public abstract ImmutableList<LinkedInCompanyResponse> companies();

    /**
     * total is the payload's own count and is not checked against the size of companies.
     */
    @SerializedName("_total")
    public abstract long total();
}
