/*
 * Converts a positions block, a count plus a list of company entries, between JSON and an
 * immutable value object. The nested GsonTypeAdapter maps total to the JSON key "_total" and
 * companies to "values" in both directions. Each read starts from defaults that chainable setters
 * can change. The list goes through the adapter the owning Gson instance resolves for
 * ImmutableList of LinkedInCompanyResponse. That adapter, in turn, handles each element with
 * whatever Gson supplies for that element type. Both delegate adapters are looked up lazily and
 * cached in volatile fields.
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

final class AutoValue_LinkedInPositionResponse extends $AutoValue_LinkedInPositionResponse {

  AutoValue_LinkedInPositionResponse(
      final long total,
      final ImmutableList<LinkedInCompanyResponse> companies) {
    // Hands the count and the list to the superclass constructor unchanged in order.
    super(total, companies);
  }

  static public final class GsonTypeAdapter extends TypeAdapter<LinkedInPositionResponse> {
    private final Gson gson;
    private volatile TypeAdapter<Long> long__adapter;
    /**
     * Cached list adapter; the conversion of each company object is left to it and to whatever
     * Gson resolves for the element type.
     */
    private volatile TypeAdapter<ImmutableList<LinkedInCompanyResponse>> immutableList__linkedInCompanyResponse_adapter;
    /**
     * Used when a key is absent or null in the input: 0 and a null list unless a setter changed
     * them.
     */
    private long defaultTotal = 0L;
    private ImmutableList<LinkedInCompanyResponse> defaultCompanies = null;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void write(JsonWriter jsonWriter, LinkedInPositionResponse object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // The property total is stored under "_total" and companies under "values"; read() matches
      // the same strings, so the keys must be changed together.
      jsonWriter.name("_total");
      TypeAdapter<Long> long__adapter = this.long__adapter;
      if (long__adapter == null) {
        long__adapter = gson.getAdapter(Long.class);
        this.long__adapter = long__adapter;
      }
      long__adapter.write(jsonWriter, object.total());
      jsonWriter.name("values");
      // A null list is written as an explicit JSON null, so the "values" key is always present.
      if (object.companies() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<ImmutableList<LinkedInCompanyResponse>> immutableList__linkedInCompanyResponse_adapter = this.immutableList__linkedInCompanyResponse_adapter;
        if (immutableList__linkedInCompanyResponse_adapter == null) {
          // A parameterized token keeps the element type that a raw ImmutableList class token
          // would lose; the cast is unchecked, hence the suppression.
          immutableList__linkedInCompanyResponse_adapter = (TypeAdapter<ImmutableList<LinkedInCompanyResponse>>) gson.getAdapter(TypeToken.getParameterized(ImmutableList.class, LinkedInCompanyResponse.class));
          this.immutableList__linkedInCompanyResponse_adapter = immutableList__linkedInCompanyResponse_adapter;
        }
        immutableList__linkedInCompanyResponse_adapter.write(jsonWriter, object.companies());
      }
      jsonWriter.endObject();
    }

    @SuppressWarnings("unchecked")
    @Override
    public LinkedInPositionResponse read(JsonReader jsonReader) throws IOException {
      // A JSON null in place of the block produces a null result.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      long defaultTotal = this.defaultTotal;
      // Locals start from the defaults so reading never mutates the adapter's fields.
      ImmutableList defaultCompanies = this.defaultCompanies;
      while (jsonReader.hasNext()) {
        String jsonFieldName = jsonReader.nextName();
        // Explicit nulls are consumed and ignored, keeping the default for that key.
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
          // Example: {"_total":1,"values":[{"id":3,"isCurrent":true,"title":"x"}]} gives total 1
          // and a one-element company list; the element's fields are parsed by the element
          // adapter, not here.
          case "values": {
            TypeAdapter<ImmutableList<LinkedInCompanyResponse>> immutableList__linkedInCompanyResponse_adapter = this.immutableList__linkedInCompanyResponse_adapter;
            if (immutableList__linkedInCompanyResponse_adapter == null) {
              immutableList__linkedInCompanyResponse_adapter = (TypeAdapter<ImmutableList<LinkedInCompanyResponse>>) gson.getAdapter(TypeToken.getParameterized(ImmutableList.class, LinkedInCompanyResponse.class));
              this.immutableList__linkedInCompanyResponse_adapter = immutableList__linkedInCompanyResponse_adapter;
            }
            defaultCompanies = immutableList__linkedInCompanyResponse_adapter.read(jsonReader);
            continue;
          }
          default: {
            // Any other key's value is skipped whole so the loop lands on the next name.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_LinkedInPositionResponse(
          defaultTotal,
          defaultCompanies);
    }

    /**
     * Each setter changes the defaults for later reads on this adapter and returns the adapter for
     * chaining.
     */
    public GsonTypeAdapter setDefaultTotal(long defaultTotal) {
      this.defaultTotal = defaultTotal;
      return this;
    }

    public GsonTypeAdapter setDefaultCompanies(ImmutableList<LinkedInCompanyResponse> defaultCompanies) {
      this.defaultCompanies = defaultCompanies;
      return this;
    }
  }
}
