/*
 * Converts PersonResponse values to and from JSON objects with Gson. The nested GsonTypeAdapter
 * writes every property under a fixed JSON key and reads the keys back. Reading builds the
 * concrete AutoValue_PersonResponse, whose constructor hands all fourteen values to
 * $AutoValue_PersonResponse. Delegate adapters for Long, Integer, String and ImmutableList<Long>
 * come from the supplied Gson on first use and are cached in fields that write and read share.
 * Per-property defaults, set through chained setters before reading, fill in any key that is
 * missing or null in the input.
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
 * Concrete value type that read instantiates; apart from the nested adapter it only forwards its
 * constructor arguments to the superclass.
 */
final class AutoValue_PersonResponse extends $AutoValue_PersonResponse {

  AutoValue_PersonResponse(
      final long id,
      final String name,
      final String imageUrl,
      final String jobTitleEN,
      final String jobTitleHR,
      final String aboutEN,
      final String aboutHR,
      final String handle,
      final String company,
      final String countryEN,
      final String countryHR,
      final String linkedIn,
      final ImmutableList<Long> recommendations,
      final int order) {
    // Arguments go to the superclass in the same order as the parameters. read calls this
    // constructor positionally, so swapping two String arguments here would silently swap two
    // fields.
    super(
        id, name, imageUrl, jobTitleEN, jobTitleHR, aboutEN, aboutHR, handle,
        company, countryEN, countryHR, linkedIn, recommendations, order);
  }

  /**
   * Maps PersonResponse to a JSON object and back. One instance holds the Gson it was built with,
   * the lazily cached delegate adapters and the default values that read uses; none of this is
   * reset between calls.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<PersonResponse> {

    private final Gson gson;
    /**
     * Delegate adapters start null and are filled by whichever of write or read needs them first.
     * volatile makes a stored adapter visible to other threads; if two threads race, each fetches
     * and uses its own.
     */
    private volatile TypeAdapter<Integer> intAdapter;
    private volatile TypeAdapter<ImmutableList<Long>> immutableListLongAdapter;
    private volatile TypeAdapter<Long> longAdapter;
    private volatile TypeAdapter<String> stringAdapter;
    /**
     * Defaults seed each property at the start of every read. They equal Java's zero values until
     * a setDefault method changes them.
     */
    private long defaultId = 0L;
    private String defaultName = null;
    private String defaultImageUrl = null;
    private String defaultJobTitleEN = null;
    private String defaultJobTitleHR = null;
    private String defaultAboutEN = null;
    private String defaultAboutHR = null;
    private String defaultHandle = null;
    private String defaultCompany = null;
    private String defaultCountryEN = null;
    private String defaultCountryHR = null;
    private String defaultLinkedIn = null;
    private ImmutableList<Long> defaultRecommendations = null;
    private int defaultOrder = 0;

    /**
     * No adapters are looked up here, so the first write or read pays for the lookups.
     */
    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, PersonResponse object) throws IOException {
      // A null PersonResponse becomes a JSON null literal rather than an empty object, matching
      // read, which turns a JSON null back into null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // Keys are fixed strings that must match the case labels in read exactly. Several differ
      // from the accessor names: for example, imageUrl is written under "image" and linkedIn under
      // "linkedin".
      jsonWriter.name("id");
      // Copying the volatile field into a local reads it once, so the null check and the write use
      // the same adapter even if another thread stores one in the meantime.
      TypeAdapter<Long> longAdapter = this.longAdapter;
      if (longAdapter == null) {
        this.longAdapter = longAdapter = gson.getAdapter(Long.class);
      }
      // id is a primitive long, so it is boxed for the Long adapter and is written even when it is
      // zero.
      longAdapter.write(jsonWriter, object.id());
      jsonWriter.name("name");
      // Null strings are written as explicit JSON nulls instead of being left out, so every key
      // appears in the output. read treats those nulls like absent keys and keeps its default.
      if (object.name() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.name());
      }
      jsonWriter.name("image");
      if (object.imageUrl() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.imageUrl());
      }
      jsonWriter.name("job_title_en");
      if (object.jobTitleEN() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.jobTitleEN());
      }
      jsonWriter.name("job_title_hr");
      if (object.jobTitleHR() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.jobTitleHR());
      }
      jsonWriter.name("about_en");
      if (object.aboutEN() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.aboutEN());
      }
      jsonWriter.name("about_hr");
      if (object.aboutHR() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.aboutHR());
      }
      jsonWriter.name("handle");
      if (object.handle() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.handle());
      }
      jsonWriter.name("company");
      if (object.company() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.company());
      }
      jsonWriter.name("country_en");
      if (object.countryEN() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.countryEN());
      }
      jsonWriter.name("country_hr");
      if (object.countryHR() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.countryHR());
      }
      jsonWriter.name("linkedin");
      if (object.linkedIn() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.linkedIn());
      }
      // The list goes through whatever adapter this Gson instance supplies for the parameterized
      // type ImmutableList<Long>, and that adapter decides the array format.
      jsonWriter.name("recomendations");
      if (object.recommendations() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<ImmutableList<Long>> immutableListLongAdapter = this.immutableListLongAdapter;
        if (immutableListLongAdapter == null) {
          // The unchecked cast is needed because getAdapter on a TypeToken built at runtime
          // returns an adapter typed with a wildcard rather than ImmutableList<Long>.
          this.immutableListLongAdapter = immutableListLongAdapter = (TypeAdapter<ImmutableList<Long>>) gson.getAdapter(TypeToken.getParameterized(ImmutableList.class, Long.class));
        }
        immutableListLongAdapter.write(jsonWriter, object.recommendations());
      }
      jsonWriter.name("order");
      // order is boxed to Integer for writing, so like id it always appears as a number, even when
      // it is zero.
      TypeAdapter<Integer> intAdapter = this.intAdapter;
      if (intAdapter == null) {
        this.intAdapter = intAdapter = gson.getAdapter(Integer.class);
      }
      intAdapter.write(jsonWriter, object.order());
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public PersonResponse read(JsonReader jsonReader) throws IOException {
      // A JSON null at the top level is consumed and makes read return null instead of an object.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Every property starts from its configured default and is overwritten only by keys present
      // in the input. For example, {"id":7} yields id 7, order 0 and null strings unless the
      // defaults were changed.
      long id = this.defaultId;
      String name = this.defaultName;
      String imageUrl = this.defaultImageUrl;
      String jobTitleEN = this.defaultJobTitleEN;
      String jobTitleHR = this.defaultJobTitleHR;
      String aboutEN = this.defaultAboutEN;
      String aboutHR = this.defaultAboutHR;
      String handle = this.defaultHandle;
      String company = this.defaultCompany;
      String countryEN = this.defaultCountryEN;
      String countryHR = this.defaultCountryHR;
      String linkedIn = this.defaultLinkedIn;
      ImmutableList<Long> recommendations = this.defaultRecommendations;
      int order = this.defaultOrder;
      // Keys are handled in whatever order they appear. If a key repeats, the later value
      // overwrites the earlier one.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is consumed before the switch, so the property keeps its default. This also
        // keeps null out of the Long and Integer adapters, whose results are unboxed into id and
        // order.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          // Each case fetches its delegate adapter lazily, as write does, and lets that adapter
          // consume exactly one value.
          case "id": {
            TypeAdapter<Long> longAdapter = this.longAdapter;
            if (longAdapter == null) {
              this.longAdapter = longAdapter = gson.getAdapter(Long.class);
            }
            id = longAdapter.read(jsonReader);
            break;
          }
          case "name": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            name = stringAdapter.read(jsonReader);
            break;
          }
          case "image": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            imageUrl = stringAdapter.read(jsonReader);
            break;
          }
          case "job_title_en": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            jobTitleEN = stringAdapter.read(jsonReader);
            break;
          }
          case "job_title_hr": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            jobTitleHR = stringAdapter.read(jsonReader);
            break;
          }
          case "about_en": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            aboutEN = stringAdapter.read(jsonReader);
            break;
          }
          case "about_hr": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            aboutHR = stringAdapter.read(jsonReader);
            break;
          }
          case "handle": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            handle = stringAdapter.read(jsonReader);
            break;
          }
          case "company": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            company = stringAdapter.read(jsonReader);
            break;
          }
          case "country_en": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            countryEN = stringAdapter.read(jsonReader);
            break;
          }
          case "country_hr": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            countryHR = stringAdapter.read(jsonReader);
            break;
          }
          case "linkedin": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            linkedIn = stringAdapter.read(jsonReader);
            break;
          }
          // This label must stay identical to the key written by write. Otherwise lists written by
          // this adapter would fall into the default branch and be lost on reading.
          case "recomendations": {
            TypeAdapter<ImmutableList<Long>> immutableListLongAdapter = this.immutableListLongAdapter;
            if (immutableListLongAdapter == null) {
              this.immutableListLongAdapter = immutableListLongAdapter = (TypeAdapter<ImmutableList<Long>>) gson.getAdapter(TypeToken.getParameterized(ImmutableList.class, Long.class));
            }
            recommendations = immutableListLongAdapter.read(jsonReader);
            break;
          }
          case "order": {
            TypeAdapter<Integer> intAdapter = this.intAdapter;
            if (intAdapter == null) {
              this.intAdapter = intAdapter = gson.getAdapter(Integer.class);
            }
            order = intAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped together with their whole value, including nested objects or
          // arrays, so extra fields do not break parsing. For example, {"id":1,"extra":{"a":2}}
          // still reads id 1.
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      // endObject needs the reader to be at the closing brace. That holds here because the loop
      // ran until hasNext returned false.
      jsonReader.endObject();
      // Arguments follow the constructor's parameter order; a property never seen in the input is
      // passed as its default.
      return new AutoValue_PersonResponse(id, name, imageUrl, jobTitleEN, jobTitleHR, aboutEN, aboutHR, handle, company, countryEN, countryHR, linkedIn, recommendations, order);
    }

    /**
     * Each setter stores a default for later read calls and returns this, so defaults can be
     * chained. For example, new GsonTypeAdapter(gson).setDefaultId(-1).setDefaultOrder(5) sets
     * both at once. Values already read are not affected.
     */
    public GsonTypeAdapter setDefaultId(long defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public GsonTypeAdapter setDefaultName(String defaultName) {
      this.defaultName = defaultName;
      return this;
    }

    public GsonTypeAdapter setDefaultImageUrl(String defaultImageUrl) {
      this.defaultImageUrl = defaultImageUrl;
      return this;
    }

    public GsonTypeAdapter setDefaultJobTitleEN(String defaultJobTitleEN) {
      this.defaultJobTitleEN = defaultJobTitleEN;
      return this;
    }

    public GsonTypeAdapter setDefaultJobTitleHR(String defaultJobTitleHR) {
      this.defaultJobTitleHR = defaultJobTitleHR;
      return this;
    }

    public GsonTypeAdapter setDefaultAboutEN(String defaultAboutEN) {
      this.defaultAboutEN = defaultAboutEN;
      return this;
    }

    public GsonTypeAdapter setDefaultAboutHR(String defaultAboutHR) {
      this.defaultAboutHR = defaultAboutHR;
      return this;
    }

    public GsonTypeAdapter setDefaultHandle(String defaultHandle) {
      this.defaultHandle = defaultHandle;
      return this;
    }

    public GsonTypeAdapter setDefaultCompany(String defaultCompany) {
      this.defaultCompany = defaultCompany;
      return this;
    }

    public GsonTypeAdapter setDefaultCountryEN(String defaultCountryEN) {
      this.defaultCountryEN = defaultCountryEN;
      return this;
    }

    public GsonTypeAdapter setDefaultCountryHR(String defaultCountryHR) {
      this.defaultCountryHR = defaultCountryHR;
      return this;
    }

    public GsonTypeAdapter setDefaultLinkedIn(String defaultLinkedIn) {
      this.defaultLinkedIn = defaultLinkedIn;
      return this;
    }

    /**
     * The list is stored as given and passed to every PersonResponse read without a usable
     * recommendations value, so all of them share that same default instance.
     */
    public GsonTypeAdapter setDefaultRecommendations(ImmutableList<Long> defaultRecommendations) {
      this.defaultRecommendations = defaultRecommendations;
      return this;
    }

    /**
     * With setDefaultOrder(5), input lacking "order" or holding "order":null reads as order 5,
     * while "order":0 still reads as 0.
     */
    public GsonTypeAdapter setDefaultOrder(int defaultOrder) {
      this.defaultOrder = defaultOrder;
      return this;
    }

  }

}
