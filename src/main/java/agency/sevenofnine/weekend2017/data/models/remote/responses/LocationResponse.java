/*
 * Value type for a location with an id, address, email, type, url, phone, image URL, name and a
 * location string, read from JSON through typeAdapter.
 */
package agency.sevenofnine.weekend2017.data.models.remote.responses;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class LocationResponse {
    @SuppressWarnings("WeakerAccess")
    public LocationResponse() {
    }

    /**
     * A missing or null url key becomes an empty string, and the other properties get no default
     * here.
     */
    public static TypeAdapter<LocationResponse> typeAdapter(Gson gson) {
        return new AutoValue_LocationResponse.GsonTypeAdapter(gson)
                .setDefaultUrl("");
    }

    @SerializedName("id")
    public abstract long id();

    @SerializedName("address")
    public abstract String address();

    @SerializedName("email")
    public abstract String email();

    /**
     * The JSON key location_type maps to type, and image maps to imageUrl.
     */
    @SerializedName("location_type")
    public abstract String type();

    @SerializedName("url")
    public abstract String url();

    @SerializedName("phone")
    public abstract String phone();

    @SerializedName("image")
    public abstract String imageUrl();

    @SerializedName("name")
    public abstract String name();

    /**
     * location is a separate string from address and is kept as given.
     */
    @SerializedName("location")
    public abstract String location();
}
