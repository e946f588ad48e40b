/*
 * Converts PostResponse values to and from JSON objects using Gson's streaming reader and writer.
 * The outer class only passes its fifteen constructor arguments in order to
 * $AutoValue_PostResponse; the nested GsonTypeAdapter does the work. It writes each property under
 * a fixed JSON key, and reads keys in any order into locals that start from per-adapter defaults
 * before building a new instance. Adapters for the five value types (Long, String, AvatarResponse,
 * Integer, Boolean) are fetched from the supplied Gson on first use and cached in volatile fields
 * shared by write and read. The setDefault methods affect only what read fills in for keys that
 * are missing or hold null.
 */
package agency.sevenofnine.weekend2017.data.models.remote.responses;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_PostResponse
    extends $AutoValue_PostResponse
{
    /**
     * Arguments are positional and nine of them are String, so swapping two of them still
     * compiles; the order here, in the super call and in the call at the end of read must stay the
     * same.
     */
    AutoValue_PostResponse(
            long id,
            String source,
            long createdTimestamp,
            String created,
            AvatarResponse avatar,
            String text,
            String user,
            String handle,
            String imageUrl,
            Integer imageWidth,
            Integer imageHeight,
            String story,
            String thumb,
            Boolean featured,
            String comments)
    {
        super(id, source, createdTimestamp, created, avatar, text, user, handle, imageUrl, imageWidth, imageHeight, story, thumb, featured, comments);
    }

    /**
     * Holds state: a cached sub-adapter per value type plus a default per property. Configure the
     * defaults before the adapter is used for reading.
     */
    public static final class GsonTypeAdapter
        extends TypeAdapter<PostResponse>
    {

        /**
         * Source of every sub-adapter. Lookups wait until the first write or read, so constructing
         * this adapter does not yet resolve the adapter for AvatarResponse.
         */
        private final Gson gson;

        /**
         * Caches hold one adapter per value type, not per property: string_adapter serves all nine
         * String properties and long__adapter serves both id and created_ts. The fields are
         * volatile so an adapter stored by one thread is visible to others. Two threads racing on
         * first use may both call getAdapter and one result overwrites the other, which only
         * repeats the lookup.
         */
        private volatile TypeAdapter<Long> long__adapter;
        private volatile TypeAdapter<String> string_adapter;
        private volatile TypeAdapter<AvatarResponse> avatarResponse_adapter;
        private volatile TypeAdapter<Integer> integer_adapter;
        private volatile TypeAdapter<Boolean> boolean__adapter;
    
        /**
         * These are the values read starts from for each property; a key that is absent or holds
         * JSON null leaves its default in place. The two long defaults start at 0 and the rest
         * start at null.
         */
        private long defaultId = 0L;
        private String defaultSource = null;
        private long defaultCreatedTimestamp = 0L;
        private String defaultCreated = null;
        private AvatarResponse defaultAvatar = null;
        private String defaultText = null;
        private String defaultUser = null;
        private String defaultHandle = null;
        private String defaultImageUrl = null;
        private Integer defaultImageWidth = null;
        private Integer defaultImageHeight = null;
        private String defaultStory = null;
        private String defaultThumb = null;
        private Boolean defaultFeatured = null;
        private String defaultComments = null;

        /**
         * Stores the Gson instance without using it; every later lookup dereferences it, so it
         * must not be null.
         */
        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, PostResponse object)
            throws IOException
        {
            // A null PostResponse is written as a bare JSON null rather than an empty object,
            // which matches read returning null for a null token.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // Every key is written in this fixed order, even when its property is null; null
            // properties appear as explicit JSON null instead of being left out.
            jsonWriter.beginObject();
            jsonWriter.name("id");
            // The volatile field is copied into a local so the null check and the write use the
            // same adapter. The adapter is fetched from Gson only when the cache is still empty.
            TypeAdapter<Long> long__adapter = this.long__adapter;
            if (long__adapter == null) {
                long__adapter = this.gson.getAdapter(Long.class);
                this.long__adapter = long__adapter;
            }
            // id and created_ts have no null branch, unlike the object-typed properties, because
            // both enter the constructor as primitive long.
            long__adapter.write(jsonWriter, object.id());
            jsonWriter.name("source");
            if (object.source() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> string_adapter = this.string_adapter;
                if (string_adapter == null) {
                    string_adapter = this.gson.getAdapter(String.class);
                    this.string_adapter = string_adapter;
                }
                string_adapter.write(jsonWriter, object.source());
            }
            // The JSON key differs from the property name here: created_ts carries
            // createdTimestamp, and read maps it back the same way.
            jsonWriter.name("created_ts");
            TypeAdapter<Long> long__adapter1 = this.long__adapter;
            if (long__adapter1 == null) {
                long__adapter1 = this.gson.getAdapter(Long.class);
                this.long__adapter = long__adapter1;
            }
            long__adapter1.write(jsonWriter, object.createdTimestamp());
            jsonWriter.name("created");
            if (object.created() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> string_adapter1 = this.string_adapter;
                if (string_adapter1 == null) {
                    string_adapter1 = this.gson.getAdapter(String.class);
                    this.string_adapter = string_adapter1;
                }
                string_adapter1.write(jsonWriter, object.created());
            }
            // The nested avatar object is written by whatever adapter Gson holds for
            // AvatarResponse.
            jsonWriter.name("avatar");
            if (object.avatar() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<AvatarResponse> avatarResponse_adapter = this.avatarResponse_adapter;
                if (avatarResponse_adapter == null) {
                    avatarResponse_adapter = this.gson.getAdapter(AvatarResponse.class);
                    this.avatarResponse_adapter = avatarResponse_adapter;
                }
                avatarResponse_adapter.write(jsonWriter, object.avatar());
            }
            jsonWriter.name("text");
            if (object.text() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> string_adapter2 = this.string_adapter;
                if (string_adapter2 == null) {
                    string_adapter2 = this.gson.getAdapter(String.class);
                    this.string_adapter = string_adapter2;
                }
                string_adapter2.write(jsonWriter, object.text());
            }
            jsonWriter.name("user");
            if (object.user() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> string_adapter3 = this.string_adapter;
                if (string_adapter3 == null) {
                    string_adapter3 = this.gson.getAdapter(String.class);
                    this.string_adapter = string_adapter3;
                }
                string_adapter3.write(jsonWriter, object.user());
            }
            jsonWriter.name("handle");
            if (object.handle() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> string_adapter4 = this.string_adapter;
                if (string_adapter4 == null) {
                    string_adapter4 = this.gson.getAdapter(String.class);
                    this.string_adapter = string_adapter4;
                }
                string_adapter4.write(jsonWriter, object.handle());
            }
            // The key image carries imageUrl. The matching case in read must change together with
            // this one, or written posts will not read back.
            jsonWriter.name("image");
            if (object.imageUrl() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> string_adapter5 = this.string_adapter;
                if (string_adapter5 == null) {
                    string_adapter5 = this.gson.getAdapter(String.class);
                    this.string_adapter = string_adapter5;
                }
                string_adapter5.write(jsonWriter, object.imageUrl());
            }
            jsonWriter.name("image_width");
            // Width and height share one Integer adapter. A null value is written as JSON null,
            // and read turns it back into the configured default.
            if (object.imageWidth() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Integer> integer_adapter = this.integer_adapter;
                if (integer_adapter == null) {
                    integer_adapter = this.gson.getAdapter(Integer.class);
                    this.integer_adapter = integer_adapter;
                }
                integer_adapter.write(jsonWriter, object.imageWidth());
            }
            jsonWriter.name("image_height");
            if (object.imageHeight() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Integer> integer_adapter1 = this.integer_adapter;
                if (integer_adapter1 == null) {
                    integer_adapter1 = this.gson.getAdapter(Integer.class);
                    this.integer_adapter = integer_adapter1;
                }
                integer_adapter1.write(jsonWriter, object.imageHeight());
            }
            jsonWriter.name("story");
            if (object.story() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> string_adapter6 = this.string_adapter;
                if (string_adapter6 == null) {
                    string_adapter6 = this.gson.getAdapter(String.class);
                    this.string_adapter = string_adapter6;
                }
                string_adapter6.write(jsonWriter, object.story());
            }
            jsonWriter.name("thumb");
            if (object.thumb() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> string_adapter7 = this.string_adapter;
                if (string_adapter7 == null) {
                    string_adapter7 = this.gson.getAdapter(String.class);
                    this.string_adapter = string_adapter7;
                }
                string_adapter7.write(jsonWriter, object.thumb());
            }
            jsonWriter.name("featured");
            if (object.featured() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Boolean> boolean__adapter = this.boolean__adapter;
                if (boolean__adapter == null) {
                    boolean__adapter = this.gson.getAdapter(Boolean.class);
                    this.boolean__adapter = boolean__adapter;
                }
                boolean__adapter.write(jsonWriter, object.featured());
            }
            jsonWriter.name("comments");
            if (object.comments() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> string_adapter8 = this.string_adapter;
                if (string_adapter8 == null) {
                    string_adapter8 = this.gson.getAdapter(String.class);
                    this.string_adapter = string_adapter8;
                }
                string_adapter8.write(jsonWriter, object.comments());
            }
            // Closes the object opened above. Each name call between the two must be followed by
            // exactly one value, or the writer throws.
            jsonWriter.endObject();
        }

        @Override
        @SuppressWarnings("unchecked")
        public PostResponse read(JsonReader jsonReader)
            throws IOException
        {
            // A top-level JSON null gives a null PostResponse. nextNull consumes the token, so the
            // reader is left positioned after it for the caller.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            // beginObject throws IllegalStateException if the next token is not the start of an
            // object, for example a JSON array or string.
            jsonReader.beginObject();
            // Initialize fields with defaults
            long id = this.defaultId;
            String source = this.defaultSource;
            long createdTimestamp = this.defaultCreatedTimestamp;
            String created = this.defaultCreated;
            AvatarResponse avatar = this.defaultAvatar;
            String text = this.defaultText;
            String user = this.defaultUser;
            String handle = this.defaultHandle;
            String imageUrl = this.defaultImageUrl;
            Integer imageWidth = this.defaultImageWidth;
            Integer imageHeight = this.defaultImageHeight;
            String story = this.defaultStory;
            String thumb = this.defaultThumb;
            Boolean featured = this.defaultFeatured;
            String comments = this.defaultComments;
            // Keys may arrive in any order. Each recognised key overwrites its local, so with a
            // duplicate key the last value wins: {"id":1,"id":2} builds a post with id 2.
            while (jsonReader.hasNext()) {
                String name_ = jsonReader.nextName();
                // A key whose value is JSON null is consumed and ignored, so the local keeps its
                // default instead of becoming null. For example, after setDefaultFeatured(true),
                // {"featured":null} reads as featured true. This check also ensures the Long
                // adapters below never receive a null token before their result is assigned to a
                // long local.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Each case ends in continue, which moves on to the next key. Only the default
                // case falls out of the switch.
                switch (name_) {
                    case "id":
                        TypeAdapter<Long> long__adapter = this.long__adapter;
                        if (long__adapter == null) {
                            long__adapter = this.gson.getAdapter(Long.class);
                            this.long__adapter = long__adapter;
                        }
                        id = long__adapter.read(jsonReader);
                        continue;
                    case "source":
                        TypeAdapter<String> string_adapter = this.string_adapter;
                        if (string_adapter == null) {
                            string_adapter = this.gson.getAdapter(String.class);
                            this.string_adapter = string_adapter;
                        }
                        source = string_adapter.read(jsonReader);
                        continue;
                    // created_ts fills createdTimestamp, mirroring write.
                    case "created_ts":
                        TypeAdapter<Long> long__adapter1 = this.long__adapter;
                        if (long__adapter1 == null) {
                            long__adapter1 = this.gson.getAdapter(Long.class);
                            this.long__adapter = long__adapter1;
                        }
                        // A value that is not a number makes Gson's Long adapter throw
                        // JsonSyntaxException, which aborts the whole read.
                        createdTimestamp = long__adapter1.read(jsonReader);
                        continue;
                    case "created":
                        TypeAdapter<String> string_adapter1 = this.string_adapter;
                        if (string_adapter1 == null) {
                            string_adapter1 = this.gson.getAdapter(String.class);
                            this.string_adapter = string_adapter1;
                        }
                        created = string_adapter1.read(jsonReader);
                        continue;
                    case "avatar":
                        TypeAdapter<AvatarResponse> avatarResponse_adapter = this.avatarResponse_adapter;
                        if (avatarResponse_adapter == null) {
                            avatarResponse_adapter = this.gson.getAdapter(AvatarResponse.class);
                            this.avatarResponse_adapter = avatarResponse_adapter;
                        }
                        avatar = avatarResponse_adapter.read(jsonReader);
                        continue;
                    case "text":
                        TypeAdapter<String> string_adapter2 = this.string_adapter;
                        if (string_adapter2 == null) {
                            string_adapter2 = this.gson.getAdapter(String.class);
                            this.string_adapter = string_adapter2;
                        }
                        text = string_adapter2.read(jsonReader);
                        continue;
                    case "user":
                        TypeAdapter<String> string_adapter3 = this.string_adapter;
                        if (string_adapter3 == null) {
                            string_adapter3 = this.gson.getAdapter(String.class);
                            this.string_adapter = string_adapter3;
                        }
                        user = string_adapter3.read(jsonReader);
                        continue;
                    case "handle":
                        TypeAdapter<String> string_adapter4 = this.string_adapter;
                        if (string_adapter4 == null) {
                            string_adapter4 = this.gson.getAdapter(String.class);
                            this.string_adapter = string_adapter4;
                        }
                        handle = string_adapter4.read(jsonReader);
                        continue;
                    // image fills imageUrl, mirroring write.
                    case "image":
                        TypeAdapter<String> string_adapter5 = this.string_adapter;
                        if (string_adapter5 == null) {
                            string_adapter5 = this.gson.getAdapter(String.class);
                            this.string_adapter = string_adapter5;
                        }
                        imageUrl = string_adapter5.read(jsonReader);
                        continue;
                    case "image_width":
                        TypeAdapter<Integer> integer_adapter = this.integer_adapter;
                        if (integer_adapter == null) {
                            integer_adapter = this.gson.getAdapter(Integer.class);
                            this.integer_adapter = integer_adapter;
                        }
                        imageWidth = integer_adapter.read(jsonReader);
                        continue;
                    case "image_height":
                        TypeAdapter<Integer> integer_adapter1 = this.integer_adapter;
                        if (integer_adapter1 == null) {
                            integer_adapter1 = this.gson.getAdapter(Integer.class);
                            this.integer_adapter = integer_adapter1;
                        }
                        imageHeight = integer_adapter1.read(jsonReader);
                        continue;
                    case "story":
                        TypeAdapter<String> string_adapter6 = this.string_adapter;
                        if (string_adapter6 == null) {
                            string_adapter6 = this.gson.getAdapter(String.class);
                            this.string_adapter = string_adapter6;
                        }
                        story = string_adapter6.read(jsonReader);
                        continue;
                    case "thumb":
                        TypeAdapter<String> string_adapter7 = this.string_adapter;
                        if (string_adapter7 == null) {
                            string_adapter7 = this.gson.getAdapter(String.class);
                            this.string_adapter = string_adapter7;
                        }
                        thumb = string_adapter7.read(jsonReader);
                        continue;
                    case "featured":
                        TypeAdapter<Boolean> boolean__adapter = this.boolean__adapter;
                        if (boolean__adapter == null) {
                            boolean__adapter = this.gson.getAdapter(Boolean.class);
                            this.boolean__adapter = boolean__adapter;
                        }
                        featured = boolean__adapter.read(jsonReader);
                        continue;
                    case "comments":
                        TypeAdapter<String> string_adapter8 = this.string_adapter;
                        if (string_adapter8 == null) {
                            string_adapter8 = this.gson.getAdapter(String.class);
                            this.string_adapter = string_adapter8;
                        }
                        comments = string_adapter8.read(jsonReader);
                        continue;
                    // An unrecognised key has its whole value skipped, including any nested object
                    // or array. Extra fields therefore do not break parsing.
                    default:
                        jsonReader.skipValue();
                }
            }
            // Consumes the closing brace. The instance is built only after every key is read, so
            // any property that never appeared keeps the default copied before the loop.
            jsonReader.endObject();
            // The argument order must match the constructor declaration exactly, because most
            // neighbouring parameters share a type.
            return new AutoValue_PostResponse(id, source, createdTimestamp, created, avatar, text, user, handle, imageUrl, imageWidth, imageHeight, story, thumb, featured, comments);
        }
        /**
         * These setters return this so calls can be chained, as in new
         * GsonTypeAdapter(gson).setDefaultId(-1).setDefaultFeatured(false). read copies the
         * defaults at the start of each call, so a change applies from the next read onward. write
         * never uses them.
         */
        public GsonTypeAdapter setDefaultId(long defaultId) {
            this.defaultId = defaultId;
            return this;
        }
        public GsonTypeAdapter setDefaultSource(String defaultSource) {
            this.defaultSource = defaultSource;
            return this;
        }
        public GsonTypeAdapter setDefaultCreatedTimestamp(long defaultCreatedTimestamp) {
            this.defaultCreatedTimestamp = defaultCreatedTimestamp;
            return this;
        }
        public GsonTypeAdapter setDefaultCreated(String defaultCreated) {
            this.defaultCreated = defaultCreated;
            return this;
        }
        public GsonTypeAdapter setDefaultAvatar(AvatarResponse defaultAvatar) {
            this.defaultAvatar = defaultAvatar;
            return this;
        }
        public GsonTypeAdapter setDefaultText(String defaultText) {
            this.defaultText = defaultText;
            return this;
        }
        public GsonTypeAdapter setDefaultUser(String defaultUser) {
            this.defaultUser = defaultUser;
            return this;
        }
        public GsonTypeAdapter setDefaultHandle(String defaultHandle) {
            this.defaultHandle = defaultHandle;
            return this;
        }
        public GsonTypeAdapter setDefaultImageUrl(String defaultImageUrl) {
            this.defaultImageUrl = defaultImageUrl;
            return this;
        }
        /**
         * Width and height are boxed Integer, so their defaults may stay null, unlike the defaults
         * for id and createdTimestamp.
         */
        public GsonTypeAdapter setDefaultImageWidth(Integer defaultImageWidth) {
            this.defaultImageWidth = defaultImageWidth;
            return this;
        }
        public GsonTypeAdapter setDefaultImageHeight(Integer defaultImageHeight) {
            this.defaultImageHeight = defaultImageHeight;
            return this;
        }
        public GsonTypeAdapter setDefaultStory(String defaultStory) {
            this.defaultStory = defaultStory;
            return this;
        }
        public GsonTypeAdapter setDefaultThumb(String defaultThumb) {
            this.defaultThumb = defaultThumb;
            return this;
        }
        public GsonTypeAdapter setDefaultFeatured(Boolean defaultFeatured) {
            this.defaultFeatured = defaultFeatured;
            return this;
        }
        public GsonTypeAdapter setDefaultComments(String defaultComments) {
            this.defaultComments = defaultComments;
            return this;
        }
    }
}
