/*
 * Represents one news item as an immutable value in which id, source, createdTimestamp and created
 * are mandatory and every other property may be null. The nested Builder accepts null in the
 * optional setters and rejects it in the mandatory string setters. Its build() lists any mandatory
 * property never set before calling the private constructor. equals and hashCode treat null as a
 * value of its own: optional properties match only when null on both sides or equal on both, and a
 * null contributes 0 to the hash.
 */
package agency.sevenofnine.weekend2017.data.models.presentation;

final class AutoValue_News extends News {

  private final long id;
  private final String source;
  private final long createdTimestamp;
  private final String created;
  private final String avatarUrl;
  private final String text;
  private final String user;
  private final String handle;
  private final String imageUrl;
  /**
   * Width, height and featured are wrapper types so an absent value stays null rather than
   * becoming 0 or false; featured therefore has three states.
   */
  private final Integer imageWidth;
  private final Integer imageHeight;
  private final String story;
  private final String thumb;
  private final Boolean featured;

  /**
   * Private, so only Builder.build() reaches it; mandatory values arrive already checked, and
   * optional ones are stored as given, null included.
   */
  private AutoValue_News(
      long id,
      String source,
      long createdTimestamp,
      String created,
      String avatarUrl,
      String text,
      String user,
      String handle,
      String imageUrl,
      Integer imageWidth,
      Integer imageHeight,
      String story,
      String thumb,
      Boolean featured) {
    this.id = id;
    this.source = source;
    this.createdTimestamp = createdTimestamp;
    this.created = created;
    this.avatarUrl = avatarUrl;
    this.text = text;
    this.user = user;
    this.handle = handle;
    this.imageUrl = imageUrl;
    this.imageWidth = imageWidth;
    this.imageHeight = imageHeight;
    this.story = story;
    this.thumb = thumb;
    this.featured = featured;
  }

  @Override
  public long id() {
    return id;
  }

  @Override
  public String source() {
    return source;
  }

  @Override
  public long createdTimestamp() {
    return createdTimestamp;
  }

  @Override
  public String created() {
    return created;
  }

  @Override
  public String avatarUrl() {
    return avatarUrl;
  }

  @Override
  public String text() {
    return text;
  }

  @Override
  public String user() {
    return user;
  }

  @Override
  public String handle() {
    return handle;
  }

  @Override
  public String imageUrl() {
    return imageUrl;
  }

  @Override
  public Integer imageWidth() {
    return imageWidth;
  }

  @Override
  public Integer imageHeight() {
    return imageHeight;
  }

  @Override
  public String story() {
    return story;
  }

  @Override
  public String thumb() {
    return thumb;
  }

  @Override
  public Boolean featured() {
    return featured;
  }

  @Override
  public String toString() {
    // Null optional properties print as the text null, for example avatarUrl=null.
    return "News{"
        + "id=" + id + ", "
        + "source=" + source + ", "
        + "createdTimestamp=" + createdTimestamp + ", "
        + "created=" + created + ", "
        + "avatarUrl=" + avatarUrl + ", "
        + "text=" + text + ", "
        + "user=" + user + ", "
        + "handle=" + handle + ", "
        + "imageUrl=" + imageUrl + ", "
        + "imageWidth=" + imageWidth + ", "
        + "imageHeight=" + imageHeight + ", "
        + "story=" + story + ", "
        + "thumb=" + thumb + ", "
        + "featured=" + featured
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof News) {
      News that = (News) o;
      // Mandatory properties are dereferenced directly since build() guarantees them; each
      // optional one uses the null-aware form, so an item with no text equals another with no text
      // but not one whose text is the empty string.
      return (this.id == that.id())
          && (this.source.equals(that.source()))
          && (this.createdTimestamp == that.createdTimestamp())
          && (this.created.equals(that.created()))
          && ((this.avatarUrl == null) ? (that.avatarUrl() == null) : this.avatarUrl.equals(that.avatarUrl()))
          && ((this.text == null) ? (that.text() == null) : this.text.equals(that.text()))
          && ((this.user == null) ? (that.user() == null) : this.user.equals(that.user()))
          && ((this.handle == null) ? (that.handle() == null) : this.handle.equals(that.handle()))
          && ((this.imageUrl == null) ? (that.imageUrl() == null) : this.imageUrl.equals(that.imageUrl()))
          && ((this.imageWidth == null) ? (that.imageWidth() == null) : this.imageWidth.equals(that.imageWidth()))
          && ((this.imageHeight == null) ? (that.imageHeight() == null) : this.imageHeight.equals(that.imageHeight()))
          && ((this.story == null) ? (that.story() == null) : this.story.equals(that.story()))
          && ((this.thumb == null) ? (that.thumb() == null) : this.thumb.equals(that.thumb()))
          && ((this.featured == null) ? (that.featured() == null) : this.featured.equals(that.featured()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes properties in declaration order by multiplying by 1000003 and XORing in the next hash,
    // with overflow wrapping; reordering these steps would change every hash value while equality
    // stays the same.
    int h = 1;
    h *= 1000003;
    h ^= (int) ((id >>> 32) ^ id);
    h *= 1000003;
    h ^= source.hashCode();
    h *= 1000003;
    // The timestamp is folded by XORing its high and low 32-bit halves; a timestamp below 2^32 has
    // a zero high half and so contributes just its own low bits.
    h ^= (int) ((createdTimestamp >>> 32) ^ createdTimestamp);
    h *= 1000003;
    h ^= created.hashCode();
    h *= 1000003;
    // A null optional contributes 0, matching equals, where two nulls count as equal.
    h ^= (avatarUrl == null) ? 0 : avatarUrl.hashCode();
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
    return h;
  }

  /**
   * Mandatory id and createdTimestamp are held in wrappers so null marks them unset; the optional
   * fields start null and stay so unless a setter is called.
   */
  static final class Builder extends News.Builder {
    private Long id;
    private String source;
    private Long createdTimestamp;
    private String created;
    private String avatarUrl;
    private String text;
    private String user;
    private String handle;
    private String imageUrl;
    private Integer imageWidth;
    private Integer imageHeight;
    private String story;
    private String thumb;
    private Boolean featured;
    Builder() {
    }
    @Override
    public News.Builder id(long id) {
      this.id = id;
      return this;
    }
    @Override
    public News.Builder source(String source) {
      if (source == null) {
        throw new NullPointerException("Null source");
      }
      this.source = source;
      return this;
    }
    @Override
    public News.Builder createdTimestamp(long createdTimestamp) {
      // Autoboxed, so a timestamp of 0 counts as supplied.
      this.createdTimestamp = createdTimestamp;
      return this;
    }
    @Override
    public News.Builder created(String created) {
      if (created == null) {
        throw new NullPointerException("Null created");
      }
      this.created = created;
      return this;
    }
    @Override
    public News.Builder avatarUrl(String avatarUrl) {
      // No null check on optional setters: passing null clears a value set earlier.
      this.avatarUrl = avatarUrl;
      return this;
    }
    @Override
    public News.Builder text(String text) {
      this.text = text;
      return this;
    }
    @Override
    public News.Builder user(String user) {
      this.user = user;
      return this;
    }
    @Override
    public News.Builder handle(String handle) {
      this.handle = handle;
      return this;
    }
    @Override
    public News.Builder imageUrl(String imageUrl) {
      this.imageUrl = imageUrl;
      return this;
    }
    @Override
    public News.Builder imageWidth(Integer imageWidth) {
      this.imageWidth = imageWidth;
      return this;
    }
    @Override
    public News.Builder imageHeight(Integer imageHeight) {
      this.imageHeight = imageHeight;
      return this;
    }
    @Override
    public News.Builder story(String story) {
      this.story = story;
      return this;
    }
    @Override
    public News.Builder thumb(String thumb) {
      this.thumb = thumb;
      return this;
    }
    @Override
    public News.Builder featured(Boolean featured) {
      this.featured = featured;
      return this;
    }
    @Override
    public News build() {
      // Only the four mandatory properties are checked, so an item built with just id, source,
      // createdTimestamp and created succeeds with everything else null; missing names are listed
      // in declaration order, e.g. Missing required properties: source created.
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.source == null) {
        missing += " source";
      }
      if (this.createdTimestamp == null) {
        missing += " createdTimestamp";
      }
      if (this.created == null) {
        missing += " created";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The optional wrappers pass through unchanged, so a never-set imageWidth reaches the object
      // as null.
      return new AutoValue_News(
          this.id,
          this.source,
          this.createdTimestamp,
          this.created,
          this.avatarUrl,
          this.text,
          this.user,
          this.handle,
          this.imageUrl,
          this.imageWidth,
          this.imageHeight,
          this.story,
          this.thumb,
          this.featured);
    }
  }

}
