/*
 * Value type for a profile object with an id, names, a headline, a public profile URL, an email,
 * and nested pictureUrls and positions objects.
 */
package agency.sevenofnine.weekend2017.data.models.remote.responses;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class LinkedInResponse {
    @SuppressWarnings("WeakerAccess")
    public LinkedInResponse() {}

    /**
     * No defaults are configured here, while the typeAdapter methods of the nested picture and
     * position types set empty-list defaults for their own lists.
     */
    public static TypeAdapter<LinkedInResponse> typeAdapter(Gson gson) {
        return new AutoValue_LinkedInResponse.GsonTypeAdapter(gson);
    }

    /**
     * id is a String here, whereas every other response type with an id holds it as a long.
     */
    @SerializedName("id")
    public abstract String id();

    @SerializedName("firstName")
    public abstract String firstName();

    @SerializedName("lastName")
    public abstract String lastName();

    @SerializedName("headline")
    public abstract String headline();

    @SerializedName("publicProfileUrl")
    public abstract String publicProfileUrl();

    @SerializedName("pictureUrls")
    public abstract LinkedInPictureResponse pictureUrls();

    @SerializedName("emailAddress")
    public abstract String email();

    @SerializedName("positions")
    public abstract LinkedInPositionResponse positions();
}
