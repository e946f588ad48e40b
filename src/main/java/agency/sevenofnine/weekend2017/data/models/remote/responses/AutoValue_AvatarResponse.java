/*
 * Concrete avatar type plus a Gson TypeAdapter that reads and writes it as a JSON object with a
 * single "uri" key. Reading starts from a configurable default URI and replaces it only when a
 * non-null "uri" is present, and writing always emits the key, using JSON null when the uri is
 * absent.
 */
package agency.sevenofnine.weekend2017.data.models.remote.responses;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_AvatarResponse extends $AutoValue_AvatarResponse {

  AutoValue_AvatarResponse(
      String uri) {
    super(uri);
  }

  /**
   * Adapter state is the Gson instance, a cached String adapter and the default used when "uri" is
   * missing.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<AvatarResponse> {
    private final Gson gson;
    /**
     * Fetched from Gson on first use and then reused; it is copied into a local before the null
     * check, so each call works with one reference even if the field changes.
     */
    private volatile TypeAdapter<String> string_adapter;
    private String defaultUri = null;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    /**
     * Returns this so it can be chained after the constructor; it affects only reads that start
     * afterwards.
     */
    public GsonTypeAdapter setDefaultUri(String defaultUri) {
      this.defaultUri = defaultUri;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, AvatarResponse object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("uri");
      if (object.uri() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          this.string_adapter = string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.uri());
      }
      jsonWriter.endObject();
    }

    @Override
    public AvatarResponse read(JsonReader jsonReader) throws IOException {
      // A JSON null in place of the object yields a null AvatarResponse, not an instance with a
      // null uri.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String defaultUri = this.defaultUri;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit null value is consumed and skipped, which leaves the default in place;
        // {"uri": null} therefore reads the same as {}.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "uri": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              this.string_adapter = string_adapter = gson.getAdapter(String.class);
            }
            defaultUri = string_adapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped, so extra fields in the payload do not fail the read.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_AvatarResponse(defaultUri);
    }
  }

}
