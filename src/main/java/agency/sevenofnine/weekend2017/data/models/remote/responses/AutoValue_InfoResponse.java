/*
 * Converts InfoResponse values to and from a JSON object with the keys "id", "nameHR", "nameEN"
 * and "image", where "image" holds imageUrl. The nested GsonTypeAdapter fetches Long and String
 * adapters from its Gson instance on first use and caches them in volatile fields that write and
 * read share. Its fluent setters set the fallback values that read uses for keys that are absent
 * or null. read ends by passing the four values to the constructor in declaration order.
 */
package agency.sevenofnine.weekend2017.data.models.remote.responses;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_InfoResponse extends $AutoValue_InfoResponse {

  /**
   * read passes values by position, so reordering these parameters without changing that call
   * would silently swap nameHR and nameEN.
   */
  AutoValue_InfoResponse(
      final long id,
      final String nameHR,
      final String nameEN,
      final String imageUrl) {
    super(id, nameHR, nameEN, imageUrl);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<InfoResponse> {
    private final Gson gson;
    /**
     * Null until first use. Each use copies the field to a local, fetches from gson if it is empty
     * and stores it back, so two racing threads may both fetch and the last store stays.
     */
    private volatile TypeAdapter<Long> longAdapter;
    private volatile TypeAdapter<String> stringAdapter;
    /**
     * Fallbacks used only by read and shared by every later read; id starts at 0 because it is a
     * primitive.
     */
    private long defaultId = 0L;
    private String defaultNameHR = null;
    private String defaultNameEN = null;
    private String defaultImageUrl = null;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    public GsonTypeAdapter setDefaultId(long defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public GsonTypeAdapter setDefaultNameHR(String defaultNameHR) {
      this.defaultNameHR = defaultNameHR;
      return this;
    }

    public GsonTypeAdapter setDefaultNameEN(String defaultNameEN) {
      this.defaultNameEN = defaultNameEN;
      return this;
    }

    public GsonTypeAdapter setDefaultImageUrl(String defaultImageUrl) {
      this.defaultImageUrl = defaultImageUrl;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, InfoResponse object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // All four keys are always written, with a null string written as JSON null; id is a
      // primitive, so it always has a number.
      jsonWriter.name("id");
      TypeAdapter<Long> longAdapter = this.longAdapter;
      if (longAdapter == null) {
        this.longAdapter = longAdapter = gson.getAdapter(Long.class);
      }
      longAdapter.write(jsonWriter, object.id());
      jsonWriter.name("nameHR");
      if (object.nameHR() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.nameHR());
      }
      jsonWriter.name("nameEN");
      if (object.nameEN() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.nameEN());
      }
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
      jsonWriter.endObject();
    }

    @Override
    public InfoResponse read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Per-call copies of the defaults: each key found overwrites its copy, a repeated key keeps
      // its last value, and the adapter's own fields never change.
      long defaultId = this.defaultId;
      String defaultNameHR = this.defaultNameHR;
      String defaultNameEN = this.defaultNameEN;
      String defaultImageUrl = this.defaultImageUrl;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null for any key is consumed and skipped, so the default stays: with
        // setDefaultNameEN("x"), {"id":5,"nameEN":null} gives id 5, nameHR null and nameEN "x".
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
            defaultId = longAdapter.read(jsonReader);
            continue;
          }
          case "nameHR": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            defaultNameHR = stringAdapter.read(jsonReader);
            continue;
          }
          case "nameEN": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            defaultNameEN = stringAdapter.read(jsonReader);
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
          // Unknown keys are skipped along with their whole value; as the last case it needs no
          // continue.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Absent keys keep their defaults, so {} yields id 0 and three null strings unless setters
      // changed them.
      return new AutoValue_InfoResponse(defaultId, defaultNameHR, defaultNameEN, defaultImageUrl);
    }
  }
}
