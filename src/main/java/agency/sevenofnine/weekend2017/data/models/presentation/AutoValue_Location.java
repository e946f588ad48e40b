/*
 * Holds one location record as an immutable value: an id, several text details and a
 * latitude/longitude pair, all of which must be present. Instances come only from the nested
 * Builder. Its setters reject null strings at once, and its build() refuses to construct until
 * every property has been set, then hands the values to the private constructor. equals and
 * hashCode read the same ten properties, so two locations built from equal inputs compare equal
 * and hash alike. That includes any other Location implementation that reports the same values
 * through its accessors.
 */
package agency.sevenofnine.weekend2017.data.models.presentation;

final class AutoValue_Location extends Location {

  private final long id;
  private final String type;
  private final String name;
  private final String phone;
  private final String address;
  private final double latitude;
  private final double longitude;
  private final String imageUrl;
  private final String url;
  private final String email;

  /**
   * Private, so the only caller is Builder.build(), which has already checked that every value is
   * present; no check is repeated here.
   */
  private AutoValue_Location(
      long id,
      String type,
      String name,
      String phone,
      String address,
      double latitude,
      double longitude,
      String imageUrl,
      String url,
      String email) {
    this.id = id;
    this.type = type;
    this.name = name;
    this.phone = phone;
    this.address = address;
    this.latitude = latitude;
    this.longitude = longitude;
    this.imageUrl = imageUrl;
    this.url = url;
    this.email = email;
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
  public String name() {
    return name;
  }

  @Override
  public String phone() {
    return phone;
  }

  @Override
  public String address() {
    return address;
  }

  @Override
  public double latitude() {
    return latitude;
  }

  @Override
  public double longitude() {
    return longitude;
  }

  @Override
  public String imageUrl() {
    return imageUrl;
  }

  @Override
  public String url() {
    return url;
  }

  @Override
  public String email() {
    return email;
  }

  @Override
  public String toString() {
    return "Location{"
        + "id=" + id + ", "
        + "type=" + type + ", "
        + "name=" + name + ", "
        + "phone=" + phone + ", "
        + "address=" + address + ", "
        + "latitude=" + latitude + ", "
        + "longitude=" + longitude + ", "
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
    // Tests against the base type and reads the other side through its accessors, so equality
    // holds across different Location implementations; this object's strings are dereferenced
    // without a null check because build() guarantees they are set.
    if (o instanceof Location) {
      Location that = (Location) o;
      // Coordinates are compared by bit pattern, as Double.equals does: NaN equals NaN, but 0.0
      // and -0.0 differ, which keeps equals consistent with the hash below.
      return (this.id == that.id())
          && (this.type.equals(that.type()))
          && (this.name.equals(that.name()))
          && (this.phone.equals(that.phone()))
          && (this.address.equals(that.address()))
          && (Double.doubleToLongBits(this.latitude) == Double.doubleToLongBits(that.latitude()))
          && (Double.doubleToLongBits(this.longitude) == Double.doubleToLongBits(that.longitude()))
          && (this.imageUrl.equals(that.imageUrl()))
          && (this.url.equals(that.url()))
          && (this.email.equals(that.email()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each property in declaration order, multiplies by 1000003 and XORs in
    // that property's hash, letting int overflow wrap.
    int h = 1;
    h *= 1000003;
    // A long is folded to an int by XORing its high and low 32 bits: id 1 gives 1, and id
    // 4294967296 (high word 1, low word 0) also gives 1.
    h ^= (int) ((id >>> 32) ^ id);
    h *= 1000003;
    h ^= type.hashCode();
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    h ^= phone.hashCode();
    h *= 1000003;
    h ^= address.hashCode();
    h *= 1000003;
    // Each coordinate is folded the same way after conversion to its bit pattern, the same bits
    // equals compares.
    h ^= (int) ((Double.doubleToLongBits(latitude) >>> 32) ^ Double.doubleToLongBits(latitude));
    h *= 1000003;
    h ^= (int) ((Double.doubleToLongBits(longitude) >>> 32) ^ Double.doubleToLongBits(longitude));
    h *= 1000003;
    h ^= imageUrl.hashCode();
    h *= 1000003;
    h ^= url.hashCode();
    h *= 1000003;
    h ^= email.hashCode();
    return h;
  }

  /**
   * Wrapper types hold id and the coordinates so that null can mean not yet set, which build()
   * relies on; setters return the builder for chaining, and a later call overwrites an earlier
   * one.
   */
  static final class Builder extends Location.Builder {
    private Long id;
    private String type;
    private String name;
    private String phone;
    private String address;
    private Double latitude;
    private Double longitude;
    private String imageUrl;
    private String url;
    private String email;
    Builder() {
    }
    @Override
    public Location.Builder id(long id) {
      // The primitive argument is autoboxed, so id 0 still counts as set.
      this.id = id;
      return this;
    }
    @Override
    public Location.Builder type(String type) {
      // Null is rejected here rather than in build(), so the exception points at the setter call
      // that passed it.
      if (type == null) {
        throw new NullPointerException("Null type");
      }
      this.type = type;
      return this;
    }
    @Override
    public Location.Builder name(String name) {
      if (name == null) {
        throw new NullPointerException("Null name");
      }
      this.name = name;
      return this;
    }
    @Override
    public Location.Builder phone(String phone) {
      if (phone == null) {
        throw new NullPointerException("Null phone");
      }
      this.phone = phone;
      return this;
    }
    @Override
    public Location.Builder address(String address) {
      if (address == null) {
        throw new NullPointerException("Null address");
      }
      this.address = address;
      return this;
    }
    @Override
    public Location.Builder latitude(double latitude) {
      this.latitude = latitude;
      return this;
    }
    @Override
    public Location.Builder longitude(double longitude) {
      this.longitude = longitude;
      return this;
    }
    @Override
    public Location.Builder imageUrl(String imageUrl) {
      if (imageUrl == null) {
        throw new NullPointerException("Null imageUrl");
      }
      this.imageUrl = imageUrl;
      return this;
    }
    @Override
    public Location.Builder url(String url) {
      if (url == null) {
        throw new NullPointerException("Null url");
      }
      this.url = url;
      return this;
    }
    @Override
    public Location.Builder email(String email) {
      if (email == null) {
        throw new NullPointerException("Null email");
      }
      this.email = email;
      return this;
    }
    @Override
    public Location build() {
      // Every unset property name is appended with a leading space, so one exception reports all
      // gaps: leaving only url and email unset yields Missing required properties: url email.
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.type == null) {
        missing += " type";
      }
      if (this.name == null) {
        missing += " name";
      }
      if (this.phone == null) {
        missing += " phone";
      }
      if (this.address == null) {
        missing += " address";
      }
      if (this.latitude == null) {
        missing += " latitude";
      }
      if (this.longitude == null) {
        missing += " longitude";
      }
      if (this.imageUrl == null) {
        missing += " imageUrl";
      }
      if (this.url == null) {
        missing += " url";
      }
      if (this.email == null) {
        missing += " email";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The builder's state is not cleared, so build() can be called again and returns a new,
      // equal instance; later setter calls do not alter objects already built.
      return new AutoValue_Location(
          this.id,
          this.type,
          this.name,
          this.phone,
          this.address,
          this.latitude,
          this.longitude,
          this.imageUrl,
          this.url,
          this.email);
    }
  }

}
