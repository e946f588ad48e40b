/*
 * An immutable person profile holding an id, a name, an image URL, descriptions and job titles in
 * two variants, a handle, a company, country names, a LinkedIn field and an ImmutableList of Long
 * recommendation ids. It is built through builder(). EMPTY() gives a placeholder with every string
 * property set to an empty string and an empty recommendations list. With no property marked
 * nullable, build() demands all thirteen properties.
 */
package agency.sevenofnine.weekend2017.data.models.presentation;

import com.google.auto.value.AutoValue;
import com.google.common.collect.ImmutableList;

@AutoValue
public abstract class Person {

    /**
     * Builds a new placeholder on each call. Setting every property, including an empty
     * recommendations list, is what lets build() succeed, since leaving any property out would
     * throw IllegalStateException.
     */
    public static Person EMPTY() {
        return Person.builder()
                .id(0)
                .name("")
                .imageUrl("")
                .aboutEN("")
                .aboutHR("")
                .handle("")
                .jobTitleEN("")
                .jobTitleHR("")
                .company("")
                .countryEN("")
                .countryHR("")
                .linkedIn("")
                .recommendations(ImmutableList.of())
                .build();
    }

    public abstract long id();

    public abstract String name();

    public abstract String imageUrl();

    public abstract String aboutEN();

    public abstract String aboutHR();

    public abstract String handle();

    public abstract String jobTitleEN();

    public abstract String jobTitleHR();

    public abstract String company();

    public abstract String countryEN();

    public abstract String countryHR();

    public abstract String linkedIn();

    /**
     * A Guava ImmutableList of Long values, which cannot be modified through the returned
     * reference.
     */
    public abstract ImmutableList<Long> recommendations();

    /**
     * Each call returns a fresh builder with nothing pre-set.
     */
    public static Builder builder() {
        return new AutoValue_Person.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder id(long id);

        public abstract Builder name(String name);

        public abstract Builder imageUrl(String imageUrl);

        public abstract Builder aboutEN(String aboutEN);

        public abstract Builder aboutHR(String aboutHR);

        public abstract Builder handle(String handle);

        public abstract Builder jobTitleEN(String jobTitleEN);

        public abstract Builder jobTitleHR(String jobTitleHR);

        public abstract Builder company(String company);

        public abstract Builder countryEN(String countryEN);

        public abstract Builder countryHR(String countryHR);

        public abstract Builder linkedIn(String linkedIn);

        /**
         * A null list is rejected here; use an empty list when there are no recommendations.
         */
        public abstract Builder recommendations(ImmutableList<Long> recommendations);

        public abstract Person build();
    }
}
