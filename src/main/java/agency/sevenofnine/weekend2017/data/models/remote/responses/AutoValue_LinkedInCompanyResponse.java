/*
 * Converts a company entry, made of a numeric id, a current flag and a title, between JSON and an
 * immutable value object. The nested GsonTypeAdapter writes the three properties under the keys
 * "id", "isCurrent" and "title", and reads them back from those same keys. Each read starts from
 * per-adapter default values that the chainable setters can change. The Long, Boolean and String
 * adapters come from the owning Gson instance on first use and are kept in volatile fields, so one
 * adapter instance serves every later read and write.
 */
package agency.sevenofnine.weekend2017.data.models.remote.responses;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_LinkedInCompanyResponse extends $AutoValue_LinkedInCompanyResponse {

  /**
   * Package-private, so outside this package instances come from read(); all three values go to
   * the superclass constructor in declaration order.
   */
  AutoValue_LinkedInCompanyResponse(
      final long id,
      final boolean isCurrent,
      final String title) {
    super(id, isCurrent, title);
  }

  static public final class GsonTypeAdapter extends TypeAdapter<LinkedInCompanyResponse> {
    private final Gson gson;
    /**
     * Delegate adapters start null and are filled by the first write or read that needs each one.
     */
    private volatile TypeAdapter<Long> long__adapter;
    private volatile TypeAdapter<Boolean> boolean__adapter;
    private volatile TypeAdapter<String> string_adapter;
    /**
     * Defaults seed every read: a key that is absent, or present with a JSON null, leaves the
     * property at this value (0, false and null unless a setter changed them).
     */
    private long defaultId = 0L;
    private boolean defaultIsCurrent = false;
    private String defaultTitle = null;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void write(JsonWriter jsonWriter, LinkedInCompanyResponse object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      // The field is copied to a local so the null check and the call use the same adapter even if
      // another thread stores one meanwhile; at worst two threads both call getAdapter and the
      // later store wins.
      TypeAdapter<Long> long__adapter = this.long__adapter;
      if (long__adapter == null) {
        long__adapter = gson.getAdapter(Long.class);
        this.long__adapter = long__adapter;
      }
      long__adapter.write(jsonWriter, object.id());
      jsonWriter.name("isCurrent");
      TypeAdapter<Boolean> boolean__adapter = this.boolean__adapter;
      if (boolean__adapter == null) {
        boolean__adapter = gson.getAdapter(Boolean.class);
        this.boolean__adapter = boolean__adapter;
      }
      boolean__adapter.write(jsonWriter, object.isCurrent());
      jsonWriter.name("title");
      // A null title is written as an explicit JSON null, so the "title" key is always present; id
      // and isCurrent are primitives and always produce a value.
      if (object.title() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = gson.getAdapter(String.class);
          this.string_adapter = string_adapter;
        }
        string_adapter.write(jsonWriter, object.title());
      }
      jsonWriter.endObject();
    }

    @SuppressWarnings("unchecked")
    @Override
    public LinkedInCompanyResponse read(JsonReader jsonReader) throws IOException {
      // A JSON null where the object should be yields a null result instead of an instance.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Reading works on local copies, so the default fields are never changed by a read and stay
      // the same for the next one.
      long defaultId = this.defaultId;
      boolean defaultIsCurrent = this.defaultIsCurrent;
      String defaultTitle = this.defaultTitle;
      while (jsonReader.hasNext()) {
        String jsonFieldName = jsonReader.nextName();
        // An explicit null is consumed and skipped, so {"title":null} keeps the default title;
        // this also keeps a null from being unboxed into id or isCurrent.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // A repeated key overwrites the earlier value, so the last one wins:
        // {"id":7,"extra":[1],"id":9} gives id 9, isCurrent false and title null with untouched
        // defaults.
        switch (jsonFieldName) {
          case "id": {
            TypeAdapter<Long> long__adapter = this.long__adapter;
            if (long__adapter == null) {
              long__adapter = gson.getAdapter(Long.class);
              this.long__adapter = long__adapter;
            }
            defaultId = long__adapter.read(jsonReader);
            continue;
          }
          case "isCurrent": {
            TypeAdapter<Boolean> boolean__adapter = this.boolean__adapter;
            if (boolean__adapter == null) {
              boolean__adapter = gson.getAdapter(Boolean.class);
              this.boolean__adapter = boolean__adapter;
            }
            defaultIsCurrent = boolean__adapter.read(jsonReader);
            continue;
          }
          case "title": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = gson.getAdapter(String.class);
              this.string_adapter = string_adapter;
            }
            defaultTitle = string_adapter.read(jsonReader);
            continue;
          }
          default: {
            // An unknown key has its whole value skipped, nested objects and arrays included, so
            // the reader stays on the next name.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_LinkedInCompanyResponse(
          defaultId,
          defaultIsCurrent,
          defaultTitle);
    }

    /**
     * Each setter changes the default for later reads on this adapter and returns the adapter for
     * chaining; write() never looks at the defaults.
     */
    public GsonTypeAdapter setDefaultId(long defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public GsonTypeAdapter setDefaultIsCurrent(boolean defaultIsCurrent) {
      this.defaultIsCurrent = defaultIsCurrent;
      return this;
    }

    public GsonTypeAdapter setDefaultTitle(String defaultTitle) {
      this.defaultTitle = defaultTitle;
      return this;
    }
  }
}
