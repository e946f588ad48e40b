/*
 * An immutable Transport holding an id, a type, a line and an ImmutableList of Departure entries.
 * It is created through builder(), which requires all four properties and rejects null for the two
 * strings and the list.
 */
package agency.sevenofnine.weekend2017.data.models.presentation;

import com.google.auto.value.AutoValue;
import com.google.common.collect.ImmutableList;

@AutoValue
public abstract class Transport {
    public abstract long id();

    public abstract String type();

    public abstract String line();

    /**
     * To change a selection, the list must be rebuilt with new Departure copies, because neither
     * the list nor its elements can be modified.
     */
    public abstract ImmutableList<Departure> departures();

    public static Builder builder() {
        return new AutoValue_Transport.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder id(long value);

        public abstract Builder type(String value);

        public abstract Builder line(String value);

        public abstract Builder departures(ImmutableList<Departure> value);

        public abstract Transport build();
    }
}
