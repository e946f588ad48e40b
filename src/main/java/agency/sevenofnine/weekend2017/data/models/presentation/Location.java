/*
 * An immutable place entry holding an id, a name, an image URL, a type, an address, latitude and
 * longitude as doubles, plus email, phone and a URL. It is created only through builder(). Since
 * no property is marked nullable, every string must be supplied and non-null, and build() fails if
 * any of the ten properties is unset.
 */
package agency.sevenofnine.weekend2017.data.models.presentation;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class Location {
    public abstract long id();

    public abstract String name();

    public abstract String imageUrl();

    public abstract String type();

    public abstract String address();

    /**
     * Together with longitude this is stored as a raw double; the class applies no range check.
     */
    public abstract double latitude();

    public abstract double longitude();

    public abstract String email();

    public abstract String phone();

    public abstract String url();

    /**
     * Each call returns a new, empty builder.
     */
    public static Builder builder() {
        return new AutoValue_Location.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder id(long id);

        public abstract Builder name(String name);

        public abstract Builder imageUrl(String imageUrl);

        public abstract Builder type(String type);

        public abstract Builder address(String address);

        public abstract Builder latitude(double latitude);

        public abstract Builder longitude(double longitude);

        public abstract Builder email(String email);

        public abstract Builder phone(String phone);

        public abstract Builder url(String url);

        public abstract Location build();
    }
}
