/*
 * An immutable Transport value that pairs an id, a type and a line with a Guava ImmutableList of
 * Departure entries. The nested Builder rejects null strings and a null list when they are set.
 * build() lists every property that was never set and throws instead of constructing. equals and
 * hashCode cover all four fields, including the departures list, so two transports are equal only
 * when their departures match element by element in the same order.
 */
package agency.sevenofnine.weekend2017.data.models.presentation;

import com.google.common.collect.ImmutableList;

final class AutoValue_Transport extends Transport {

  private final long id;
  private final String type;
  private final String line;
  /**
   * Being a Guava ImmutableList, this list cannot be changed through this reference, so a
   * Transport's departures stay fixed after it is built.
   */
  private final ImmutableList<Departure> departures;

  /**
   * Reached only from Builder.build(), after all four properties are known to be set.
   */
  private AutoValue_Transport(
      long id,
      String type,
      String line,
      ImmutableList<Departure> departures) {
    this.id = id;
    this.type = type;
    this.line = line;
    this.departures = departures;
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
  public String line() {
    return line;
  }

  @Override
  public ImmutableList<Departure> departures() {
    return departures;
  }

  @Override
  public String toString() {
    return "Transport{"
        + "id=" + id + ", "
        + "type=" + type + ", "
        + "line=" + line + ", "
        + "departures=" + departures
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Transport) {
      Transport that = (Transport) o;
      // The departures are compared with list equality, which depends on element order and on each
      // Departure's own equals.
      return (this.id == that.id())
          && (this.type.equals(that.type()))
          && (this.line.equals(that.line()))
          && (this.departures.equals(that.departures()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same multiply-by-1000003-then-XOR chain over id, type, line and departures. The
    // list's hash depends on element order, which keeps it consistent with equals.
    int h = 1;
    h *= 1000003;
    h ^= (int) ((id >>> 32) ^ id);
    h *= 1000003;
    h ^= type.hashCode();
    h *= 1000003;
    h ^= line.hashCode();
    h *= 1000003;
    h ^= departures.hashCode();
    return h;
  }

  static final class Builder extends Transport.Builder {
    private Long id;
    private String type;
    private String line;
    /**
     * A null value here means the property has not been set; the setter never stores null.
     */
    private ImmutableList<Departure> departures;
    Builder() {
    }
    @Override
    public Transport.Builder id(long id) {
      this.id = id;
      return this;
    }
    @Override
    public Transport.Builder type(String type) {
      if (type == null) {
        throw new NullPointerException("Null type");
      }
      this.type = type;
      return this;
    }
    @Override
    public Transport.Builder line(String line) {
      if (line == null) {
        throw new NullPointerException("Null line");
      }
      this.line = line;
      return this;
    }
    @Override
    public Transport.Builder departures(ImmutableList<Departure> departures) {
      if (departures == null) {
        throw new NullPointerException("Null departures");
      }
      this.departures = departures;
      return this;
    }
    @Override
    public Transport build() {
      // Each unset property adds its name. For example, a builder given only id and type fails
      // with "Missing required properties: line departures".
      String missing = "";
      if (id == null) {
        missing += " id";
      }
      if (type == null) {
        missing += " type";
      }
      if (line == null) {
        missing += " line";
      }
      if (departures == null) {
        missing += " departures";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Transport(
          id,
          type,
          line,
          departures);
    }
  }

}
