/*
 * Value type for a picture list object that holds a _total count and a values list of URL strings.
 */
package agency.sevenofnine.weekend2017.data.models.remote.responses;

import com.google.auto.value.AutoValue;
import com.google.common.collect.ImmutableList;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class LinkedInPictureResponse {
    @SuppressWarnings("WeakerAccess")
    public LinkedInPictureResponse() {}

    /**
     * A missing or null values key becomes an empty list rather than null.
     */
    public static TypeAdapter<LinkedInPictureResponse> typeAdapter(Gson gson) {
        return new AutoValue_LinkedInPictureResponse.GsonTypeAdapter(gson)
                .setDefaultUrls(ImmutableList.<String>of());
    }

    /**
     * The reported count is kept as given and is not compared with the size of urls.
     */
    @SerializedName("_total")
    public abstract long total();

    @SerializedName("values")
    public abstract ImmutableList<String> urls();
}
