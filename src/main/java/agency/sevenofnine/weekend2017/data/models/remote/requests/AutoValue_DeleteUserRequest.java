/*
 * Concrete final DeleteUserRequest with a Gson TypeAdapter that writes and reads the single
 * linkedin_id key. A JSON null in place of the object maps to a null reference in both directions.
 * Within the object, null values and unknown keys are skipped.
 */
package agency.sevenofnine.weekend2017.data.models.remote.requests;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_DeleteUserRequest extends $AutoValue_DeleteUserRequest {

  AutoValue_DeleteUserRequest(
      String linkedinId) {
    super(linkedinId);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<DeleteUserRequest> {

    private final Gson gson;
    /**
     * Fetched from the Gson instance the first time it is needed and then reused; volatile makes a
     * stored adapter visible to other threads.
     */
    private volatile TypeAdapter<String> string_adapter;
    /**
     * Starting value for the id during read. With the null default, an object lacking linkedin_id
     * makes the constructor throw NullPointerException. Example: reading {} throws unless
     * setDefaultLinkedinId was called with a non-null value.
     */
    private String defaultLinkedinId = null;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    /**
     * Returns the adapter itself so configuration calls can be chained.
     */
    public GsonTypeAdapter setDefaultLinkedinId(String defaultLinkedinId) {
      this.defaultLinkedinId = defaultLinkedinId;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, DeleteUserRequest object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("linkedin_id");
      if (object.linkedinId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          this.string_adapter = string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.linkedinId());
      }
      jsonWriter.endObject();
    }

    @Override
    public DeleteUserRequest read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String linkedinId = this.defaultLinkedinId;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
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
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_DeleteUserRequest(
          linkedinId);
    }
  }

}
