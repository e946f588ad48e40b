/*
 * Defines the concrete UserRequest value class and a Gson TypeAdapter that maps its thirteen
 * nullable properties to a flat JSON object. write emits every key in a fixed order and writes
 * null for absent values. read accepts keys in any order, skips unknown ones and builds a new
 * instance. Any field whose key is missing or null takes its value from that field's default on
 * the adapter. Both directions share two lazily cached Gson adapters: one for String, which serves
 * eleven fields, and one for Boolean, which serves available and gdprConsent.
 */
package agency.sevenofnine.weekend2017.data.models.remote.requests;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_UserRequest extends $AutoValue_UserRequest {

  /**
   * Takes the thirteen values in the same order the superclass constructor receives them. read
   * passes its locals in that order too, so a reordering here must be matched in both places.
   */
  AutoValue_UserRequest(
      String linkedinId,
      String pushToken,
      Boolean available,
      String name,
      String title,
      String status,
      String linkedin,
      String facebook,
      String twitter,
      String phone,
      String email,
      String pictureUrl,
      Boolean gdprConsent) {
    super(linkedinId, pushToken, available, name, title, status, linkedin, facebook, twitter, phone, email, pictureUrl, gdprConsent);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<UserRequest> {
    private final Gson gson;
    /**
     * Filled the first time a String or Boolean field is written or read, then reused for the life
     * of the adapter. Volatile makes a stored reference visible across threads. Each branch copies
     * the field into a local so its null check and its call see one reference.
     */
    private volatile TypeAdapter<String> stringAdapter;
    private volatile TypeAdapter<Boolean> booleanAdapter;
    /**
     * Per-field fallbacks for read, all null until a setter changes them. write ignores them
     * entirely.
     */
    private String defaultLinkedinId = null;
    private String defaultPushToken = null;
    private Boolean defaultAvailable = null;
    private String defaultName = null;
    private String defaultTitle = null;
    private String defaultStatus = null;
    private String defaultLinkedin = null;
    private String defaultFacebook = null;
    private String defaultTwitter = null;
    private String defaultPhone = null;
    private String defaultEmail = null;
    private String defaultPictureUrl = null;
    private Boolean defaultGdprConsent = null;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, UserRequest object) throws IOException {
      // A null UserRequest becomes JSON null, which read maps back to a null result rather than to
      // an object of defaults.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Every one of the thirteen keys is always emitted. A property that is null is written as an
      // explicit JSON null, not dropped, so the output always has the same key set.
      jsonWriter.beginObject();
      jsonWriter.name("linkedin_id");
      if (object.linkedinId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.linkedinId());
      }
      jsonWriter.name("push_token");
      if (object.pushToken() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.pushToken());
      }
      // Boolean properties go through the Boolean adapter, but the null check stays here, so that
      // adapter only ever receives true or false.
      jsonWriter.name("available");
      if (object.available() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
        if (booleanAdapter == null) {
          this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
        }
        booleanAdapter.write(jsonWriter, object.available());
      }
      jsonWriter.name("name");
      if (object.name() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.name());
      }
      jsonWriter.name("title");
      if (object.title() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.title());
      }
      jsonWriter.name("status");
      if (object.status() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.status());
      }
      // The JSON keys for the contact properties carry a contact_ prefix that the Java accessors
      // lack. Here linkedin() becomes contact_linkedin, which is separate from linkedinId(),
      // written as linkedin_id.
      jsonWriter.name("contact_linkedin");
      if (object.linkedin() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.linkedin());
      }
      jsonWriter.name("contact_facebook");
      if (object.facebook() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.facebook());
      }
      jsonWriter.name("contact_twitter");
      if (object.twitter() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.twitter());
      }
      jsonWriter.name("contact_phone");
      if (object.phone() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.phone());
      }
      jsonWriter.name("contact_email");
      if (object.email() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.email());
      }
      jsonWriter.name("picture_url");
      if (object.pictureUrl() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.pictureUrl());
      }
      // gdpr_consent is written last, just before the object is closed.
      jsonWriter.name("gdpr_consent");
      if (object.gdprConsent() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
        if (booleanAdapter == null) {
          this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
        }
        booleanAdapter.write(jsonWriter, object.gdprConsent());
      }
      jsonWriter.endObject();
    }

    @Override
    public UserRequest read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null yields a null UserRequest and consumes the token, so the reader is
      // positioned past it.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // All thirteen locals start from the adapter's defaults. Only keys present with a non-null
      // value replace them, and a key repeated in the input keeps its last value.
      String defaultLinkedinId = this.defaultLinkedinId;
      String defaultPushToken = this.defaultPushToken;
      Boolean defaultAvailable = this.defaultAvailable;
      String defaultName = this.defaultName;
      String defaultTitle = this.defaultTitle;
      String defaultStatus = this.defaultStatus;
      String defaultLinkedin = this.defaultLinkedin;
      String defaultFacebook = this.defaultFacebook;
      String defaultTwitter = this.defaultTwitter;
      String defaultPhone = this.defaultPhone;
      String defaultEmail = this.defaultEmail;
      String defaultPictureUrl = this.defaultPictureUrl;
      Boolean defaultGdprConsent = this.defaultGdprConsent;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit null leaves the field at its default rather than forcing null. If
        // setDefaultName("x") was called, {"name":null} still reads as name "x". Since write emits
        // nulls for absent values, a written object read back through an adapter with defaults can
        // differ from the original.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Each case matches a key exactly as write emits it, so the two methods must use the same
        // key strings for round trips to hold.
        switch (_name) {
          case "linkedin_id": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            defaultLinkedinId = stringAdapter.read(jsonReader);
            break;
          }
          case "push_token": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            defaultPushToken = stringAdapter.read(jsonReader);
            break;
          }
          // The Boolean adapter reads the value for available. A non-boolean token there makes the
          // adapter's read fail, and the exception propagates out of read.
          case "available": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
            }
            defaultAvailable = booleanAdapter.read(jsonReader);
            break;
          }
          case "name": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            defaultName = stringAdapter.read(jsonReader);
            break;
          }
          case "title": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            defaultTitle = stringAdapter.read(jsonReader);
            break;
          }
          case "status": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            defaultStatus = stringAdapter.read(jsonReader);
            break;
          }
          // The contact_ keys map back onto the unprefixed locals. For example, contact_twitter
          // fills the twitter value.
          case "contact_linkedin": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            defaultLinkedin = stringAdapter.read(jsonReader);
            break;
          }
          case "contact_facebook": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            defaultFacebook = stringAdapter.read(jsonReader);
            break;
          }
          case "contact_twitter": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            defaultTwitter = stringAdapter.read(jsonReader);
            break;
          }
          case "contact_phone": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            defaultPhone = stringAdapter.read(jsonReader);
            break;
          }
          case "contact_email": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            defaultEmail = stringAdapter.read(jsonReader);
            break;
          }
          case "picture_url": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            defaultPictureUrl = stringAdapter.read(jsonReader);
            break;
          }
          case "gdpr_consent": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
            }
            defaultGdprConsent = booleanAdapter.read(jsonReader);
            break;
          }
          // Unrecognised keys have their whole value consumed, including nested objects or arrays.
          // For example, {"name":"A","extra":{"k":1}} reads as name "A", with every other field at
          // its default.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // Closing the object here requires that every key and value inside it has been consumed. The
      // switch guarantees this by reading or skipping each value.
      jsonReader.endObject();
      // With no defaults set, an empty object {} produces an instance whose thirteen properties
      // are all null.
      return new AutoValue_UserRequest(
          defaultLinkedinId,
          defaultPushToken,
          defaultAvailable,
          defaultName,
          defaultTitle,
          defaultStatus,
          defaultLinkedin,
          defaultFacebook,
          defaultTwitter,
          defaultPhone,
          defaultEmail,
          defaultPictureUrl,
          defaultGdprConsent);
    }

    /**
     * Each setter changes the fallback for one field in later read calls and returns this, so
     * several defaults can be set in one chained expression.
     */
    public GsonTypeAdapter setDefaultLinkedinId(String defaultLinkedinId) {
      this.defaultLinkedinId = defaultLinkedinId;
      return this;
    }

    public GsonTypeAdapter setDefaultPushToken(String defaultPushToken) {
      this.defaultPushToken = defaultPushToken;
      return this;
    }

    /**
     * The Boolean defaults accept null, which is their initial value.
     */
    public GsonTypeAdapter setDefaultAvailable(Boolean defaultAvailable) {
      this.defaultAvailable = defaultAvailable;
      return this;
    }

    public GsonTypeAdapter setDefaultName(String defaultName) {
      this.defaultName = defaultName;
      return this;
    }

    public GsonTypeAdapter setDefaultTitle(String defaultTitle) {
      this.defaultTitle = defaultTitle;
      return this;
    }

    public GsonTypeAdapter setDefaultStatus(String defaultStatus) {
      this.defaultStatus = defaultStatus;
      return this;
    }

    public GsonTypeAdapter setDefaultLinkedin(String defaultLinkedin) {
      this.defaultLinkedin = defaultLinkedin;
      return this;
    }

    public GsonTypeAdapter setDefaultFacebook(String defaultFacebook) {
      this.defaultFacebook = defaultFacebook;
      return this;
    }

    public GsonTypeAdapter setDefaultTwitter(String defaultTwitter) {
      this.defaultTwitter = defaultTwitter;
      return this;
    }

    public GsonTypeAdapter setDefaultPhone(String defaultPhone) {
      this.defaultPhone = defaultPhone;
      return this;
    }

    public GsonTypeAdapter setDefaultEmail(String defaultEmail) {
      this.defaultEmail = defaultEmail;
      return this;
    }

    public GsonTypeAdapter setDefaultPictureUrl(String defaultPictureUrl) {
      this.defaultPictureUrl = defaultPictureUrl;
      return this;
    }

    /**
     * gdprConsent's default is null, so a payload without gdpr_consent reads as null, not false,
     * unless a default is set here.
     */
    public GsonTypeAdapter setDefaultGdprConsent(Boolean defaultGdprConsent) {
      this.defaultGdprConsent = defaultGdprConsent;
      return this;
    }
  }

}
