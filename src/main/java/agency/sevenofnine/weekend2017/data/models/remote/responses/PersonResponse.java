/*
 * Immutable value for one person read from JSON or assembled by hand. The Gson adapter from
 * typeAdapter maps each JSON key named in a @SerializedName onto the matching accessor, and the
 * generated AutoValue classes hold the field values. The nested Builder produces the same value,
 * with build() returning the instance.
 */
package agency.sevenofnine.weekend2017.data.models.remote.responses;

import com.google.auto.value.AutoValue;
import com.google.common.collect.ImmutableList;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class PersonResponse {

    /**
     * Creates the Gson adapter and registers fallback values for the optional fields: empty
     * strings for the text fields, an empty list for recommendations and 0 for order. id, name and
     * imageUrl get no fallback, so their values rest on the JSON itself.
     */
    public static TypeAdapter<PersonResponse> typeAdapter(Gson gson) {
        return new AutoValue_PersonResponse.GsonTypeAdapter(gson)
                .setDefaultLinkedIn("")
                .setDefaultAboutEN("")
                .setDefaultAboutHR("")
                .setDefaultJobTitleEN("")
                .setDefaultJobTitleHR("")
                .setDefaultCountryEN("")
                .setDefaultCountryHR("")
                .setDefaultCompany("")
                .setDefaultHandle("")
                .setDefaultRecommendations(ImmutableList.of())
                .setDefaultOrder(0);
    }

    /**
     * Returns a fresh builder. AutoValue requires each abstract setter below to match an accessor
     * by name and type, so adding a property means adding both.
     */
    public static Builder builder() {
        return new $AutoValue_PersonResponse.Builder();
    }

    @SerializedName("id")
    public abstract long id();

    @SerializedName("name")
    public abstract String name();

    @SerializedName("linkedin")
    public abstract String linkedIn();

    @SerializedName("about_en")
    public abstract String aboutEN();

    @SerializedName("about_hr")
    public abstract String aboutHR();

    @SerializedName("job_title_en")
    public abstract String jobTitleEN();

    @SerializedName("job_title_hr")
    public abstract String jobTitleHR();

    @SerializedName("country_en")
    public abstract String countryEN();

    @SerializedName("country_hr")
    public abstract String countryHR();

    @SerializedName("image")
    public abstract String imageUrl();

    @SerializedName("company")
    public abstract String company();

    @SerializedName("handle")
    public abstract String handle();

    /**
     * Read from the JSON key spelled "recomendations"; the list holds long values, and its adapter
     * fallback is an empty list.
     */
    @SerializedName("recomendations")
    public abstract ImmutableList<Long> recommendations();

    @SerializedName("order")
    public abstract int order();

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder id(long id);

        public abstract Builder name(String name);

        public abstract Builder linkedIn(String value);

        public abstract Builder aboutEN(String value);

        public abstract Builder aboutHR(String value);

        public abstract Builder jobTitleEN(String value);

        public abstract Builder jobTitleHR(String value);

        public abstract Builder countryEN(String value);

        public abstract Builder countryHR(String value);

        public abstract Builder imageUrl(String value);

        public abstract Builder company(String value);

        public abstract Builder handle(String value);

        public abstract Builder recommendations(ImmutableList<Long> value);

        public abstract Builder order(int value);

        public abstract PersonResponse build();
    }
}
