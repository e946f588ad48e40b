/*
 * An immutable departure entry made of an id, a line, a numeric timestamp and a selected flag. It
 * is created through the builder or the EMPTY() placeholder. withSelected derives a changed copy
 * through toBuilder instead of mutating the value.
 */
package agency.sevenofnine.weekend2017.data.models.presentation;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class Departure {

    /**
     * Builds a new placeholder on each call with all four properties set, so it passes build()'s
     * required-property check. Equal placeholders compare equal.
     */
    public static Departure EMPTY() {
        return Departure.builder().id("_").line("").timestamp(0).selected(false).build();
    }

    public abstract String id();
    public abstract String line();
    public abstract long timestamp();
    public abstract boolean selected();

    public static Builder builder() {
        return new AutoValue_Departure.Builder();
    }

    /**
     * Returns a builder pre-filled with this departure's values; it is used only by withSelected.
     */
    abstract Builder toBuilder();

    /**
     * Returns a new Departure that differs only in selected. The receiver is left unchanged, so
     * callers must keep the returned value.
     */
    public Departure withSelected(boolean selected) {
        return toBuilder().selected(selected).build();
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder id(String value);
        public abstract Builder line(String value);
        public abstract Builder timestamp(long value);
        public abstract Builder selected(boolean value);

        public abstract Departure build();
    }

}
