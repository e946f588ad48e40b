/*
 * Immutable value pairing a status string with a list of connections. Both are required, so a null
 * for either one throws in the constructor. Equality and hashing use both values in the same
 * order.
 */
package agency.sevenofnine.weekend2017.data.models.remote.responses;

import com.google.common.collect.ImmutableList;
import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_UsersResponse extends UsersResponse {

  private final String status;
  private final ImmutableList<ConnectionResponse> users;

  $AutoValue_UsersResponse(
      String status,
      ImmutableList<ConnectionResponse> users) {
    // The status is checked before the users list, so when both are null the message names status.
    if (status == null) {
      throw new NullPointerException("Null status");
    }
    this.status = status;
    if (users == null) {
      throw new NullPointerException("Null users");
    }
    this.users = users;
  }

  @SerializedName("status")
  @Override public String status() {
    return status;
  }

  @SerializedName("users")
  @Override public ImmutableList<ConnectionResponse> users() {
    return users;
  }

  @Override
  public String toString() {
    return "UsersResponse{"
         + "status=" + status + ", "
         + "users=" + users
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UsersResponse) {
      UsersResponse that = (UsersResponse) o;
      // Both properties are compared with equals directly, since neither can be null after
      // construction.
      return (this.status.equals(that.status()))
           && (this.users.equals(that.users()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= status.hashCode();
    h *= 1000003;
    h ^= users.hashCode();
    return h;
  }

}
