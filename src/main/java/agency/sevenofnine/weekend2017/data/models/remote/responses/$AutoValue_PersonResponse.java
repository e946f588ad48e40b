/*
 * Holds one person record as an immutable value and provides a Builder to assemble one step by
 * step. A null reference property is rejected twice over: each Builder setter throws a
 * NullPointerException at once, and the constructor checks again, which also covers a subclass
 * that calls it directly. The Builder keeps its primitives boxed so that build can tell which of
 * the fourteen properties were never set. It reports all of them together before passing the
 * values to AutoValue_PersonResponse. Accessors pair each property with a JSON key, and toString,
 * equals and hashCode cover every field.
 */
package agency.sevenofnine.weekend2017.data.models.remote.responses;

import com.google.common.collect.ImmutableList;
import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_PersonResponse extends PersonResponse {

  private final long id;
  private final String name;
  private final String imageUrl;
  private final String jobTitleEN;
  private final String jobTitleHR;
  private final String aboutEN;
  private final String aboutHR;
  private final String handle;
  private final String company;
  private final String countryEN;
  private final String countryHR;
  private final String linkedIn;
  /**
   * Must be non-null; an empty list is allowed and compares equal to any other empty list.
   */
  private final ImmutableList<Long> recommendations;
  private final int order;

  $AutoValue_PersonResponse(
      long id,
      String name,
      String imageUrl,
      String jobTitleEN,
      String jobTitleHR,
      String aboutEN,
      String aboutHR,
      String handle,
      String company,
      String countryEN,
      String countryHR,
      String linkedIn,
      ImmutableList<Long> recommendations,
      int order) {
    // id and order are primitives and are stored unchecked; only the reference fields below can
    // fail.
    this.id = id;
    // Checks follow parameter order, so only the first null is reported: a null name and a null
    // company give "Null name".
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (imageUrl == null) {
      throw new NullPointerException("Null imageUrl");
    }
    this.imageUrl = imageUrl;
    if (jobTitleEN == null) {
      throw new NullPointerException("Null jobTitleEN");
    }
    this.jobTitleEN = jobTitleEN;
    if (jobTitleHR == null) {
      throw new NullPointerException("Null jobTitleHR");
    }
    this.jobTitleHR = jobTitleHR;
    if (aboutEN == null) {
      throw new NullPointerException("Null aboutEN");
    }
    this.aboutEN = aboutEN;
    if (aboutHR == null) {
      throw new NullPointerException("Null aboutHR");
    }
    this.aboutHR = aboutHR;
    if (handle == null) {
      throw new NullPointerException("Null handle");
    }
    this.handle = handle;
    if (company == null) {
      throw new NullPointerException("Null company");
    }
    this.company = company;
    if (countryEN == null) {
      throw new NullPointerException("Null countryEN");
    }
    this.countryEN = countryEN;
    if (countryHR == null) {
      throw new NullPointerException("Null countryHR");
    }
    this.countryHR = countryHR;
    if (linkedIn == null) {
      throw new NullPointerException("Null linkedIn");
    }
    this.linkedIn = linkedIn;
    if (recommendations == null) {
      throw new NullPointerException("Null recommendations");
    }
    this.recommendations = recommendations;
    this.order = order;
  }

  @SerializedName("id")
  @Override
  public long id() {
    return id;
  }

  @SerializedName("name")
  @Override
  public String name() {
    return name;
  }

  /**
   * JSON keys here use snake_case and may differ from property names: imageUrl pairs with "image",
   * jobTitleEN with "job_title_en", linkedIn with "linkedin" and recommendations with
   * "recomendations".
   */
  @SerializedName("image")
  @Override
  public String imageUrl() {
    return imageUrl;
  }

  @SerializedName("job_title_en")
  @Override
  public String jobTitleEN() {
    return jobTitleEN;
  }

  @SerializedName("job_title_hr")
  @Override
  public String jobTitleHR() {
    return jobTitleHR;
  }

  @SerializedName("about_en")
  @Override
  public String aboutEN() {
    return aboutEN;
  }

  @SerializedName("about_hr")
  @Override
  public String aboutHR() {
    return aboutHR;
  }

  @SerializedName("handle")
  @Override
  public String handle() {
    return handle;
  }

  @SerializedName("company")
  @Override
  public String company() {
    return company;
  }

  @SerializedName("country_en")
  @Override
  public String countryEN() {
    return countryEN;
  }

  @SerializedName("country_hr")
  @Override
  public String countryHR() {
    return countryHR;
  }

  @SerializedName("linkedin")
  @Override
  public String linkedIn() {
    return linkedIn;
  }

  @SerializedName("recomendations")
  @Override
  public ImmutableList<Long> recommendations() {
    return recommendations;
  }

  @SerializedName("order")
  @Override
  public int order() {
    return order;
  }

  @Override
  public String toString() {
    // Lists every field in declaration order; recommendations prints through the list's own
    // toString.
    return "PersonResponse{"
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "imageUrl=" + imageUrl + ", "
        + "jobTitleEN=" + jobTitleEN + ", "
        + "jobTitleHR=" + jobTitleHR + ", "
        + "aboutEN=" + aboutEN + ", "
        + "aboutHR=" + aboutHR + ", "
        + "handle=" + handle + ", "
        + "company=" + company + ", "
        + "countryEN=" + countryEN + ", "
        + "countryHR=" + countryHR + ", "
        + "linkedIn=" + linkedIn + ", "
        + "recommendations=" + recommendations + ", "
        + "order=" + order
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PersonResponse) {
      PersonResponse that = (PersonResponse) o;
      // Compares against any PersonResponse through its accessors; recommendations uses list
      // equality, so the same ids in a different order make the two unequal.
      return (this.id == that.id())
           && this.name.equals(that.name())
           && this.imageUrl.equals(that.imageUrl())
           && this.jobTitleEN.equals(that.jobTitleEN())
           && this.jobTitleHR.equals(that.jobTitleHR())
           && this.aboutEN.equals(that.aboutEN())
           && this.aboutHR.equals(that.aboutHR())
           && this.handle.equals(that.handle())
           && this.company.equals(that.company())
           && this.countryEN.equals(that.countryEN())
           && this.countryHR.equals(that.countryHR())
           && this.linkedIn.equals(that.linkedIn())
           && this.recommendations.equals(that.recommendations())
           && this.order == that.order();
    }
    // Anything that is not a PersonResponse, null included, is unequal, since instanceof is false
    // for null.
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // Folds id's upper and lower 32 bits together as Long.hashCode does; id = 7 leaves the running
    // value at 1000003 ^ 7 = 1000004.
    h$ ^= (int) ((id >>> 32) ^ id);
    h$ *= 1000003;
    h$ ^= name.hashCode();
    h$ *= 1000003;
    h$ ^= imageUrl.hashCode();
    h$ *= 1000003;
    h$ ^= jobTitleEN.hashCode();
    h$ *= 1000003;
    h$ ^= jobTitleHR.hashCode();
    h$ *= 1000003;
    h$ ^= aboutEN.hashCode();
    h$ *= 1000003;
    h$ ^= aboutHR.hashCode();
    h$ *= 1000003;
    h$ ^= handle.hashCode();
    h$ *= 1000003;
    h$ ^= company.hashCode();
    h$ *= 1000003;
    h$ ^= countryEN.hashCode();
    h$ *= 1000003;
    h$ ^= countryHR.hashCode();
    h$ *= 1000003;
    h$ ^= linkedIn.hashCode();
    h$ *= 1000003;
    h$ ^= recommendations.hashCode();
    h$ *= 1000003;
    // order is already an int, so it is XORed in directly, without the 32-bit fold used for id.
    h$ ^= order;
    return h$;
  }

  /**
   * Collects values across setter calls, and a setter may be called again with the last value
   * winning; each setter returns this same Builder so calls can be chained.
   */
  static final class Builder extends PersonResponse.Builder {
    /**
     * Boxed Long and Integer (order below) start as null, which is how build detects that a
     * primitive property was never set, even when its real value would be 0.
     */
    private Long id;
    private String name;
    private String imageUrl;
    private String jobTitleEN;
    private String jobTitleHR;
    private String aboutEN;
    private String aboutHR;
    private String handle;
    private String company;
    private String countryEN;
    private String countryHR;
    private String linkedIn;
    private ImmutableList<Long> recommendations;
    private Integer order;
    /**
     * Every field starts null, so a fresh Builder fails build until all fourteen setters have run.
     */
    Builder() {
    }
    @Override
    public PersonResponse.Builder id(long id) {
      // Autoboxes the long; a primitive argument cannot be null, so there is no check.
      this.id = id;
      return this;
    }
    @Override
    public PersonResponse.Builder name(String name) {
      // Rejects null before assigning, so a bad value fails here rather than looking unset at
      // build, and any earlier value stays in place.
      if (name == null) {
        throw new NullPointerException("Null name");
      }
      this.name = name;
      return this;
    }
    @Override
    public PersonResponse.Builder imageUrl(String imageUrl) {
      if (imageUrl == null) {
        throw new NullPointerException("Null imageUrl");
      }
      this.imageUrl = imageUrl;
      return this;
    }
    @Override
    public PersonResponse.Builder jobTitleEN(String jobTitleEN) {
      if (jobTitleEN == null) {
        throw new NullPointerException("Null jobTitleEN");
      }
      this.jobTitleEN = jobTitleEN;
      return this;
    }
    @Override
    public PersonResponse.Builder jobTitleHR(String jobTitleHR) {
      if (jobTitleHR == null) {
        throw new NullPointerException("Null jobTitleHR");
      }
      this.jobTitleHR = jobTitleHR;
      return this;
    }
    @Override
    public PersonResponse.Builder aboutEN(String aboutEN) {
      if (aboutEN == null) {
        throw new NullPointerException("Null aboutEN");
      }
      this.aboutEN = aboutEN;
      return this;
    }
    @Override
    public PersonResponse.Builder aboutHR(String aboutHR) {
      if (aboutHR == null) {
        throw new NullPointerException("Null aboutHR");
      }
      this.aboutHR = aboutHR;
      return this;
    }
    @Override
    public PersonResponse.Builder handle(String handle) {
      if (handle == null) {
        throw new NullPointerException("Null handle");
      }
      this.handle = handle;
      return this;
    }
    @Override
    public PersonResponse.Builder company(String company) {
      if (company == null) {
        throw new NullPointerException("Null company");
      }
      this.company = company;
      return this;
    }
    @Override
    public PersonResponse.Builder countryEN(String countryEN) {
      if (countryEN == null) {
        throw new NullPointerException("Null countryEN");
      }
      this.countryEN = countryEN;
      return this;
    }
    @Override
    public PersonResponse.Builder countryHR(String countryHR) {
      if (countryHR == null) {
        throw new NullPointerException("Null countryHR");
      }
      this.countryHR = countryHR;
      return this;
    }
    @Override
    public PersonResponse.Builder linkedIn(String linkedIn) {
      if (linkedIn == null) {
        throw new NullPointerException("Null linkedIn");
      }
      this.linkedIn = linkedIn;
      return this;
    }
    @Override
    public PersonResponse.Builder recommendations(ImmutableList<Long> recommendations) {
      if (recommendations == null) {
        throw new NullPointerException("Null recommendations");
      }
      this.recommendations = recommendations;
      return this;
    }
    @Override
    public PersonResponse.Builder order(int order) {
      // Boxed on store, so any int, including 0 or a negative number, marks order as set.
      this.order = order;
      return this;
    }
    @Override
    public PersonResponse build() {
      // Gathers every unset property instead of stopping at the first, each with a leading space;
      // with id and order unset the message reads "Missing required properties: id order".
      String missing = "";
      if (id == null) {
        missing += " id";
      }
      if (name == null) {
        missing += " name";
      }
      if (imageUrl == null) {
        missing += " imageUrl";
      }
      if (jobTitleEN == null) {
        missing += " jobTitleEN";
      }
      if (jobTitleHR == null) {
        missing += " jobTitleHR";
      }
      if (aboutEN == null) {
        missing += " aboutEN";
      }
      if (aboutHR == null) {
        missing += " aboutHR";
      }
      if (handle == null) {
        missing += " handle";
      }
      if (company == null) {
        missing += " company";
      }
      if (countryEN == null) {
        missing += " countryEN";
      }
      if (countryHR == null) {
        missing += " countryHR";
      }
      if (linkedIn == null) {
        missing += " linkedIn";
      }
      if (recommendations == null) {
        missing += " recommendations";
      }
      if (order == null) {
        missing += " order";
      }
      // An empty string means every property was set; only then is the value object created.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxes id and order, which the checks above guarantee are non-null; Builder state is left
      // as is, so a second build call passes the same values again.
      return new AutoValue_PersonResponse(
          this.id,
          this.name,
          this.imageUrl,
          this.jobTitleEN,
          this.jobTitleHR,
          this.aboutEN,
          this.aboutHR,
          this.handle,
          this.company,
          this.countryEN,
          this.countryHR,
          this.linkedIn,
          this.recommendations,
          this.order);
    }
  }

}
