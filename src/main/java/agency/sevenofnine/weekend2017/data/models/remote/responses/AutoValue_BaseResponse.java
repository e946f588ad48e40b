/*
 * Concrete status, error and connection response type plus a Gson TypeAdapter that maps it to and
 * from a JSON object with those three string keys. Each property has its own configurable default,
 * which a read uses until the matching key arrives with a non-null value. Writing always emits all
 * three keys in a fixed order, with JSON null for absent values, while reading accepts them in any
 * order and ignores other keys.
 */
package agency.sevenofnine.weekend2017.data.models.remote.responses;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Passes the three strings straight to the superclass constructor, which holds the state.
 */
final class AutoValue_BaseResponse extends $AutoValue_BaseResponse {

  AutoValue_BaseResponse(
      String status,
      String error,
      String connection) {
    super(status, error, connection);
  }

  /**
   * One adapter instance can be reused across reads; the defaults set on it apply to every read
   * that follows.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<BaseResponse> {
    private final Gson gson;
    /**
     * A single String adapter is shared by all three properties, since each one is a string.
     */
    private volatile TypeAdapter<String> string_adapter;
    private String defaultStatus = null;
    private String defaultError = null;
    private String defaultConnection = null;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    /**
     * The three setters each return this so they can be chained; a default stays null unless set.
     */
    public GsonTypeAdapter setDefaultStatus(String defaultStatus) {
      this.defaultStatus = defaultStatus;
      return this;
    }

    public GsonTypeAdapter setDefaultError(String defaultError) {
      this.defaultError = defaultError;
      return this;
    }

    public GsonTypeAdapter setDefaultConnection(String defaultConnection) {
      this.defaultConnection = defaultConnection;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, BaseResponse object) throws IOException {
      // A null response is written as a JSON null rather than as an empty object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("status");
      if (object.status() == null) {
        jsonWriter.nullValue();
      } else {
        // The cached adapter is loaded lazily the first time a non-null value needs writing; if
        // every value is null, Gson is never asked for it.
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          this.string_adapter = string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.status());
      }
      jsonWriter.name("error");
      if (object.error() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          this.string_adapter = string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.error());
      }
      jsonWriter.name("connection");
      if (object.connection() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          this.string_adapter = string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.connection());
      }
      jsonWriter.endObject();
    }

    @Override
    public BaseResponse read(JsonReader jsonReader) throws IOException {
      // A JSON null in place of the object yields null rather than an instance.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Working copies start from the configured defaults, so a read never changes the adapter's
      // own default fields.
      String defaultStatus = this.defaultStatus;
      String defaultError = this.defaultError;
      String defaultConnection = this.defaultConnection;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A key whose value is JSON null is consumed and skipped, keeping that property's default;
        // with defaultError set to "none", {"error": null} reads as error "none".
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // A key that appears more than once keeps its last non-null value, because each match
        // overwrites the working copy.
        switch (_name) {
          case "status": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              this.string_adapter = string_adapter = gson.getAdapter(String.class);
            }
            defaultStatus = string_adapter.read(jsonReader);
            break;
          }
          case "error": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              this.string_adapter = string_adapter = gson.getAdapter(String.class);
            }
            defaultError = string_adapter.read(jsonReader);
            break;
          }
          case "connection": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              this.string_adapter = string_adapter = gson.getAdapter(String.class);
            }
            defaultConnection = string_adapter.read(jsonReader);
            break;
          }
          // Any other key has its value skipped, nested objects and arrays included, so the reader
          // stays aligned for the next name.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Properties missing from the JSON get their defaults, which are null unless a setter was
      // called.
      return new AutoValue_BaseResponse(defaultStatus, defaultError, defaultConnection);
    }
  }

}
