/*
 * Immutable value holding an id, two name strings and an image URL, built through the nested
 * Builder. Every property is required: setters reject null strings, and build() throws if any
 * property, id included, was never set. There is no toBuilder here, so changing an Info means
 * building a new one from scratch.
 */
package agency.sevenofnine.weekend2017.data.models.presentation;

final class AutoValue_Info extends Info {

  private final long id;
  private final String nameHR;
  private final String nameEN;
  private final String imageUrl;

  private AutoValue_Info(
      long id,
      String nameHR,
      String nameEN,
      String imageUrl) {
    this.id = id;
    this.nameHR = nameHR;
    this.nameEN = nameEN;
    this.imageUrl = imageUrl;
  }

  @Override
  public long id() {
    return id;
  }

  @Override
  public String nameHR() {
    return nameHR;
  }

  @Override
  public String nameEN() {
    return nameEN;
  }

  @Override
  public String imageUrl() {
    return imageUrl;
  }

  @Override
  public String toString() {
    return "Info{"
        + "id=" + id + ", "
        + "nameHR=" + nameHR + ", "
        + "nameEN=" + nameEN + ", "
        + "imageUrl=" + imageUrl
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Info) {
      Info that = (Info) o;
      // Every field is non-null in a built instance, so each is compared with plain equals; any
      // Info implementation with matching accessor values counts as equal.
      return (this.id == that.id())
          && (this.nameHR.equals(that.nameHR()))
          && (this.nameEN.equals(that.nameEN()))
          && (this.imageUrl.equals(that.imageUrl()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same multiply-by-1000003-then-XOR chain over all four fields, in the same order as
    // equals.
    int h = 1;
    h *= 1000003;
    // For an id below 2^32 the high half is zero, so the fold leaves the value as is: id 42
    // contributes 42.
    h ^= (int) ((id >>> 32) ^ id);
    h *= 1000003;
    h ^= nameHR.hashCode();
    h *= 1000003;
    h ^= nameEN.hashCode();
    h *= 1000003;
    h ^= imageUrl.hashCode();
    return h;
  }

  static final class Builder extends Info.Builder {
    /**
     * Boxed so that build() can tell an id of 0 that was set apart from one that never was.
     */
    private Long id;
    private String nameHR;
    private String nameEN;
    private String imageUrl;
    @Override
    public Info.Builder id(long id) {
      this.id = id;
      return this;
    }
    @Override
    public Info.Builder nameHR(String nameHR) {
      if (nameHR == null) {
        throw new NullPointerException("Null nameHR");
      }
      this.nameHR = nameHR;
      return this;
    }
    @Override
    public Info.Builder nameEN(String nameEN) {
      if (nameEN == null) {
        throw new NullPointerException("Null nameEN");
      }
      this.nameEN = nameEN;
      return this;
    }
    @Override
    public Info.Builder imageUrl(String imageUrl) {
      if (imageUrl == null) {
        throw new NullPointerException("Null imageUrl");
      }
      this.imageUrl = imageUrl;
      return this;
    }
    @Override
    public Info build() {
      // Checks run in declaration order, so a builder with only nameEN set fails with "Missing
      // required properties: id nameHR imageUrl".
      String missing = "";
      if (id == null) {
        missing += " id";
      }
      if (nameHR == null) {
        missing += " nameHR";
      }
      if (nameEN == null) {
        missing += " nameEN";
      }
      if (imageUrl == null) {
        missing += " imageUrl";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Info(
          this.id,
          this.nameHR,
          this.nameEN,
          this.imageUrl);
    }
  }

}
