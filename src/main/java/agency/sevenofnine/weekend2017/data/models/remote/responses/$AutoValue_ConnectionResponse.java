/*
 * Immutable value for one connection entry: a numeric id, a required connection string, and
 * optional profile details such as name, title, status, social handles, phone, email and a picture
 * URL. The @SerializedName keys give the JSON names for Gson; for example, contact_email maps to
 * email() and picture_url maps to pictureUrl(). Only connection is checked for null, so every
 * other string may be absent. For that reason equals and hashCode treat null as a value of its
 * own, and toString prints it as the text null.
 */
package agency.sevenofnine.weekend2017.data.models.remote.responses;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_ConnectionResponse extends ConnectionResponse {
    private final long id;
    private final String connection;
    private final String name;
    private final String title;
    private final String status;
    private final String linkedin;
    private final String facebook;
    private final String twitter;
    private final String phone;
    private final String email;
    private final String pictureUrl;

    $AutoValue_ConnectionResponse(
            long id,
            String connection,
            String name,
            String title,
            String status,
            String linkedin,
            String facebook,
            String twitter,
            String phone,
            String email,
            String pictureUrl) {
        // The primitive id needs no null check, and connection is the only reference field whose
        // absence throws here.
        this.id = id;
        if (connection == null) {
            throw new NullPointerException("Null connection");
        }
        this.connection = connection;
        // The remaining fields are stored as given, null included.
        this.name = name;
        this.title = title;
        this.status = status;
        this.linkedin = linkedin;
        this.facebook = facebook;
        this.twitter = twitter;
        this.phone = phone;
        this.email = email;
        this.pictureUrl = pictureUrl;
    }

    @Override
    @SerializedName("id") public long id() {
        return id;
    }

    @Override
    @SerializedName("connection") public String connection() {
        return connection;
    }

    @Override
    @SerializedName("name") public String name() {
        return name;
    }

    @Override
    @SerializedName("title") public String title() {
        return title;
    }

    @Override
    @SerializedName("status") public String status() {
        return status;
    }

    /**
     * The social and contact accessors read JSON keys with a contact_ prefix that the Java names
     * drop.
     */
    @Override
    @SerializedName("contact_linkedin") public String linkedin() {
        return linkedin;
    }

    @Override
    @SerializedName("contact_facebook") public String facebook() {
        return facebook;
    }

    @Override
    @SerializedName("contact_twitter") public String twitter() {
        return twitter;
    }

    @Override
    @SerializedName("contact_phone") public String phone() {
        return phone;
    }

    @Override
    @SerializedName("contact_email") public String email() {
        return email;
    }

    @Override
    @SerializedName("picture_url") public String pictureUrl() {
        return pictureUrl;
    }

    @Override
    public String toString() {
        // Concatenation writes a null field as the text null instead of throwing.
        return "ConnectionResponse{"
                + "id=" + id + ", "
                + "connection=" + connection + ", "
                + "name=" + name + ", "
                + "title=" + title + ", "
                + "status=" + status + ", "
                + "linkedin=" + linkedin + ", "
                + "facebook=" + facebook + ", "
                + "twitter=" + twitter + ", "
                + "phone=" + phone + ", "
                + "email=" + email + ", "
                + "pictureUrl=" + pictureUrl
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ConnectionResponse) {
            ConnectionResponse that = (ConnectionResponse) o;
            // id is compared with ==, and connection is compared directly with equals because it
            // is never null. Every other field uses a null-safe test where two nulls match and
            // null against a value does not. Reading the other side through accessors lets any
            // ConnectionResponse implementation compare equal.
            return (this.id == that.id())
                    && (this.connection.equals(that.connection()))
                    && ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()))
                    && ((this.title == null) ? (that.title() == null) : this.title.equals(that.title()))
                    && ((this.status == null) ? (that.status() == null) : this.status.equals(that.status()))
                    && ((this.linkedin == null) ? (that.linkedin() == null) : this.linkedin.equals(that.linkedin()))
                    && ((this.facebook == null) ? (that.facebook() == null) : this.facebook.equals(that.facebook()))
                    && ((this.twitter == null) ? (that.twitter() == null) : this.twitter.equals(that.twitter()))
                    && ((this.phone == null) ? (that.phone() == null) : this.phone.equals(that.phone()))
                    && ((this.email == null) ? (that.email() == null) : this.email.equals(that.email()))
                    && ((this.pictureUrl == null) ? (that.pictureUrl() == null) : this.pictureUrl.equals(that.pictureUrl()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // Folds the 64-bit id into 32 bits by XORing its high and low halves; id 5 gives 5, and id
        // 4294967296 (1L << 32) gives 1.
        h ^= (int) ((id >>> 32) ^ id);
        h *= 1000003;
        h ^= this.connection.hashCode();
        h *= 1000003;
        // A null optional field contributes 0, but the multiply before it still runs, so each
        // field keeps its place in the sequence.
        h ^= (name == null) ? 0 : this.name.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : this.title.hashCode();
        h *= 1000003;
        h ^= (status == null) ? 0 : this.status.hashCode();
        h *= 1000003;
        h ^= (linkedin == null) ? 0 : this.linkedin.hashCode();
        h *= 1000003;
        h ^= (facebook == null) ? 0 : this.facebook.hashCode();
        h *= 1000003;
        h ^= (twitter == null) ? 0 : this.twitter.hashCode();
        h *= 1000003;
        h ^= (phone == null) ? 0 : this.phone.hashCode();
        h *= 1000003;
        h ^= (email == null) ? 0 : this.email.hashCode();
        h *= 1000003;
        h ^= (pictureUrl == null) ? 0 : this.pictureUrl.hashCode();
        return h;
    }

}
