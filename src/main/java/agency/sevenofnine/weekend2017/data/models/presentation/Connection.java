/*
 * An abstract immutable value describing a connection: an id, a type, name parts, a title and
 * headline, a picture URL, three social profile URLs, email and phone. AutoValue supplies the
 * concrete class and its equals, hashCode and toString. Because no property is marked nullable,
 * the builder rejects null for every string. build() throws if any of the twelve properties was
 * left unset.
 */
package agency.sevenofnine.weekend2017.data.models.presentation;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class Connection {
    public abstract long id();

    public abstract String type();

    public abstract String firstName();

    public abstract String lastName();

    public abstract String title();

    public abstract String headline();

    public abstract String pictureUrl();

    public abstract String linkedinUrl();

    public abstract String facebookUrl();

    public abstract String twitterUrl();

    public abstract String email();

    public abstract String phone();

    /**
     * Returns a fresh, empty builder on each call. Nothing is pre-filled, so every property,
     * including the id, must be set before build().
     */
    public static Builder builder() {
        return new AutoValue_Connection.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {
        /**
         * Each setter returns the same builder, so calls can be chained in any order before
         * build().
         */
        public abstract Builder id(long id);

        public abstract Builder type(String type);

        public abstract Builder firstName(String firstName);

        public abstract Builder lastName(String lastName);

        public abstract Builder title(String title);

        public abstract Builder headline(String headline);

        public abstract Builder pictureUrl(String pictureUrl);

        public abstract Builder linkedinUrl(String linkedinUrl);

        public abstract Builder facebookUrl(String facebookUrl);

        public abstract Builder twitterUrl(String twitterUrl);

        public abstract Builder email(String email);

        public abstract Builder phone(String phone);

        /**
         * Throws IllegalStateException naming every property that was never set, rather than
         * producing a partly filled Connection.
         */
        public abstract Connection build();
    }

}
