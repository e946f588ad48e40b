/*
 * Converts a picture block, a count plus a list of URL strings, between JSON and an immutable
 * value object. The nested GsonTypeAdapter maps the total property to the JSON key "_total" and
 * the urls property to "values", both when writing and when reading. Each read starts from
 * defaults that chainable setters can change. The list is handled by whatever adapter the owning
 * Gson instance resolves for ImmutableList of String; it is looked up once through a parameterized
 * TypeToken and cached in a volatile field.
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

final class AutoValue_LinkedInPictureResponse extends $AutoValue_LinkedInPictureResponse {

  AutoValue_LinkedInPictureResponse(
      final long total,
      final ImmutableList<String> urls) {
    super(total, urls);
  }

  static public final class GsonTypeAdapter extends TypeAdapter<LinkedInPictureResponse> {
    private final Gson gson;
    private volatile TypeAdapter<Long> long__adapter;
    private volatile TypeAdapter<ImmutableList<String>> immutableList__string_adapter;
    /**
     * Used when "_total" or "values" is absent or null in the input: 0 and a null list unless a
     * setter changed them.
     */
    private long defaultTotal = 0L;
    private ImmutableList<String> defaultUrls = null;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void write(JsonWriter jsonWriter, LinkedInPictureResponse object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // The JSON keys differ from the property names, and read() matches on the same "_total" and
      // "values" strings, so renaming one side means changing both methods.
      jsonWriter.name("_total");
      TypeAdapter<Long> long__adapter = this.long__adapter;
      if (long__adapter == null) {
        long__adapter = gson.getAdapter(Long.class);
        this.long__adapter = long__adapter;
      }
      long__adapter.write(jsonWriter, object.total());
      jsonWriter.name("values");
      // A null list becomes an explicit JSON null, so "values" is always written.
      if (object.urls() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<ImmutableList<String>> immutableList__string_adapter = this.immutableList__string_adapter;
        if (immutableList__string_adapter == null) {
          // A plain Class token would lose the element type, so a parameterized token for
          // ImmutableList<String> is requested; its unchecked cast is what the method's
          // suppression covers.
          immutableList__string_adapter = (TypeAdapter<ImmutableList<String>>) gson.getAdapter(TypeToken.getParameterized(ImmutableList.class, String.class));
          this.immutableList__string_adapter = immutableList__string_adapter;
        }
        immutableList__string_adapter.write(jsonWriter, object.urls());
      }
      jsonWriter.endObject();
    }

    @SuppressWarnings("unchecked")
    @Override
    public LinkedInPictureResponse read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      long defaultTotal = this.defaultTotal;
      ImmutableList defaultUrls = this.defaultUrls;
      while (jsonReader.hasNext()) {
        String jsonFieldName = jsonReader.nextName();
        // An explicit null is skipped, so "values":null keeps the default list rather than
        // replacing it.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (jsonFieldName) {
          case "_total": {
            TypeAdapter<Long> long__adapter = this.long__adapter;
            if (long__adapter == null) {
              long__adapter = gson.getAdapter(Long.class);
              this.long__adapter = long__adapter;
            }
            defaultTotal = long__adapter.read(jsonReader);
            continue;
          }
          // Example: {"_total":2,"values":["a","b"]} gives total 2 and urls [a, b]; {"_total":0}
          // alone gives total 0 and the default urls.
          case "values": {
            TypeAdapter<ImmutableList<String>> immutableList__string_adapter = this.immutableList__string_adapter;
            if (immutableList__string_adapter == null) {
              immutableList__string_adapter = (TypeAdapter<ImmutableList<String>>) gson.getAdapter(TypeToken.getParameterized(ImmutableList.class, String.class));
              this.immutableList__string_adapter = immutableList__string_adapter;
            }
            defaultUrls = immutableList__string_adapter.read(jsonReader);
            continue;
          }
          default: {
            // Unknown keys have their values skipped whole.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_LinkedInPictureResponse(
          defaultTotal,
          defaultUrls);
    }

    /**
     * Each setter changes the defaults for later reads on this adapter and returns the adapter for
     * chaining.
     */
    public GsonTypeAdapter setDefaultTotal(long defaultTotal) {
      this.defaultTotal = defaultTotal;
      return this;
    }

    public GsonTypeAdapter setDefaultUrls(ImmutableList<String> defaultUrls) {
      this.defaultUrls = defaultUrls;
      return this;
    }
  }
}
