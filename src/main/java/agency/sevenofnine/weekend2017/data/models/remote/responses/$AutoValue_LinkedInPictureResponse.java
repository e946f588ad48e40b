/*
 * Holds a long count read from _total and a required list of URL strings read from values. The two
 * are stored independently, so nothing checks that total equals urls.size().
 */
package agency.sevenofnine.weekend2017.data.models.remote.responses;

import com.google.common.collect.ImmutableList;
import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_LinkedInPictureResponse extends LinkedInPictureResponse {
    private final long total;
    private final ImmutableList<String> urls;

    $AutoValue_LinkedInPictureResponse(
            long total,
            ImmutableList<String> urls) {
        this.total = total;
        // An empty list is accepted; only null throws.
        if (urls == null) {
            throw new NullPointerException("Null urls");
        }
        this.urls = urls;
    }

    @Override
    @SerializedName("_total") public long total() {
        return total;
    }

    @Override
    @SerializedName("values") public ImmutableList<String> urls() {
        return urls;
    }

    @Override
    public String toString() {
        return "LinkedInPictureResponse{"
                + "total=" + total + ", "
                + "urls=" + urls
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof LinkedInPictureResponse) {
            LinkedInPictureResponse that = (LinkedInPictureResponse) o;
            // Both total and the list must match, and the lists are compared element by element in
            // order.
            return (this.total == that.total())
                    && (this.urls.equals(that.urls()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // A total of 3 folds to 3 before being XORed in, and the urls list hash follows after one
        // more multiply.
        h ^= (int) ((total >>> 32) ^ total);
        h *= 1000003;
        h ^= this.urls.hashCode();
        return h;
    }

}
