/*
 * Immutable request body describing the current user's profile: a required string id plus an
 * optional push token, availability, name, title, status, contact links and details, picture URL
 * and a consent flag. Each getter's @SerializedName gives the JSON key Gson uses. Only linkedinId
 * is checked for null, in the constructor, the Builder setter and build(). Every other field may
 * be null, so equals, hashCode and toString all treat null as a value of its own. Boxed Booleans
 * let available and gdprConsent be absent rather than forced to false.
 */
package agency.sevenofnine.weekend2017.data.models.remote.requests;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_UserRequest extends UserRequest {

  /**
   * The only field that is never null once an instance exists, since the constructor refuses null.
   */
  private final String linkedinId;
  private final String pushToken;
  /**
   * Boxed so the request can leave availability unset; null stays distinct from false in both
   * equals and hashCode.
   */
  private final Boolean available;
  private final String name;
  private final String title;
  private final String status;
  private final String linkedin;
  private final String facebook;
  private final String twitter;
  private final String phone;
  private final String email;
  private final String pictureUrl;
  /**
   * As with available, null here means the flag was not given, and it is kept apart from false.
   */
  private final Boolean gdprConsent;

  /**
   * Takes its arguments in the same order as the fields, and Builder.build() passes them in that
   * order. Reordering parameters would silently swap values of the same String type.
   */
  $AutoValue_UserRequest(
      String linkedinId,
      String pushToken,
      Boolean available,
      String name,
      String title,
      String status,
      String linkedin,
      String facebook,
      String twitter,
      String phone,
      String email,
      String pictureUrl,
      Boolean gdprConsent) {
    // The id is the only required property; every other argument is stored as given, null
    // included.
    if (linkedinId == null) {
      throw new NullPointerException("Null linkedinId");
    }
    this.linkedinId = linkedinId;
    this.pushToken = pushToken;
    this.available = available;
    this.name = name;
    this.title = title;
    this.status = status;
    this.linkedin = linkedin;
    this.facebook = facebook;
    this.twitter = twitter;
    this.phone = phone;
    this.email = email;
    this.pictureUrl = pictureUrl;
    this.gdprConsent = gdprConsent;
  }

  @SerializedName("linkedin_id")
  @Override
  public String linkedinId() {
    return linkedinId;
  }

  @SerializedName("push_token")
  @Override
  public String pushToken() {
    return pushToken;
  }

  @SerializedName("available")
  @Override
  public Boolean available() {
    return available;
  }

  @SerializedName("name")
  @Override
  public String name() {
    return name;
  }

  @SerializedName("title")
  @Override
  public String title() {
    return title;
  }

  @SerializedName("status")
  @Override
  public String status() {
    return status;
  }

  /**
   * The contact getters map to keys with a contact_ prefix, while name, title and status use their
   * bare names.
   */
  @SerializedName("contact_linkedin")
  @Override
  public String linkedin() {
    return linkedin;
  }

  @SerializedName("contact_facebook")
  @Override
  public String facebook() {
    return facebook;
  }

  @SerializedName("contact_twitter")
  @Override
  public String twitter() {
    return twitter;
  }

  @SerializedName("contact_phone")
  @Override
  public String phone() {
    return phone;
  }

  @SerializedName("contact_email")
  @Override
  public String email() {
    return email;
  }

  @SerializedName("picture_url")
  @Override
  public String pictureUrl() {
    return pictureUrl;
  }

  @SerializedName("gdpr_consent")
  @Override
  public Boolean gdprConsent() {
    return gdprConsent;
  }

  /**
   * Lists every field in declaration order; null fields print as the word null through string
   * concatenation.
   */
  @Override
  public String toString() {
    return "UserRequest{"
        + "linkedinId=" + linkedinId + ", "
        + "pushToken=" + pushToken + ", "
        + "available=" + available + ", "
        + "name=" + name + ", "
        + "title=" + title + ", "
        + "status=" + status + ", "
        + "linkedin=" + linkedin + ", "
        + "facebook=" + facebook + ", "
        + "twitter=" + twitter + ", "
        + "phone=" + phone + ", "
        + "email=" + email + ", "
        + "pictureUrl=" + pictureUrl + ", "
        + "gdprConsent=" + gdprConsent
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UserRequest) {
      UserRequest that = (UserRequest) o;
      // The id is known to be non-null, so it is compared directly. Each other field uses a
      // null-safe test in which two nulls are equal and null never equals a set value. Example:
      // pushToken null on both sides passes, but null against "" fails.
      return (this.linkedinId.equals(that.linkedinId()))
           && ((this.pushToken == null) ? (that.pushToken() == null) : this.pushToken.equals(that.pushToken()))
           && ((this.available == null) ? (that.available() == null) : this.available.equals(that.available()))
           && ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()))
           && ((this.title == null) ? (that.title() == null) : this.title.equals(that.title()))
           && ((this.status == null) ? (that.status() == null) : this.status.equals(that.status()))
           && ((this.linkedin == null) ? (that.linkedin() == null) : this.linkedin.equals(that.linkedin()))
           && ((this.facebook == null) ? (that.facebook() == null) : this.facebook.equals(that.facebook()))
           && ((this.twitter == null) ? (that.twitter() == null) : this.twitter.equals(that.twitter()))
           && ((this.phone == null) ? (that.phone() == null) : this.phone.equals(that.phone()))
           && ((this.email == null) ? (that.email() == null) : this.email.equals(that.email()))
           && ((this.pictureUrl == null) ? (that.pictureUrl() == null) : this.pictureUrl.equals(that.pictureUrl()))
           && ((this.gdprConsent == null) ? (that.gdprConsent() == null) : this.gdprConsent.equals(that.gdprConsent()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 before each field is XORed in, so the position of a field changes its
    // effect. A null field contributes 0, which matches equals treating two nulls as equal.
    int h = 1;
    h *= 1000003;
    h ^= this.linkedinId.hashCode();
    h *= 1000003;
    h ^= (pushToken == null) ? 0 : this.pushToken.hashCode();
    h *= 1000003;
    h ^= (available == null) ? 0 : this.available.hashCode();
    h *= 1000003;
    h ^= (name == null) ? 0 : this.name.hashCode();
    h *= 1000003;
    h ^= (title == null) ? 0 : this.title.hashCode();
    h *= 1000003;
    h ^= (status == null) ? 0 : this.status.hashCode();
    h *= 1000003;
    h ^= (linkedin == null) ? 0 : this.linkedin.hashCode();
    h *= 1000003;
    h ^= (facebook == null) ? 0 : this.facebook.hashCode();
    h *= 1000003;
    h ^= (twitter == null) ? 0 : this.twitter.hashCode();
    h *= 1000003;
    h ^= (phone == null) ? 0 : this.phone.hashCode();
    h *= 1000003;
    h ^= (email == null) ? 0 : this.email.hashCode();
    h *= 1000003;
    h ^= (pictureUrl == null) ? 0 : this.pictureUrl.hashCode();
    h *= 1000003;
    h ^= (gdprConsent == null) ? 0 : this.gdprConsent.hashCode();
    return h;
  }

  /**
   * Holds the values until build(). Every field starts null, and only the id has a required check.
   */
  static final class Builder extends UserRequest.Builder {
    private String linkedinId;
    private String pushToken;
    private Boolean available;
    private String name;
    private String title;
    private String status;
    private String linkedin;
    private String facebook;
    private String twitter;
    private String phone;
    private String email;
    private String pictureUrl;
    private Boolean gdprConsent;
    Builder() {
    }
    @Override
    public UserRequest.Builder linkedinId(String linkedinId) {
      if (linkedinId == null) {
        throw new NullPointerException("Null linkedinId");
      }
      this.linkedinId = linkedinId;
      return this;
    }
    /**
     * Optional setters accept null and overwrite any earlier value, so a later call with null
     * clears a field.
     */
    @Override
    public UserRequest.Builder pushToken(String pushToken) {
      this.pushToken = pushToken;
      return this;
    }
    /**
     * Takes the boxed type so null can be passed explicitly for availability.
     */
    @Override
    public UserRequest.Builder available(Boolean available) {
      this.available = available;
      return this;
    }
    @Override
    public UserRequest.Builder name(String name) {
      this.name = name;
      return this;
    }
    @Override
    public UserRequest.Builder title(String title) {
      this.title = title;
      return this;
    }
    @Override
    public UserRequest.Builder status(String status) {
      this.status = status;
      return this;
    }
    @Override
    public UserRequest.Builder linkedin(String linkedin) {
      this.linkedin = linkedin;
      return this;
    }
    @Override
    public UserRequest.Builder facebook(String facebook) {
      this.facebook = facebook;
      return this;
    }
    @Override
    public UserRequest.Builder twitter(String twitter) {
      this.twitter = twitter;
      return this;
    }
    @Override
    public UserRequest.Builder phone(String phone) {
      this.phone = phone;
      return this;
    }
    @Override
    public UserRequest.Builder email(String email) {
      this.email = email;
      return this;
    }
    @Override
    public UserRequest.Builder pictureUrl(String pictureUrl) {
      this.pictureUrl = pictureUrl;
      return this;
    }
    @Override
    public UserRequest.Builder gdprConsent(Boolean gdprConsent) {
      this.gdprConsent = gdprConsent;
      return this;
    }
    @Override
    public UserRequest build() {
      // Only linkedinId can appear in the message. A builder with no other setter calls still
      // produces a request whose optional fields are all null.
      String missing = "";
      if (this.linkedinId == null) {
        missing += " linkedinId";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_UserRequest(
          this.linkedinId,
          this.pushToken,
          this.available,
          this.name,
          this.title,
          this.status,
          this.linkedin,
          this.facebook,
          this.twitter,
          this.phone,
          this.email,
          this.pictureUrl,
          this.gdprConsent);
    }
  }

}
