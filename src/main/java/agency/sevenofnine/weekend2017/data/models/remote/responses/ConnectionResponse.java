/*
 * Immutable record of one entry in a users list: an id, status, connection, name, contact details,
 * title and picture URL, each bound to its JSON key by @SerializedName and read through the
 * adapter that typeAdapter returns.
 */
package agency.sevenofnine.weekend2017.data.models.remote.responses;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class ConnectionResponse {
    @SuppressWarnings("WeakerAccess")
    public ConnectionResponse() {
    }

    /**
     * No defaults are configured on this adapter, unlike BaseResponse, which sets empty strings.
     */
    public static TypeAdapter<ConnectionResponse> typeAdapter(Gson gson) {
        return new AutoValue_ConnectionResponse.GsonTypeAdapter(gson);
    }

    @SerializedName("id")
    public abstract long id();

    @SerializedName("status")
    public abstract String status();

    @SerializedName("connection")
    public abstract String connection();

    @SerializedName("name")
    public abstract String name();

    /**
     * The accessor names for phone, email, facebook, linkedin and twitter drop the contact_ prefix
     * of their JSON keys.
     */
    @SerializedName("contact_phone")
    public abstract String phone();

    @SerializedName("contact_email")
    public abstract String email();

    @SerializedName("contact_facebook")
    public abstract String facebook();

    @SerializedName("contact_linkedin")
    public abstract String linkedin();

    @SerializedName("contact_twitter")
    public abstract String twitter();

    @SerializedName("title")
    public abstract String title();

    /**
     * The picture URL stays a raw string that nothing here parses or checks.
     */
    @SerializedName("picture_url")
    public abstract String pictureUrl();
}
