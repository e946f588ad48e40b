/*
 * Immutable value type for a user as shown in the app: first and last name, title, headline,
 * picture and profile links, contact details, an availability flag and a token. Instances are made
 * only through builder(), whose concrete class AutoValue_User supplies both the builder and the
 * value implementation. EMPTY() gives a ready-made placeholder.
 */
package agency.sevenofnine.weekend2017.data.models.presentation;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class User {

    /**
     * Builds a new placeholder on each call, with every string set to "" and available set to
     * false, so callers can read any property without a null check. No instance is cached or
     * shared.
     */
    public static User EMPTY() {
        return builder().id("")
                .firstName("")
                .lastName("")
                .title("")
                .headline("")
                .pictureUrl("")
                .linkedinUrl("")
                .twitterUrl("")
                .facebookUrl("")
                .email("")
                .phone("")
                .available(false)
                .token("")
                .build();
    }

    public abstract String id();

    public abstract String firstName();

    public abstract String lastName();

    public abstract String title();

    public abstract String headline();

    public abstract String pictureUrl();

    public abstract String linkedinUrl();

    public abstract String twitterUrl();

    public abstract String facebookUrl();

    public abstract String email();

    public abstract String phone();

    public abstract boolean available();

    public abstract String token();

    public static Builder builder() {
        return new AutoValue_User.Builder();
    }

    /**
     * Setters chain by returning the builder. Every property, the boolean included, must be set
     * before build(), or AutoValue's builder refuses to construct the User.
     */
    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder id(String value);

        public abstract Builder firstName(String value);

        public abstract Builder lastName(String value);

        public abstract Builder title(String value);

        public abstract Builder headline(String value);

        public abstract Builder pictureUrl(String value);

        public abstract Builder linkedinUrl(String value);

        public abstract Builder twitterUrl(String value);

        public abstract Builder facebookUrl(String value);

        public abstract Builder email(String value);

        public abstract Builder phone(String value);

        public abstract Builder available(boolean value);

        public abstract Builder token(String value);

        public abstract User build();
    }
}
