/*
 * Holds a person profile as an immutable value. id, name, imageUrl, jobTitleEN and jobTitleHR are
 * mandatory, and the remaining text fields plus the list of Long values in recommendations may be
 * null. The nested Builder rejects null only in the mandatory string setters, and build() reports
 * every mandatory property left unset before calling the private constructor. equals and hashCode
 * cover all thirteen properties, treat null optional ones as equal to each other, and hash them as
 * 0.
 */
package agency.sevenofnine.weekend2017.data.models.presentation;

import com.google.common.collect.ImmutableList;

final class AutoValue_Person extends Person {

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
   * Guava's ImmutableList offers no way to modify it, so handing the stored reference out from
   * recommendations() leaves the value unchanged; null means no list was set, which is distinct
   * from an empty list.
   */
  private final ImmutableList<Long> recommendations;

  /**
   * Private; reached only from Builder.build(), which has checked the five mandatory values.
   */
  private AutoValue_Person(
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
      ImmutableList<Long> recommendations) {
    this.id = id;
    this.name = name;
    this.imageUrl = imageUrl;
    this.jobTitleEN = jobTitleEN;
    this.jobTitleHR = jobTitleHR;
    this.aboutEN = aboutEN;
    this.aboutHR = aboutHR;
    this.handle = handle;
    this.company = company;
    this.countryEN = countryEN;
    this.countryHR = countryHR;
    this.linkedIn = linkedIn;
    this.recommendations = recommendations;
  }

  @Override
  public long id() {
    return id;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public String imageUrl() {
    return imageUrl;
  }

  @Override
  public String jobTitleEN() {
    return jobTitleEN;
  }

  @Override
  public String jobTitleHR() {
    return jobTitleHR;
  }

  @Override
  public String aboutEN() {
    return aboutEN;
  }

  @Override
  public String aboutHR() {
    return aboutHR;
  }

  @Override
  public String handle() {
    return handle;
  }

  @Override
  public String company() {
    return company;
  }

  @Override
  public String countryEN() {
    return countryEN;
  }

  @Override
  public String countryHR() {
    return countryHR;
  }

  @Override
  public String linkedIn() {
    return linkedIn;
  }

  @Override
  public ImmutableList<Long> recommendations() {
    return recommendations;
  }

  @Override
  public String toString() {
    // The list prints through its own toString, e.g. recommendations=[3, 7], or
    // recommendations=null when unset.
    return "Person{"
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
        + "recommendations=" + recommendations
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Person) {
      Person that = (Person) o;
      // The list is compared with List equality, so the same values in a different order make two
      // people unequal, and a null list never equals an empty one.
      return (this.id == that.id())
          && (this.name.equals(that.name()))
          && (this.imageUrl.equals(that.imageUrl()))
          && (this.jobTitleEN.equals(that.jobTitleEN()))
          && (this.jobTitleHR.equals(that.jobTitleHR()))
          && ((this.aboutEN == null) ? (that.aboutEN() == null) : this.aboutEN.equals(that.aboutEN()))
          && ((this.aboutHR == null) ? (that.aboutHR() == null) : this.aboutHR.equals(that.aboutHR()))
          && ((this.handle == null) ? (that.handle() == null) : this.handle.equals(that.handle()))
          && ((this.company == null) ? (that.company() == null) : this.company.equals(that.company()))
          && ((this.countryEN == null) ? (that.countryEN() == null) : this.countryEN.equals(that.countryEN()))
          && ((this.countryHR == null) ? (that.countryHR() == null) : this.countryHR.equals(that.countryHR()))
          && ((this.linkedIn == null) ? (that.linkedIn() == null) : this.linkedIn.equals(that.linkedIn()))
          && ((this.recommendations == null) ? (that.recommendations() == null) : this.recommendations.equals(that.recommendations()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Same scheme as the other value types: start at 1, then for each property in declaration
    // order multiply by 1000003 and XOR in its hash.
    int h = 1;
    h *= 1000003;
    // The long id folds to an int by XORing its two 32-bit halves, so ids 1 and 4294967296
    // contribute the same value.
    h ^= (int) ((id >>> 32) ^ id);
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    h ^= imageUrl.hashCode();
    h *= 1000003;
    h ^= jobTitleEN.hashCode();
    h *= 1000003;
    h ^= jobTitleHR.hashCode();
    h *= 1000003;
    h ^= (aboutEN == null) ? 0 : aboutEN.hashCode();
    h *= 1000003;
    h ^= (aboutHR == null) ? 0 : aboutHR.hashCode();
    h *= 1000003;
    h ^= (handle == null) ? 0 : handle.hashCode();
    h *= 1000003;
    h ^= (company == null) ? 0 : company.hashCode();
    h *= 1000003;
    h ^= (countryEN == null) ? 0 : countryEN.hashCode();
    h *= 1000003;
    h ^= (countryHR == null) ? 0 : countryHR.hashCode();
    h *= 1000003;
    h ^= (linkedIn == null) ? 0 : linkedIn.hashCode();
    h *= 1000003;
    // The list hash depends on its elements and their order, in line with equals; by the List
    // contract an empty list hashes to 1, while a null list contributes 0.
    h ^= (recommendations == null) ? 0 : recommendations.hashCode();
    return h;
  }

  /**
   * Only id needs a wrapper because it is the one primitive property; null in any field means not
   * set.
   */
  static final class Builder extends Person.Builder {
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
    Builder() {
    }
    @Override
    public Person.Builder id(long id) {
      this.id = id;
      return this;
    }
    @Override
    public Person.Builder name(String name) {
      // Each of the four mandatory string setters throws on null, so a bad value fails at the call
      // site rather than later in build().
      if (name == null) {
        throw new NullPointerException("Null name");
      }
      this.name = name;
      return this;
    }
    @Override
    public Person.Builder imageUrl(String imageUrl) {
      if (imageUrl == null) {
        throw new NullPointerException("Null imageUrl");
      }
      this.imageUrl = imageUrl;
      return this;
    }
    @Override
    public Person.Builder jobTitleEN(String jobTitleEN) {
      if (jobTitleEN == null) {
        throw new NullPointerException("Null jobTitleEN");
      }
      this.jobTitleEN = jobTitleEN;
      return this;
    }
    @Override
    public Person.Builder jobTitleHR(String jobTitleHR) {
      if (jobTitleHR == null) {
        throw new NullPointerException("Null jobTitleHR");
      }
      this.jobTitleHR = jobTitleHR;
      return this;
    }
    @Override
    public Person.Builder aboutEN(String aboutEN) {
      this.aboutEN = aboutEN;
      return this;
    }
    @Override
    public Person.Builder aboutHR(String aboutHR) {
      this.aboutHR = aboutHR;
      return this;
    }
    @Override
    public Person.Builder handle(String handle) {
      this.handle = handle;
      return this;
    }
    @Override
    public Person.Builder company(String company) {
      this.company = company;
      return this;
    }
    @Override
    public Person.Builder countryEN(String countryEN) {
      this.countryEN = countryEN;
      return this;
    }
    @Override
    public Person.Builder countryHR(String countryHR) {
      this.countryHR = countryHR;
      return this;
    }
    @Override
    public Person.Builder linkedIn(String linkedIn) {
      this.linkedIn = linkedIn;
      return this;
    }
    @Override
    public Person.Builder recommendations(ImmutableList<Long> recommendations) {
      // The list reference is kept as passed; null is accepted and leaves recommendations unset.
      this.recommendations = recommendations;
      return this;
    }
    @Override
    public Person build() {
      // Only id, name, imageUrl, jobTitleEN and jobTitleHR are checked; if only id was set, the
      // message is Missing required properties: name imageUrl jobTitleEN jobTitleHR.
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.name == null) {
        missing += " name";
      }
      if (this.imageUrl == null) {
        missing += " imageUrl";
      }
      if (this.jobTitleEN == null) {
        missing += " jobTitleEN";
      }
      if (this.jobTitleHR == null) {
        missing += " jobTitleHR";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Person(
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
          this.recommendations);
    }
  }

}
