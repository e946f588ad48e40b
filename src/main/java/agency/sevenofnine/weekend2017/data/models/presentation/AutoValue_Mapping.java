/*
 * Pairs a numeric id with a required link string as an immutable value, created only through the
 * nested Builder, which checks that both were supplied before constructing it; equals and hashCode
 * both use the two values.
 */
package agency.sevenofnine.weekend2017.data.models.presentation;

final class AutoValue_Mapping extends Mapping {

  private final long id;
  private final String link;

  private AutoValue_Mapping(
      long id,
      String link) {
    // Reached only from Builder.build(), which has already ensured link is non-null.
    this.id = id;
    this.link = link;
  }

  @Override
  public long id() {
    return id;
  }

  @Override
  public String link() {
    return link;
  }

  @Override
  public String toString() {
    return "Mapping{"
        + "id=" + id + ", "
        + "link=" + link
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Mapping) {
      Mapping that = (Mapping) o;
      return (this.id == that.id())
          && (this.link.equals(that.link()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With id 5 the first steps give 1 * 1000003 = 1000003, then 1000003 XOR 5 = 1000006, before
    // the next multiply mixes in the link's hash.
    int h = 1;
    h *= 1000003;
    h ^= (int) ((id >>> 32) ^ id);
    h *= 1000003;
    h ^= link.hashCode();
    return h;
  }

  static final class Builder extends Mapping.Builder {
    private Long id;
    private String link;
    Builder() {
    }
    @Override
    public Mapping.Builder id(long id) {
      this.id = id;
      return this;
    }
    @Override
    public Mapping.Builder link(String link) {
      if (link == null) {
        throw new NullPointerException("Null link");
      }
      this.link = link;
      return this;
    }
    @Override
    public Mapping build() {
      // If neither setter was called, the message reads Missing required properties: id link.
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.link == null) {
        missing += " link";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Mapping(
          this.id,
          this.link);
    }
  }

}
