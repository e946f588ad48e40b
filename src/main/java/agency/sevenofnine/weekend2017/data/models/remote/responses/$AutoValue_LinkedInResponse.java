/*
 * Holds one profile reply as an immutable value: the constructor checks and stores eight
 * properties, the accessors return them and pair each with a JSON key, and toString, equals and
 * hashCode all work over the same fields. Every property except pictureUrls must be non-null, and
 * a null one fails the constructor with a NullPointerException that names it. pictureUrls alone
 * may stay null, and equals and hashCode handle that case. The class is abstract and
 * package-private, so instances come only from a subclass in this package.
 */
package agency.sevenofnine.weekend2017.data.models.remote.responses;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_LinkedInResponse extends LinkedInResponse {

  private final String id;
  private final String email;
  private final String firstName;
  private final String lastName;
  private final String headline;
  private final String publicProfileUrl;
  /**
   * The only property allowed to be null; the constructor stores it without a check.
   */
  private final LinkedInPictureResponse pictureUrls;
  private final LinkedInPositionResponse positions;

  $AutoValue_LinkedInResponse(
      String id,
      String email,
      String firstName,
      String lastName,
      String headline,
      String publicProfileUrl,
      LinkedInPictureResponse pictureUrls,
      LinkedInPositionResponse positions) {
    // Checks run in parameter order, so with several nulls the exception names only the first: a
    // null id and a null email report "Null id".
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (email == null) {
      throw new NullPointerException("Null email");
    }
    this.email = email;
    if (firstName == null) {
      throw new NullPointerException("Null firstName");
    }
    this.firstName = firstName;
    if (lastName == null) {
      throw new NullPointerException("Null lastName");
    }
    this.lastName = lastName;
    if (headline == null) {
      throw new NullPointerException("Null headline");
    }
    this.headline = headline;
    if (publicProfileUrl == null) {
      throw new NullPointerException("Null publicProfileUrl");
    }
    this.publicProfileUrl = publicProfileUrl;
    this.pictureUrls = pictureUrls;
    if (positions == null) {
      throw new NullPointerException("Null positions");
    }
    this.positions = positions;
  }

  @SerializedName("id")
  @Override
  public String id() {
    return id;
  }

  /**
   * Here the JSON key differs from the property name: email pairs with "emailAddress".
   */
  @SerializedName("emailAddress")
  @Override
  public String email() {
    return email;
  }

  @SerializedName("firstName")
  @Override
  public String firstName() {
    return firstName;
  }

  @SerializedName("lastName")
  @Override
  public String lastName() {
    return lastName;
  }

  @SerializedName("headline")
  @Override
  public String headline() {
    return headline;
  }

  @SerializedName("publicProfileUrl")
  @Override
  public String publicProfileUrl() {
    return publicProfileUrl;
  }

  @SerializedName("pictureUrls")
  @Override
  public LinkedInPictureResponse pictureUrls() {
    return pictureUrls;
  }

  @SerializedName("positions")
  @Override
  public LinkedInPositionResponse positions() {
    return positions;
  }

  @Override
  public String toString() {
    return "LinkedInResponse{"
        + "id=" + id + ", "
        + "email=" + email + ", "
        + "firstName=" + firstName + ", "
        + "lastName=" + lastName + ", "
        + "headline=" + headline + ", "
        + "publicProfileUrl=" + publicProfileUrl + ", "
        + "pictureUrls=" + pictureUrls + ", "
        + "positions=" + positions
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any LinkedInResponse, not just this class, and reads the other side through its
    // accessors, so another subclass holding the same eight values compares equal.
    if (o instanceof LinkedInResponse) {
      LinkedInResponse that = (LinkedInResponse) o;
      // pictureUrls needs the null-aware comparison; every other field is non-null from
      // construction and can call equals directly.
      return this.id.equals(that.id())
          && this.email.equals(that.email())
          && this.firstName.equals(that.firstName())
          && this.lastName.equals(that.lastName())
          && this.headline.equals(that.headline())
          && this.publicProfileUrl.equals(that.publicProfileUrl())
          && (this.pictureUrls == null ? that.pictureUrls() == null : this.pictureUrls.equals(that.pictureUrls()))
          && this.positions.equals(that.positions());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies the running value by 1000003 and XORs in one field's hash, so field
    // order matters and int overflow simply wraps; a null pictureUrls adds 0, which keeps two
    // values with null pictureUrls consistent with equals.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= id.hashCode();
    h$ *= 1000003;
    h$ ^= email.hashCode();
    h$ *= 1000003;
    h$ ^= firstName.hashCode();
    h$ *= 1000003;
    h$ ^= lastName.hashCode();
    h$ *= 1000003;
    h$ ^= headline.hashCode();
    h$ *= 1000003;
    h$ ^= publicProfileUrl.hashCode();
    h$ *= 1000003;
    h$ ^= (pictureUrls == null) ? 0 : pictureUrls.hashCode();
    h$ *= 1000003;
    h$ ^= positions.hashCode();
    return h$;
  }

}
