/*
 * An immutable Info value made of an id, two name variants and an image URL. It is created only
 * through builder(), which requires all four properties to be set and the strings to be non-null.
 */
package agency.sevenofnine.weekend2017.data.models.presentation;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class Info {
    public abstract long id();

    public abstract String nameHR();

    public abstract String nameEN();

    public abstract String imageUrl();

    /**
     * Each call returns a new builder with nothing set.
     */
    public static Builder builder() {
        return new AutoValue_Info.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder id(long id);

        public abstract Builder nameHR(String nameHR);

        public abstract Builder nameEN(String nameEN);

        public abstract Builder imageUrl(String imageUrl);

        public abstract Info build();
    }
}
