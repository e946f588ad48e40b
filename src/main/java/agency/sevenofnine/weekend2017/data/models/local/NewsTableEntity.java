/*
 * Maps one news row to the "_news_" table through requery metadata. Each static attribute pairs a
 * column name with accessors that read and write a private field directly, plus a second accessor
 * for that field's PropertyState slot. $TYPE gathers all fourteen attributes, a factory and a
 * proxy lookup so the persistence layer can build and fill instances. Every public getter and
 * setter goes through the per-instance EntityProxy, so reads and writes pass through the proxy's
 * state handling rather than touching fields directly.
 */
package agency.sevenofnine.weekend2017.data.models.local;

import io.requery.meta.AttributeBuilder;
import io.requery.meta.NumericAttribute;
import io.requery.meta.QueryAttribute;
import io.requery.meta.StringAttribute;
import io.requery.meta.Type;
import io.requery.meta.TypeBuilder;
import io.requery.proxy.BooleanProperty;
import io.requery.proxy.EntityProxy;
import io.requery.proxy.IntProperty;
import io.requery.proxy.LongProperty;
import io.requery.proxy.Property;
import io.requery.proxy.PropertyState;
import io.requery.util.function.Function;
import io.requery.util.function.Supplier;

/**
 * Entity class implementation {@link NewsTable}.
 */
public class NewsTableEntity implements NewsTable {

    /**
     * Primary-key attribute in column "_id_": marked as key and unique, and not generated, so the
     * application supplies the id before an insert. The property accessor below reaches the
     * private field directly, so the proxy can write it without going back through the public
     * id(long) setter.
     */
    public static final NumericAttribute<NewsTableEntity, Long> ID = new AttributeBuilder<NewsTableEntity, Long>("_id_", long.class)
        .setProperty(new LongProperty<NewsTableEntity>() {
            @Override
            public Long get(NewsTableEntity object) {
                return object.id;
            }

            @Override
            public void set(NewsTableEntity object, Long value) {
                // The backing field is a primitive long, so a null write is dropped and the old
                // value stays; for example, a fresh entity setting null still reads back 0 even
                // though the attribute is declared nullable.
                if (value != null) object.id = value;
            }

            @Override
            public long getLong(NewsTableEntity object) {
                // Unboxed read path that lets the proxy fetch the value without allocating a Long.
                return object.id;
            }

            @Override
            public void setLong(NewsTableEntity object, long value) {
                // Unboxed write path; unlike set(Long) there is no null case to skip.
                object.id = value;
            }
        })
        .setPropertyName("id")
        .setPropertyState(new Property<NewsTableEntity, PropertyState>() {
            @Override
            public PropertyState get(NewsTableEntity object) {
                // The proxy keeps its per-property load and modify state here, one slot per
                // attribute, matching the $..._state fields declared below.
                return object.$id_state;
            }

            @Override
            public void set(NewsTableEntity object, PropertyState value) {
                object.$id_state = value;
            }
        })
        .setKey(true).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(true).buildNumeric();
    /**
     * Nullable string column "_avatar_url_"; unlike the numeric attributes, a null written here is
     * stored as null.
     */
    public static final StringAttribute<NewsTableEntity, String> AVATAR_URL = new AttributeBuilder<NewsTableEntity, String>("_avatar_url_", String.class)
        .setProperty(new Property<NewsTableEntity, String>() {
            @Override
            public String get(NewsTableEntity object) {
                return object.avatarUrl;
            }

            @Override
            public void set(NewsTableEntity object, String value) {
                // No null check is needed because a String field can hold null directly.
                object.avatarUrl = value;
            }
        })
        .setPropertyName("avatarUrl")
        .setPropertyState(new Property<NewsTableEntity, PropertyState>() {
            @Override
            public PropertyState get(NewsTableEntity object) {
                return object.$avatarUrl_state;
            }

            @Override
            public void set(NewsTableEntity object, PropertyState value) {
                object.$avatarUrl_state = value;
            }
        })
        .setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).buildString();
    /**
     * String column "_source_", handled the same way as AVATAR_URL with direct field access and
     * its own state slot.
     */
    public static final StringAttribute<NewsTableEntity, String> SOURCE = new AttributeBuilder<NewsTableEntity, String>("_source_", String.class)
        .setProperty(new Property<NewsTableEntity, String>() {
            @Override
            public String get(NewsTableEntity object) {
                return object.source;
            }

            @Override
            public void set(NewsTableEntity object, String value) {
                object.source = value;
            }
        })
        .setPropertyName("source")
        .setPropertyState(new Property<NewsTableEntity, PropertyState>() {
            @Override
            public PropertyState get(NewsTableEntity object) {
                return object.$source_state;
            }

            @Override
            public void set(NewsTableEntity object, PropertyState value) {
                object.$source_state = value;
            }
        })
        .setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).buildString();
    /**
     * Long column "_created_timestamp_", handled like ID but not a key; it is stored separately
     * from the string column CREATED, and nothing here keeps the two in step.
     */
    public static final NumericAttribute<NewsTableEntity, Long> CREATED_TIMESTAMP = new AttributeBuilder<NewsTableEntity, Long>("_created_timestamp_", long.class)
        .setProperty(new LongProperty<NewsTableEntity>() {
            @Override
            public Long get(NewsTableEntity object) {
                return object.createdTimestamp;
            }

            @Override
            public void set(NewsTableEntity object, Long value) {
                // Same primitive rule as the id: null leaves the previous timestamp in place
                // instead of clearing it.
                if (value != null) object.createdTimestamp = value;
            }

            @Override
            public long getLong(NewsTableEntity object) {
                return object.createdTimestamp;
            }

            @Override
            public void setLong(NewsTableEntity object, long value) {
                object.createdTimestamp = value;
            }
        })
        .setPropertyName("createdTimestamp")
        .setPropertyState(new Property<NewsTableEntity, PropertyState>() {
            @Override
            public PropertyState get(NewsTableEntity object) {
                return object.$createdTimestamp_state;
            }

            @Override
            public void set(NewsTableEntity object, PropertyState value) {
                object.$createdTimestamp_state = value;
            }
        })
        .setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).buildNumeric();
    /**
     * String column "_created_", independent of CREATED_TIMESTAMP; writing one does not update the
     * other.
     */
    public static final StringAttribute<NewsTableEntity, String> CREATED = new AttributeBuilder<NewsTableEntity, String>("_created_", String.class)
        .setProperty(new Property<NewsTableEntity, String>() {
            @Override
            public String get(NewsTableEntity object) {
                return object.created;
            }

            @Override
            public void set(NewsTableEntity object, String value) {
                object.created = value;
            }
        })
        .setPropertyName("created")
        .setPropertyState(new Property<NewsTableEntity, PropertyState>() {
            @Override
            public PropertyState get(NewsTableEntity object) {
                return object.$created_state;
            }

            @Override
            public void set(NewsTableEntity object, PropertyState value) {
                object.$created_state = value;
            }
        })
        .setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).buildString();
    /**
     * String column "_text_", a nullable attribute read and written straight through the text
     * field.
     */
    public static final StringAttribute<NewsTableEntity, String> TEXT = new AttributeBuilder<NewsTableEntity, String>("_text_", String.class)
        .setProperty(new Property<NewsTableEntity, String>() {
            @Override
            public String get(NewsTableEntity object) {
                return object.text;
            }

            @Override
            public void set(NewsTableEntity object, String value) {
                object.text = value;
            }
        })
        .setPropertyName("text")
        .setPropertyState(new Property<NewsTableEntity, PropertyState>() {
            @Override
            public PropertyState get(NewsTableEntity object) {
                return object.$text_state;
            }

            @Override
            public void set(NewsTableEntity object, PropertyState value) {
                object.$text_state = value;
            }
        })
        .setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).buildString();
    /**
     * String column "_user_", with direct field access and its own state slot.
     */
    public static final StringAttribute<NewsTableEntity, String> USER = new AttributeBuilder<NewsTableEntity, String>("_user_", String.class)
        .setProperty(new Property<NewsTableEntity, String>() {
            @Override
            public String get(NewsTableEntity object) {
                return object.user;
            }

            @Override
            public void set(NewsTableEntity object, String value) {
                object.user = value;
            }
        })
        .setPropertyName("user")
        .setPropertyState(new Property<NewsTableEntity, PropertyState>() {
            @Override
            public PropertyState get(NewsTableEntity object) {
                return object.$user_state;
            }

            @Override
            public void set(NewsTableEntity object, PropertyState value) {
                object.$user_state = value;
            }
        })
        .setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).buildString();
    /**
     * String column "_handle_", built the same way as the other string attributes.
     */
    public static final StringAttribute<NewsTableEntity, String> HANDLE = new AttributeBuilder<NewsTableEntity, String>("_handle_", String.class)
        .setProperty(new Property<NewsTableEntity, String>() {
            @Override
            public String get(NewsTableEntity object) {
                return object.handle;
            }

            @Override
            public void set(NewsTableEntity object, String value) {
                object.handle = value;
            }
        })
        .setPropertyName("handle")
        .setPropertyState(new Property<NewsTableEntity, PropertyState>() {
            @Override
            public PropertyState get(NewsTableEntity object) {
                return object.$handle_state;
            }

            @Override
            public void set(NewsTableEntity object, PropertyState value) {
                object.$handle_state = value;
            }
        })
        .setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).buildString();
    /**
     * String column "_image_url_"; the image size is held in the two int attributes that follow.
     */
    public static final StringAttribute<NewsTableEntity, String> IMAGE_URL = new AttributeBuilder<NewsTableEntity, String>("_image_url_", String.class)
        .setProperty(new Property<NewsTableEntity, String>() {
            @Override
            public String get(NewsTableEntity object) {
                return object.imageUrl;
            }

            @Override
            public void set(NewsTableEntity object, String value) {
                object.imageUrl = value;
            }
        })
        .setPropertyName("imageUrl")
        .setPropertyState(new Property<NewsTableEntity, PropertyState>() {
            @Override
            public PropertyState get(NewsTableEntity object) {
                return object.$imageUrl_state;
            }

            @Override
            public void set(NewsTableEntity object, PropertyState value) {
                object.$imageUrl_state = value;
            }
        })
        .setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).buildString();
    /**
     * Int column "_image_width_", using IntProperty so the proxy can read and write it unboxed.
     */
    public static final NumericAttribute<NewsTableEntity, Integer> IMAGE_WIDTH = new AttributeBuilder<NewsTableEntity, Integer>("_image_width_", int.class)
        .setProperty(new IntProperty<NewsTableEntity>() {
            @Override
            public Integer get(NewsTableEntity object) {
                return object.imageWidth;
            }

            @Override
            public void set(NewsTableEntity object, Integer value) {
                // The field is a primitive int, so a null width is ignored and the field keeps its
                // current value, 0 on a new entity.
                if (value != null) object.imageWidth = value;
            }

            @Override
            public int getInt(NewsTableEntity object) {
                return object.imageWidth;
            }

            @Override
            public void setInt(NewsTableEntity object, int value) {
                object.imageWidth = value;
            }
        })
        .setPropertyName("imageWidth")
        .setPropertyState(new Property<NewsTableEntity, PropertyState>() {
            @Override
            public PropertyState get(NewsTableEntity object) {
                return object.$imageWidth_state;
            }

            @Override
            public void set(NewsTableEntity object, PropertyState value) {
                object.$imageWidth_state = value;
            }
        })
        .setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).buildNumeric();
    /**
     * Int column "_image_height_", with the same null rule as IMAGE_WIDTH.
     */
    public static final NumericAttribute<NewsTableEntity, Integer> IMAGE_HEIGHT = new AttributeBuilder<NewsTableEntity, Integer>("_image_height_", int.class)
        .setProperty(new IntProperty<NewsTableEntity>() {
            @Override
            public Integer get(NewsTableEntity object) {
                return object.imageHeight;
            }

            @Override
            public void set(NewsTableEntity object, Integer value) {
                // A null height is dropped for the same primitive-field reason.
                if (value != null) object.imageHeight = value;
            }

            @Override
            public int getInt(NewsTableEntity object) {
                return object.imageHeight;
            }

            @Override
            public void setInt(NewsTableEntity object, int value) {
                object.imageHeight = value;
            }
        })
        .setPropertyName("imageHeight")
        .setPropertyState(new Property<NewsTableEntity, PropertyState>() {
            @Override
            public PropertyState get(NewsTableEntity object) {
                return object.$imageHeight_state;
            }

            @Override
            public void set(NewsTableEntity object, PropertyState value) {
                object.$imageHeight_state = value;
            }
        })
        .setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).buildNumeric();
    /**
     * String column "_story_", a nullable attribute stored as given.
     */
    public static final StringAttribute<NewsTableEntity, String> STORY = new AttributeBuilder<NewsTableEntity, String>("_story_", String.class)
        .setProperty(new Property<NewsTableEntity, String>() {
            @Override
            public String get(NewsTableEntity object) {
                return object.story;
            }

            @Override
            public void set(NewsTableEntity object, String value) {
                object.story = value;
            }
        })
        .setPropertyName("story")
        .setPropertyState(new Property<NewsTableEntity, PropertyState>() {
            @Override
            public PropertyState get(NewsTableEntity object) {
                return object.$story_state;
            }

            @Override
            public void set(NewsTableEntity object, PropertyState value) {
                object.$story_state = value;
            }
        })
        .setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).buildString();
    /**
     * String column "_thumb_", a nullable attribute stored as given.
     */
    public static final StringAttribute<NewsTableEntity, String> THUMB = new AttributeBuilder<NewsTableEntity, String>("_thumb_", String.class)
        .setProperty(new Property<NewsTableEntity, String>() {
            @Override
            public String get(NewsTableEntity object) {
                return object.thumb;
            }

            @Override
            public void set(NewsTableEntity object, String value) {
                object.thumb = value;
            }
        })
        .setPropertyName("thumb")
        .setPropertyState(new Property<NewsTableEntity, PropertyState>() {
            @Override
            public PropertyState get(NewsTableEntity object) {
                return object.$thumb_state;
            }

            @Override
            public void set(NewsTableEntity object, PropertyState value) {
                object.$thumb_state = value;
            }
        })
        .setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).buildString();
    /**
     * Boolean column "_featured_", finished with build() rather than buildNumeric or buildString,
     * so it is typed only as a QueryAttribute.
     */
    public static final QueryAttribute<NewsTableEntity, Boolean> FEATURED = new AttributeBuilder<NewsTableEntity, Boolean>("_featured_", boolean.class)
        .setProperty(new BooleanProperty<NewsTableEntity>() {
            @Override
            public Boolean get(NewsTableEntity object) {
                return object.featured;
            }

            @Override
            public void set(NewsTableEntity object, Boolean value) {
                // A null flag is ignored because the field is a primitive boolean; an entity that
                // never received a value reads false.
                if (value != null) object.featured = value;
            }

            @Override
            public boolean getBoolean(NewsTableEntity object) {
                return object.featured;
            }

            @Override
            public void setBoolean(NewsTableEntity object, boolean value) {
                object.featured = value;
            }
        })
        .setPropertyName("featured")
        .setPropertyState(new Property<NewsTableEntity, PropertyState>() {
            @Override
            public PropertyState get(NewsTableEntity object) {
                return object.$featured_state;
            }

            @Override
            public void set(NewsTableEntity object, PropertyState value) {
                object.$featured_state = value;
            }
        })
        .setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).build();
    /**
     * Entity type for table "_news_", exposed under the NewsTable interface and marked cacheable
     * and mutable. It ties the factory, the proxy lookup and all fourteen attributes together, so
     * any new attribute must be added here or the persistence layer will not see it.
     */
    public static final Type<NewsTableEntity> $TYPE = new TypeBuilder<>(NewsTableEntity.class, "_news_")
        .setBaseType(NewsTable.class).setCacheable(true).setImmutable(false).setReadOnly(false).setStateless(false).setView(false)
        .setFactory(new Supplier<NewsTableEntity>() {
            /**
             * {@inheritDoc}
             */
            @Override
            public NewsTableEntity get() {
                // Factory the persistence layer calls to get a blank instance before filling it
                // from a row.
                return new NewsTableEntity();
            }
        })
        .setProxyProvider(new Function<NewsTableEntity, EntityProxy<NewsTableEntity>>() {
            /**
             * {@inheritDoc}
             */
            @Override
            public EntityProxy<NewsTableEntity> apply(NewsTableEntity entity) {
                // Hands back the instance's own proxy, so the persistence layer and the accessor
                // methods share one proxy and one set of state slots per entity.
                return entity.$proxy;
            }
        })
        .addAttribute(TEXT).addAttribute(USER).addAttribute(STORY).addAttribute(CREATED).addAttribute(IMAGE_HEIGHT).addAttribute(THUMB)
        .addAttribute(SOURCE).addAttribute(IMAGE_WIDTH).addAttribute(ID).addAttribute(AVATAR_URL).addAttribute(CREATED_TIMESTAMP)
        .addAttribute(FEATURED).addAttribute(HANDLE).addAttribute(IMAGE_URL)
        .build();

    /**
     * Raw column values, reached only by the attribute accessors above; the public methods never
     * touch these directly.
     */
    private long id;
    private String avatarUrl;

    private String source;

    private long createdTimestamp;

    private String created;

    private String text;

    private String user;

    private String handle;

    private String imageUrl;

    private int imageWidth;

    private int imageHeight;

    private String story;

    private String thumb;

    private boolean featured;

    /**
     * One proxy per instance, built against $TYPE; it is transient, so Java serialization skips
     * it.
     */
    private transient final EntityProxy<NewsTableEntity> $proxy = new EntityProxy<>(this, $TYPE);

    /**
     * PropertyState slots written and read through each attribute's state accessor; they start out
     * null on a new instance.
     */
    private PropertyState $id_state;
    private PropertyState $avatarUrl_state;
    private PropertyState $source_state;
    private PropertyState $createdTimestamp_state;
    private PropertyState $created_state;
    private PropertyState $text_state;
    private PropertyState $user_state;
    private PropertyState $handle_state;
    private PropertyState $imageUrl_state;
    private PropertyState $imageWidth_state;
    private PropertyState $imageHeight_state;
    private PropertyState $story_state;
    private PropertyState $thumb_state;
    private PropertyState $featured_state;

    /**
     * {@inheritDoc}
     */
    @Override
    public long id() {
        // Reads through the proxy, which returns a boxed Long from the ID accessor; that value
        // comes from a primitive field, so unboxing it here cannot hit null.
        return $proxy.get(ID);
    }

    public void id(long value) {
        // The long is boxed into Long for the proxy call, which then writes the field through the
        // ID accessor and updates $id_state.
        $proxy.set(ID, value);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String avatarUrl() {
        // Can return null, because the string field accepts null writes.
        return $proxy.get(AVATAR_URL);
    }

    public void avatarUrl(String value) {
        $proxy.set(AVATAR_URL, value);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String source() {
        return $proxy.get(SOURCE);
    }

    public void source(String value) {
        $proxy.set(SOURCE, value);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public long createdTimestamp() {
        // Unboxes the proxy's Long; the field is primitive, so the result is 0 until a value is
        // set.
        return $proxy.get(CREATED_TIMESTAMP);
    }

    public void createdTimestamp(long value) {
        $proxy.set(CREATED_TIMESTAMP, value);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String created() {
        // Returns the stored string as written; no conversion from createdTimestamp is done.
        return $proxy.get(CREATED);
    }

    public void created(String value) {
        $proxy.set(CREATED, value);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String text() {
        return $proxy.get(TEXT);
    }

    public void text(String value) {
        $proxy.set(TEXT, value);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String user() {
        return $proxy.get(USER);
    }

    public void user(String value) {
        $proxy.set(USER, value);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String handle() {
        return $proxy.get(HANDLE);
    }

    public void handle(String value) {
        $proxy.set(HANDLE, value);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String imageUrl() {
        return $proxy.get(IMAGE_URL);
    }

    public void imageUrl(String value) {
        $proxy.set(IMAGE_URL, value);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int imageWidth() {
        // Unboxes the Integer the proxy returns from the IMAGE_WIDTH accessor.
        return $proxy.get(IMAGE_WIDTH);
    }

    public void imageWidth(int value) {
        $proxy.set(IMAGE_WIDTH, value);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int imageHeight() {
        return $proxy.get(IMAGE_HEIGHT);
    }

    public void imageHeight(int value) {
        $proxy.set(IMAGE_HEIGHT, value);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String story() {
        return $proxy.get(STORY);
    }

    public void story(String value) {
        $proxy.set(STORY, value);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String thumb() {
        return $proxy.get(THUMB);
    }

    public void thumb(String value) {
        $proxy.set(THUMB, value);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean featured() {
        // Unboxes the proxy's Boolean; it reads false on a new instance because the backing field
        // is a primitive.
        return $proxy.get(FEATURED);
    }

    public void featured(boolean value) {
        // Writes through the proxy so that $featured_state is updated together with the field.
        $proxy.set(FEATURED, value);
    }

    @Override
    public boolean equals(Object obj) {
        // Two entities are equal only when the other object is also a NewsTableEntity and its
        // proxy equals this one's, so comparison rests entirely on the proxy.
        return obj instanceof NewsTableEntity && ((NewsTableEntity) obj).$proxy.equals($proxy);
    }

    @Override
    public int hashCode() {
        // Delegates to the proxy, the same object equals compares, so equal entities give equal
        // hash codes.
        return $proxy.hashCode();
    }

    @Override
    public String toString() {
        // The text form comes from the proxy rather than from the fields.
        return $proxy.toString();
    }
}
