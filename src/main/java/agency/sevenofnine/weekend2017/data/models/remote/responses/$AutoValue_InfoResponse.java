/*
 * Immutable value with a long id, two required name strings and a required image URL. The
 * imageUrl() accessor reads the JSON key image, while the names use nameHR and nameEN as written.
 * Every reference field is null-checked on construction, so an instance lacking any of them fails
 * when it is built rather than later in equals or hashCode.
 */
package agency.sevenofnine.weekend2017.data.models.remote.responses;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_InfoResponse extends InfoResponse {
    private final long id;
    private final String nameHR;
    private final String nameEN;
    private final String imageUrl;

    $AutoValue_InfoResponse(
            long id,
            String nameHR,
            String nameEN,
            String imageUrl) {
        this.id = id;
        // This constructor takes nameHR before nameEN, the reverse of the hall type's order, so
        // positional calls must follow this signature.
        if (nameHR == null) {
            throw new NullPointerException("Null nameHR");
        }
        this.nameHR = nameHR;
        if (nameEN == null) {
            throw new NullPointerException("Null nameEN");
        }
        this.nameEN = nameEN;
        if (imageUrl == null) {
            throw new NullPointerException("Null imageUrl");
        }
        this.imageUrl = imageUrl;
    }

    @Override
    @SerializedName("id") public long id() {
        return id;
    }

    @Override
    @SerializedName("nameHR") public String nameHR() {
        return nameHR;
    }

    @Override
    @SerializedName("nameEN") public String nameEN() {
        return nameEN;
    }

    @Override
    @SerializedName("image") public String imageUrl() {
        return imageUrl;
    }

    @Override
    public String toString() {
        return "InfoResponse{"
                + "id=" + id + ", "
                + "nameHR=" + nameHR + ", "
                + "nameEN=" + nameEN + ", "
                + "imageUrl=" + imageUrl
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof InfoResponse) {
            InfoResponse that = (InfoResponse) o;
            // Compares fields in the same order the constructor uses; all references are non-null,
            // so equals is called on them directly.
            return (this.id == that.id())
                    && (this.nameHR.equals(that.nameHR()))
                    && (this.nameEN.equals(that.nameEN()))
                    && (this.imageUrl.equals(that.imageUrl()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (int) ((id >>> 32) ^ id);
        h *= 1000003;
        h ^= this.nameHR.hashCode();
        h *= 1000003;
        h ^= this.nameEN.hashCode();
        h *= 1000003;
        // imageUrl is folded in last, so the final value is (prior * 1000003) ^
        // imageUrl.hashCode().
        h ^= this.imageUrl.hashCode();
        return h;
    }

}
