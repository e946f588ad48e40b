/*
 * Converts PostsResponse values, which hold a single posts list, to and from JSON using Gson's
 * streaming reader and writer. The nested GsonTypeAdapter writes the list under the key posts and
 * reads it back through an adapter for ImmutableList<PostResponse>. That adapter is fetched from
 * the supplied Gson on first use and cached in a volatile field shared by write and read.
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

final class AutoValue_PostsResponse
    extends $AutoValue_PostsResponse
{
    AutoValue_PostsResponse(
            ImmutableList<PostResponse> posts)
    {
        super(posts);
    }

    public static final class GsonTypeAdapter
        extends TypeAdapter<PostsResponse>
    {

        private final Gson gson;

        /**
         * Filled on the first write or read. A racing thread may repeat the lookup, with no other
         * effect.
         */
        private volatile TypeAdapter<ImmutableList<PostResponse>> immutableList__postResponse_adapter;
    
        /**
         * read returns this for posts when the key is absent or null. It stays null unless
         * setDefaultPosts changes it.
         */
        private ImmutableList<PostResponse> defaultPosts = null;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void write(JsonWriter jsonWriter, PostsResponse object)
            throws IOException
        {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("posts");
            if (object.posts() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<ImmutableList<PostResponse>> immutableList__postResponse_adapter = this.immutableList__postResponse_adapter;
                if (immutableList__postResponse_adapter == null) {
                    // The adapter is requested for the parameterized type so that the element type
                    // PostResponse is part of the lookup. getAdapter returns a wildcard-typed
                    // adapter here, hence the unchecked cast. The chained assignment stores the
                    // adapter in the field and the local at once.
                    immutableList__postResponse_adapter = this.immutableList__postResponse_adapter = (TypeAdapter<ImmutableList<PostResponse>>) gson.getAdapter(TypeToken.getParameterized(ImmutableList.class, PostResponse.class));
                }
                immutableList__postResponse_adapter.write(jsonWriter, object.posts());
            }
            jsonWriter.endObject();
        }

        @Override
        @SuppressWarnings("unchecked")
        public PostsResponse read(JsonReader jsonReader)
            throws IOException
        {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Initialize fields with defaults
            ImmutableList<PostResponse> posts = this.defaultPosts;
            while (jsonReader.hasNext()) {
                String name_ = jsonReader.nextName();
                // A null posts value is skipped and leaves the default in place, just as an absent
                // key does. So both {} and {"posts":null} give defaultPosts.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (name_) {
                    case "posts":
                        TypeAdapter<ImmutableList<PostResponse>> immutableList__postResponse_adapter = this.immutableList__postResponse_adapter;
                        if (immutableList__postResponse_adapter == null) {
                            immutableList__postResponse_adapter = this.immutableList__postResponse_adapter = (TypeAdapter<ImmutableList<PostResponse>>) gson.getAdapter(TypeToken.getParameterized(ImmutableList.class, PostResponse.class));
                        }
                        posts = (ImmutableList<PostResponse>) immutableList__postResponse_adapter.read(jsonReader);
                        continue;
                    default:
                        // Every other key is skipped together with its entire value.
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            return new AutoValue_PostsResponse(posts);
        }
        /**
         * Returns this for chaining. It changes only later read calls, since read copies the
         * default when it starts.
         */
        public GsonTypeAdapter setDefaultPosts(ImmutableList<PostResponse> defaultPosts) {
            this.defaultPosts = defaultPosts;
            return this;
        }
    }
}
