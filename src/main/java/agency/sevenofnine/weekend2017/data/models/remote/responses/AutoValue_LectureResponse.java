/*
 * Converts LectureResponse values to and from a JSON object of fourteen keys, several of them
 * renamed on the wire: titleEN and titleHR become "title_en" and "title_hr", type becomes
 * "lecture_type", speakers becomes "lecturers" and sponsorWeb becomes "sponsor_url". The nested
 * GsonTypeAdapter borrows adapters from the Gson instance it is given, for longs, strings,
 * booleans, the nested hall and the two person lists. It caches each one in a volatile field on
 * first use by either write or read. Fluent setters fill the fallbacks that read uses for absent
 * or null keys, and read ends by calling the package-private constructor with all fourteen values.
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

final class AutoValue_LectureResponse extends $AutoValue_LectureResponse {

  /**
   * read passes these values by position, so swapping two String parameters such as titleEN and
   * titleHR would still compile and would silently exchange them.
   */
  AutoValue_LectureResponse(
      final long id,
      final String titleEN,
      final String titleHR,
      final String startTime,
      final String endTime,
      final String type,
      final String aboutEN,
      final String aboutHR,
      final HallResponse hall,
      final ImmutableList<PersonResponse> moderators,
      final ImmutableList<PersonResponse> speakers,
      final String sponsor,
      final String sponsorWeb,
      final boolean hidden) {
    super(
        id, titleEN, titleHR, startTime, endTime, type, aboutEN, aboutHR, hall,
        moderators, speakers, sponsor, sponsorWeb, hidden);
  }

  /**
   * One instance can serve many reads and writes, and all of them share its default fields, so a
   * setter call affects every later read.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<LectureResponse> {
    private final Gson gson;
    private volatile TypeAdapter<Long> longAdapter;
    private volatile TypeAdapter<String> stringAdapter;
    private volatile TypeAdapter<HallResponse> hallResponseAdapter;
    /**
     * One cached adapter serves both moderators and speakers, since both are
     * ImmutableList<PersonResponse>. Whatever adapter the Gson instance returns for that
     * parameterized type is used for both keys.
     */
    private volatile TypeAdapter<ImmutableList<PersonResponse>> immutableListPersonResponseAdapter;
    private volatile TypeAdapter<Boolean> booleanAdapter;
    /**
     * Fallbacks used only by read: id starts at 0 and hidden at false because they are primitives,
     * and every other field starts at null.
     */
    private long defaultId = 0L;
    private String defaultTitleEN = null;
    private String defaultTitleHR = null;
    private String defaultStartTime = null;
    private String defaultEndTime = null;
    private String defaultType = null;
    private String defaultAboutEN = null;
    private String defaultAboutHR = null;
    private HallResponse defaultHall = null;
    private ImmutableList<PersonResponse> defaultModerators = null;
    private ImmutableList<PersonResponse> defaultSpeakers = null;
    private String defaultSponsor = null;
    private String defaultSponsorWeb = null;
    private boolean defaultHidden = false;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    /**
     * Each setter returns this so calls can chain, for example new
     * GsonTypeAdapter(gson).setDefaultHidden(true).setDefaultType(t).
     */
    public GsonTypeAdapter setDefaultId(long defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public GsonTypeAdapter setDefaultTitleEN(String defaultTitleEN) {
      this.defaultTitleEN = defaultTitleEN;
      return this;
    }

    public GsonTypeAdapter setDefaultTitleHR(String defaultTitleHR) {
      this.defaultTitleHR = defaultTitleHR;
      return this;
    }

    public GsonTypeAdapter setDefaultStartTime(String defaultStartTime) {
      this.defaultStartTime = defaultStartTime;
      return this;
    }

    public GsonTypeAdapter setDefaultEndTime(String defaultEndTime) {
      this.defaultEndTime = defaultEndTime;
      return this;
    }

    public GsonTypeAdapter setDefaultType(String defaultType) {
      this.defaultType = defaultType;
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

    public GsonTypeAdapter setDefaultHall(HallResponse defaultHall) {
      this.defaultHall = defaultHall;
      return this;
    }

    /**
     * The list is stored as given and is passed to the constructor on every read that has no
     * usable "moderators" value.
     */
    public GsonTypeAdapter setDefaultModerators(ImmutableList<PersonResponse> defaultModerators) {
      this.defaultModerators = defaultModerators;
      return this;
    }

    public GsonTypeAdapter setDefaultSpeakers(ImmutableList<PersonResponse> defaultSpeakers) {
      this.defaultSpeakers = defaultSpeakers;
      return this;
    }

    public GsonTypeAdapter setDefaultSponsor(String defaultSponsor) {
      this.defaultSponsor = defaultSponsor;
      return this;
    }

    public GsonTypeAdapter setDefaultSponsorWeb(String defaultSponsorWeb) {
      this.defaultSponsorWeb = defaultSponsorWeb;
      return this;
    }

    public GsonTypeAdapter setDefaultHidden(boolean defaultHidden) {
      this.defaultHidden = defaultHidden;
      return this;
    }

    /**
     * Writes all fourteen keys in a fixed order, emitting JSON null for each null reference field;
     * id and hidden are primitives and are always written as values. The unchecked suppression
     * covers the cast of the list adapter obtained through a TypeToken.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, LectureResponse object) throws IOException {
      // A null lecture is written as JSON null, which read maps back to a null result.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      // Lookups are lazy: the cached field is copied to a local, filled from gson on first use and
      // stored back, so later calls skip the lookup. Two racing threads may both look it up, and
      // the last store stays.
      TypeAdapter<Long> longAdapter = this.longAdapter;
      if (longAdapter == null) {
        this.longAdapter = longAdapter = gson.getAdapter(Long.class);
      }
      longAdapter.write(jsonWriter, object.id());
      jsonWriter.name("title_en");
      if (object.titleEN() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.titleEN());
      }
      jsonWriter.name("title_hr");
      if (object.titleHR() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.titleHR());
      }
      jsonWriter.name("start_time");
      if (object.startTime() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.startTime());
      }
      jsonWriter.name("end_time");
      if (object.endTime() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.endTime());
      }
      // The type() value is written under "lecture_type", the same key read matches, so both sides
      // must change together.
      jsonWriter.name("lecture_type");
      if (object.type() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.type());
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
      // The nested hall is handed to whatever adapter gson returns for HallResponse, so that
      // adapter decides the hall's JSON shape.
      jsonWriter.name("hall");
      if (object.hall() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<HallResponse> hallResponseAdapter = this.hallResponseAdapter;
        if (hallResponseAdapter == null) {
          this.hallResponseAdapter = hallResponseAdapter = gson.getAdapter(HallResponse.class);
        }
        hallResponseAdapter.write(jsonWriter, object.hall());
      }
      jsonWriter.name("moderators");
      if (object.moderators() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<ImmutableList<PersonResponse>> immutableListPersonResponseAdapter = this.immutableListPersonResponseAdapter;
        if (immutableListPersonResponseAdapter == null) {
          // getParameterized yields an untyped token, hence the unchecked cast. The same cached
          // adapter is reused for "lecturers" below.
          this.immutableListPersonResponseAdapter = immutableListPersonResponseAdapter = (TypeAdapter<ImmutableList<PersonResponse>>) gson.getAdapter(TypeToken.getParameterized(ImmutableList.class, PersonResponse.class));
        }
        immutableListPersonResponseAdapter.write(jsonWriter, object.moderators());
      }
      // speakers() goes out under "lecturers", and read maps that key back into the speakers
      // argument.
      jsonWriter.name("lecturers");
      if (object.speakers() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<ImmutableList<PersonResponse>> immutableListPersonResponseAdapter = this.immutableListPersonResponseAdapter;
        if (immutableListPersonResponseAdapter == null) {
          this.immutableListPersonResponseAdapter = immutableListPersonResponseAdapter = (TypeAdapter<ImmutableList<PersonResponse>>) gson.getAdapter(TypeToken.getParameterized(ImmutableList.class, PersonResponse.class));
        }
        immutableListPersonResponseAdapter.write(jsonWriter, object.speakers());
      }
      jsonWriter.name("sponsor");
      if (object.sponsor() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.sponsor());
      }
      // sponsorWeb() is written under "sponsor_url", and read maps that key back to sponsorWeb.
      jsonWriter.name("sponsor_url");
      if (object.sponsorWeb() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.sponsorWeb());
      }
      jsonWriter.name("hidden");
      TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
      if (booleanAdapter == null) {
        this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
      }
      // hidden() is boxed to Boolean for the adapter and is never null, so this key always carries
      // true or false.
      booleanAdapter.write(jsonWriter, object.hidden());
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public LectureResponse read(JsonReader jsonReader) throws IOException {
      // A JSON null in place of the object is consumed and gives a null lecture, not one built
      // from defaults.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Per-call copies of the defaults: each recognised key overwrites its copy, a repeated key
      // keeps its last value, and the adapter's fields stay unchanged.
      long defaultId = this.defaultId;
      String defaultTitleEN = this.defaultTitleEN;
      String defaultTitleHR = this.defaultTitleHR;
      String defaultStartTime = this.defaultStartTime;
      String defaultEndTime = this.defaultEndTime;
      String defaultType = this.defaultType;
      String defaultAboutEN = this.defaultAboutEN;
      String defaultAboutHR = this.defaultAboutHR;
      HallResponse defaultHall = this.defaultHall;
      ImmutableList<PersonResponse> defaultModerators = this.defaultModerators;
      ImmutableList<PersonResponse> defaultSpeakers = this.defaultSpeakers;
      String defaultSponsor = this.defaultSponsor;
      String defaultSponsorWeb = this.defaultSponsorWeb;
      boolean defaultHidden = this.defaultHidden;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value for any key, known or not, is consumed before the switch, so the field
        // keeps its default. For example, {"id":7,"hidden":null} gives id 7 and hidden equal to
        // defaultHidden, which is false unless changed. For the same reason, a null that write
        // emitted reads back as the default rather than as null.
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
            // The Long from the adapter is unboxed into the primitive; it is not null here because
            // JSON nulls were already skipped.
            defaultId = longAdapter.read(jsonReader);
            continue;
          }
          case "title_en": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            defaultTitleEN = stringAdapter.read(jsonReader);
            continue;
          }
          case "title_hr": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            defaultTitleHR = stringAdapter.read(jsonReader);
            continue;
          }
          case "start_time": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            defaultStartTime = stringAdapter.read(jsonReader);
            continue;
          }
          case "end_time": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            defaultEndTime = stringAdapter.read(jsonReader);
            continue;
          }
          case "lecture_type": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            defaultType = stringAdapter.read(jsonReader);
            continue;
          }
          case "about_en": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            defaultAboutEN = stringAdapter.read(jsonReader);
            continue;
          }
          case "about_hr": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            defaultAboutHR = stringAdapter.read(jsonReader);
            continue;
          }
          case "hall": {
            TypeAdapter<HallResponse> hallResponseAdapter = this.hallResponseAdapter;
            if (hallResponseAdapter == null) {
              this.hallResponseAdapter = hallResponseAdapter = gson.getAdapter(HallResponse.class);
            }
            defaultHall = hallResponseAdapter.read(jsonReader);
            continue;
          }
          case "moderators": {
            TypeAdapter<ImmutableList<PersonResponse>> immutableListPersonResponseAdapter = this.immutableListPersonResponseAdapter;
            if (immutableListPersonResponseAdapter == null) {
              this.immutableListPersonResponseAdapter = immutableListPersonResponseAdapter = (TypeAdapter<ImmutableList<PersonResponse>>) gson.getAdapter(TypeToken.getParameterized(ImmutableList.class, PersonResponse.class));
            }
            // The list the adapter produces is stored unchanged; an empty JSON array is a present
            // value, so it replaces the default.
            defaultModerators = immutableListPersonResponseAdapter.read(jsonReader);
            continue;
          }
          case "lecturers": {
            TypeAdapter<ImmutableList<PersonResponse>> immutableListPersonResponseAdapter = this.immutableListPersonResponseAdapter;
            if (immutableListPersonResponseAdapter == null) {
              this.immutableListPersonResponseAdapter = immutableListPersonResponseAdapter = (TypeAdapter<ImmutableList<PersonResponse>>) gson.getAdapter(TypeToken.getParameterized(ImmutableList.class, PersonResponse.class));
            }
            defaultSpeakers = immutableListPersonResponseAdapter.read(jsonReader);
            continue;
          }
          case "sponsor": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            defaultSponsor = stringAdapter.read(jsonReader);
            continue;
          }
          case "sponsor_url": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            defaultSponsorWeb = stringAdapter.read(jsonReader);
            continue;
          }
          case "hidden": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
            }
            defaultHidden = booleanAdapter.read(jsonReader);
            continue;
          }
          // Keys not listed, such as extra server fields, have their whole value skipped, nested
          // objects and arrays included; as the last case it needs no continue.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Each argument is either a parsed value or its default, so {} yields id 0, hidden false and
      // null for every other field unless setters changed the defaults.
      return new AutoValue_LectureResponse(
          defaultId, defaultTitleEN, defaultTitleHR, defaultStartTime, defaultEndTime, defaultType,
          defaultAboutEN, defaultAboutHR, defaultHall, defaultModerators, defaultSpeakers,
          defaultSponsor, defaultSponsorWeb, defaultHidden);
    }
  }
}
