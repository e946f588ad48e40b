/*
 * Immutable value holding a string id and the numeric id of another user, used as a request body.
 * Gson reads the @SerializedName on each getter to map the two values to the JSON keys linkedin_id
 * and to_user. The constructor and the Builder both reject a null linkedinId. build() gathers
 * every unset property into one IllegalStateException message.
 */
package agency.sevenofnine.weekend2017.data.models.remote.requests;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_ConnectRequest extends ConnectRequest {

  private final String linkedinId;
  private final long userId;

  $AutoValue_ConnectRequest(
      String linkedinId,
      long userId) {
    if (linkedinId == null) {
      throw new NullPointerException("Null linkedinId");
    }
    this.linkedinId = linkedinId;
    this.userId = userId;
  }

  @SerializedName("linkedin_id")
  @Override
  public String linkedinId() {
    return linkedinId;
  }

  @SerializedName("to_user")
  @Override
  public long userId() {
    return userId;
  }

  @Override
  public String toString() {
    return "ConnectRequest{"
        + "linkedinId=" + linkedinId + ", "
        + "userId=" + userId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ConnectRequest) {
      ConnectRequest that = (ConnectRequest) o;
      return (this.linkedinId.equals(that.linkedinId()))
           && (this.userId == that.userId());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.linkedinId.hashCode();
    h *= 1000003;
    // The long is folded into the int hash by XORing its high half onto its low half, and the
    // compound assignment then keeps the low 32 bits. Example: userId 0x100000005 gives 1 ^
    // 0x100000005 = 0x100000004, whose low bits are 4.
    h ^= (this.userId >>> 32) ^ this.userId;
    return h;
  }

  static final class Builder extends ConnectRequest.Builder {
    private String linkedinId;
    /**
     * Boxed so that null can mean "not yet set". build() relies on this to report a missing
     * userId, even though the value class stores a primitive long.
     */
    private Long userId;
    Builder() {
    }
    @Override
    public ConnectRequest.Builder linkedinId(String linkedinId) {
      if (linkedinId == null) {
        throw new NullPointerException("Null linkedinId");
      }
      this.linkedinId = linkedinId;
      return this;
    }
    @Override
    public ConnectRequest.Builder userId(long userId) {
      this.userId = userId;
      return this;
    }
    @Override
    public ConnectRequest build() {
      String missing = "";
      if (this.linkedinId == null) {
        missing += " linkedinId";
      }
      if (this.userId == null) {
        missing += " userId";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_ConnectRequest(
          this.linkedinId,
          this.userId);
    }
  }

}
