/*
 * Immutable lecture record read from JSON, holding titles, descriptions, sponsor fields, moderator
 * and speaker lists, a hidden flag, a nested hall, a type, and start and end times. Its adapter
 * fills in defaults for the optional text fields and both lists.
 */
package agency.sevenofnine.weekend2017.data.models.remote.responses;

import com.google.auto.value.AutoValue;
import com.google.common.collect.ImmutableList;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class LectureResponse {
    @SuppressWarnings("WeakerAccess")
    public LectureResponse() {
    }

    /**
     * Missing or null about_hr, about_en, sponsor and sponsor_url keys become empty strings, and
     * missing moderators or lecturers become empty immutable lists, so callers can iterate them
     * without a null check; the other properties get no default here.
     */
    public static TypeAdapter<LectureResponse> typeAdapter(Gson gson) {
        return new AutoValue_LectureResponse.GsonTypeAdapter(gson)
                .setDefaultAboutEN("")
                .setDefaultAboutHR("")
                .setDefaultSponsor("")
                .setDefaultSponsorWeb("")
                .setDefaultModerators(ImmutableList.<PersonResponse>of())
                .setDefaultSpeakers(ImmutableList.<PersonResponse>of());
    }

    @SerializedName("id")
    public abstract long id();

    @SerializedName("title_hr")
    public abstract String titleHR();

    @SerializedName("title_en")
    public abstract String titleEN();

    @SerializedName("about_hr")
    public abstract String aboutHR();

    @SerializedName("about_en")
    public abstract String aboutEN();

    @SerializedName("sponsor")
    public abstract String sponsor();

    @SerializedName("sponsor_url")
    public abstract String sponsorWeb();

    @SerializedName("moderators")
    public abstract ImmutableList<PersonResponse> moderators();

    /**
     * The JSON key lecturers maps to speakers.
     */
    @SerializedName("lecturers")
    public abstract ImmutableList<PersonResponse> speakers();

    @SerializedName("hidden")
    public abstract boolean hidden();

    /**
     * The nested hall object is decoded through the adapter that gson holds for HallResponse.
     */
    @SerializedName("hall")
    public abstract HallResponse hall();

    @SerializedName("lecture_type")
    public abstract String type();

    /**
     * Start and end times stay strings, and nothing here parses them or checks that the end
     * follows the start.
     */
    @SerializedName("start_time")
    public abstract String startTime();

    @SerializedName("end_time")
    public abstract String endTime();
}
