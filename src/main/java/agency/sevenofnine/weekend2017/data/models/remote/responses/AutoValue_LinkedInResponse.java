/*
 * Converts a member profile between JSON and an immutable value object. The profile holds six
 * strings and two nested blocks: picture URLs and positions. The nested GsonTypeAdapter writes
 * every property under a fixed key, with nulls written explicitly. It reads the keys back in any
 * order, starting from defaults that chainable setters can change. One cached String adapter
 * serves all six string properties. The two nested blocks are delegated to whatever adapters the
 * owning Gson instance returns for LinkedInPictureResponse and LinkedInPositionResponse, each
 * fetched on first use and kept in a volatile field.
 */
package agency.sevenofnine.weekend2017.data.models.remote.responses;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_LinkedInResponse extends $AutoValue_LinkedInResponse {

  AutoValue_LinkedInResponse(
      final String id,
      final String email,
      final String firstName,
      final String lastName,
      final String headline,
      final String publicProfileUrl,
      final LinkedInPictureResponse pictureUrls,
      final LinkedInPositionResponse positions) {
    // All eight values go to the superclass constructor in the order declared here, which read()
    // must match when it builds an instance.
    super(id, email, firstName, lastName, headline, publicProfileUrl, pictureUrls, positions);
  }

  static public final class GsonTypeAdapter extends TypeAdapter<LinkedInResponse> {
    private final Gson gson;
    /**
     * Shared by id, email, firstName, lastName, headline and publicProfileUrl, so the first string
     * written or read fetches it for all of them.
     */
    private volatile TypeAdapter<String> string_adapter;
    /**
     * Delegates for the nested blocks; fetched from Gson on first need, so the nested types only
     * have to be resolvable when a profile actually contains them.
     */
    private volatile TypeAdapter<LinkedInPictureResponse> linkedInPictureResponse_adapter;
    private volatile TypeAdapter<LinkedInPositionResponse> linkedInPositionResponse_adapter;
    /**
     * Every default starts null; any key that is missing or null in the input leaves its property
     * at the matching default.
     */
    private String defaultId = null;
    private String defaultEmail = null;
    private String defaultFirstName = null;
    private String defaultLastName = null;
    private String defaultHeadline = null;
    private String defaultPublicProfileUrl = null;
    private LinkedInPictureResponse defaultPictureUrls = null;
    private LinkedInPositionResponse defaultPositions = null;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void write(JsonWriter jsonWriter, LinkedInResponse object) throws IOException {
      // A null profile is written as a JSON null, not an empty object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      // Each property is guarded the same way: a null value writes an explicit JSON null. All
      // eight keys therefore appear in every written object, in this fixed order.
      if (object.id() == null) {
        jsonWriter.nullValue();
      } else {
        // The volatile field is read once into a local so the null check and the write use the
        // same adapter; the same pattern repeats for every property below.
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = gson.getAdapter(String.class);
          this.string_adapter = string_adapter;
        }
        string_adapter.write(jsonWriter, object.id());
      }
      // The email property is stored under "emailAddress"; read() matches that same key, so the
      // two must change together.
      jsonWriter.name("emailAddress");
      if (object.email() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = gson.getAdapter(String.class);
          this.string_adapter = string_adapter;
        }
        string_adapter.write(jsonWriter, object.email());
      }
      jsonWriter.name("firstName");
      if (object.firstName() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = gson.getAdapter(String.class);
          this.string_adapter = string_adapter;
        }
        string_adapter.write(jsonWriter, object.firstName());
      }
      jsonWriter.name("lastName");
      if (object.lastName() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = gson.getAdapter(String.class);
          this.string_adapter = string_adapter;
        }
        string_adapter.write(jsonWriter, object.lastName());
      }
      jsonWriter.name("headline");
      if (object.headline() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = gson.getAdapter(String.class);
          this.string_adapter = string_adapter;
        }
        string_adapter.write(jsonWriter, object.headline());
      }
      jsonWriter.name("publicProfileUrl");
      if (object.publicProfileUrl() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = gson.getAdapter(String.class);
          this.string_adapter = string_adapter;
        }
        string_adapter.write(jsonWriter, object.publicProfileUrl());
      }
      jsonWriter.name("pictureUrls");
      // The nested picture block is written by the delegate adapter, which produces its own object
      // with "_total" and "values" only if Gson resolves it to the picture adapter.
      if (object.pictureUrls() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<LinkedInPictureResponse> linkedInPictureResponse_adapter = this.linkedInPictureResponse_adapter;
        if (linkedInPictureResponse_adapter == null) {
          linkedInPictureResponse_adapter = gson.getAdapter(LinkedInPictureResponse.class);
          this.linkedInPictureResponse_adapter = linkedInPictureResponse_adapter;
        }
        linkedInPictureResponse_adapter.write(jsonWriter, object.pictureUrls());
      }
      jsonWriter.name("positions");
      // Positions follow the same rule: null becomes a JSON null, otherwise the nested adapter
      // writes the whole block.
      if (object.positions() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<LinkedInPositionResponse> linkedInPositionResponse_adapter = this.linkedInPositionResponse_adapter;
        if (linkedInPositionResponse_adapter == null) {
          linkedInPositionResponse_adapter = gson.getAdapter(LinkedInPositionResponse.class);
          this.linkedInPositionResponse_adapter = linkedInPositionResponse_adapter;
        }
        linkedInPositionResponse_adapter.write(jsonWriter, object.positions());
      }
      jsonWriter.endObject();
    }

    @SuppressWarnings("unchecked")
    @Override
    public LinkedInResponse read(JsonReader jsonReader) throws IOException {
      // A JSON null in place of the profile returns null instead of an instance.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Reading works on local copies, so the default fields are left as they are and serve every
      // later read.
      String defaultId = this.defaultId;
      String defaultEmail = this.defaultEmail;
      String defaultFirstName = this.defaultFirstName;
      String defaultLastName = this.defaultLastName;
      String defaultHeadline = this.defaultHeadline;
      String defaultPublicProfileUrl = this.defaultPublicProfileUrl;
      LinkedInPictureResponse defaultPictureUrls = this.defaultPictureUrls;
      LinkedInPositionResponse defaultPositions = this.defaultPositions;
      while (jsonReader.hasNext()) {
        String jsonFieldName = jsonReader.nextName();
        // An explicit null is consumed and skipped, so {"headline":null} keeps the default
        // headline instead of replacing it.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Keys may come in any order; a repeated key overwrites the earlier value, so the last
        // occurrence wins.
        switch (jsonFieldName) {
          case "id": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = gson.getAdapter(String.class);
              this.string_adapter = string_adapter;
            }
            defaultId = string_adapter.read(jsonReader);
            continue;
          }
          // The JSON key "emailAddress" fills the email property, mirroring the write side.
          case "emailAddress": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = gson.getAdapter(String.class);
              this.string_adapter = string_adapter;
            }
            defaultEmail = string_adapter.read(jsonReader);
            continue;
          }
          case "firstName": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = gson.getAdapter(String.class);
              this.string_adapter = string_adapter;
            }
            defaultFirstName = string_adapter.read(jsonReader);
            continue;
          }
          case "lastName": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = gson.getAdapter(String.class);
              this.string_adapter = string_adapter;
            }
            defaultLastName = string_adapter.read(jsonReader);
            continue;
          }
          case "headline": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = gson.getAdapter(String.class);
              this.string_adapter = string_adapter;
            }
            defaultHeadline = string_adapter.read(jsonReader);
            continue;
          }
          case "publicProfileUrl": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = gson.getAdapter(String.class);
              this.string_adapter = string_adapter;
            }
            defaultPublicProfileUrl = string_adapter.read(jsonReader);
            continue;
          }
          // The nested object is passed whole to the picture adapter, which consumes it up to its
          // closing brace before the loop reads the next name.
          case "pictureUrls": {
            TypeAdapter<LinkedInPictureResponse> linkedInPictureResponse_adapter = this.linkedInPictureResponse_adapter;
            if (linkedInPictureResponse_adapter == null) {
              linkedInPictureResponse_adapter = gson.getAdapter(LinkedInPictureResponse.class);
              this.linkedInPictureResponse_adapter = linkedInPictureResponse_adapter;
            }
            defaultPictureUrls = linkedInPictureResponse_adapter.read(jsonReader);
            continue;
          }
          // Example: {"id":"a1","positions":{"_total":0}} gives id "a1", a positions block parsed
          // by the delegate, and null (or the set default) for the other six properties.
          case "positions": {
            TypeAdapter<LinkedInPositionResponse> linkedInPositionResponse_adapter = this.linkedInPositionResponse_adapter;
            if (linkedInPositionResponse_adapter == null) {
              linkedInPositionResponse_adapter = gson.getAdapter(LinkedInPositionResponse.class);
              this.linkedInPositionResponse_adapter = linkedInPositionResponse_adapter;
            }
            defaultPositions = linkedInPositionResponse_adapter.read(jsonReader);
            continue;
          }
          default: {
            // Keys not listed above have their whole value skipped, nested content included, so
            // the reader stays aligned on the next name.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // The arguments follow the constructor's order; swapping two string arguments would compile
      // but silently mix up properties.
      return new AutoValue_LinkedInResponse(
          defaultId,
          defaultEmail,
          defaultFirstName,
          defaultLastName,
          defaultHeadline,
          defaultPublicProfileUrl,
          defaultPictureUrls,
          defaultPositions);
    }

    /**
     * Each setter changes the default for later reads on this adapter and returns the adapter for
     * chaining; write() never uses the defaults.
     */
    public GsonTypeAdapter setDefaultId(String defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public GsonTypeAdapter setDefaultEmail(String defaultEmail) {
      this.defaultEmail = defaultEmail;
      return this;
    }

    public GsonTypeAdapter setDefaultFirstName(String defaultFirstName) {
      this.defaultFirstName = defaultFirstName;
      return this;
    }

    public GsonTypeAdapter setDefaultLastName(String defaultLastName) {
      this.defaultLastName = defaultLastName;
      return this;
    }

    public GsonTypeAdapter setDefaultHeadline(String defaultHeadline) {
      this.defaultHeadline = defaultHeadline;
      return this;
    }

    public GsonTypeAdapter setDefaultPublicProfileUrl(String defaultPublicProfileUrl) {
      this.defaultPublicProfileUrl = defaultPublicProfileUrl;
      return this;
    }

    /**
     * A default nested block is returned as the same instance in every read that lacks
     * "pictureUrls".
     */
    public GsonTypeAdapter setDefaultPictureUrls(LinkedInPictureResponse defaultPictureUrls) {
      this.defaultPictureUrls = defaultPictureUrls;
      return this;
    }

    /**
     * Likewise, a default positions block set here is shared by all reads that omit or null out
     * "positions".
     */
    public GsonTypeAdapter setDefaultPositions(LinkedInPositionResponse defaultPositions) {
      this.defaultPositions = defaultPositions;
      return this;
    }
  }
}
