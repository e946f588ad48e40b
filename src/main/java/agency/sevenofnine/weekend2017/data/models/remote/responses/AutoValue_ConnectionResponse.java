/*
 * Holds an eleven-field connection record and converts it to and from a JSON object with Gson. The
 * outer class only forwards its constructor arguments to its superclass, and the nested adapter
 * does all of the JSON work. Writing emits each field under a fixed key, and the five social and
 * contact fields get keys with a "contact_" prefix. Reading maps those same keys back and starts
 * each field from a default that can be set on the adapter. Both directions share one Long adapter
 * and one String adapter, which are fetched from the Gson instance on first use and then cached.
 */
package agency.sevenofnine.weekend2017.data.models.remote.responses;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Concrete record type that read instantiates; the constructor passes its eleven values to the
 * superclass in the order read supplies them.
 */
final class AutoValue_ConnectionResponse extends $AutoValue_ConnectionResponse {

  AutoValue_ConnectionResponse(
      final long id,
      final String connection,
      final String name,
      final String title,
      final String status,
      final String linkedin,
      final String facebook,
      final String twitter,
      final String phone,
      final String email,
      final String pictureUrl) {
    super(id, connection, name, title, status, linkedin, facebook, twitter, phone, email, pictureUrl);
  }

  /**
   * Converts ConnectionResponse to and from JSON. Each setter changes the fallback that later read
   * calls use and returns this, so calls can chain, as in new
   * GsonTypeAdapter(gson).setDefaultName("n").setDefaultStatus("s").
   */
  public static final class GsonTypeAdapter extends TypeAdapter<ConnectionResponse> {
    private final Gson gson;
    /**
     * Stays null until write or read first needs it, then holds the adapter returned by gson;
     * volatile lets other threads see the cached value once it is set.
     */
    private volatile TypeAdapter<Long> longAdapter;
    private volatile TypeAdapter<String> stringAdapter;
    /**
     * Fallback values read uses for any key that is absent or null in the input; id starts at 0
     * and every String starts at null.
     */
    private long defaultId = 0L;
    private String defaultConnection = null;
    private String defaultName = null;
    private String defaultTitle = null;
    private String defaultStatus = null;
    private String defaultLinkedin = null;
    private String defaultFacebook = null;
    private String defaultTwitter = null;
    private String defaultPhone = null;
    private String defaultEmail = null;
    private String defaultPictureUrl = null;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    public GsonTypeAdapter setDefaultId(long defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public GsonTypeAdapter setDefaultConnection(String defaultConnection) {
      this.defaultConnection = defaultConnection;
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

    @Override
    public void write(JsonWriter jsonWriter, ConnectionResponse object) throws IOException {
      // A null record is written as a JSON null instead of an object, so no accessor is called on
      // it.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // id is a primitive long, boxed to Long for the adapter, so it needs no null check, unlike
      // the String fields below.
      jsonWriter.name("id");
      TypeAdapter<Long> longAdapter = this.longAdapter;
      if (longAdapter == null) {
        this.longAdapter = longAdapter = gson.getAdapter(Long.class);
      }
      longAdapter.write(jsonWriter, object.id());
      jsonWriter.name("connection");
      // A null String field is written with nullValue and is never passed to the adapter. This
      // also means a record whose String fields are all null never looks up the String adapter at
      // all; whether the key then appears in the output depends on the writer's null-serialization
      // setting.
      if (object.connection() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.connection());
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
      // From here through contact_email, the JSON key differs from the accessor name, and read
      // must use the same key. For example, linkedin() is written as "contact_linkedin".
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
      // pictureUrl() goes out under the snake_case key "picture_url", which is the key read
      // matches.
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
      jsonWriter.endObject();
    }

    @Override
    public ConnectionResponse read(JsonReader jsonReader) throws IOException {
      // A JSON null in place of the object gives a null record. nextNull consumes that token, so
      // the reader moves past it for the caller.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Locals are copied from the configured defaults at the start of each call, so one read
      // cannot affect the next. For example, with setDefaultStatus("x"), the input {"id":5} yields
      // id 5, status "x" and null for every other String.
      long defaultId = this.defaultId;
      String defaultConnection = this.defaultConnection;
      String defaultName = this.defaultName;
      String defaultTitle = this.defaultTitle;
      String defaultStatus = this.defaultStatus;
      String defaultLinkedin = this.defaultLinkedin;
      String defaultFacebook = this.defaultFacebook;
      String defaultTwitter = this.defaultTwitter;
      String defaultPhone = this.defaultPhone;
      String defaultEmail = this.defaultEmail;
      String defaultPictureUrl = this.defaultPictureUrl;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A key with a null value is consumed and otherwise ignored, so the field keeps its
        // default. For example, {"name":null} with default name "n" still gives "n".
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Keys must match exactly. If a key repeats, the later value wins, because each case
        // simply reassigns its local.
        switch (_name) {
          case "id": {
            TypeAdapter<Long> longAdapter = this.longAdapter;
            if (longAdapter == null) {
              this.longAdapter = longAdapter = gson.getAdapter(Long.class);
            }
            // The null token was already handled above, so the value read here is a non-null JSON
            // value that is unboxed into the primitive long.
            defaultId = longAdapter.read(jsonReader);
            continue;
          }
          case "connection": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            defaultConnection = stringAdapter.read(jsonReader);
            continue;
          }
          case "name": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            defaultName = stringAdapter.read(jsonReader);
            continue;
          }
          case "title": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            defaultTitle = stringAdapter.read(jsonReader);
            continue;
          }
          case "status": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            defaultStatus = stringAdapter.read(jsonReader);
            continue;
          }
          case "contact_linkedin": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            defaultLinkedin = stringAdapter.read(jsonReader);
            continue;
          }
          case "contact_facebook": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            defaultFacebook = stringAdapter.read(jsonReader);
            continue;
          }
          case "contact_twitter": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            defaultTwitter = stringAdapter.read(jsonReader);
            continue;
          }
          case "contact_phone": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            defaultPhone = stringAdapter.read(jsonReader);
            continue;
          }
          case "contact_email": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            defaultEmail = stringAdapter.read(jsonReader);
            continue;
          }
          case "picture_url": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            defaultPictureUrl = stringAdapter.read(jsonReader);
            continue;
          }
          // An unrecognised key has its whole value skipped, nested objects included, so extra
          // fields in the input don't stop parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // The loop exits only when hasNext is false, which leaves the reader at the closing brace
      // that endObject expects.
      jsonReader.endObject();
      // The arguments must follow the constructor's parameter order. Swapping two String arguments
      // would still compile but would put values in the wrong fields.
      return new AutoValue_ConnectionResponse(defaultId, defaultConnection, defaultName, defaultTitle, defaultStatus, defaultLinkedin, defaultFacebook, defaultTwitter, defaultPhone, defaultEmail, defaultPictureUrl);
    }
  }
}
