/*
 * Immutable value for one position entry with a long id, an isCurrent flag and a required title,
 * each read from the JSON key of the same name. It is the element type of the companies list in
 * LinkedInPositionResponse.
 */
package agency.sevenofnine.weekend2017.data.models.remote.responses;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_LinkedInCompanyResponse extends LinkedInCompanyResponse {
    private final long id;
    private final boolean isCurrent;
    private final String title;

    $AutoValue_LinkedInCompanyResponse(
            long id,
            boolean isCurrent,
            String title) {
        this.id = id;
        this.isCurrent = isCurrent;
        // Only title is null-checked; id and isCurrent are primitives and always hold a value.
        if (title == null) {
            throw new NullPointerException("Null title");
        }
        this.title = title;
    }

    @Override
    @SerializedName("id") public long id() {
        return id;
    }

    @Override
    @SerializedName("isCurrent") public boolean isCurrent() {
        return isCurrent;
    }

    @Override
    @SerializedName("title") public String title() {
        return title;
    }

    @Override
    public String toString() {
        return "LinkedInCompanyResponse{"
                + "id=" + id + ", "
                + "isCurrent=" + isCurrent + ", "
                + "title=" + title
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof LinkedInCompanyResponse) {
            LinkedInCompanyResponse that = (LinkedInCompanyResponse) o;
            // Two entries with the same title but different isCurrent flags are not equal.
            return (this.id == that.id())
                    && (this.isCurrent == that.isCurrent())
                    && (this.title.equals(that.title()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (int) ((id >>> 32) ^ id);
        h *= 1000003;
        // isCurrent adds 1231 when true and 1237 when false before title is folded in.
        h ^= this.isCurrent ? 1231 : 1237;
        h *= 1000003;
        h ^= this.title.hashCode();
        return h;
    }

}
