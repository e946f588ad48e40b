/*
 * Converts LocationResponse values to and from a JSON object of nine keys: a long "id" and eight
 * strings. Of the strings, type is sent as "location_type" and imageUrl as "image", and the rest
 * use their own names. The nested GsonTypeAdapter wraps a Gson instance and caches its Long and
 * String adapters in volatile fields that write and read share. Its fluent setters fix fallback
 * values for keys that are absent or null when reading. read hands the nine resulting values to
 * the package-private constructor in the order the constructor declares them.
 */
package agency.sevenofnine.weekend2017.data.models.remote.responses;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_LocationResponse extends $AutoValue_LocationResponse {

  /**
   * Values arrive by position from read, and eight of them are Strings, so reordering parameters
   * here without matching the call in read would swap fields with no compile error.
   */
  AutoValue_LocationResponse(
      final long id,
      final String type,
      final String name,
      final String phone,
      final String address,
      final String location,
      final String imageUrl,
      final String url,
      final String email) {
    super(id, type, name, phone, address, location, imageUrl, url, email);
  }

  /**
   * A single instance keeps its default fields across calls, so a setter alters every read made
   * afterward, not just the next one.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<LocationResponse> {
    private final Gson gson;
    /**
     * Both adapter fields start null and are filled on first use by whichever of write or read
     * runs first; the one String adapter serves all eight string keys.
     */
    private volatile TypeAdapter<Long> longAdapter;
    private volatile TypeAdapter<String> stringAdapter;
    /**
     * Fallbacks used only by read: id 0 and null for every string unless a setter replaces them.
     */
    private long defaultId = 0L;
    private String defaultType = null;
    private String defaultName = null;
    private String defaultPhone = null;
    private String defaultAddress = null;
    private String defaultLocation = null;
    private String defaultImageUrl = null;
    private String defaultUrl = null;
    private String defaultEmail = null;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    /**
     * Setters return this so calls chain, for example new
     * GsonTypeAdapter(gson).setDefaultType(t).setDefaultName(n).
     */
    public GsonTypeAdapter setDefaultId(long defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public GsonTypeAdapter setDefaultType(String defaultType) {
      this.defaultType = defaultType;
      return this;
    }

    public GsonTypeAdapter setDefaultName(String defaultName) {
      this.defaultName = defaultName;
      return this;
    }

    public GsonTypeAdapter setDefaultPhone(String defaultPhone) {
      this.defaultPhone = defaultPhone;
      return this;
    }

    public GsonTypeAdapter setDefaultAddress(String defaultAddress) {
      this.defaultAddress = defaultAddress;
      return this;
    }

    public GsonTypeAdapter setDefaultLocation(String defaultLocation) {
      this.defaultLocation = defaultLocation;
      return this;
    }

    public GsonTypeAdapter setDefaultImageUrl(String defaultImageUrl) {
      this.defaultImageUrl = defaultImageUrl;
      return this;
    }

    public GsonTypeAdapter setDefaultUrl(String defaultUrl) {
      this.defaultUrl = defaultUrl;
      return this;
    }

    public GsonTypeAdapter setDefaultEmail(String defaultEmail) {
      this.defaultEmail = defaultEmail;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, LocationResponse object) throws IOException {
      // A null location becomes a JSON null, not an object, and read reverses this by returning
      // null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // Keys go out in a fixed order and each is present even when its value is null; id is a
      // primitive, so it always has a number.
      jsonWriter.name("id");
      TypeAdapter<Long> longAdapter = this.longAdapter;
      if (longAdapter == null) {
        this.longAdapter = longAdapter = gson.getAdapter(Long.class);
      }
      longAdapter.write(jsonWriter, object.id());
      // type() is written as "location_type". read matches the same key, so both sides must change
      // together if it is renamed.
      jsonWriter.name("location_type");
      if (object.type() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.type());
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
      jsonWriter.name("phone");
      if (object.phone() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.phone());
      }
      jsonWriter.name("address");
      if (object.address() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.address());
      }
      jsonWriter.name("location");
      if (object.location() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.location());
      }
      // imageUrl() uses the key "image", which read mirrors.
      jsonWriter.name("image");
      if (object.imageUrl() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.imageUrl());
      }
      jsonWriter.name("url");
      if (object.url() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.url());
      }
      jsonWriter.name("email");
      if (object.email() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.email());
      }
      jsonWriter.endObject();
    }

    @Override
    public LocationResponse read(JsonReader jsonReader) throws IOException {
      // A JSON null in place of the object yields null without using any defaults.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Copies of the defaults live only for this call: each key seen replaces its copy, a
      // repeated key keeps its last value, and the adapter's own fields stay unchanged.
      long defaultId = this.defaultId;
      String defaultType = this.defaultType;
      String defaultName = this.defaultName;
      String defaultPhone = this.defaultPhone;
      String defaultAddress = this.defaultAddress;
      String defaultLocation = this.defaultLocation;
      String defaultImageUrl = this.defaultImageUrl;
      String defaultUrl = this.defaultUrl;
      String defaultEmail = this.defaultEmail;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Any key whose value is null is consumed and skipped, leaving the default: with
        // defaultEmail set to e, {"id":3,"email":null} reads as id 3 with email e and the other
        // strings null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "id": {
            TypeAdapter<Long> longAdapter = this.longAdapter;
            if (longAdapter == null) {
              this.longAdapter = longAdapter = gson.getAdapter(Long.class);
            }
            // The Long is unboxed; null values never reach this point because they were skipped
            // above.
            defaultId = longAdapter.read(jsonReader);
            continue;
          }
          case "location_type": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            defaultType = stringAdapter.read(jsonReader);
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
          case "phone": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            defaultPhone = stringAdapter.read(jsonReader);
            continue;
          }
          case "address": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            defaultAddress = stringAdapter.read(jsonReader);
            continue;
          }
          case "location": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            defaultLocation = stringAdapter.read(jsonReader);
            continue;
          }
          case "image": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            defaultImageUrl = stringAdapter.read(jsonReader);
            continue;
          }
          case "url": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            defaultUrl = stringAdapter.read(jsonReader);
            continue;
          }
          case "email": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            defaultEmail = stringAdapter.read(jsonReader);
            continue;
          }
          // Unrecognised keys are skipped along with their whole value, so unexpected fields do
          // not stop the read.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Absent keys keep their defaults, so {} gives id 0 and eight nulls when no setter was
      // called.
      return new AutoValue_LocationResponse(
          defaultId, defaultType, defaultName, defaultPhone, defaultAddress, defaultLocation,
          defaultImageUrl, defaultUrl, defaultEmail);
    }
  }
}
