/*
 * Wraps the list found under the JSON key "posts", which the Gson adapter from typeAdapter parses
 * into PostResponse values; no fallback is set for the list.
 */
package agency.sevenofnine.weekend2017.data.models.remote.responses;

import com.google.auto.value.AutoValue;
import com.google.common.collect.ImmutableList;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class PostsResponse {

    public static TypeAdapter<PostsResponse> typeAdapter(Gson gson) {
        return new AutoValue_PostsResponse.GsonTypeAdapter(gson);
    }

    @SerializedName("posts")
    public abstract ImmutableList<PostResponse> posts();

}
