/*
 * Holds one uri string, which may be null, behind the AvatarResponse accessor and gives it
 * value-based equality, hashing and text output. The nested Builder collects the uri and passes it
 * to the AutoValue_AvatarResponse constructor in build().
 */
package agency.sevenofnine.weekend2017.data.models.remote.responses;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_AvatarResponse extends AvatarResponse {
    private final String uri;

    $AutoValue_AvatarResponse(String uri) {
        this.uri = uri;
    }

    @Override
    @SerializedName("uri") public String uri() {
        return uri;
    }

    @Override
    public String toString() {
        return "AvatarResponse{"
                + "uri=" + uri
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof AvatarResponse) {
            AvatarResponse that = (AvatarResponse) o;
            // Null-tolerant comparison: two responses with a null uri are equal. Reading the other
            // side through that.uri() lets any AvatarResponse subclass match.
            return ((this.uri == null) ? (that.uri() == null) : this.uri.equals(that.uri()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash starts at 1 and is multiplied by 1000003 before the XOR. A null uri contributes
        // 0, so its hash is 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (uri == null) ? 0 : uri.hashCode();
        return h;
    }

    static final class Builder extends AvatarResponse.Builder {
        private String uri;
        Builder() {
        }

        @Override
        public AvatarResponse.Builder uri(String uri) {
            this.uri = uri;
            return this;
        }

        /**
         * If uri() was never called, build passes null, which the constructor accepts.
         */
        @Override
        public AvatarResponse build() {
            return new AutoValue_AvatarResponse(
                    this.uri);
        }
    }

}
