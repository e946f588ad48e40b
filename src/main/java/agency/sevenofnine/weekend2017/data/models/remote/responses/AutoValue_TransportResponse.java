/*
 * Converts TransportResponse values to and from JSON objects with the keys id, transport_type,
 * line and transportschedule_set, and holds the concrete value class that the reader builds.
 * GsonTypeAdapter reads each key into a local that starts at a configurable default. It skips
 * unknown keys and JSON nulls, then passes the four locals to the AutoValue_TransportResponse
 * constructor. The writer emits all four keys in a fixed order, writing explicit nulls for absent
 * references. The three delegate adapters are fetched from the shared Gson on first use and kept
 * in volatile fields that both read and write reuse.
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
 * Concrete value type; the constructor forwards all four properties unchanged to the superclass
 * constructor.
 */
final class AutoValue_TransportResponse extends $AutoValue_TransportResponse {
  AutoValue_TransportResponse(
      final long id,
      final String type,
      final String line,
      final ImmutableList<DepartureResponse> departures) {
    super(id, type, line, departures);
  }
  public static final class GsonTypeAdapter extends TypeAdapter<TransportResponse> {
    private final Gson gson;
    /**
     * Delegate adapters start null and are filled lazily, and string_adapter serves both
     * transport_type and line.
     */
    private volatile TypeAdapter<Long> long__adapter;
    private volatile TypeAdapter<String> string_adapter;
    private volatile TypeAdapter<ImmutableList<DepartureResponse>> immutableList__departureResponse_adapter;
    /**
     * Values used for keys that are missing or null in the input: id falls back to 0 and the other
     * three to null unless a setter below changes them.
     */
    private long defaultId = 0L;
    private String defaultType = null;
    private String defaultLine = null;
    private ImmutableList<DepartureResponse> defaultDepartures = null;
    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }
    /**
     * Each setter returns this so that defaults can be chained right after construction, as the
     * typeAdapter methods of the other response classes do.
     */
    public GsonTypeAdapter setDefaultId(long object) {
      this.defaultId = object;
      return this;
    }
    public GsonTypeAdapter setDefaultType(String object) {
      this.defaultType = object;
      return this;
    }
    public GsonTypeAdapter setDefaultLine(String object) {
      this.defaultLine = object;
      return this;
    }
    public GsonTypeAdapter setDefaultDepartures(ImmutableList<DepartureResponse> object) {
      this.defaultDepartures = object;
      return this;
    }
    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, TransportResponse object) throws IOException {
      // A null TransportResponse is written as a JSON null rather than an empty object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      // Copies the volatile field into a local once so that the null check and the call use the
      // same adapter; on first use the adapter is looked up from gson and stored. The primitive id
      // is boxed for the Long adapter.
      TypeAdapter<Long> long__adapter = this.long__adapter;
      if (long__adapter == null) {
        long__adapter = gson.getAdapter(Long.class);
        this.long__adapter = long__adapter;
      }
      long__adapter.write(jsonWriter, object.id());
      jsonWriter.name("transport_type");
      // Null properties are written as explicit JSON null, so the output always carries all four
      // keys; reading that output back skips those nulls and yields the defaults instead.
      if (object.type() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = gson.getAdapter(String.class);
          this.string_adapter = string_adapter;
        }
        string_adapter.write(jsonWriter, object.type());
      }
      jsonWriter.name("line");
      if (object.line() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = gson.getAdapter(String.class);
          this.string_adapter = string_adapter;
        }
        string_adapter.write(jsonWriter, object.line());
      }
      jsonWriter.name("transportschedule_set");
      if (object.departures() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<ImmutableList<DepartureResponse>> immutableList__departureResponse_adapter = this.immutableList__departureResponse_adapter;
        if (immutableList__departureResponse_adapter == null) {
          // The list adapter is looked up by a parameterized type token for ImmutableList of
          // DepartureResponse, and the unchecked cast narrows the wildcard adapter that getAdapter
          // returns for such a token.
          immutableList__departureResponse_adapter = (TypeAdapter<ImmutableList<DepartureResponse>>) gson.getAdapter(TypeToken.getParameterized(ImmutableList.class, DepartureResponse.class));
          this.immutableList__departureResponse_adapter = immutableList__departureResponse_adapter;
        }
        immutableList__departureResponse_adapter.write(jsonWriter, object.departures());
      }
      jsonWriter.endObject();
    }
    @Override
    @SuppressWarnings("unchecked")
    public TransportResponse read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null is consumed and read as a null TransportResponse, which leaves the
      // reader positioned after it.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Each local starts at its default, so a key missing from the object leaves that default in
      // the result.
      long id = this.defaultId;
      String type = this.defaultType;
      String line = this.defaultLine;
      ImmutableList<DepartureResponse> departures = this.defaultDepartures;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A key whose value is JSON null is consumed and skipped, so the field keeps its default,
        // and a null id is never unboxed into the primitive long; for example
        // {"id":null,"line":"6"} yields id equal to defaultId and line "6".
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "id": {
            TypeAdapter<Long> long__adapter = this.long__adapter;
            if (long__adapter == null) {
              long__adapter = gson.getAdapter(Long.class);
              this.long__adapter = long__adapter;
            }
            // The Long result is unboxed into id, and a repeated key overwrites the earlier value,
            // so the last occurrence wins.
            id = long__adapter.read(jsonReader);
            break;
          }
          case "transport_type": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = gson.getAdapter(String.class);
              this.string_adapter = string_adapter;
            }
            type = string_adapter.read(jsonReader);
            break;
          }
          case "line": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = gson.getAdapter(String.class);
              this.string_adapter = string_adapter;
            }
            line = string_adapter.read(jsonReader);
            break;
          }
          case "transportschedule_set": {
            TypeAdapter<ImmutableList<DepartureResponse>> immutableList__departureResponse_adapter = this.immutableList__departureResponse_adapter;
            if (immutableList__departureResponse_adapter == null) {
              immutableList__departureResponse_adapter = (TypeAdapter<ImmutableList<DepartureResponse>>) gson.getAdapter(TypeToken.getParameterized(ImmutableList.class, DepartureResponse.class));
              this.immutableList__departureResponse_adapter = immutableList__departureResponse_adapter;
            }
            departures = immutableList__departureResponse_adapter.read(jsonReader);
            break;
          }
          // An unknown key has its whole value skipped, nested objects and arrays included, so
          // extra fields in the payload don't break parsing.
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      // endObject consumes the closing brace before the value is built, and the instance receives
      // whatever the locals hold after the loop.
      return new AutoValue_TransportResponse(id, type, line, departures);
    }
  }
}
