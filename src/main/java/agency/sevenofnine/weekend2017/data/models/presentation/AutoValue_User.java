/*
 * An immutable User value with thirteen properties. Ten string properties are required: id,
 * firstName, lastName, title, headline, linkedinUrl, facebookUrl, twitterUrl, email and phone. The
 * boolean available is also required. pictureUrl and token may be null. The nested Builder throws
 * NullPointerException when a required string is set to null, and it accepts null for the two
 * optional ones. build() lists every missing required property in one IllegalStateException.
 * equals and hashCode treat the two optional fields null-aware and the others directly, so they
 * always agree with each other.
 */
package agency.sevenofnine.weekend2017.data.models.presentation;

final class AutoValue_User extends User {

  private final String id;
  private final String firstName;
  private final String lastName;
  private final String title;
  private final String headline;
  /**
   * May be null: the builder neither checks it on set nor requires it in build().
   */
  private final String pictureUrl;
  private final String linkedinUrl;
  private final String facebookUrl;
  private final String twitterUrl;
  private final String email;
  private final String phone;
  private final boolean available;
  /**
   * May be null for the same reason as pictureUrl. It takes part in equals, hashCode and toString
   * like every other field.
   */
  private final String token;

  /**
   * Reached only from Builder.build(), so every field except pictureUrl and token is non-null
   * here.
   */
  private AutoValue_User(
      String id,
      String firstName,
      String lastName,
      String title,
      String headline,
      String pictureUrl,
      String linkedinUrl,
      String facebookUrl,
      String twitterUrl,
      String email,
      String phone,
      boolean available,
      String token) {
    this.id = id;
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
    this.available = available;
    this.token = token;
  }

  @Override
  public String id() {
    return id;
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
  public boolean available() {
    return available;
  }

  @Override
  public String token() {
    return token;
  }

  @Override
  public String toString() {
    // Concatenates every field in declaration order; a null optional field is printed as the text
    // "null".
    return "User{"
        + "id=" + id + ", "
        + "firstName=" + firstName + ", "
        + "lastName=" + lastName + ", "
        + "title=" + title + ", "
        + "headline=" + headline + ", "
        + "pictureUrl=" + pictureUrl + ", "
        + "linkedinUrl=" + linkedinUrl + ", "
        + "facebookUrl=" + facebookUrl + ", "
        + "twitterUrl=" + twitterUrl + ", "
        + "email=" + email + ", "
        + "phone=" + phone + ", "
        + "available=" + available + ", "
        + "token=" + token
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof User) {
      User that = (User) o;
      // The required fields are compared with equals directly. The two optional ones use a
      // ternary: two nulls count as equal, and null against a value counts as unequal.
      return (this.id.equals(that.id()))
          && (this.firstName.equals(that.firstName()))
          && (this.lastName.equals(that.lastName()))
          && (this.title.equals(that.title()))
          && (this.headline.equals(that.headline()))
          && ((this.pictureUrl == null) ? (that.pictureUrl() == null) : this.pictureUrl.equals(that.pictureUrl()))
          && (this.linkedinUrl.equals(that.linkedinUrl()))
          && (this.facebookUrl.equals(that.facebookUrl()))
          && (this.twitterUrl.equals(that.twitterUrl()))
          && (this.email.equals(that.email()))
          && (this.phone.equals(that.phone()))
          && (this.available == that.available())
          && ((this.token == null) ? (that.token() == null) : this.token.equals(that.token()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Follows the same chain as the other values: multiply by 1000003, then XOR in each field's
    // hash.
    int h = 1;
    h *= 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    h ^= firstName.hashCode();
    h *= 1000003;
    h ^= lastName.hashCode();
    h *= 1000003;
    h ^= title.hashCode();
    h *= 1000003;
    h ^= headline.hashCode();
    h *= 1000003;
    // A null optional field contributes 0, matching equals, which treats two nulls as equal.
    h ^= (pictureUrl == null) ? 0 : pictureUrl.hashCode();
    h *= 1000003;
    h ^= linkedinUrl.hashCode();
    h *= 1000003;
    h ^= facebookUrl.hashCode();
    h *= 1000003;
    h ^= twitterUrl.hashCode();
    h *= 1000003;
    h ^= email.hashCode();
    h *= 1000003;
    h ^= phone.hashCode();
    h *= 1000003;
    // 1231 for true and 1237 for false are the same constants that Boolean.hashCode uses.
    h ^= available ? 1231 : 1237;
    h *= 1000003;
    h ^= (token == null) ? 0 : token.hashCode();
    return h;
  }

  /**
   * The fields start as null to mean "unset". available is a boxed Boolean so that an unset flag
   * is not mistaken for false.
   */
  static final class Builder extends User.Builder {
    private String id;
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
    private Boolean available;
    private String token;
    Builder() {
    }
    @Override
    public User.Builder id(String id) {
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }
    @Override
    public User.Builder firstName(String firstName) {
      if (firstName == null) {
        throw new NullPointerException("Null firstName");
      }
      this.firstName = firstName;
      return this;
    }
    @Override
    public User.Builder lastName(String lastName) {
      if (lastName == null) {
        throw new NullPointerException("Null lastName");
      }
      this.lastName = lastName;
      return this;
    }
    @Override
    public User.Builder title(String title) {
      if (title == null) {
        throw new NullPointerException("Null title");
      }
      this.title = title;
      return this;
    }
    @Override
    public User.Builder headline(String headline) {
      if (headline == null) {
        throw new NullPointerException("Null headline");
      }
      this.headline = headline;
      return this;
    }
    /**
     * Has no null check, so passing null behaves the same as never calling this setter.
     */
    @Override
    public User.Builder pictureUrl(String pictureUrl) {
      this.pictureUrl = pictureUrl;
      return this;
    }
    @Override
    public User.Builder linkedinUrl(String linkedinUrl) {
      if (linkedinUrl == null) {
        throw new NullPointerException("Null linkedinUrl");
      }
      this.linkedinUrl = linkedinUrl;
      return this;
    }
    @Override
    public User.Builder facebookUrl(String facebookUrl) {
      if (facebookUrl == null) {
        throw new NullPointerException("Null facebookUrl");
      }
      this.facebookUrl = facebookUrl;
      return this;
    }
    @Override
    public User.Builder twitterUrl(String twitterUrl) {
      if (twitterUrl == null) {
        throw new NullPointerException("Null twitterUrl");
      }
      this.twitterUrl = twitterUrl;
      return this;
    }
    @Override
    public User.Builder email(String email) {
      if (email == null) {
        throw new NullPointerException("Null email");
      }
      this.email = email;
      return this;
    }
    @Override
    public User.Builder phone(String phone) {
      if (phone == null) {
        throw new NullPointerException("Null phone");
      }
      this.phone = phone;
      return this;
    }
    @Override
    public User.Builder available(boolean available) {
      // Autoboxes the primitive argument; once this has been called, the field is never null.
      this.available = available;
      return this;
    }
    /**
     * Like pictureUrl, it accepts null and build() does not require it.
     */
    @Override
    public User.Builder token(String token) {
      this.token = token;
      return this;
    }
    @Override
    public User build() {
      // Checks eleven properties; pictureUrl and token are deliberately absent from the list. A
      // builder with everything set except email and available fails with "Missing required
      // properties: email available".
      String missing = "";
      if (id == null) {
        missing += " id";
      }
      if (firstName == null) {
        missing += " firstName";
      }
      if (lastName == null) {
        missing += " lastName";
      }
      if (title == null) {
        missing += " title";
      }
      if (headline == null) {
        missing += " headline";
      }
      if (linkedinUrl == null) {
        missing += " linkedinUrl";
      }
      if (facebookUrl == null) {
        missing += " facebookUrl";
      }
      if (twitterUrl == null) {
        missing += " twitterUrl";
      }
      if (email == null) {
        missing += " email";
      }
      if (phone == null) {
        missing += " phone";
      }
      if (available == null) {
        missing += " available";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxes available, which the check above guarantees is non-null.
      return new AutoValue_User(
          id,
          firstName,
          lastName,
          title,
          headline,
          pictureUrl,
          linkedinUrl,
          facebookUrl,
          twitterUrl,
          email,
          phone,
          available,
          token);
    }
  }

}
