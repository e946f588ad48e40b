/*
 * Immutable wrapper around the list of posts in a response, with equality and hashing delegated to
 * that list. The list is required, so an empty result must arrive as an empty list and not as
 * null.
 */
package agency.sevenofnine.weekend2017.data.models.remote.responses;

import com.google.common.collect.ImmutableList;
import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_PostsResponse extends PostsResponse {

  private final ImmutableList<PostResponse> posts;

  $AutoValue_PostsResponse(
      ImmutableList<PostResponse> posts) {
    if (posts == null) {
      throw new NullPointerException("Null posts");
    }
    this.posts = posts;
  }

  @SerializedName("posts")
  @Override public ImmutableList<PostResponse> posts() {
    return posts;
  }

  @Override
  public String toString() {
    return "PostsResponse{"
         + "posts=" + posts
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PostsResponse) {
      PostsResponse that = (PostsResponse) o;
      return (this.posts.equals(that.posts()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // One multiply-and-XOR step, the same scheme the other response types use.
    int h = 1;
    h *= 1000003;
    h ^= posts.hashCode();
    return h;
  }

}
