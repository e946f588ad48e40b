/*
 * An immutable news item holding an id, a handle, a source, an avatar URL, a creation time given
 * both as a string and as a long timestamp, image fields, text, a user, a featured flag and a
 * story. It is created through builder(). Because no property is marked nullable, every property
 * must be set and non-null, including the boxed Integer and Boolean ones.
 */
package agency.sevenofnine.weekend2017.data.models.presentation;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class News {
    public abstract long id();

    public abstract String handle();

    public abstract String source();

    public abstract String avatarUrl();

    /**
     * The string form and createdTimestamp are set independently; nothing here keeps the two in
     * agreement.
     */
    public abstract String created();

    public abstract long createdTimestamp();

    public abstract String imageUrl();

    public abstract String thumb();

    public abstract String text();

    /**
     * These are boxed Integers, but without a nullable marker the builder still rejects null for
     * them, as it does for featured.
     */
    public abstract Integer imageWidth();

    public abstract Integer imageHeight();

    public abstract String user();

    public abstract Boolean featured();

    public abstract String story();

    /**
     * Each call returns a fresh builder; all fourteen properties must be set before build()
     * succeeds.
     */
    public static Builder builder() {
        return new AutoValue_News.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder id(long id);

        public abstract Builder handle(String handle);

        public abstract Builder source(String source);

        public abstract Builder avatarUrl(String avatarUrl);

        public abstract Builder created(String created);

        public abstract Builder createdTimestamp(long createdTimestamp);

        public abstract Builder imageUrl(String imageUrl);

        public abstract Builder thumb(String thumb);

        public abstract Builder text(String text);

        public abstract Builder imageWidth(Integer imageWidth);

        public abstract Builder imageHeight(Integer imageHeight);

        public abstract Builder user(String user);

        public abstract Builder featured(Boolean featured);

        public abstract Builder story(String story);

        public abstract News build();
    }
}
