/*
 * Immutable value for one transport line and its departures. The type, line name and departures
 * list are all required and checked in the constructor, and equals and hashCode combine the id
 * with those three values. Equality accepts any TransportResponse and compares through its
 * accessors.
 */
package agency.sevenofnine.weekend2017.data.models.remote.responses;

import com.google.common.collect.ImmutableList;
import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_TransportResponse extends TransportResponse {

  private final long id;
  private final String type;
  private final String line;
  private final ImmutableList<DepartureResponse> departures;

  /**
   * A null type, line or departures throws NullPointerException, in that order, before the
   * remaining references are stored; id is a primitive and needs no check.
   */
  $AutoValue_TransportResponse(
      long id,
      String type,
      String line,
      ImmutableList<DepartureResponse> departures) {
    this.id = id;
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    if (line == null) {
      throw new NullPointerException("Null line");
    }
    this.line = line;
    if (departures == null) {
      throw new NullPointerException("Null departures");
    }
    this.departures = departures;
  }

  @SerializedName("id")
  @Override public long id() {
    return id;
  }

  /**
   * The JSON keys differ from the accessor names: type is read from "transport_type" and
   * departures from "transportschedule_set".
   */
  @SerializedName("transport_type")
  @Override public String type() {
    return type;
  }

  @SerializedName("line")
  @Override public String line() {
    return line;
  }

  @SerializedName("transportschedule_set")
  @Override public ImmutableList<DepartureResponse> departures() {
    return departures;
  }

  @Override
  public String toString() {
    return "TransportResponse{"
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
    if (o instanceof TransportResponse) {
      TransportResponse that = (TransportResponse) o;
      // No null guards are needed here because the constructor rejects null for every reference
      // property.
      return (this.id == that.id())
           && (this.type.equals(that.type()))
           && (this.line.equals(that.line()))
           && (this.departures.equals(that.departures()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // The id is folded from 64 to 32 bits by XORing its high and low halves before it is mixed in.
    h ^= (int) ((id >>> 32) ^ id);
    h *= 1000003;
    h ^= type.hashCode();
    h *= 1000003;
    h ^= line.hashCode();
    h *= 1000003;
    h ^= departures.hashCode();
    return h;
  }

}
