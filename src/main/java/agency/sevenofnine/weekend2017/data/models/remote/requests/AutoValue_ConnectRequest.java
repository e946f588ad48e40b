/*
 * Concrete final ConnectRequest that adds a Gson TypeAdapter for converting it to and from JSON.
 * write emits an object with linkedin_id and to_user. read walks the object's keys, fills local
 * values that start from the adapter's configurable defaults, and builds a new instance. The
 * String and Long adapters are fetched from the Gson instance on first use and cached in volatile
 * fields for later calls.
 */
package agency.sevenofnine.weekend2017.data.models.remote.requests;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_ConnectRequest extends $AutoValue_ConnectRequest {

  AutoValue_ConnectRequest(
      String linkedinId,
      long userId) {
    super(linkedinId, userId);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ConnectRequest> {

    private final Gson gson;
    private volatile TypeAdapter<Long> long__adapter;
    private volatile TypeAdapter<String> string_adapter;
    /**
     * Used by read when the JSON has no usable linkedin_id. If it is left at null, a missing id
     * makes the constructor throw NullPointerException.
     */
    private String defaultLinkedinId = null;
    /**
     * Used by read when to_user is absent or null, so such input yields userId 0 unless this
     * default is changed.
     */
    private long defaultUserId = 0L;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    public GsonTypeAdapter setDefaultLinkedinId(String defaultLinkedinId) {
      this.defaultLinkedinId = defaultLinkedinId;
      return this;
    }

    public GsonTypeAdapter setDefaultUserId(long defaultUserId) {
      this.defaultUserId = defaultUserId;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, ConnectRequest object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("linkedin_id");
      if (object.linkedinId() == null) {
        jsonWriter.nullValue();
      } else {
        // Reads the cached field once into a local, so the null check and the write use the same
        // reference even if another thread sets the field in between.
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          this.string_adapter = string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.linkedinId());
      }
      jsonWriter.name("to_user");
      TypeAdapter<Long> long__adapter = this.long__adapter;
      if (long__adapter == null) {
        this.long__adapter = long__adapter = gson.getAdapter(Long.class);
      }
      // The primitive userId is boxed to Long for the adapter, so it is always written as a
      // number, never as null.
      long__adapter.write(jsonWriter, object.userId());
      jsonWriter.endObject();
    }

    @Override
    public ConnectRequest read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String linkedinId = this.defaultLinkedinId;
      long userId = this.defaultUserId;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null for any key is consumed and skipped, which keeps the default. Example:
        // {"linkedin_id":"a","to_user":null} reads as userId 0 with default settings.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "linkedin_id": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              this.string_adapter = string_adapter = gson.getAdapter(String.class);
            }
            linkedinId = string_adapter.read(jsonReader);
            break;
          }
          case "to_user": {
            TypeAdapter<Long> long__adapter = this.long__adapter;
            if (long__adapter == null) {
              this.long__adapter = long__adapter = gson.getAdapter(Long.class);
            }
            userId = long__adapter.read(jsonReader);
            break;
          }
          // The value of an unknown key is skipped, so extra fields in the input don't break
          // parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_ConnectRequest(
          linkedinId,
          userId);
    }
  }

}
