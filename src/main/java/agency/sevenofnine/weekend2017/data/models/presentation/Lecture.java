/*
 * An immutable lecture record holding an id, titles and descriptions in two variants, start and
 * end times, a list of stages, a type, speaker and moderator lists, a favorite flag and sponsor
 * fields. It is built through builder(). The only change it supports is withFavored, which goes
 * through toBuilder to produce a new Lecture. With no property marked nullable, build() requires
 * every one of the fourteen properties to be set.
 */
package agency.sevenofnine.weekend2017.data.models.presentation;

import com.google.auto.value.AutoValue;
import com.google.common.collect.ImmutableList;

import java.util.List;

@AutoValue
public abstract class Lecture {
    public abstract long id();

    public abstract String titleHR();

    public abstract String titleEN();

    public abstract String aboutHR();

    public abstract String aboutEN();

    /**
     * Both times are plain long values; this class does not check that endTime is not before
     * startTime.
     */
    public abstract long startTime();

    public abstract long endTime();

    /**
     * Declared as a plain List, unlike speakers and moderators, which use ImmutableList.
     */
    public abstract List<Stage> stage();

    public abstract String type();

    public abstract ImmutableList<Person> speakers();

    public abstract ImmutableList<Person> moderators();

    public abstract boolean favorite();

    public abstract String sponsor();

    public abstract String sponsorWeb();

    public static Builder builder() {
        return new AutoValue_Lecture.Builder();
    }

    /**
     * Returns a copy with only favorite replaced. The original Lecture keeps its old flag, so
     * callers holding it must swap in the result.
     */
    public Lecture withFavored(boolean favorite) {
        return toBuilder().favorite(favorite).build();
    }

    /**
     * Pre-fills a builder with all of this lecture's current values, which is why withFavored
     * needs to set only one property.
     */
    abstract Builder toBuilder();

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder id(long id);

        public abstract Builder titleHR(String titleHR);

        public abstract Builder titleEN(String titleEN);

        public abstract Builder aboutHR(String aboutHR);

        public abstract Builder aboutEN(String aboutEN);

        public abstract Builder startTime(long startTime);

        public abstract Builder endTime(long endTime);

        public abstract Builder stage(List<Stage> stages);

        public abstract Builder type(String type);

        public abstract Builder speakers(ImmutableList<Person> speakers);

        public abstract Builder moderators(ImmutableList<Person> moderators);

        public abstract Builder favorite(boolean favorite);

        public abstract Builder sponsor(String sponsor);

        public abstract Builder sponsorWeb(String sponsorWeb);

        public abstract Lecture build();
    }
}
