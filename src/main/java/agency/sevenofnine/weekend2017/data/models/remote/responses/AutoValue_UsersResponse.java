/*
 * Converts UsersResponse values to and from JSON objects with the keys status and users, and holds
 * the concrete value class that the reader creates. GsonTypeAdapter reads each key into a local
 * seeded with a configurable default and skips unknown keys and JSON nulls. It then builds
 * AutoValue_UsersResponse from the two locals. Writing emits both keys in a fixed order with
 * explicit nulls. Both directions share delegate adapters that are fetched from the Gson instance
 * on first use and cached in volatile fields.
 */
package agency.sevenofnine.weekend2017.data.models.remote.responses;

import com.google.common.collect.ImmutableList;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Forwards status and the user list unchanged to the superclass constructor.
 */
final class AutoValue_UsersResponse extends $AutoValue_UsersResponse {
  AutoValue_UsersResponse(
      final String status,
      final ImmutableList<ConnectionResponse> users) {
    super(status, users);
  }
  public static final class GsonTypeAdapter extends TypeAdapter<UsersResponse> {
    private final Gson gson;
    private volatile TypeAdapter<String> string_adapter;
    private volatile TypeAdapter<ImmutableList<ConnectionResponse>> immutableList__connectionResponse_adapter;
    /**
     * Defaults for missing or null keys; both stay null unless the chaining setters replace them.
     */
    private String defaultStatus = null;
    private ImmutableList<ConnectionResponse> defaultUsers = null;
    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }
    public GsonTypeAdapter setDefaultStatus(String object) {
      this.defaultStatus = object;
      return this;
    }
    public GsonTypeAdapter setDefaultUsers(ImmutableList<ConnectionResponse> object) {
      this.defaultUsers = object;
      return this;
    }
    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, UsersResponse object) throws IOException {
      // A null UsersResponse is written as a JSON null value.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("status");
      // A null status or users list still writes its key, followed by an explicit null.
      if (object.status() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = gson.getAdapter(String.class);
          this.string_adapter = string_adapter;
        }
        string_adapter.write(jsonWriter, object.status());
      }
      jsonWriter.name("users");
      if (object.users() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<ImmutableList<ConnectionResponse>> immutableList__connectionResponse_adapter = this.immutableList__connectionResponse_adapter;
        if (immutableList__connectionResponse_adapter == null) {
          // The list adapter is resolved from gson by a parameterized type token, so each
          // ConnectionResponse element goes through the adapter that gson holds for that type; the
          // unchecked cast narrows the wildcard result.
          immutableList__connectionResponse_adapter = (TypeAdapter<ImmutableList<ConnectionResponse>>) gson.getAdapter(TypeToken.getParameterized(ImmutableList.class, ConnectionResponse.class));
          this.immutableList__connectionResponse_adapter = immutableList__connectionResponse_adapter;
        }
        immutableList__connectionResponse_adapter.write(jsonWriter, object.users());
      }
      jsonWriter.endObject();
    }
    @Override
    @SuppressWarnings("unchecked")
    public UsersResponse read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null is consumed and read as a null UsersResponse.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String status = this.defaultStatus;
      ImmutableList<ConnectionResponse> users = this.defaultUsers;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is consumed and skipped so that the default stays; for example
        // {"status":null,"users":[]} gives defaultStatus and an empty list.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "status": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = gson.getAdapter(String.class);
              this.string_adapter = string_adapter;
            }
            status = string_adapter.read(jsonReader);
            break;
          }
          case "users": {
            TypeAdapter<ImmutableList<ConnectionResponse>> immutableList__connectionResponse_adapter = this.immutableList__connectionResponse_adapter;
            if (immutableList__connectionResponse_adapter == null) {
              immutableList__connectionResponse_adapter = (TypeAdapter<ImmutableList<ConnectionResponse>>) gson.getAdapter(TypeToken.getParameterized(ImmutableList.class, ConnectionResponse.class));
              this.immutableList__connectionResponse_adapter = immutableList__connectionResponse_adapter;
            }
            users = immutableList__connectionResponse_adapter.read(jsonReader);
            break;
          }
          // An unknown key has its value skipped whole, so extra fields don't affect the result.
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      // The result is built only after endObject consumes the closing brace, and missing keys
      // leave their defaults in place.
      return new AutoValue_UsersResponse(status, users);
    }
  }
}
