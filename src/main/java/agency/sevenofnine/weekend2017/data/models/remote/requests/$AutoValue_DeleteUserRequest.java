/*
 * Immutable single-field value carrying the string id for a delete request, sent under the JSON
 * key linkedin_id as named by the getter's @SerializedName. A null id is refused both in the
 * constructor and in the Builder setter. build() throws IllegalStateException when the id was
 * never set.
 */
package agency.sevenofnine.weekend2017.data.models.remote.requests;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_DeleteUserRequest extends DeleteUserRequest {

  private final String linkedinId;

  $AutoValue_DeleteUserRequest(
      String linkedinId) {
    if (linkedinId == null) {
      throw new NullPointerException("Null linkedinId");
    }
    this.linkedinId = linkedinId;
  }

  @SerializedName("linkedin_id")
  @Override
  public String linkedinId() {
    return linkedinId;
  }

  @Override
  public String toString() {
    return "DeleteUserRequest{"
        + "linkedinId=" + linkedinId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DeleteUserRequest) {
      DeleteUserRequest that = (DeleteUserRequest) o;
      return (this.linkedinId.equals(that.linkedinId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and multiplies by 1000003 before mixing in the id, the same scheme the other
    // request types here use, so equal ids give equal hashes.
    int h = 1;
    h *= 1000003;
    h ^= this.linkedinId.hashCode();
    return h;
  }

  static final class Builder extends DeleteUserRequest.Builder {
    private String linkedinId;
    Builder() {
    }
    @Override
    public DeleteUserRequest.Builder linkedinId(String linkedinId) {
      if (linkedinId == null) {
        throw new NullPointerException("Null linkedinId");
      }
      this.linkedinId = linkedinId;
      return this;
    }
    @Override
    public DeleteUserRequest build() {
      // Names of unset properties are appended with a leading space, so the message reads "Missing
      // required properties: linkedinId".
      String missing = "";
      if (this.linkedinId == null) {
        missing += " linkedinId";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_DeleteUserRequest(
          this.linkedinId);
    }
  }

}
