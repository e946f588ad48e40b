/*
 * Maps a contact record to the requery table _connection_. Each column is a static attribute whose
 * property accessors read and write a private backing field and whose state accessor reads and
 * writes a separate PropertyState slot. The $TYPE descriptor gathers these attributes and tells
 * requery how to create an instance and reach its proxy. Every public getter and setter goes
 * through the instance's EntityProxy rather than the fields directly. equals, hashCode and
 * toString also delegate to that proxy.
 */
package agency.sevenofnine.weekend2017.data.models.local;

import io.requery.meta.AttributeBuilder;
import io.requery.meta.NumericAttribute;
import io.requery.meta.StringAttribute;
import io.requery.meta.Type;
import io.requery.meta.TypeBuilder;
import io.requery.proxy.EntityProxy;
import io.requery.proxy.LongProperty;
import io.requery.proxy.Property;
import io.requery.proxy.PropertyState;
import io.requery.util.function.Function;
import io.requery.util.function.Supplier;

/**
 * Implements the ConnectionTable read interface and adds one setter per column, each with the same
 * name as its getter.
 */
public class ConnectionTableEntity implements ConnectionTable {

    /**
     * Primary-key column _id_, exposed as property id. It is unique and not generated, so the id
     * has to be assigned before the row is inserted.
     */
    public static final NumericAttribute<ConnectionTableEntity, Long> ID = new AttributeBuilder<ConnectionTableEntity, Long>("_id_", long.class)
        .setProperty(new LongProperty<ConnectionTableEntity>() {
            // The boxed accessor pair; requery can also use the unboxed getLong/setLong pair
            // below.
            @Override
            public Long get(ConnectionTableEntity entity) {
                return entity.id;
            }

            @Override
            public void set(ConnectionTableEntity entity, Long value) {
                // A null Long cannot go into the primitive field, so it is ignored and the
                // previous id stays, which is 0 on a new entity.
                if (value != null) {
                    entity.id = value;
                }
            }

            // Unboxed accessors read and write the primitive field without wrapping it in a Long.
            @Override
            public long getLong(ConnectionTableEntity entity) {
                return entity.id;
            }

            @Override
            public void setLong(ConnectionTableEntity entity, long value) {
                entity.id = value;
            }
        })
        .setPropertyName("id")
        .setPropertyState(new Property<ConnectionTableEntity, PropertyState>() {
            // Every attribute's state accessor points at its own $..._state field, so each
            // column's state is kept apart from the others.
            @Override
            public PropertyState get(ConnectionTableEntity entity) {
                return entity.$id_state;
            }

            @Override
            public void set(ConnectionTableEntity entity, PropertyState value) {
                entity.$id_state = value;
            }
        })
        .setKey(true)
        .setGenerated(false)
        .setReadOnly(false)
        .setLazy(false)
        .setNullable(true)
        .setUnique(true)
        .buildNumeric();

    /**
     * Free-text type tag in column _type_. Like every string attribute here it is nullable, not
     * unique, not lazy and writable, and its set stores null unchanged.
     */
    public static final StringAttribute<ConnectionTableEntity, String> TYPE = new AttributeBuilder<ConnectionTableEntity, String>("_type_", String.class)
        .setProperty(new Property<ConnectionTableEntity, String>() {
            @Override
            public String get(ConnectionTableEntity entity) {
                return entity.type;
            }

            @Override
            public void set(ConnectionTableEntity entity, String value) {
                entity.type = value;
            }
        })
        .setPropertyName("type")
        .setPropertyState(new Property<ConnectionTableEntity, PropertyState>() {
            @Override
            public PropertyState get(ConnectionTableEntity entity) {
                return entity.$type_state;
            }

            @Override
            public void set(ConnectionTableEntity entity, PropertyState value) {
                entity.$type_state = value;
            }
        })
        .setGenerated(false)
        .setReadOnly(false)
        .setLazy(false)
        .setNullable(true)
        .setUnique(false)
        .buildString();

    /**
     * Column _first_name_ for property firstName. Column names wrap the snake-case name in
     * underscores, while the property name keeps the Java field name.
     */
    public static final StringAttribute<ConnectionTableEntity, String> FIRST_NAME = new AttributeBuilder<ConnectionTableEntity, String>("_first_name_", String.class)
        .setProperty(new Property<ConnectionTableEntity, String>() {
            @Override
            public String get(ConnectionTableEntity entity) {
                return entity.firstName;
            }

            @Override
            public void set(ConnectionTableEntity entity, String value) {
                entity.firstName = value;
            }
        })
        .setPropertyName("firstName")
        .setPropertyState(new Property<ConnectionTableEntity, PropertyState>() {
            @Override
            public PropertyState get(ConnectionTableEntity entity) {
                return entity.$firstName_state;
            }

            @Override
            public void set(ConnectionTableEntity entity, PropertyState value) {
                entity.$firstName_state = value;
            }
        })
        .setGenerated(false)
        .setReadOnly(false)
        .setLazy(false)
        .setNullable(true)
        .setUnique(false)
        .buildString();

    /**
     * Column _last_name_. Its two accessors bind straight to lastName and $lastName_state, so
     * renaming either field means changing both accessors here.
     */
    public static final StringAttribute<ConnectionTableEntity, String> LAST_NAME = new AttributeBuilder<ConnectionTableEntity, String>("_last_name_", String.class)
        .setProperty(new Property<ConnectionTableEntity, String>() {
            @Override
            public String get(ConnectionTableEntity entity) {
                return entity.lastName;
            }

            @Override
            public void set(ConnectionTableEntity entity, String value) {
                entity.lastName = value;
            }
        })
        .setPropertyName("lastName")
        .setPropertyState(new Property<ConnectionTableEntity, PropertyState>() {
            @Override
            public PropertyState get(ConnectionTableEntity entity) {
                return entity.$lastName_state;
            }

            @Override
            public void set(ConnectionTableEntity entity, PropertyState value) {
                entity.$lastName_state = value;
            }
        })
        .setGenerated(false)
        .setReadOnly(false)
        .setLazy(false)
        .setNullable(true)
        .setUnique(false)
        .buildString();

    /**
     * Column _title_, separate from _headline_; the two are stored and read on their own.
     */
    public static final StringAttribute<ConnectionTableEntity, String> TITLE = new AttributeBuilder<ConnectionTableEntity, String>("_title_", String.class)
        .setProperty(new Property<ConnectionTableEntity, String>() {
            @Override
            public String get(ConnectionTableEntity entity) {
                return entity.title;
            }

            @Override
            public void set(ConnectionTableEntity entity, String value) {
                entity.title = value;
            }
        })
        .setPropertyName("title")
        .setPropertyState(new Property<ConnectionTableEntity, PropertyState>() {
            @Override
            public PropertyState get(ConnectionTableEntity entity) {
                return entity.$title_state;
            }

            @Override
            public void set(ConnectionTableEntity entity, PropertyState value) {
                entity.$title_state = value;
            }
        })
        .setGenerated(false)
        .setReadOnly(false)
        .setLazy(false)
        .setNullable(true)
        .setUnique(false)
        .buildString();

    /**
     * Column _headline_. It has the same settings as TITLE; only the field and the state slot
     * differ.
     */
    public static final StringAttribute<ConnectionTableEntity, String> HEADLINE = new AttributeBuilder<ConnectionTableEntity, String>("_headline_", String.class)
        .setProperty(new Property<ConnectionTableEntity, String>() {
            @Override
            public String get(ConnectionTableEntity entity) {
                return entity.headline;
            }

            @Override
            public void set(ConnectionTableEntity entity, String value) {
                entity.headline = value;
            }
        })
        .setPropertyName("headline")
        .setPropertyState(new Property<ConnectionTableEntity, PropertyState>() {
            @Override
            public PropertyState get(ConnectionTableEntity entity) {
                return entity.$headline_state;
            }

            @Override
            public void set(ConnectionTableEntity entity, PropertyState value) {
                entity.$headline_state = value;
            }
        })
        .setGenerated(false)
        .setReadOnly(false)
        .setLazy(false)
        .setNullable(true)
        .setUnique(false)
        .buildString();

    /**
     * Column _picture_url_ holds one picture address as plain text; nothing here checks its
     * format.
     */
    public static final StringAttribute<ConnectionTableEntity, String> PICTURE_URL = new AttributeBuilder<ConnectionTableEntity, String>("_picture_url_", String.class)
        .setProperty(new Property<ConnectionTableEntity, String>() {
            @Override
            public String get(ConnectionTableEntity entity) {
                return entity.pictureUrl;
            }

            @Override
            public void set(ConnectionTableEntity entity, String value) {
                entity.pictureUrl = value;
            }
        })
        .setPropertyName("pictureUrl")
        .setPropertyState(new Property<ConnectionTableEntity, PropertyState>() {
            @Override
            public PropertyState get(ConnectionTableEntity entity) {
                return entity.$pictureUrl_state;
            }

            @Override
            public void set(ConnectionTableEntity entity, PropertyState value) {
                entity.$pictureUrl_state = value;
            }
        })
        .setGenerated(false)
        .setReadOnly(false)
        .setLazy(false)
        .setNullable(true)
        .setUnique(false)
        .buildString();

    /**
     * Column _linkedin_url_. The value is stored exactly as given: the setter neither trims nor
     * checks it.
     */
    public static final StringAttribute<ConnectionTableEntity, String> LINKEDIN_URL = new AttributeBuilder<ConnectionTableEntity, String>("_linkedin_url_", String.class)
        .setProperty(new Property<ConnectionTableEntity, String>() {
            @Override
            public String get(ConnectionTableEntity entity) {
                return entity.linkedinUrl;
            }

            @Override
            public void set(ConnectionTableEntity entity, String value) {
                entity.linkedinUrl = value;
            }
        })
        .setPropertyName("linkedinUrl")
        .setPropertyState(new Property<ConnectionTableEntity, PropertyState>() {
            @Override
            public PropertyState get(ConnectionTableEntity entity) {
                return entity.$linkedinUrl_state;
            }

            @Override
            public void set(ConnectionTableEntity entity, PropertyState value) {
                entity.$linkedinUrl_state = value;
            }
        })
        .setGenerated(false)
        .setReadOnly(false)
        .setLazy(false)
        .setNullable(true)
        .setUnique(false)
        .buildString();

    /**
     * Column _facebook_url_. It is nullable like the other profile links, so a missing link can
     * stay null.
     */
    public static final StringAttribute<ConnectionTableEntity, String> FACEBOOK_URL = new AttributeBuilder<ConnectionTableEntity, String>("_facebook_url_", String.class)
        .setProperty(new Property<ConnectionTableEntity, String>() {
            @Override
            public String get(ConnectionTableEntity entity) {
                return entity.facebookUrl;
            }

            @Override
            public void set(ConnectionTableEntity entity, String value) {
                entity.facebookUrl = value;
            }
        })
        .setPropertyName("facebookUrl")
        .setPropertyState(new Property<ConnectionTableEntity, PropertyState>() {
            @Override
            public PropertyState get(ConnectionTableEntity entity) {
                return entity.$facebookUrl_state;
            }

            @Override
            public void set(ConnectionTableEntity entity, PropertyState value) {
                entity.$facebookUrl_state = value;
            }
        })
        .setGenerated(false)
        .setReadOnly(false)
        .setLazy(false)
        .setNullable(true)
        .setUnique(false)
        .buildString();

    /**
     * Column _twitter_url_. It has the same shape as FACEBOOK_URL and differs only in names and
     * backing slots.
     */
    public static final StringAttribute<ConnectionTableEntity, String> TWITTER_URL = new AttributeBuilder<ConnectionTableEntity, String>("_twitter_url_", String.class)
        .setProperty(new Property<ConnectionTableEntity, String>() {
            @Override
            public String get(ConnectionTableEntity entity) {
                return entity.twitterUrl;
            }

            @Override
            public void set(ConnectionTableEntity entity, String value) {
                entity.twitterUrl = value;
            }
        })
        .setPropertyName("twitterUrl")
        .setPropertyState(new Property<ConnectionTableEntity, PropertyState>() {
            @Override
            public PropertyState get(ConnectionTableEntity entity) {
                return entity.$twitterUrl_state;
            }

            @Override
            public void set(ConnectionTableEntity entity, PropertyState value) {
                entity.$twitterUrl_state = value;
            }
        })
        .setGenerated(false)
        .setReadOnly(false)
        .setLazy(false)
        .setNullable(true)
        .setUnique(false)
        .buildString();

    /**
     * Column _email_. It is not unique, so two connections may share the same address.
     */
    public static final StringAttribute<ConnectionTableEntity, String> EMAIL = new AttributeBuilder<ConnectionTableEntity, String>("_email_", String.class)
        .setProperty(new Property<ConnectionTableEntity, String>() {
            @Override
            public String get(ConnectionTableEntity entity) {
                return entity.email;
            }

            @Override
            public void set(ConnectionTableEntity entity, String value) {
                entity.email = value;
            }
        })
        .setPropertyName("email")
        .setPropertyState(new Property<ConnectionTableEntity, PropertyState>() {
            @Override
            public PropertyState get(ConnectionTableEntity entity) {
                return entity.$email_state;
            }

            @Override
            public void set(ConnectionTableEntity entity, PropertyState value) {
                entity.$email_state = value;
            }
        })
        .setGenerated(false)
        .setReadOnly(false)
        .setLazy(false)
        .setNullable(true)
        .setUnique(false)
        .buildString();

    /**
     * Column _phone_ is kept as text, so a leading zero or plus sign in a number is stored as
     * written.
     */
    public static final StringAttribute<ConnectionTableEntity, String> PHONE = new AttributeBuilder<ConnectionTableEntity, String>("_phone_", String.class)
        .setProperty(new Property<ConnectionTableEntity, String>() {
            @Override
            public String get(ConnectionTableEntity entity) {
                return entity.phone;
            }

            @Override
            public void set(ConnectionTableEntity entity, String value) {
                entity.phone = value;
            }
        })
        .setPropertyName("phone")
        .setPropertyState(new Property<ConnectionTableEntity, PropertyState>() {
            @Override
            public PropertyState get(ConnectionTableEntity entity) {
                return entity.$phone_state;
            }

            @Override
            public void set(ConnectionTableEntity entity, PropertyState value) {
                entity.$phone_state = value;
            }
        })
        .setGenerated(false)
        .setReadOnly(false)
        .setLazy(false)
        .setNullable(true)
        .setUnique(false)
        .buildString();

    /**
     * Entity descriptor for table _connection_, with ConnectionTable as its base type. It must
     * stay declared after the twelve attribute constants: static fields initialise in textual
     * order, so moving it above them would pass null to addAttribute. It is cacheable and mutable,
     * and it is not read-only, stateless or a view.
     */
    public static final Type<ConnectionTableEntity> $TYPE = new TypeBuilder<ConnectionTableEntity>(ConnectionTableEntity.class, "_connection_")
            .setBaseType(ConnectionTable.class)
            .setCacheable(true)
            .setImmutable(false)
            .setReadOnly(false)
            .setStateless(false)
            .setView(false)
            .setFactory(new Supplier<ConnectionTableEntity>() {
                // Factory that requery calls for an empty instance, for example before filling one
                // from a result row; it uses the public no-argument constructor.
                @Override
                public ConnectionTableEntity get() { return new ConnectionTableEntity(); }
             })
            .setProxyProvider(new Function<ConnectionTableEntity, EntityProxy<ConnectionTableEntity>>() {
                // Gives requery the proxy that each instance owns, so the library and the getters
                // and setters work on the same proxy.
                @Override
                public EntityProxy<ConnectionTableEntity> apply(ConnectionTableEntity entity) { return entity.$proxy; }
            })
            .addAttribute(ConnectionTableEntity.PICTURE_URL)
            .addAttribute(ConnectionTableEntity.FACEBOOK_URL)
            .addAttribute(ConnectionTableEntity.TWITTER_URL)
            .addAttribute(ConnectionTableEntity.PHONE)
            .addAttribute(ConnectionTableEntity.TITLE)
            .addAttribute(ConnectionTableEntity.ID)
            .addAttribute(ConnectionTableEntity.HEADLINE)
            .addAttribute(ConnectionTableEntity.LAST_NAME)
            .addAttribute(ConnectionTableEntity.EMAIL)
            .addAttribute(ConnectionTableEntity.TYPE)
            .addAttribute(ConnectionTableEntity.LINKEDIN_URL)
            .addAttribute(ConnectionTableEntity.FIRST_NAME)
            .build();

    /**
     * Reads through the proxy by the ID attribute and unboxes the returned Long to the primitive.
     */
    @Override
    public long id() {
        return $proxy.get(ID);
    }

    /**
     * Like every setter below, this writes through the proxy rather than the field, so requery's
     * per-attribute state sees the change.
     */
    public void id(long value) {
        $proxy.set(ID, value);
    }

    /**
     * May return null: TYPE is nullable and its property stores null unchanged, the same as the
     * other text columns.
     */
    @Override
    public String type() {
        return $proxy.get(TYPE);
    }

    /**
     * Accepts null; nothing here replaces it with a default.
     */
    public void type(String value) {
        $proxy.set(TYPE, value);
    }

    @Override
    public String firstName() {
        return $proxy.get(FIRST_NAME);
    }

    public void firstName(String value) {
        $proxy.set(FIRST_NAME, value);
    }

    @Override
    public String lastName() {
        return $proxy.get(LAST_NAME);
    }

    public void lastName(String value) {
        $proxy.set(LAST_NAME, value);
    }

    @Override
    public String title() {
        return $proxy.get(TITLE);
    }

    public void title(String value) {
        $proxy.set(TITLE, value);
    }

    @Override
    public String headline() {
        return $proxy.get(HEADLINE);
    }

    public void headline(String value) {
        $proxy.set(HEADLINE, value);
    }

    @Override
    public String pictureUrl() {
        return $proxy.get(PICTURE_URL);
    }

    public void pictureUrl(String value) {
        $proxy.set(PICTURE_URL, value);
    }

    @Override
    public String linkedinUrl() {
        return $proxy.get(LINKEDIN_URL);
    }

    public void linkedinUrl(String value) {
        $proxy.set(LINKEDIN_URL, value);
    }

    @Override
    public String facebookUrl() {
        return $proxy.get(FACEBOOK_URL);
    }

    public void facebookUrl(String value) {
        $proxy.set(FACEBOOK_URL, value);
    }

    @Override
    public String twitterUrl() {
        return $proxy.get(TWITTER_URL);
    }

    public void twitterUrl(String value) {
        $proxy.set(TWITTER_URL, value);
    }

    @Override
    public String email() {
        return $proxy.get(EMAIL);
    }

    public void email(String value) {
        $proxy.set(EMAIL, value);
    }

    @Override
    public String phone() {
        return $proxy.get(PHONE);
    }

    public void phone(String value) {
        $proxy.set(PHONE, value);
    }

    /**
     * Equality is delegated to the two proxies rather than to object identity. null or an object
     * of any other class is never equal.
     */
    @Override
    public boolean equals(Object other) {
        return other instanceof ConnectionTableEntity && ((ConnectionTableEntity) other).$proxy.equals($proxy);
    }

    /**
     * Also delegates to the proxy, in line with equals.
     */
    @Override
    public int hashCode() {
        return $proxy.hashCode();
    }

    /**
     * The proxy builds the text, so it reflects what the proxy holds rather than a format set
     * here.
     */
    @Override
    public String toString() {
        return $proxy.toString();
    }

    /**
     * Created with each instance and bound to the static $TYPE, which is already initialised by
     * then. It is transient, so Java serialisation skips it, and final, so an entity keeps one
     * proxy for its whole life.
     */
    private transient final EntityProxy<ConnectionTableEntity> $proxy = new EntityProxy<>(this, $TYPE);
    /**
     * Backing fields, read and written only through the attribute properties above. id starts at 0
     * and the string columns start as null.
     */
    private long id;
    private String type;
    private String firstName;
    private String lastName;
    private String title;
    private String headline;
    private String pictureUrl;
    private String linkedinUrl;
    private String facebookUrl;
    private String twitterUrl;
    private String email;
    private String phone;
    /**
     * Per-column PropertyState slots. Each stays null until a state is assigned through its
     * attribute's state accessor.
     */
    private PropertyState $id_state;
    private PropertyState $type_state;
    private PropertyState $firstName_state;
    private PropertyState $lastName_state;
    private PropertyState $title_state;
    private PropertyState $headline_state;
    private PropertyState $pictureUrl_state;
    private PropertyState $linkedinUrl_state;
    private PropertyState $facebookUrl_state;
    private PropertyState $twitterUrl_state;
    private PropertyState $email_state;
    private PropertyState $phone_state;
}
