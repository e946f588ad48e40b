/*
 * Immutable value for a Departure made of an id, a line, a timestamp and a selected flag, all of
 * them required. The nested Builder either starts empty or, through toBuilder(), starts from an
 * existing Departure's values. A caller can then change one field, such as selected, and build a
 * new instance while the original stays unchanged. equals and hashCode cover all four fields.
 */
package agency.sevenofnine.weekend2017.data.models.presentation;

final class AutoValue_Departure extends Departure {

  private final String id;
  private final String line;
  private final long timestamp;
  private final boolean selected;

  private AutoValue_Departure(
      String id,
      String line,
      long timestamp,
      boolean selected) {
    this.id = id;
    this.line = line;
    this.timestamp = timestamp;
    this.selected = selected;
  }

  @Override
  public String id() {
    return id;
  }

  @Override
  public String line() {
    return line;
  }

  @Override
  public long timestamp() {
    return timestamp;
  }

  @Override
  public boolean selected() {
    return selected;
  }

  @Override
  public String toString() {
    return "Departure{"
        + "id=" + id + ", "
        + "line=" + line + ", "
        + "timestamp=" + timestamp + ", "
        + "selected=" + selected
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Departure) {
      Departure that = (Departure) o;
      // id and line are dereferenced without null checks because the builder never lets them be
      // null.
      return (this.id.equals(that.id()))
          && (this.line.equals(that.line()))
          && (this.timestamp == that.timestamp())
          && (this.selected == that.selected());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    h ^= line.hashCode();
    h *= 1000003;
    // Folds the long timestamp into an int: 0x100000002 has high half 1 and low half 2, and 1 XOR
    // 0x100000002 cast to int gives 3.
    h ^= (int) ((timestamp >>> 32) ^ timestamp);
    h *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
    h ^= selected ? 1231 : 1237;
    return h;
  }

  @Override
  Departure.Builder toBuilder() {
    return new Builder(this);
  }

  static final class Builder extends Departure.Builder {
    private String id;
    private String line;
    private Long timestamp;
    private Boolean selected;
    /**
     * Empty builder: build() fails until all four properties have been set.
     */
    Builder() {
    }
    /**
     * Reads each value through the source's accessors and boxes timestamp and selected, so every
     * property counts as set and build() succeeds straight away.
     */
    private Builder(Departure source) {
      this.id = source.id();
      this.line = source.line();
      this.timestamp = source.timestamp();
      this.selected = source.selected();
    }
    @Override
    public Departure.Builder id(String id) {
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }
    @Override
    public Departure.Builder line(String line) {
      if (line == null) {
        throw new NullPointerException("Null line");
      }
      this.line = line;
      return this;
    }
    @Override
    public Departure.Builder timestamp(long timestamp) {
      this.timestamp = timestamp;
      return this;
    }
    @Override
    public Departure.Builder selected(boolean selected) {
      this.selected = selected;
      return this;
    }
    @Override
    public Departure build() {
      // selected is a boxed Boolean, so an empty builder reports it as missing rather than
      // defaulting to false; setting only id and line gives "Missing required properties:
      // timestamp selected".
      String missing = "";
      if (id == null) {
        missing += " id";
      }
      if (line == null) {
        missing += " line";
      }
      if (timestamp == null) {
        missing += " timestamp";
      }
      if (selected == null) {
        missing += " selected";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Departure(
          this.id,
          this.line,
          this.timestamp,
          this.selected);
    }
  }

}
