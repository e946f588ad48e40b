/*
 * Immutable value for replying to another user's request: a string id, the numeric id of the user
 * who sent it, and whether it is accepted. Gson maps the getters to the JSON keys linkedin_id,
 * from_user and accept through @SerializedName. Equality and hashing cover all three fields. The
 * Builder keeps each value boxed so that build() can list every property left unset.
 */
package agency.sevenofnine.weekend2017.data.models.remote.requests;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_RespondRequest extends RespondRequest {

  private final String linkedinId;
  private final long userId;
  private final boolean accept;

  $AutoValue_RespondRequest(
      String linkedinId,
      long userId,
      boolean accept) {
    if (linkedinId == null) {
      throw new NullPointerException("Null linkedinId");
    }
    this.linkedinId = linkedinId;
    this.userId = userId;
    this.accept = accept;
  }

  @SerializedName("linkedin_id")
  @Override
  public String linkedinId() {
    return linkedinId;
  }

  /**
   * ConnectRequest sends its userId as to_user, but this type sends the same-named property as
   * from_user.
   */
  @SerializedName("from_user")
  @Override
  public long userId() {
    return userId;
  }

  @SerializedName("accept")
  @Override
  public boolean accept() {
    return accept;
  }

  @Override
  public String toString() {
    return "RespondRequest{"
        + "linkedinId=" + linkedinId + ", "
        + "userId=" + userId + ", "
        + "accept=" + accept
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RespondRequest) {
      RespondRequest that = (RespondRequest) o;
      // Compares through the other object's accessors, so any RespondRequest implementation
      // holding the same three values counts as equal.
      return (this.linkedinId.equals(that.linkedinId()))
           && (this.userId == that.userId())
           && (this.accept == that.accept());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.linkedinId.hashCode();
    h *= 1000003;
    h ^= (this.userId >>> 32) ^ this.userId;
    h *= 1000003;
    // Uses the values Boolean.hashCode gives for true and false, so the result agrees with hashing
    // a boxed Boolean.
    h ^= this.accept ? 1231 : 1237;
    return h;
  }

  static final class Builder extends RespondRequest.Builder {
    private String linkedinId;
    private Long userId;
    private Boolean accept;
    Builder() {
    }
    @Override
    public RespondRequest.Builder linkedinId(String linkedinId) {
      if (linkedinId == null) {
        throw new NullPointerException("Null linkedinId");
      }
      this.linkedinId = linkedinId;
      return this;
    }
    @Override
    public RespondRequest.Builder userId(long userId) {
      this.userId = userId;
      return this;
    }
    @Override
    public RespondRequest.Builder accept(boolean accept) {
      this.accept = accept;
      return this;
    }
    @Override
    public RespondRequest build() {
      String missing = "";
      if (this.linkedinId == null) {
        missing += " linkedinId";
      }
      // All three checks run before anything is thrown, so one exception names every missing
      // property. With only linkedinId set, the message ends " userId accept".
      if (this.userId == null) {
        missing += " userId";
      }
      if (this.accept == null) {
        missing += " accept";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_RespondRequest(
          this.linkedinId,
          this.userId,
          this.accept);
    }
  }

}
