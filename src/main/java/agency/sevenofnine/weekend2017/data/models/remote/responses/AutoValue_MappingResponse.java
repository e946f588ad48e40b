/*
 * Holds a MappingResponse made of an id and a link, and converts it to and from JSON through Gson.
 * The nested adapter writes an object with the keys id and link, and reads one back into a new
 * instance. When reading, any key that is missing or null takes its value from the adapter's
 * configurable defaults. The Long and String adapters are fetched from the shared Gson on first
 * use and then reused by both write and read.
 */
package agency.sevenofnine.weekend2017.data.models.remote.responses;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_MappingResponse extends $AutoValue_MappingResponse {

  /**
   * Passes both values straight to the parent, which holds them; link may be null.
   */
  AutoValue_MappingResponse(
      final long id,
      final String link) {
    super(id, link);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<MappingResponse> {
    private final Gson gson;
    /**
     * Filled on first use. It is volatile so that once an adapter is stored, other threads see it;
     * two threads racing here may both fetch one.
     */
    private volatile TypeAdapter<Long> longAdapter;
    private volatile TypeAdapter<String> stringAdapter;
    /**
     * Used by read when id or link is absent or null in the JSON; the setters return this so they
     * can be chained.
     */
    private long defaultId = 0L;
    private String defaultLink = null;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    public GsonTypeAdapter setDefaultId(long defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public GsonTypeAdapter setDefaultLink(String defaultLink) {
      this.defaultLink = defaultLink;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, MappingResponse object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      TypeAdapter<Long> longAdapter = this.longAdapter;
      if (longAdapter == null) {
        this.longAdapter = longAdapter = gson.getAdapter(Long.class);
      }
      // id is a primitive, so it is always written as a number, never as null.
      longAdapter.write(jsonWriter, object.id());
      jsonWriter.name("link");
      // A null link is written as an explicit JSON null here rather than being left out.
      if (object.link() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.link());
      }
      jsonWriter.endObject();
    }

    @Override
    public MappingResponse read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Each local starts from the configured default, and each recognised key overwrites its
      // local. Example: with defaults 0 and null, {"id":5,"x":1} gives id 5 and link null, and x
      // is skipped.
      long defaultId = this.defaultId;
      String defaultLink = this.defaultLink;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is consumed and ignored, so {"id":null} keeps the default id; this also
        // means the Long read below never has a null to unbox.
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
          case "link": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            defaultLink = stringAdapter.read(jsonReader);
            continue;
          }
          default: {
            // Unknown keys are skipped whole, including nested objects or arrays.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_MappingResponse(defaultId, defaultLink);
    }
  }
}
