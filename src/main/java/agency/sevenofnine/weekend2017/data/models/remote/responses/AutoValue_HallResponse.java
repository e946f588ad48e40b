/*
 * Holds a hall record with an id, two names and two ints, and converts it to and from a JSON
 * object with Gson. The outer class forwards its five constructor values to the superclass, and
 * the nested adapter does the JSON work. Writing emits keys id, name_en, name_hr, number and
 * order, and reading maps the same keys back onto per-adapter defaults. The Long, String and
 * Integer adapters are each fetched from Gson once and cached in volatile fields that both write
 * and read use.
 */
package agency.sevenofnine.weekend2017.data.models.remote.responses;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_HallResponse extends $AutoValue_HallResponse {

  /**
   * The parameter order here (id, English name, Croatian name, number, order) is the order read
   * must pass values in, because the two Strings and the two ints could be swapped without a
   * compile error.
   */
  AutoValue_HallResponse(
      final long id,
      final String nameEN,
      final String nameHR,
      final int number,
      final int order) {
    super(id, nameEN, nameHR, number, order);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<HallResponse> {
    private final Gson gson;
    private volatile TypeAdapter<Long> longAdapter;
    private volatile TypeAdapter<String> stringAdapter;
    /**
     * One cached Integer adapter serves both number and order, in write and in read alike.
     */
    private volatile TypeAdapter<Integer> intAdapter;
    /**
     * Fallbacks for keys that are absent or null in the input: 0 for id, number and order, and
     * null for both names. Each setter returns this for chaining.
     */
    private long defaultId = 0L;
    private String defaultNameEN = null;
    private String defaultNameHR = null;
    private int defaultNumber = 0;
    private int defaultOrder = 0;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    public GsonTypeAdapter setDefaultId(long defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public GsonTypeAdapter setDefaultNameEN(String defaultNameEN) {
      this.defaultNameEN = defaultNameEN;
      return this;
    }

    public GsonTypeAdapter setDefaultNameHR(String defaultNameHR) {
      this.defaultNameHR = defaultNameHR;
      return this;
    }

    public GsonTypeAdapter setDefaultNumber(int defaultNumber) {
      this.defaultNumber = defaultNumber;
      return this;
    }

    public GsonTypeAdapter setDefaultOrder(int defaultOrder) {
      this.defaultOrder = defaultOrder;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, HallResponse object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      TypeAdapter<Long> longAdapter = this.longAdapter;
      if (longAdapter == null) {
        this.longAdapter = longAdapter = gson.getAdapter(Long.class);
      }
      longAdapter.write(jsonWriter, object.id());
      // The accessors nameEN and nameHR map to the lowercase snake_case keys name_en and name_hr,
      // and read matches those keys.
      jsonWriter.name("name_en");
      if (object.nameEN() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.nameEN());
      }
      jsonWriter.name("name_hr");
      if (object.nameHR() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.nameHR());
      }
      jsonWriter.name("number");
      // number and order are primitive ints boxed for the Integer adapter, so unlike the names
      // they need no null check.
      TypeAdapter<Integer> intAdapter = this.intAdapter;
      if (intAdapter == null) {
        this.intAdapter = intAdapter = gson.getAdapter(Integer.class);
      }
      intAdapter.write(jsonWriter, object.number());
      jsonWriter.name("order");
      // Same cache field as for number under a second local name; by this point the first lookup
      // has normally filled it, so the fetch is skipped.
      TypeAdapter<Integer> intAdapter1 = this.intAdapter;
      if (intAdapter1 == null) {
        this.intAdapter = intAdapter1 = gson.getAdapter(Integer.class);
      }
      intAdapter1.write(jsonWriter, object.order());
      jsonWriter.endObject();
    }

    @Override
    public HallResponse read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Locals are seeded from the defaults at the start of each call. For example, with
      // setDefaultOrder(9), the input {"id":3,"number":1} reads as id 3, names null, number 1 and
      // order 9.
      long defaultId = this.defaultId;
      String defaultNameEN = this.defaultNameEN;
      String defaultNameHR = this.defaultNameHR;
      int defaultNumber = this.defaultNumber;
      int defaultOrder = this.defaultOrder;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value for any key is consumed and ignored, so {"order":null} leaves order at its
        // default instead of failing the unboxing into int.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "id": {
            TypeAdapter<Long> longAdapter = this.longAdapter;
            if (longAdapter == null) {
              this.longAdapter = longAdapter = gson.getAdapter(Long.class);
            }
            defaultId = longAdapter.read(jsonReader);
            continue;
          }
          case "name_en": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            defaultNameEN = stringAdapter.read(jsonReader);
            continue;
          }
          case "name_hr": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            defaultNameHR = stringAdapter.read(jsonReader);
            continue;
          }
          case "number": {
            TypeAdapter<Integer> intAdapter = this.intAdapter;
            if (intAdapter == null) {
              this.intAdapter = intAdapter = gson.getAdapter(Integer.class);
            }
            // The null case was handled above, so the Integer read here is non-null and unboxes
            // into the int local.
            defaultNumber = intAdapter.read(jsonReader);
            continue;
          }
          case "order": {
            TypeAdapter<Integer> intAdapter = this.intAdapter;
            if (intAdapter == null) {
              this.intAdapter = intAdapter = gson.getAdapter(Integer.class);
            }
            defaultOrder = intAdapter.read(jsonReader);
            continue;
          }
          // Unknown keys have their values skipped, nested structure included, so the loop stays
          // aligned on the next name.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // endObject consumes the closing brace, which the loop leaves as the next token once hasNext
      // returns false.
      jsonReader.endObject();
      return new AutoValue_HallResponse(defaultId, defaultNameEN, defaultNameHR, defaultNumber, defaultOrder);
    }
  }
}
