/*
 * Pairs a numeric id with a non-null link string as an immutable value, with equals and hashCode
 * over both fields and a JSON key named after each.
 */
package agency.sevenofnine.weekend2017.data.models.remote.responses;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_MappingResponse extends MappingResponse {

  private final long id;
  private final String link;

  $AutoValue_MappingResponse(
      long id,
      String link) {
    this.id = id;
    if (link == null) {
      throw new NullPointerException("Null link");
    }
    this.link = link;
  }

  @SerializedName("id")
  @Override
  public long id() {
    return id;
  }

  @SerializedName("link")
  @Override
  public String link() {
    return link;
  }

  @Override
  public String toString() {
    return "MappingResponse{"
        + "id=" + id + ", "
        + "link=" + link
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MappingResponse) {
      MappingResponse that = (MappingResponse) o;
      return (this.id == that.id())
           && this.link.equals(that.link());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // For id = 7 the running value goes from 1 to 1000003 and then to 1000003 ^ 7 = 1000004 before
    // link is mixed in.
    h$ ^= (int) ((id >>> 32) ^ id);
    h$ *= 1000003;
    h$ ^= link.hashCode();
    return h$;
  }

}
