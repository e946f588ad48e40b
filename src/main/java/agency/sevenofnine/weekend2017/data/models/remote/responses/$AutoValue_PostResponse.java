/*
 * Immutable value holder for one post as read from a remote response: the constructor takes every
 * property, each accessor returns it unchanged, and equals, hashCode and toString are all built
 * from the same fifteen properties. The source and created strings are required and rejected when
 * null, while every other reference property may be null. Equality accepts any PostResponse,
 * comparing through its accessors, so instances of different subclasses with the same values are
 * equal and hash alike.
 */
package agency.sevenofnine.weekend2017.data.models.remote.responses;

import com.google.gson.annotations.SerializedName;

/**
 * Abstract so that a subclass supplies the concrete type; this class holds all state and the value
 * semantics.
 */
abstract class $AutoValue_PostResponse extends PostResponse {

  private final long id;
  private final String source;
  private final long createdTimestamp;
  private final String created;
  private final AvatarResponse avatar;
  private final String text;
  private final String user;
  private final String handle;
  private final String imageUrl;
  private final Integer imageWidth;
  private final Integer imageHeight;
  private final String story;
  private final String thumb;
  private final Boolean featured;
  private final String comments;

  /**
   * Only source and created are checked, so a null there throws NullPointerException right away.
   * The other references, including the boxed imageWidth, imageHeight and featured, are stored as
   * given, and null is a valid value for them.
   */
  $AutoValue_PostResponse(
      long id,
      String source,
      long createdTimestamp,
      String created,
      AvatarResponse avatar,
      String text,
      String user,
      String handle,
      String imageUrl,
      Integer imageWidth,
      Integer imageHeight,
      String story,
      String thumb,
      Boolean featured,
      String comments) {
    this.id = id;
    if (source == null) {
      throw new NullPointerException("Null source");
    }
    this.source = source;
    this.createdTimestamp = createdTimestamp;
    if (created == null) {
      throw new NullPointerException("Null created");
    }
    this.created = created;
    this.avatar = avatar;
    this.text = text;
    this.user = user;
    this.handle = handle;
    this.imageUrl = imageUrl;
    this.imageWidth = imageWidth;
    this.imageHeight = imageHeight;
    this.story = story;
    this.thumb = thumb;
    this.featured = featured;
    this.comments = comments;
  }

  /**
   * Each accessor is marked with the JSON key of its property; most keys match the method name,
   * but createdTimestamp maps to "created_ts", imageUrl to "image" and the dimensions to
   * "image_width" and "image_height".
   */
  @SerializedName("id")
  @Override public long id() {
    return id;
  }

  @SerializedName("source")
  @Override public String source() {
    return source;
  }

  @SerializedName("created_ts")
  @Override public long createdTimestamp() {
    return createdTimestamp;
  }

  @SerializedName("created")
  @Override public String created() {
    return created;
  }

  @SerializedName("avatar")
  @Override public AvatarResponse avatar() {
    return avatar;
  }

  @SerializedName("text")
  @Override public String text() {
    return text;
  }

  @SerializedName("user")
  @Override public String user() {
    return user;
  }

  @SerializedName("handle")
  @Override public String handle() {
    return handle;
  }

  @SerializedName("image")
  @Override public String imageUrl() {
    return imageUrl;
  }

  @SerializedName("image_width")
  @Override public Integer imageWidth() {
    return imageWidth;
  }

  @SerializedName("image_height")
  @Override public Integer imageHeight() {
    return imageHeight;
  }

  @SerializedName("story")
  @Override public String story() {
    return story;
  }

  @SerializedName("thumb")
  @Override public String thumb() {
    return thumb;
  }

  @SerializedName("featured")
  @Override public Boolean featured() {
    return featured;
  }

  @SerializedName("comments")
  @Override public String comments() {
    return comments;
  }

  /**
   * Nulls print as the text "null", so an absent avatar shows as "avatar=null".
   */
  @Override
  public String toString() {
    return "PostResponse{"
         + "id=" + id + ", "
         + "source=" + source + ", "
         + "createdTimestamp=" + createdTimestamp + ", "
         + "created=" + created + ", "
         + "avatar=" + avatar + ", "
         + "text=" + text + ", "
         + "user=" + user + ", "
         + "handle=" + handle + ", "
         + "imageUrl=" + imageUrl + ", "
         + "imageWidth=" + imageWidth + ", "
         + "imageHeight=" + imageHeight + ", "
         + "story=" + story + ", "
         + "thumb=" + thumb + ", "
         + "featured=" + featured + ", "
         + "comments=" + comments
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PostResponse) {
      PostResponse that = (PostResponse) o;
      // The required strings are compared directly because the constructor guarantees they are
      // non-null; each nullable property counts as equal when both sides are null or when equals
      // on this side returns true.
      return (this.id == that.id())
           && (this.source.equals(that.source()))
           && (this.createdTimestamp == that.createdTimestamp())
           && (this.created.equals(that.created()))
           && (this.avatar == null ? that.avatar() == null : this.avatar.equals(that.avatar()))
           && (this.text == null ? that.text() == null : this.text.equals(that.text()))
           && (this.user == null ? that.user() == null : this.user.equals(that.user()))
           && (this.handle == null ? that.handle() == null : this.handle.equals(that.handle()))
           && (this.imageUrl == null ? that.imageUrl() == null : this.imageUrl.equals(that.imageUrl()))
           && (this.imageWidth == null ? that.imageWidth() == null : this.imageWidth.equals(that.imageWidth()))
           && (this.imageHeight == null ? that.imageHeight() == null : this.imageHeight.equals(that.imageHeight()))
           && (this.story == null ? that.story() == null : this.story.equals(that.story()))
           && (this.thumb == null ? that.thumb() == null : this.thumb.equals(that.thumb()))
           && (this.featured == null ? that.featured() == null : this.featured.equals(that.featured()))
           && (this.comments == null ? that.comments() == null : this.comments.equals(that.comments()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies the running value by 1000003 and then XORs in one property's hash, in
    // declaration order, so the order of steps must match the order used in equals. Nullable
    // properties contribute 0 when null.
    int h = 1;
    h *= 1000003;
    // A long is folded to an int by XORing its high 32 bits into its low 32 bits: for id 1 this
    // gives 1, so h goes from 1 to 1000003 and then to 1000002.
    h ^= (int) ((id >>> 32) ^ id);
    h *= 1000003;
    h ^= source.hashCode();
    h *= 1000003;
    h ^= (int) ((createdTimestamp >>> 32) ^ createdTimestamp);
    h *= 1000003;
    h ^= created.hashCode();
    h *= 1000003;
    h ^= (avatar == null) ? 0 : avatar.hashCode();
    h *= 1000003;
    h ^= (text == null) ? 0 : text.hashCode();
    h *= 1000003;
    h ^= (user == null) ? 0 : user.hashCode();
    h *= 1000003;
    h ^= (handle == null) ? 0 : handle.hashCode();
    h *= 1000003;
    h ^= (imageUrl == null) ? 0 : imageUrl.hashCode();
    h *= 1000003;
    h ^= (imageWidth == null) ? 0 : imageWidth.hashCode();
    h *= 1000003;
    h ^= (imageHeight == null) ? 0 : imageHeight.hashCode();
    h *= 1000003;
    h ^= (story == null) ? 0 : story.hashCode();
    h *= 1000003;
    h ^= (thumb == null) ? 0 : thumb.hashCode();
    h *= 1000003;
    h ^= (featured == null) ? 0 : featured.hashCode();
    h *= 1000003;
    h ^= (comments == null) ? 0 : comments.hashCode();
    return h;
  }

}
