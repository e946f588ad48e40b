/*
 * Immutable value for one post, read from JSON through the Gson adapter created in typeAdapter.
 * Each accessor maps to a JSON key by @SerializedName, and nested avatar data is held as an
 * AvatarResponse value.
 */
package agency.sevenofnine.weekend2017.data.models.remote.responses;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class PostResponse {

    /**
     * Registers fallbacks for text, user, handle, the image fields, story, thumb, avatar, featured
     * and comments. The avatar fallback is an AvatarResponse whose uri is empty. id, source,
     * createdTimestamp and created get none.
     */
    public static TypeAdapter<PostResponse> typeAdapter(Gson gson) {
        return new AutoValue_PostResponse.GsonTypeAdapter(gson)
                .setDefaultText("")
                .setDefaultUser("")
                .setDefaultHandle("")
                .setDefaultImageUrl("")
                .setDefaultImageWidth(0)
                .setDefaultImageHeight(0)
                .setDefaultStory("")
                .setDefaultThumb("")
                .setDefaultAvatar(AvatarResponse.builder().uri("").build())
                .setDefaultFeatured(false)
                .setDefaultComments("");
    }

    @SerializedName("id")
    public abstract long id();

    @SerializedName("text")
    public abstract String text();

    @SerializedName("user")
    public abstract String user();

    @SerializedName("handle")
    public abstract String handle();

    @SerializedName("image")
    public abstract String imageUrl();

    /**
     * A boxed Integer, unlike the primitive id and createdTimestamp, so the type can carry null;
     * the adapter's fallback for it is 0.
     */
    @SerializedName("image_width")
    public abstract Integer imageWidth();

    @SerializedName("image_height")
    public abstract Integer imageHeight();

    @SerializedName("story")
    public abstract String story();

    @SerializedName("thumb")
    public abstract String thumb();

    @SerializedName("source")
    public abstract String source();

    @SerializedName("avatar")
    public abstract AvatarResponse avatar();

    @SerializedName("created_ts")
    public abstract long createdTimestamp();

    @SerializedName("created")
    public abstract String created();

    @SerializedName("featured")
    public abstract Boolean featured();

    @SerializedName("comments")
    public abstract String comments();

}
