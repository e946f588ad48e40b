/*
 * Immutable value for a Lecture: English and Croatian-suffixed titles and descriptions, start and
 * end times, a type, a list of Stage values, Guava ImmutableLists of moderators and speakers, a
 * favorite flag, and an optional sponsor and sponsorWeb. Instances come from the nested Builder,
 * which requires every property except sponsor and sponsorWeb. toBuilder() seeds a builder from an
 * existing Lecture, so one field such as favorite can be changed and a new instance built. equals
 * and hashCode cover all fourteen fields and compare the lists element by element.
 */
package agency.sevenofnine.weekend2017.data.models.presentation;

import com.google.common.collect.ImmutableList;

import java.util.List;

final class AutoValue_Lecture extends Lecture {

  private final long id;
  private final String titleEN;
  private final String titleHR;
  /**
   * startTime and endTime are stored as given; nothing here relates one to the other.
   */
  private final long startTime;
  private final long endTime;
  private final String type;
  private final String aboutEN;
  private final String aboutHR;
  /**
   * Kept as the exact List reference passed to the builder; equals and hashCode use the list's own
   * methods, so they follow its current contents.
   */
  private final List<Stage> stage;
  /**
   * Guava ImmutableList, which cannot be modified once created.
   */
  private final ImmutableList<Person> moderators;
  private final ImmutableList<Person> speakers;
  /**
   * Primitive flag; the builder's boxed Boolean makes it required even though false could serve as
   * a default.
   */
  private final boolean favorite;
  private final String sponsor;
  private final String sponsorWeb;

  private AutoValue_Lecture(
      long id,
      String titleEN,
      String titleHR,
      long startTime,
      long endTime,
      String type,
      String aboutEN,
      String aboutHR,
      List<Stage> stage,
      ImmutableList<Person> moderators,
      ImmutableList<Person> speakers,
      boolean favorite,
      String sponsor,
      String sponsorWeb) {
    this.id = id;
    this.titleEN = titleEN;
    this.titleHR = titleHR;
    this.startTime = startTime;
    this.endTime = endTime;
    this.type = type;
    this.aboutEN = aboutEN;
    this.aboutHR = aboutHR;
    this.stage = stage;
    this.moderators = moderators;
    this.speakers = speakers;
    this.favorite = favorite;
    this.sponsor = sponsor;
    this.sponsorWeb = sponsorWeb;
  }

  @Override
  public long id() {
    return id;
  }

  @Override
  public String titleEN() {
    return titleEN;
  }

  @Override
  public String titleHR() {
    return titleHR;
  }

  @Override
  public long startTime() {
    return startTime;
  }

  @Override
  public long endTime() {
    return endTime;
  }

  @Override
  public String type() {
    return type;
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
  public List<Stage> stage() {
    return stage;
  }

  @Override
  public ImmutableList<Person> moderators() {
    return moderators;
  }

  @Override
  public ImmutableList<Person> speakers() {
    return speakers;
  }

  @Override
  public boolean favorite() {
    return favorite;
  }

  @Override
  public String sponsor() {
    return sponsor;
  }

  @Override
  public String sponsorWeb() {
    return sponsorWeb;
  }

  @Override
  public String toString() {
    // Lists print through their own toString, so each Stage and Person appears as its toString
    // renders it, and null sponsor fields print as "null".
    return "Lecture{"
        + "id=" + id + ", "
        + "titleEN=" + titleEN + ", "
        + "titleHR=" + titleHR + ", "
        + "startTime=" + startTime + ", "
        + "endTime=" + endTime + ", "
        + "type=" + type + ", "
        + "aboutEN=" + aboutEN + ", "
        + "aboutHR=" + aboutHR + ", "
        + "stage=" + stage + ", "
        + "moderators=" + moderators + ", "
        + "speakers=" + speakers + ", "
        + "favorite=" + favorite + ", "
        + "sponsor=" + sponsor + ", "
        + "sponsorWeb=" + sponsorWeb
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Lecture) {
      Lecture that = (Lecture) o;
      // Only sponsor and sponsorWeb need null-aware comparison, since the builder keeps every
      // other reference field non-null; the three lists compare by List.equals, so the same
      // speakers in a different order make two lectures unequal.
      return (this.id == that.id())
          && (this.titleEN.equals(that.titleEN()))
          && (this.titleHR.equals(that.titleHR()))
          && (this.startTime == that.startTime())
          && (this.endTime == that.endTime())
          && (this.type.equals(that.type()))
          && (this.aboutEN.equals(that.aboutEN()))
          && (this.aboutHR.equals(that.aboutHR()))
          && (this.stage.equals(that.stage()))
          && (this.moderators.equals(that.moderators()))
          && (this.speakers.equals(that.speakers()))
          && (this.favorite == that.favorite())
          && (this.sponsor == null ? that.sponsor() == null : this.sponsor.equals(that.sponsor()))
          && (this.sponsorWeb == null ? that.sponsorWeb() == null : this.sponsorWeb.equals(that.sponsorWeb()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Combines all fourteen fields in the same order as equals; list hashes depend on element
    // order, which matches the ordered comparison there.
    int h = 1;
    h *= 1000003;
    h ^= (int) ((id >>> 32) ^ id);
    h *= 1000003;
    h ^= titleEN.hashCode();
    h *= 1000003;
    h ^= titleHR.hashCode();
    h *= 1000003;
    // Time fields fold like id: a value below 2^32 such as 1500 contributes 1500 unchanged.
    h ^= (int) ((startTime >>> 32) ^ startTime);
    h *= 1000003;
    h ^= (int) ((endTime >>> 32) ^ endTime);
    h *= 1000003;
    h ^= type.hashCode();
    h *= 1000003;
    h ^= aboutEN.hashCode();
    h *= 1000003;
    h ^= aboutHR.hashCode();
    h *= 1000003;
    h ^= stage.hashCode();
    h *= 1000003;
    h ^= moderators.hashCode();
    h *= 1000003;
    h ^= speakers.hashCode();
    h *= 1000003;
    // Uses the Boolean.hashCode values, 1231 for true and 1237 for false.
    h ^= favorite ? 1231 : 1237;
    h *= 1000003;
    h ^= (sponsor == null) ? 0 : sponsor.hashCode();
    h *= 1000003;
    h ^= (sponsorWeb == null) ? 0 : sponsorWeb.hashCode();
    return h;
  }

  @Override
  Lecture.Builder toBuilder() {
    return new Builder(this);
  }

  static final class Builder extends Lecture.Builder {
    private Long id;
    private String titleEN;
    private String titleHR;
    private Long startTime;
    private Long endTime;
    private String type;
    private String aboutEN;
    private String aboutHR;
    private List<Stage> stage;
    private ImmutableList<Person> moderators;
    private ImmutableList<Person> speakers;
    private Boolean favorite;
    private String sponsor;
    private String sponsorWeb;
    Builder() {
    }
    /**
     * Reads each value through the source's accessors; the three lists are carried over as the
     * same references, not copies.
     */
    private Builder(Lecture source) {
      this.id = source.id();
      this.titleEN = source.titleEN();
      this.titleHR = source.titleHR();
      this.startTime = source.startTime();
      this.endTime = source.endTime();
      this.type = source.type();
      this.aboutEN = source.aboutEN();
      this.aboutHR = source.aboutHR();
      this.stage = source.stage();
      this.moderators = source.moderators();
      this.speakers = source.speakers();
      this.favorite = source.favorite();
      this.sponsor = source.sponsor();
      this.sponsorWeb = source.sponsorWeb();
    }
    @Override
    public Lecture.Builder id(long id) {
      this.id = id;
      return this;
    }
    @Override
    public Lecture.Builder titleEN(String titleEN) {
      if (titleEN == null) {
        throw new NullPointerException("Null titleEN");
      }
      this.titleEN = titleEN;
      return this;
    }
    @Override
    public Lecture.Builder titleHR(String titleHR) {
      if (titleHR == null) {
        throw new NullPointerException("Null titleHR");
      }
      this.titleHR = titleHR;
      return this;
    }
    @Override
    public Lecture.Builder startTime(long startTime) {
      this.startTime = startTime;
      return this;
    }
    @Override
    public Lecture.Builder endTime(long endTime) {
      this.endTime = endTime;
      return this;
    }
    @Override
    public Lecture.Builder type(String type) {
      if (type == null) {
        throw new NullPointerException("Null type");
      }
      this.type = type;
      return this;
    }
    @Override
    public Lecture.Builder aboutEN(String aboutEN) {
      if (aboutEN == null) {
        throw new NullPointerException("Null aboutEN");
      }
      this.aboutEN = aboutEN;
      return this;
    }
    @Override
    public Lecture.Builder aboutHR(String aboutHR) {
      if (aboutHR == null) {
        throw new NullPointerException("Null aboutHR");
      }
      this.aboutHR = aboutHR;
      return this;
    }
    @Override
    public Lecture.Builder stage(List<Stage> stage) {
      // A null list is rejected here, but an empty list is accepted and counts as set.
      if (stage == null) {
        throw new NullPointerException("Null stage");
      }
      this.stage = stage;
      return this;
    }
    @Override
    public Lecture.Builder moderators(ImmutableList<Person> moderators) {
      if (moderators == null) {
        throw new NullPointerException("Null moderators");
      }
      this.moderators = moderators;
      return this;
    }
    @Override
    public Lecture.Builder speakers(ImmutableList<Person> speakers) {
      if (speakers == null) {
        throw new NullPointerException("Null speakers");
      }
      this.speakers = speakers;
      return this;
    }
    @Override
    public Lecture.Builder favorite(boolean favorite) {
      this.favorite = favorite;
      return this;
    }
    @Override
    public Lecture.Builder sponsor(String sponsor) {
      this.sponsor = sponsor;
      return this;
    }
    @Override
    public Lecture.Builder sponsorWeb(String sponsorWeb) {
      this.sponsorWeb = sponsorWeb;
      return this;
    }
    @Override
    public Lecture build() {
      // Lists every unset required property in declaration order; a new builder with only id set
      // fails with a message naming titleEN, titleHR, startTime, endTime, type, aboutEN, aboutHR,
      // stage, moderators, speakers and favorite.
      String missing = "";
      if (id == null) {
        missing += " id";
      }
      if (titleEN == null) {
        missing += " titleEN";
      }
      if (titleHR == null) {
        missing += " titleHR";
      }
      if (startTime == null) {
        missing += " startTime";
      }
      if (endTime == null) {
        missing += " endTime";
      }
      if (type == null) {
        missing += " type";
      }
      if (aboutEN == null) {
        missing += " aboutEN";
      }
      if (aboutHR == null) {
        missing += " aboutHR";
      }
      if (stage == null) {
        missing += " stage";
      }
      if (moderators == null) {
        missing += " moderators";
      }
      if (speakers == null) {
        missing += " speakers";
      }
      if (favorite == null) {
        missing += " favorite";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxes id, startTime, endTime and favorite into their primitive fields; the checks above
      // guarantee none of them is null.
      return new AutoValue_Lecture(
          this.id,
          this.titleEN,
          this.titleHR,
          this.startTime,
          this.endTime,
          this.type,
          this.aboutEN,
          this.aboutHR,
          this.stage,
          this.moderators,
          this.speakers,
          this.favorite,
          this.sponsor,
          this.sponsorWeb);
    }
  }

}
