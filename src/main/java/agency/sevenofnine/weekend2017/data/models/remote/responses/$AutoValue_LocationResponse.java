/*
 * Holds one location record as an immutable value made of a numeric id and eight strings. Its
 * accessors pair each property with a JSON key, and toString, equals and hashCode are built over
 * all nine. The constructor rejects a null in any string with a NullPointerException that names
 * it, so every later method can dereference the fields without checks. Being abstract and
 * package-private, it is only instantiated through a subclass in this package.
 */
package agency.sevenofnine.weekend2017.data.models.remote.responses;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_LocationResponse extends LocationResponse {

  private final long id;
  private final String type;
  private final String name;
  private final String phone;
  private final String address;
  private final String location;
  private final String imageUrl;
  private final String url;
  private final String email;

  $AutoValue_LocationResponse(
      long id,
      String type,
      String name,
      String phone,
      String address,
      String location,
      String imageUrl,
      String url,
      String email) {
    // The id is a primitive long, so it is stored without a null check, and zero is accepted like
    // any other value.
    this.id = id;
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (phone == null) {
      throw new NullPointerException("Null phone");
    }
    this.phone = phone;
    if (address == null) {
      throw new NullPointerException("Null address");
    }
    this.address = address;
    if (location == null) {
      throw new NullPointerException("Null location");
    }
    this.location = location;
    if (imageUrl == null) {
      throw new NullPointerException("Null imageUrl");
    }
    this.imageUrl = imageUrl;
    if (url == null) {
      throw new NullPointerException("Null url");
    }
    this.url = url;
    if (email == null) {
      throw new NullPointerException("Null email");
    }
    this.email = email;
  }

  @SerializedName("id")
  @Override
  public long id() {
    return id;
  }

  /**
   * JSON key and property name differ here: type pairs with "location_type", and imageUrl further
   * down pairs with "image".
   */
  @SerializedName("location_type")
  @Override
  public String type() {
    return type;
  }

  @SerializedName("name")
  @Override
  public String name() {
    return name;
  }

  @SerializedName("phone")
  @Override
  public String phone() {
    return phone;
  }

  @SerializedName("address")
  @Override
  public String address() {
    return address;
  }

  @SerializedName("location")
  @Override
  public String location() {
    return location;
  }

  @SerializedName("image")
  @Override
  public String imageUrl() {
    return imageUrl;
  }

  @SerializedName("url")
  @Override
  public String url() {
    return url;
  }

  @SerializedName("email")
  @Override
  public String email() {
    return email;
  }

  @Override
  public String toString() {
    return "LocationResponse{"
        + "id=" + id + ", "
        + "type=" + type + ", "
        + "name=" + name + ", "
        + "phone=" + phone + ", "
        + "address=" + address + ", "
        + "location=" + location + ", "
        + "imageUrl=" + imageUrl + ", "
        + "url=" + url + ", "
        + "email=" + email
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LocationResponse) {
      LocationResponse that = (LocationResponse) o;
      // The primitive id is compared with == and the strings with equals; any LocationResponse
      // subclass with the same nine values counts as equal.
      return (this.id == that.id())
           && this.type.equals(that.type())
           && this.name.equals(that.name())
           && this.phone.equals(that.phone())
           && this.address.equals(that.address())
           && this.location.equals(that.location())
           && this.imageUrl.equals(that.imageUrl())
           && this.url.equals(that.url())
           && this.email.equals(that.email());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field, multiplies by 1000003 and then XORs in that field's hash;
    // overflow wraps silently.
    int h$ = 1;
    h$ *= 1000003;
    // Folds the 64-bit id into 32 bits by XORing its upper and lower halves, the same result as
    // Long.hashCode: for id = 2^32 + 5 that gives 1 ^ 5 = 4.
    h$ ^= (int) ((id >>> 32) ^ id);
    h$ *= 1000003;
    h$ ^= type.hashCode();
    h$ *= 1000003;
    h$ ^= name.hashCode();
    h$ *= 1000003;
    h$ ^= phone.hashCode();
    h$ *= 1000003;
    h$ ^= address.hashCode();
    h$ *= 1000003;
    h$ ^= location.hashCode();
    h$ *= 1000003;
    h$ ^= imageUrl.hashCode();
    h$ *= 1000003;
    h$ ^= url.hashCode();
    h$ *= 1000003;
    h$ ^= email.hashCode();
    return h$;
  }

}
