/*
 * Immutable value class for a Connection, created only through the nested Builder: its chained
 * setters collect values, and build() checks that id, type, firstName and lastName were set before
 * calling the private constructor. The other eight string fields are optional and may stay null.
 * equals, hashCode and toString use all twelve fields, so two instances built from the same values
 * compare equal and hash alike. equals also matches any other Connection whose accessors return
 * the same values.
 */
package agency.sevenofnine.weekend2017.data.models.presentation;

final class AutoValue_Connection extends Connection {

  /**
   * Primitive long, so a built instance always has an id; the builder keeps it as a boxed Long so
   * it can tell "never set" apart from zero.
   */
  private final long id;
  /**
   * type, firstName and lastName are never null in a built instance, because their setters reject
   * null and build() rejects them when unset; equals and hashCode call methods on them without
   * null checks for that reason.
   */
  private final String type;
  private final String firstName;
  private final String lastName;
  /**
   * Fields from title to phone are optional and may be null; equals, hashCode and toString each
   * handle null for them.
   */
  private final String title;
  private final String headline;
  private final String pictureUrl;
  private final String linkedinUrl;
  private final String facebookUrl;
  private final String twitterUrl;
  private final String email;
  private final String phone;

  /**
   * Stores the values without checking them, so the null rules must already hold; build() enforces
   * them before calling this.
   */
  private AutoValue_Connection(
      long id,
      String type,
      String firstName,
      String lastName,
      String title,
      String headline,
      String pictureUrl,
      String linkedinUrl,
      String facebookUrl,
      String twitterUrl,
      String email,
      String phone) {
    this.id = id;
    this.type = type;
    this.firstName = firstName;
    this.lastName = lastName;
    this.title = title;
    this.headline = headline;
    this.pictureUrl = pictureUrl;
    this.linkedinUrl = linkedinUrl;
    this.facebookUrl = facebookUrl;
    this.twitterUrl = twitterUrl;
    this.email = email;
    this.phone = phone;
  }

  @Override
  public long id() {
    return id;
  }

  @Override
  public String type() {
    return type;
  }

  @Override
  public String firstName() {
    return firstName;
  }

  @Override
  public String lastName() {
    return lastName;
  }

  @Override
  public String title() {
    return title;
  }

  @Override
  public String headline() {
    return headline;
  }

  @Override
  public String pictureUrl() {
    return pictureUrl;
  }

  @Override
  public String linkedinUrl() {
    return linkedinUrl;
  }

  @Override
  public String facebookUrl() {
    return facebookUrl;
  }

  @Override
  public String twitterUrl() {
    return twitterUrl;
  }

  @Override
  public String email() {
    return email;
  }

  @Override
  public String phone() {
    return phone;
  }

  @Override
  public String toString() {
    // Null optional fields print as "null" through string concatenation, e.g. a Connection without
    // an email shows "email=null".
    return "Connection{"
        + "id=" + id + ", "
        + "type=" + type + ", "
        + "firstName=" + firstName + ", "
        + "lastName=" + lastName + ", "
        + "title=" + title + ", "
        + "headline=" + headline + ", "
        + "pictureUrl=" + pictureUrl + ", "
        + "linkedinUrl=" + linkedinUrl + ", "
        + "facebookUrl=" + facebookUrl + ", "
        + "twitterUrl=" + twitterUrl + ", "
        + "email=" + email + ", "
        + "phone=" + phone
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    // Identity check skips the field-by-field comparison when both references are the same object.
    if (o == this) {
      return true;
    }
    // Accepts any Connection, not only this class, and reads the other side through its accessors;
    // a null argument fails instanceof and returns false.
    if (o instanceof Connection) {
      Connection that = (Connection) o;
      // Required fields are compared directly because they are non-null here; each optional field
      // matches when both sides are null or both hold equal strings.
      return (this.id == that.id())
          && (this.type.equals(that.type()))
          && (this.firstName.equals(that.firstName()))
          && (this.lastName.equals(that.lastName()))
          && (this.title == null ? that.title() == null : this.title.equals(that.title()))
          && (this.headline == null ? that.headline() == null : this.headline.equals(that.headline()))
          && (this.pictureUrl == null ? that.pictureUrl() == null : this.pictureUrl.equals(that.pictureUrl()))
          && (this.linkedinUrl == null ? that.linkedinUrl() == null : this.linkedinUrl.equals(that.linkedinUrl()))
          && (this.facebookUrl == null ? that.facebookUrl() == null : this.facebookUrl.equals(that.facebookUrl()))
          && (this.twitterUrl == null ? that.twitterUrl() == null : this.twitterUrl.equals(that.twitterUrl()))
          && (this.email == null ? that.email() == null : this.email.equals(that.email()))
          && (this.phone == null ? that.phone() == null : this.phone.equals(that.phone()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each field multiplies by 1000003 and XORs in the field's hash, so
    // field order changes the result; int overflow simply wraps around.
    int h = 1;
    h *= 1000003;
    // Folds the 64-bit id into 32 bits by XORing its high half into its low half: id 1 gives 1,
    // while id 0x100000001 gives 0x100000000, whose int cast is 0.
    h ^= (int) ((id >>> 32) ^ id);
    h *= 1000003;
    h ^= type.hashCode();
    h *= 1000003;
    h ^= firstName.hashCode();
    h *= 1000003;
    h ^= lastName.hashCode();
    h *= 1000003;
    // A null optional field contributes 0, which keeps hashCode consistent with equals treating
    // two nulls as equal.
    h ^= (title == null) ? 0 : title.hashCode();
    h *= 1000003;
    h ^= (headline == null) ? 0 : headline.hashCode();
    h *= 1000003;
    h ^= (pictureUrl == null) ? 0 : pictureUrl.hashCode();
    h *= 1000003;
    h ^= (linkedinUrl == null) ? 0 : linkedinUrl.hashCode();
    h *= 1000003;
    h ^= (facebookUrl == null) ? 0 : facebookUrl.hashCode();
    h *= 1000003;
    h ^= (twitterUrl == null) ? 0 : twitterUrl.hashCode();
    h *= 1000003;
    h ^= (email == null) ? 0 : email.hashCode();
    h *= 1000003;
    h ^= (phone == null) ? 0 : phone.hashCode();
    return h;
  }

  /**
   * Collects fields across chained calls, each setter returning this builder; build() does not
   * reset anything, so calling it again yields another instance from the current values.
   */
  static final class Builder extends Connection.Builder {
    /**
     * Boxed so that null marks id as not yet set, which build() reports as missing.
     */
    private Long id;
    private String type;
    private String firstName;
    private String lastName;
    private String title;
    private String headline;
    private String pictureUrl;
    private String linkedinUrl;
    private String facebookUrl;
    private String twitterUrl;
    private String email;
    private String phone;
    @Override
    public Connection.Builder id(long id) {
      this.id = id;
      return this;
    }
    @Override
    public Connection.Builder type(String type) {
      // Required setters throw NullPointerException at once, naming the field, instead of leaving
      // the failure to build().
      if (type == null) {
        throw new NullPointerException("Null type");
      }
      this.type = type;
      return this;
    }
    @Override
    public Connection.Builder firstName(String firstName) {
      if (firstName == null) {
        throw new NullPointerException("Null firstName");
      }
      this.firstName = firstName;
      return this;
    }
    @Override
    public Connection.Builder lastName(String lastName) {
      if (lastName == null) {
        throw new NullPointerException("Null lastName");
      }
      this.lastName = lastName;
      return this;
    }
    @Override
    public Connection.Builder title(String title) {
      // Optional setters accept null, which also clears a value set earlier.
      this.title = title;
      return this;
    }
    @Override
    public Connection.Builder headline(String headline) {
      this.headline = headline;
      return this;
    }
    @Override
    public Connection.Builder pictureUrl(String pictureUrl) {
      this.pictureUrl = pictureUrl;
      return this;
    }
    @Override
    public Connection.Builder linkedinUrl(String linkedinUrl) {
      this.linkedinUrl = linkedinUrl;
      return this;
    }
    @Override
    public Connection.Builder facebookUrl(String facebookUrl) {
      this.facebookUrl = facebookUrl;
      return this;
    }
    @Override
    public Connection.Builder twitterUrl(String twitterUrl) {
      this.twitterUrl = twitterUrl;
      return this;
    }
    @Override
    public Connection.Builder email(String email) {
      this.email = email;
      return this;
    }
    @Override
    public Connection.Builder phone(String phone) {
      this.phone = phone;
      return this;
    }
    @Override
    public Connection build() {
      // Gathers the name of every unset required property before failing, so one exception reports
      // them all: with only type and firstName set, the message is "Missing required properties:
      // id lastName".
      String missing = "";
      if (id == null) {
        missing += " id";
      }
      if (type == null) {
        missing += " type";
      }
      if (firstName == null) {
        missing += " firstName";
      }
      if (lastName == null) {
        missing += " lastName";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // id is unboxed into the primitive field here; the check above guarantees it is non-null.
      return new AutoValue_Connection(
          this.id,
          this.type,
          this.firstName,
          this.lastName,
          this.title,
          this.headline,
          this.pictureUrl,
          this.linkedinUrl,
          this.facebookUrl,
          this.twitterUrl,
          this.email,
          this.phone);
    }
  }

}
