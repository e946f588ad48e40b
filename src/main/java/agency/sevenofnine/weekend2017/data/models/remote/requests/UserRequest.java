/*
 * A value type for a user's profile and settings. Its thirteen properties use wrapper types, so
 * each one may be null. Instances come from the builder or from the adapter returned by
 * typeAdapter, which writes every property under the key named in its annotation and reads any
 * subset of those keys.
 */
package agency.sevenofnine.weekend2017.data.models.remote.requests;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class UserRequest {
  @SerializedName("linkedin_id")
  public abstract String linkedinId();

  @SerializedName("push_token")
  public abstract String pushToken();

  /**
   * A Boolean rather than a boolean, so "not given" (null) stays distinct from false both in the
   * object and in the written JSON.
   */
  @SerializedName("available")
  public abstract Boolean available();

  @SerializedName("name")
  public abstract String name();

  @SerializedName("title")
  public abstract String title();

  @SerializedName("status")
  public abstract String status();

  /**
   * The contact accessors have short Java names, but their JSON keys add a contact_ prefix.
   * linkedin() is a contact field, distinct from linkedinId().
   */
  @SerializedName("contact_linkedin")
  public abstract String linkedin();

  @SerializedName("contact_facebook")
  public abstract String facebook();

  @SerializedName("contact_twitter")
  public abstract String twitter();

  @SerializedName("contact_phone")
  public abstract String phone();

  @SerializedName("contact_email")
  public abstract String email();

  @SerializedName("picture_url")
  public abstract String pictureUrl();

  @SerializedName("gdpr_consent")
  public abstract Boolean gdprConsent();

  /**
   * The builder's setters take wrapper types, so null can be passed for any property.
   */
  public static Builder builder() {
    return new $AutoValue_UserRequest.Builder();
  }

  @AutoValue.Builder
  public abstract static class Builder {
    public abstract Builder linkedinId(String id);

    public abstract Builder pushToken(String id);

    public abstract Builder available(Boolean available);

    public abstract Builder name(String name);

    public abstract Builder title(String title);

    public abstract Builder status(String status);

    public abstract Builder linkedin(String linkedin);

    public abstract Builder facebook(String facebook);

    public abstract Builder twitter(String twitter);

    public abstract Builder phone(String phone);

    public abstract Builder email(String email);

    public abstract Builder pictureUrl(String pictureUrl);

    public abstract Builder gdprConsent(Boolean gdprConsent);

    public abstract UserRequest build();
  }

  /**
   * Returns a new adapter instance on every call. Any defaults set on one instance do not affect
   * adapters returned by other calls.
   */
  public static TypeAdapter<UserRequest> typeAdapter(Gson gson) {
    return new AutoValue_UserRequest.GsonTypeAdapter(gson);
  }
}
