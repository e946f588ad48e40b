/*
 * An immutable pair of an id and a link, created through builder(), where both properties must be
 * set and the link must be non-null.
 */
package agency.sevenofnine.weekend2017.data.models.presentation;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class Mapping {
    public abstract long id();

    public abstract String link();

    public static Builder builder() {
        return new AutoValue_Mapping.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder id(long value);
        public abstract Builder link(String value);

        public abstract Mapping build();
    }
}
