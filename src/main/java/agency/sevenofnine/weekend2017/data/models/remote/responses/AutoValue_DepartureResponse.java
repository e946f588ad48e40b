/*
 * Wraps a single departure string and maps it to and from a JSON object with one "departure" key
 * through a Gson adapter. Reading starts from a default that can be configured, keeps it when the
 * key is missing or null, and skips any other key. The String adapter is fetched from Gson on
 * first use and cached for later calls.
 */
package agency.sevenofnine.weekend2017.data.models.remote.responses;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_DepartureResponse extends $AutoValue_DepartureResponse {

  AutoValue_DepartureResponse(
      final String departure) {
    super(departure);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<DepartureResponse> {
    private final Gson gson;
    private volatile TypeAdapter<String> stringAdapter;
    private String defaultDeparture = null;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    /**
     * Returns this so it can be chained after the constructor; it only affects read calls made
     * afterwards.
     */
    public GsonTypeAdapter setDefaultDeparture(String defaultDeparture) {
      this.defaultDeparture = defaultDeparture;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, DepartureResponse object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("departure");
      // A null departure is written with nullValue rather than passed to the String adapter.
      if (object.departure() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.departure());
      }
      jsonWriter.endObject();
    }

    @Override
    public DepartureResponse read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Each read starts from the configured default, so {} or {"departure":null} yields that
      // default, which is null unless a setter changed it.
      String defaultDeparture = this.defaultDeparture;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "departure": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            defaultDeparture = stringAdapter.read(jsonReader);
            continue;
          }
          // Any key other than "departure" has its value skipped, and if "departure" repeats, the
          // last value wins.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_DepartureResponse(defaultDeparture);
    }
  }
}
