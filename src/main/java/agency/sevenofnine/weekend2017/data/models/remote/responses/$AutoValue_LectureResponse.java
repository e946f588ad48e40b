/*
 * Immutable value describing a lecture: id, EN and HR titles and descriptions, start and end times
 * kept as strings, a type, the hall as a nested HallResponse, Guava ImmutableList values of
 * moderators and speakers, a sponsor name and URL, and a hidden flag. The constructor requires
 * every reference field to be non-null. This lets equals and hashCode call methods on each field
 * and delegate the nested parts to HallResponse and the list implementations. Several accessors
 * read JSON keys that differ from their names: type() comes from lecture_type, speakers() from
 * lecturers, and sponsorWeb() from sponsor_url.
 */
package agency.sevenofnine.weekend2017.data.models.remote.responses;

import com.google.common.collect.ImmutableList;
import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_LectureResponse extends LectureResponse {
    private final long id;
    private final String titleEN;
    private final String titleHR;
    /**
     * Times stay as raw strings; nothing here parses or validates their format or checks that
     * start comes before end.
     */
    private final String startTime;
    private final String endTime;
    private final String type;
    private final String aboutEN;
    private final String aboutHR;
    /**
     * The nested hall is compared and hashed through its own equals and hashCode.
     */
    private final HallResponse hall;
    /**
     * Moderators and speakers may be empty lists but not null, and their equality is element by
     * element and in order.
     */
    private final ImmutableList<PersonResponse> moderators;
    private final ImmutableList<PersonResponse> speakers;
    private final String sponsor;
    private final String sponsorWeb;
    private final boolean hidden;

    $AutoValue_LectureResponse(
            long id,
            String titleEN,
            String titleHR,
            String startTime,
            String endTime,
            String type,
            String aboutEN,
            String aboutHR,
            HallResponse hall,
            ImmutableList<PersonResponse> moderators,
            ImmutableList<PersonResponse> speakers,
            String sponsor,
            String sponsorWeb,
            boolean hidden) {
        // Null checks run in parameter order, so the exception names the first missing field; an
        // empty string or an empty list passes.
        this.id = id;
        if (titleEN == null) {
            throw new NullPointerException("Null titleEN");
        }
        this.titleEN = titleEN;
        if (titleHR == null) {
            throw new NullPointerException("Null titleHR");
        }
        this.titleHR = titleHR;
        if (startTime == null) {
            throw new NullPointerException("Null startTime");
        }
        this.startTime = startTime;
        if (endTime == null) {
            throw new NullPointerException("Null endTime");
        }
        this.endTime = endTime;
        if (type == null) {
            throw new NullPointerException("Null type");
        }
        this.type = type;
        if (aboutEN == null) {
            throw new NullPointerException("Null aboutEN");
        }
        this.aboutEN = aboutEN;
        if (aboutHR == null) {
            throw new NullPointerException("Null aboutHR");
        }
        this.aboutHR = aboutHR;
        if (hall == null) {
            throw new NullPointerException("Null hall");
        }
        this.hall = hall;
        if (moderators == null) {
            throw new NullPointerException("Null moderators");
        }
        this.moderators = moderators;
        if (speakers == null) {
            throw new NullPointerException("Null speakers");
        }
        this.speakers = speakers;
        if (sponsor == null) {
            throw new NullPointerException("Null sponsor");
        }
        this.sponsor = sponsor;
        if (sponsorWeb == null) {
            throw new NullPointerException("Null sponsorWeb");
        }
        this.sponsorWeb = sponsorWeb;
        this.hidden = hidden;
    }

    @Override
    @SerializedName("id") public long id() {
        return id;
    }

    @Override
    @SerializedName("title_en") public String titleEN() {
        return titleEN;
    }

    @Override
    @SerializedName("title_hr") public String titleHR() {
        return titleHR;
    }

    @Override
    @SerializedName("start_time") public String startTime() {
        return startTime;
    }

    @Override
    @SerializedName("end_time") public String endTime() {
        return endTime;
    }

    @Override
    @SerializedName("lecture_type") public String type() {
        return type;
    }

    @Override
    @SerializedName("about_en") public String aboutEN() {
        return aboutEN;
    }

    @Override
    @SerializedName("about_hr") public String aboutHR() {
        return aboutHR;
    }

    @Override
    @SerializedName("hall") public HallResponse hall() {
        return hall;
    }

    @Override
    @SerializedName("moderators") public ImmutableList<PersonResponse> moderators() {
        return moderators;
    }

    /**
     * The JSON list is named lecturers but is exposed as speakers(), using the same PersonResponse
     * type as moderators.
     */
    @Override
    @SerializedName("lecturers") public ImmutableList<PersonResponse> speakers() {
        return speakers;
    }

    @Override
    @SerializedName("sponsor") public String sponsor() {
        return sponsor;
    }

    @Override
    @SerializedName("sponsor_url") public String sponsorWeb() {
        return sponsorWeb;
    }

    /**
     * hidden comes from the JSON key hidden; this type stores it without acting on it.
     */
    @Override
    @SerializedName("hidden") public boolean hidden() {
        return hidden;
    }

    @Override
    public String toString() {
        // The nested hall and lists are rendered through their own toString, which can make this
        // text long for lectures with many speakers.
        return "LectureResponse{"
                + "id=" + id + ", "
                + "titleEN=" + titleEN + ", "
                + "titleHR=" + titleHR + ", "
                + "startTime=" + startTime + ", "
                + "endTime=" + endTime + ", "
                + "type=" + type + ", "
                + "aboutEN=" + aboutEN + ", "
                + "aboutHR=" + aboutHR + ", "
                + "hall=" + hall + ", "
                + "moderators=" + moderators + ", "
                + "speakers=" + speakers + ", "
                + "sponsor=" + sponsor + ", "
                + "sponsorWeb=" + sponsorWeb + ", "
                + "hidden=" + hidden
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof LectureResponse) {
            LectureResponse that = (LectureResponse) o;
            // The primitive id check runs first, and && short-circuits, so differing ids return
            // false before any string or list is compared.
            return (this.id == that.id())
                    && (this.titleEN.equals(that.titleEN()))
                    && (this.titleHR.equals(that.titleHR()))
                    && (this.startTime.equals(that.startTime()))
                    && (this.endTime.equals(that.endTime()))
                    && (this.type.equals(that.type()))
                    && (this.aboutEN.equals(that.aboutEN()))
                    && (this.aboutHR.equals(that.aboutHR()))
                    && (this.hall.equals(that.hall()))
                    && (this.moderators.equals(that.moderators()))
                    && (this.speakers.equals(that.speakers()))
                    && (this.sponsor.equals(that.sponsor()))
                    && (this.sponsorWeb.equals(that.sponsorWeb()))
                    && (this.hidden == that.hidden());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (int) ((id >>> 32) ^ id);
        h *= 1000003;
        h ^= this.titleEN.hashCode();
        h *= 1000003;
        h ^= this.titleHR.hashCode();
        h *= 1000003;
        h ^= this.startTime.hashCode();
        h *= 1000003;
        h ^= this.endTime.hashCode();
        h *= 1000003;
        h ^= this.type.hashCode();
        h *= 1000003;
        h ^= this.aboutEN.hashCode();
        h *= 1000003;
        h ^= this.aboutHR.hashCode();
        h *= 1000003;
        // Nested values contribute their own hash codes, so the lecture's hash changes whenever
        // the hall's hash or any listed person's hash does.
        h ^= this.hall.hashCode();
        h *= 1000003;
        // List hashes depend on element order, so the same speakers in a different order give a
        // different hash, which matches equals.
        h ^= this.moderators.hashCode();
        h *= 1000003;
        h ^= this.speakers.hashCode();
        h *= 1000003;
        h ^= this.sponsor.hashCode();
        h *= 1000003;
        h ^= this.sponsorWeb.hashCode();
        h *= 1000003;
        // Booleans enter as 1231 for true and 1237 for false, the values Boolean.hashCode uses.
        h ^= this.hidden ? 1231 : 1237;
        return h;
    }

}
