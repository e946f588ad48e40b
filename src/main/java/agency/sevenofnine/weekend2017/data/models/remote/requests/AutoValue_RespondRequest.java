/*
 * Defines the concrete RespondRequest value class and a Gson TypeAdapter that turns it into a JSON
 * object with the keys linkedin_id, from_user and accept, and back again. write emits all three
 * keys in a fixed order. read accepts them in any order and builds a new instance, starting each
 * field from defaults that can be set on the adapter. Both directions share lazily cached Gson
 * adapters for String, Long and Boolean.
 */
package agency.sevenofnine.weekend2017.data.models.remote.requests;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_RespondRequest extends $AutoValue_RespondRequest {

  /**
   * Passes the three values unchanged to the superclass constructor. Package-private, so only code
   * in this package can create instances directly.
   */
  AutoValue_RespondRequest(
      String linkedinId,
      long userId,
      boolean accept) {
    super(linkedinId, userId, accept);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<RespondRequest> {
    private final Gson gson;
    /**
     * Each cache starts empty and is filled the first time it is needed. The fields are volatile
     * so a reference stored by one thread is visible to others. Every use first copies the field
     * into a local, so the null check and the adapter call work on the same reference.
     */
    private volatile TypeAdapter<String> stringAdapter;
    private volatile TypeAdapter<Long> longAdapter;
    private volatile TypeAdapter<Boolean> booleanAdapter;
    /**
     * Fallbacks that read uses for a key that is missing or null in the JSON. write never consults
     * them.
     */
    private String defaultLinkedinId = null;
    private long defaultUserId = 0L;
    private boolean defaultAccept = false;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, RespondRequest object) throws IOException {
      // A null request is written as JSON null, and read turns JSON null back into a null result.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("linkedin_id");
      // A null id is written as an explicit "linkedin_id": null rather than left out. userId and
      // accept are primitives, so they are always written with a value.
      if (object.linkedinId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.linkedinId());
      }
      jsonWriter.name("from_user");
      TypeAdapter<Long> longAdapter = this.longAdapter;
      if (longAdapter == null) {
        this.longAdapter = longAdapter = gson.getAdapter(Long.class);
      }
      longAdapter.write(jsonWriter, object.userId());
      jsonWriter.name("accept");
      TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
      if (booleanAdapter == null) {
        this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
      }
      booleanAdapter.write(jsonWriter, object.accept());
      jsonWriter.endObject();
    }

    @Override
    public RespondRequest read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // The locals start at the adapter's defaults, and each recognised key overwrites its own
      // local. If a key appears twice, the last value wins.
      String defaultLinkedinId = this.defaultLinkedinId;
      long defaultUserId = this.defaultUserId;
      boolean defaultAccept = this.defaultAccept;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null leaves the local at its default instead of storing null. For from_user this
        // also keeps a null Long from being unboxed into the primitive long.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "linkedin_id": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            defaultLinkedinId = stringAdapter.read(jsonReader);
            break;
          }
          case "from_user": {
            TypeAdapter<Long> longAdapter = this.longAdapter;
            if (longAdapter == null) {
              this.longAdapter = longAdapter = gson.getAdapter(Long.class);
            }
            defaultUserId = longAdapter.read(jsonReader);
            break;
          }
          case "accept": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
            }
            defaultAccept = booleanAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are consumed and ignored. With no defaults set, {"from_user":7,"x":[1]}
          // reads as linkedinId null, userId 7 and accept false, and "x" is skipped.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_RespondRequest(
          defaultLinkedinId,
          defaultUserId,
          defaultAccept);
    }

    /**
     * Each setter affects only later read calls and returns this, so calls can be chained.
     */
    public GsonTypeAdapter setDefaultLinkedinId(String defaultLinkedinId) {
      this.defaultLinkedinId = defaultLinkedinId;
      return this;
    }

    public GsonTypeAdapter setDefaultUserId(long defaultUserId) {
      this.defaultUserId = defaultUserId;
      return this;
    }

    public GsonTypeAdapter setDefaultAccept(boolean defaultAccept) {
      this.defaultAccept = defaultAccept;
      return this;
    }
  }
}
