/*
 * Maps a user record onto a requery-managed table. Each static attribute names one column, reads
 * and writes a private backing field through a property object, and keeps that column's
 * PropertyState in a paired field. The $TYPE descriptor gathers all eighteen attributes with a
 * factory for blank instances and a hook that hands back each instance's proxy. Every public
 * getter and setter goes through that proxy with the matching attribute instead of touching the
 * field directly, so application calls and the store use the same attribute objects. The order of
 * the static fields matters: $TYPE and every instance's proxy need the attributes to exist
 * already.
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
import io.requery.proxy.LongProperty;
import io.requery.proxy.Property;
import io.requery.proxy.PropertyState;
import io.requery.util.function.Function;
import io.requery.util.function.Supplier;

/**
 * The only constructor is the implicit no-argument one, which the type's factory below also calls.
 * Every backing field starts at its Java default (null, 0 or false) until a setter or the store
 * writes it.
 */
public class UserTableEntity implements UserTable {

    /**
     * Primary key column "_id_", exposed to queries under the property name "id". It is flagged as
     * key, generated, read-only and unique. It is built as a NumericAttribute, so queries can
     * compare it as a number. The LongProperty offers a boxed path and a primitive path to the
     * same long field.
     */
    public static final NumericAttribute<UserTableEntity, Long> ID = new AttributeBuilder<UserTableEntity, Long>("_id_", long.class)
        .setProperty(new LongProperty<UserTableEntity>() {
            // Boxed read: autoboxes the primitive field, so it never returns null even before a
            // key has been set; a new instance yields 0.
            @Override
            public Long get(UserTableEntity entity) {
                return entity.id;
            }

            @Override
            public void set(UserTableEntity entity, Long id) {
                // The field is a primitive long and cannot hold null, so a null passed on the
                // boxed path is ignored and the field keeps its current value. On a new instance
                // that value is 0.
                if (id != null) {
                    entity.id = id;
                }
            }

            // The primitive accessors let the store move the key without boxing through Long. Both
            // paths read and write the same field, so they always agree.
            @Override
            public long getLong(UserTableEntity instance) {
                return instance.id;
            }

            @Override
            public void setLong(UserTableEntity instance, long value) {
                instance.id = value;
            }
        })
        .setPropertyName("id")
        .setPropertyState(new Property<UserTableEntity, PropertyState>() {
            // Reads and writes $id_state, the per-instance PropertyState the store keeps for this
            // column. Each attribute below wires its own state field the same way, so a column's
            // state never mixes with another's.
            @Override
            public PropertyState get(UserTableEntity user) {
                return user.$id_state;
            }

            @Override
            public void set(UserTableEntity user, PropertyState propertyState) {
                user.$id_state = propertyState;
            }
        })
        .setKey(true)
        .setGenerated(true)
        .setReadOnly(true)
        .setLazy(false)
        .setNullable(true)
        .setUnique(true)
        .buildNumeric();


    /**
     * Nullable, non-unique text column "_picture_url_". Like the other string columns it is built
     * with buildString, which types it as a StringAttribute for queries. The Java property name
     * and the column name are separate strings, so a rename must change both the builder arguments
     * and the accessor pair.
     */
    public static final StringAttribute<UserTableEntity, String> PICTURE_URL = new AttributeBuilder<UserTableEntity, String>("_picture_url_", String.class)
        .setProperty(new Property<UserTableEntity, String>() {
            @Override
            public String get(UserTableEntity user) {
                return user.pictureUrl;
            }

            @Override
            public void set(UserTableEntity user, String pictureUrl) {
                user.pictureUrl = pictureUrl;
            }
        })
        .setPropertyName("pictureUrl")
        .setPropertyState(new Property<UserTableEntity, PropertyState>() {
            @Override
            public PropertyState get(UserTableEntity user) {
                return user.$pictureUrl_state;
            }

            @Override
            public void set(UserTableEntity user, PropertyState propertyState) {
                user.$pictureUrl_state= propertyState;
            }
        })
        .setGenerated(false).setReadOnly(false)
        .setLazy(false)
        .setNullable(true)
        .setUnique(false)
        .buildString();


    /**
     * Text column "_language_". The getter hands back whatever reference was last stored,
     * including null, with no conversion.
     */
    public static final StringAttribute<UserTableEntity, String> LANGUAGE = new AttributeBuilder<UserTableEntity, String>("_language_", String.class)
        .setProperty(new Property<UserTableEntity, String>() {
            @Override
            public String get(UserTableEntity user) {
                return user.language;
            }

            @Override
            public void set(UserTableEntity user, String language) {
                user.language = language;
            }
        })
        .setPropertyName("language")
        .setPropertyState(new Property<UserTableEntity, PropertyState>() {
            @Override
            public PropertyState get(UserTableEntity user) {
                return user.$language_state;
            }

            @Override
            public void set(UserTableEntity user, PropertyState propertyState) {
                user.$language_state = propertyState;
            }
        })
        .setGenerated(false)
        .setReadOnly(false)
        .setLazy(false)
        .setNullable(true)
        .setUnique(false)
        .buildString();


    /**
     * Boolean column "_notifications_". It is declared not nullable, and the column default is the
     * string "1". Because it ends in build() rather than buildNumeric or buildString, it is typed
     * only as a plain QueryAttribute.
     */
    public static final QueryAttribute<UserTableEntity, Boolean> NOTIFICATIONS_ALLOWED = new AttributeBuilder<UserTableEntity, Boolean>("_notifications_", boolean.class)
        .setProperty(new BooleanProperty<UserTableEntity>() {
            @Override
            public Boolean get(UserTableEntity user) {
                return user.notificationsAllowed;
            }

            @Override
            public void set(UserTableEntity user, Boolean notificationsAllowed) {
                // The boxed setter unboxes straight into a primitive boolean field, with no null
                // check like the one on ID.
                user.notificationsAllowed = notificationsAllowed;
            }

            // Primitive pair for booleans, mirroring the getLong and setLong pair on the numeric
            // columns. It shares the one field with the boxed pair above.
            @Override
            public boolean getBoolean(UserTableEntity instance) {
                return instance.notificationsAllowed;
            }

            @Override
            public void setBoolean(UserTableEntity instance, boolean value) {
                instance.notificationsAllowed = value;
            }
        })
        .setPropertyName("notificationsAllowed")
        .setPropertyState(new Property<UserTableEntity, PropertyState>() {
            @Override
            public PropertyState get(UserTableEntity user) {
                return user.$notificationsAllowed_state;
            }

            @Override
            public void set(UserTableEntity user, PropertyState propertyState) {
                user.$notificationsAllowed_state = propertyState;
            }
        })
        .setGenerated(false)
        .setReadOnly(false)
        .setLazy(false)
        .setNullable(false)
        .setUnique(false)
        .setDefaultValue("1")
        .build();


    /**
     * Numeric column "_last_update_", declared not nullable with the column default "0". On a
     * freshly built object the long field is already 0, so the Java value and the column default
     * agree until a setter runs.
     */
    public static final NumericAttribute<UserTableEntity, Long> LAST_UPDATE = new AttributeBuilder<UserTableEntity, Long>("_last_update_", long.class)
        .setProperty(new LongProperty<UserTableEntity>() {
            // The boxed get autoboxes the field and never yields null. The boxed set below unboxes
            // its argument directly, so it has no guard like the ID setter's.
            @Override
            public Long get(UserTableEntity user) {
                return user.lastUpdate;
            }

            @Override
            public void set(UserTableEntity user, Long lastUpdate) {
                user.lastUpdate = lastUpdate;
            }

            @Override
            public long getLong(UserTableEntity instance) {
                return instance.lastUpdate;
            }

            @Override
            public void setLong(UserTableEntity instance, long value) {
                instance.lastUpdate = value;
            }
        })
        .setPropertyName("lastUpdate")
        .setPropertyState(new Property<UserTableEntity, PropertyState>() {
            @Override
            public PropertyState get(UserTableEntity user) {
                return user.$lastUpdate_state;
            }

            @Override
            public void set(UserTableEntity user, PropertyState propertyState) {
                user.$lastUpdate_state= propertyState;
            }
        })
        .setGenerated(false)
        .setReadOnly(false)
        .setLazy(false)
        .setNullable(false)
        .setUnique(false)
        .setDefaultValue("0")
        .buildNumeric();


    /**
     * Text column "_linkedin_id_" under the property name linkedinId. It is nullable and not
     * unique, so more than one row may carry the same value.
     */
    public static final StringAttribute<UserTableEntity, String> LINKEDIN_ID = new AttributeBuilder<UserTableEntity, String>("_linkedin_id_", String.class)
        .setProperty(new Property<UserTableEntity, String>() {
            @Override
            public String get(UserTableEntity user) {
                return user.linkedinId;
            }

            @Override
            public void set(UserTableEntity user, String linkedinId) {
                user.linkedinId = linkedinId;
            }
        })
        .setPropertyName("linkedinId")
        .setPropertyState(new Property<UserTableEntity, PropertyState>() {
            @Override
            public PropertyState get(UserTableEntity user) {
                return user.$linkedinId_state;
            }

            @Override
            public void set(UserTableEntity user, PropertyState propertyState) {
                user.$linkedinId_state = propertyState;
            }
        })
        .setGenerated(false)
        .setReadOnly(false)
        .setLazy(false)
        .setNullable(true)
        .setUnique(false)
        .buildString();


    /**
     * Text column "_first_name_". It uses the same plain get/set wiring as the other string
     * columns, with no trimming or validation between the caller and the field.
     */
    public static final StringAttribute<UserTableEntity, String> FIRST_NAME = new AttributeBuilder<UserTableEntity, String>("_first_name_", String.class)
        .setProperty(new Property<UserTableEntity, String>() {
            @Override
            public String get(UserTableEntity user) {
                return user.firstName;
            }

            @Override
            public void set(UserTableEntity user, String firstName) {
                user.firstName = firstName;
            }
        })
        .setPropertyName("firstName")
        .setPropertyState(new Property<UserTableEntity, PropertyState>() {
            @Override
            public PropertyState get(UserTableEntity user) {
                return user.$firstName_state;
            }

            @Override
            public void set(UserTableEntity user, PropertyState propertyState) {
                user.$firstName_state= propertyState;
            }
        })
        .setGenerated(false)
        .setReadOnly(false)
        .setLazy(false)
        .setNullable(true)
        .setUnique(false)
        .buildString();


    /**
     * Text column "_last_name_", nullable and not unique, wired to the lastName field and the
     * $lastName_state field.
     */
    public static final StringAttribute<UserTableEntity, String> LAST_NAME = new AttributeBuilder<UserTableEntity, String>("_last_name_", String.class)
        .setProperty(new Property<UserTableEntity, String>() {
            @Override
            public String get(UserTableEntity user) {
                return user.lastName;
            }

            @Override
            public void set(UserTableEntity user, String lastName) {
                user.lastName = lastName;
            }
        })
        .setPropertyName("lastName")
        .setPropertyState(new Property<UserTableEntity, PropertyState>() {
            @Override
            public PropertyState get(UserTableEntity user) {
                return user.$lastName_state;
            }

            @Override
            public void set(UserTableEntity user, PropertyState propertyState) {
                user.$lastName_state = propertyState;
            }
        })
        .setGenerated(false)
        .setReadOnly(false)
        .setLazy(false)
        .setNullable(true)
        .setUnique(false)
        .buildString();


    /**
     * Text column "_title_". The property name "title" must match the accessor pair that touches
     * the title field.
     */
    public static final StringAttribute<UserTableEntity, String> TITLE = new AttributeBuilder<UserTableEntity, String>("_title_", String.class)
        .setProperty(new Property<UserTableEntity, String>() {
            @Override
            public String get(UserTableEntity user) {
                return user.title;
            }

            @Override
            public void set(UserTableEntity user, String title) {
                user.title = title;
            }
        })
        .setPropertyName("title")
        .setPropertyState(new Property<UserTableEntity, PropertyState>() {
            @Override
            public PropertyState get(UserTableEntity user) {
                return user.$title_state;
            }

            @Override
            public void set(UserTableEntity user, PropertyState propertyState) {
                user.$title_state = propertyState;
            }
        })
        .setGenerated(false)
        .setReadOnly(false)
        .setLazy(false)
        .setNullable(true)
        .setUnique(false)
        .buildString();


    /**
     * Text column "_headline_", nullable. Its state lives in $headline_state.
     */
    public static final StringAttribute<UserTableEntity, String> HEADLINE = new AttributeBuilder<UserTableEntity, String>("_headline_", String.class)
        .setProperty(new Property<UserTableEntity, String>() {
            @Override
            public String get(UserTableEntity user) {
                return user.headline;
            }

            @Override
            public void set(UserTableEntity user, String headline) {
                user.headline = headline;
            }
        })
        .setPropertyName("headline")
        .setPropertyState(new Property<UserTableEntity, PropertyState>() {
            @Override
            public PropertyState get(UserTableEntity user) {
                return user.$headline_state;
            }

            @Override
            public void set(UserTableEntity user, PropertyState propertyState) {
                user.$headline_state = propertyState;
            }
        })
        .setGenerated(false)
        .setReadOnly(false)
        .setLazy(false)
        .setNullable(true)
        .setUnique(false)
        .buildString();


    /**
     * Text column "_linkedin_url_". The stored string is kept exactly as given; nothing here
     * checks that it is a URL.
     */
    public static final StringAttribute<UserTableEntity, String> LINKEDIN_URL = new AttributeBuilder<UserTableEntity, String>("_linkedin_url_", String.class)
        .setProperty(new Property<UserTableEntity, String>() {
            @Override
            public String get(UserTableEntity user) {
                return user.linkedinUrl;
            }

            @Override
            public void set(UserTableEntity user, String linkedinUrl) {
                user.linkedinUrl = linkedinUrl;
            }
        })
        .setPropertyName("linkedinUrl")
        .setPropertyState(new Property<UserTableEntity, PropertyState>() {
            @Override
            public PropertyState get(UserTableEntity user) {
                return user.$linkedinUrl_state;
            }

            @Override
            public void set(UserTableEntity user, PropertyState propertyState) {
                user.$linkedinUrl_state = propertyState;
            }
        })
        .setGenerated(false)
        .setReadOnly(false)
        .setLazy(false)
        .setNullable(true)
        .setUnique(false)
        .buildString();


    /**
     * Text column "_facebook_url_", nullable, with plain field access in both directions.
     */
    public static final StringAttribute<UserTableEntity, String> FACEBOOK_URL = new AttributeBuilder<UserTableEntity, String>("_facebook_url_", String.class)
        .setProperty(new Property<UserTableEntity, String>() {
            @Override
            public String get(UserTableEntity user) {
                return user.facebookUrl;
            }

            @Override
            public void set(UserTableEntity user, String facebookUrl) {
                user.facebookUrl = facebookUrl;
            }
        })
        .setPropertyName("facebookUrl")
        .setPropertyState(new Property<UserTableEntity, PropertyState>() {
            @Override
            public PropertyState get(UserTableEntity user) {
                return user.$facebookUrl_state;
            }

            @Override
            public void set(UserTableEntity user, PropertyState propertyState) {
                user.$facebookUrl_state = propertyState;
            }
        })
        .setGenerated(false)
        .setReadOnly(false)
        .setLazy(false)
        .setNullable(true)
        .setUnique(false)
        .buildString();


    /**
     * Text column "_twitter_url_", configured the same way as the other URL columns: nullable, not
     * unique, not lazy.
     */
    public static final StringAttribute<UserTableEntity, String> TWITTER_URL = new AttributeBuilder<UserTableEntity, String>("_twitter_url_", String.class)
        .setProperty(new Property<UserTableEntity, String>() {
            @Override
            public String get(UserTableEntity user) {
                return user.twitterUrl;
            }

            @Override
            public void set(UserTableEntity user, String twitterUrl) {
                user.twitterUrl = twitterUrl;
            }
        })
        .setPropertyName("twitterUrl")
        .setPropertyState(new Property<UserTableEntity, PropertyState>() {
            @Override
            public PropertyState get(UserTableEntity user) {
                return user.$twitterUrl_state;
            }

            @Override
            public void set(UserTableEntity user, PropertyState propertyState) {
                user.$twitterUrl_state = propertyState;
            }
        })
        .setGenerated(false)
        .setReadOnly(false)
        .setLazy(false)
        .setNullable(true)
        .setUnique(false)
        .buildString();


    /**
     * Text column "_email_". It is not marked unique, so the column itself allows duplicates and
     * stores the value unchecked.
     */
    public static final StringAttribute<UserTableEntity, String> EMAIL = new AttributeBuilder<UserTableEntity, String>("_email_", String.class)
        .setProperty(new Property<UserTableEntity, String>() {
            @Override
            public String get(UserTableEntity user) {
                return user.email;
            }

            @Override
            public void set(UserTableEntity user, String email) {
                user.email = email;
            }
        })
        .setPropertyName("email")
        .setPropertyState(new Property<UserTableEntity, PropertyState>() {
            @Override
            public PropertyState get(UserTableEntity user) {
                return user.$email_state;
            }

            @Override
            public void set(UserTableEntity user, PropertyState propertyState) {
                user.$email_state = propertyState;
            }
        })
        .setGenerated(false)
        .setReadOnly(false)
        .setLazy(false)
        .setNullable(true)
        .setUnique(false)
        .buildString();


    /**
     * Text column "_phone_", stored as a string, so no numeric parsing or formatting happens here.
     */
    public static final StringAttribute<UserTableEntity, String> PHONE = new AttributeBuilder<UserTableEntity, String>("_phone_", String.class)
        .setProperty(new Property<UserTableEntity, String>() {
            @Override
            public String get(UserTableEntity user) {
                return user.phone;
            }

            @Override
            public void set(UserTableEntity user, String phone) {
                user.phone = phone;
            }
        })
        .setPropertyName("phone")
        .setPropertyState(new Property<UserTableEntity, PropertyState>() {
            @Override
            public PropertyState get(UserTableEntity user) {
                return user.$phone_state;
            }

            @Override
            public void set(UserTableEntity user, PropertyState propertyState) {
                user.$phone_state = propertyState;
            }
        })
        .setGenerated(false)
        .setReadOnly(false)
        .setLazy(false)
        .setNullable(true)
        .setUnique(false)
        .buildString();


    /**
     * Boolean column "_first_run_", not nullable, with the column default "1". Like
     * NOTIFICATIONS_ALLOWED, it is built with build() and typed as a plain QueryAttribute.
     */
    public static final QueryAttribute<UserTableEntity, Boolean> FIRST_RUN = new AttributeBuilder<UserTableEntity, Boolean>("_first_run_", boolean.class)
        .setProperty(new BooleanProperty<UserTableEntity>() {
            @Override
            public Boolean get(UserTableEntity user) {
                return user.firstRun;
            }

            @Override
            public void set(UserTableEntity user, Boolean firstRun) {
                user.firstRun = firstRun;
            }

            @Override
            public boolean getBoolean(UserTableEntity instance) {
                return instance.firstRun;
            }

            @Override
            public void setBoolean(UserTableEntity instance, boolean value) {
                instance.firstRun = value;
            }
        })
        .setPropertyName("firstRun")
        .setPropertyState(new Property<UserTableEntity, PropertyState>() {
            @Override
            public PropertyState get(UserTableEntity user) {
                return user.$firstRun_state;
            }

            @Override
            public void set(UserTableEntity user, PropertyState propertyState) {
                user.$firstRun_state= propertyState;
            }
        })
        .setGenerated(false)
        .setReadOnly(false)
        .setLazy(false)
        .setNullable(false)
        .setUnique(false)
        .setDefaultValue("1")
        .build();


    /**
     * Boolean column "_available_", not nullable, with the column default "1". Its accessors
     * follow the BooleanProperty pattern used for the other two flags.
     */
    public static final QueryAttribute<UserTableEntity, Boolean> AVAILABLE = new AttributeBuilder<UserTableEntity, Boolean>("_available_", boolean.class)
        .setProperty(new BooleanProperty<UserTableEntity>() {
            @Override
            public Boolean get(UserTableEntity user) {
                return user.available;
            }

            @Override
            public void set(UserTableEntity user, Boolean available) {
                user.available = available;
            }

            @Override
            public boolean getBoolean(UserTableEntity instance) {
                return instance.available;
            }

            @Override
            public void setBoolean(UserTableEntity instance, boolean value) {
                instance.available = value;
            }
        })
        .setPropertyName("available")
        .setPropertyState(new Property<UserTableEntity, PropertyState>() {
            @Override
            public PropertyState get(UserTableEntity user) {
                return user.$available_state;
            }

            @Override
            public void set(UserTableEntity user, PropertyState propertyState) {
                user.$available_state= propertyState;
            }
        })
        .setGenerated(false)
        .setReadOnly(false)
        .setLazy(false)
        .setNullable(false)
        .setUnique(false)
        .setDefaultValue("1")
        .build();


    /**
     * Text column "_token_", nullable. The value is held as a plain String field and returned
     * unchanged by the getter.
     */
    public static final StringAttribute<UserTableEntity, String> TOKEN = new AttributeBuilder<UserTableEntity, String>("_token_", String.class)
        .setProperty(new Property<UserTableEntity, String>() {
            @Override
            public String get(UserTableEntity user) {
                return user.token;
            }

            @Override
            public void set(UserTableEntity user, String token) {
                user.token = token;
            }
        })
        .setPropertyName("token")
        .setPropertyState(new Property<UserTableEntity, PropertyState>() {
            @Override
            public PropertyState get(UserTableEntity user) {
                return user.$token_state;
            }

            @Override
            public void set(UserTableEntity user, PropertyState propertyState) {
                user.$token_state = propertyState;
            }
        })
        .setGenerated(false)
        .setReadOnly(false)
        .setLazy(false)
        .setNullable(true)
        .setUnique(false)
        .buildString();


    /**
     * Type descriptor for table "_user_", with UserTable as its base type. It has to follow every
     * attribute: static initializers run top to bottom, so an attribute declared after it would
     * still be null when addAttribute read it. It is marked cacheable, mutable, not read-only, not
     * stateless and not a view. It lists eighteen attributes, one per column declared above.
     */
    public static final Type<UserTableEntity> $TYPE = new TypeBuilder<>(UserTableEntity.class, "_user_")
        .setBaseType(UserTable.class)
        .setCacheable(true)
        .setImmutable(false)
        .setReadOnly(false)
        .setStateless(false)
        .setView(false)
        .setFactory(new Supplier<UserTableEntity>() {
            // Factory the store calls when it needs a blank instance. Constructing one also builds
            // that instance's $proxy from $TYPE.
            @Override
            public UserTableEntity get() {
                return new UserTableEntity();
            }
        })
        .setProxyProvider(new Function<UserTableEntity, EntityProxy<UserTableEntity>>() {
            // Hands back the instance's own proxy field. The store therefore works with the same
            // proxy that the getters and setters below call.
            @Override
            public EntityProxy<UserTableEntity> apply(UserTableEntity entity) {
                return entity.$proxy;
            }
        })
        .addAttribute(LANGUAGE)
        .addAttribute(PICTURE_URL)
        .addAttribute(TWITTER_URL)
        .addAttribute(FIRST_RUN)
        .addAttribute(PHONE)
        .addAttribute(LAST_NAME)
        .addAttribute(EMAIL)
        .addAttribute(LINKEDIN_URL)
        .addAttribute(FIRST_NAME)
        .addAttribute(AVAILABLE)
        .addAttribute(LAST_UPDATE)
        .addAttribute(FACEBOOK_URL)
        .addAttribute(LINKEDIN_ID)
        .addAttribute(NOTIFICATIONS_ALLOWED)
        .addAttribute(TITLE)
        .addAttribute(ID)
        .addAttribute(HEADLINE)
        .addAttribute(TOKEN)
        .build();


    /**
     * One PropertyState per column, reached only through the setPropertyState accessors above.
     * Each starts null on a new instance.
     */
    private PropertyState $available_state;
    private PropertyState $email_state;
    private PropertyState $facebookUrl_state;
    private PropertyState $firstName_state;
    private PropertyState $firstRun_state;
    private PropertyState $headline_state;
    private PropertyState $id_state;
    private PropertyState $language_state;
    private PropertyState $lastName_state;
    private PropertyState $lastUpdate_state;
    private PropertyState $linkedinId_state;
    private PropertyState $linkedinUrl_state;
    private PropertyState $notificationsAllowed_state;
    private PropertyState $phone_state;
    private PropertyState $pictureUrl_state;
    private PropertyState $title_state;
    private PropertyState $token_state;
    private PropertyState $twitterUrl_state;


    /**
     * Starts false on a new object, even though AVAILABLE declares the column default "1". The two
     * only meet when the store writes or reads the column.
     */
    private boolean available;


    private String email;


    private String facebookUrl;


    private String firstName;


    /**
     * Starts false, like available, regardless of the column default "1" declared on FIRST_RUN.
     */
    private boolean firstRun;


    private String headline;

    /**
     * id: long,
     */
    private long id;

    /**
     * language: String,
     */
    private String language;


    private String lastName;


    /**
     * Primitive field, so it holds 0 rather than null before any value is set.
     */
    private long lastUpdate;


    private String linkedinId;


    private String linkedinUrl;


    /**
     * Starts false on a new object, separate from the column default "1" set on
     * NOTIFICATIONS_ALLOWED.
     */
    private boolean notificationsAllowed;


    private String phone;


    private String pictureUrl;


    private String title;


    private String token;


    private String twitterUrl;


    /**
     * One proxy per instance, created in the field initializer from the static $TYPE, so it exists
     * before any accessor can run. It is transient, so Java serialization skips it. It is final,
     * so the proxy provider always returns this same object.
     */
    private final transient EntityProxy<UserTableEntity> $proxy = new EntityProxy<>(this, $TYPE);

    /**
     * id: long,
     *
     * @return value of id
     */
    @Override
    public long id() {
        // Fetches the value through the proxy and unboxes it with longValue. A null from the proxy
        // would throw here instead of returning a default.
        return $proxy.get(ID).longValue();
    }

    /**
     * id: long,
     *
     * @param id value of id
     */
    public void id(long id) {
        // Boxes the argument with Long.valueOf and passes it to the proxy, which writes it through
        // the ID attribute's property.
        $proxy.set(ID, Long.valueOf(id));
    }

    /**
     * pictureUrl: String
     *
     * @return value of pictureUrl
     */
    @Override
    public String pictureUrl() {
        // Returns the proxy's value as is; a column never set or stored as null comes back as
        // null.
        return $proxy.get(PICTURE_URL);
    }

    /**
     * pictureUrl: String
     *
     * @param pictureUrl value of pictureUrl
     */
    public void pictureUrl(String pictureUrl) {
        // Goes through the proxy rather than assigning pictureUrl directly, so the write passes
        // through PICTURE_URL and its property.
        $proxy.set(PICTURE_URL, pictureUrl);
    }

    /**
     * language: String,
     *
     * @return value of language
     */
    @Override
    public String language() {
        return $proxy.get(LANGUAGE);
    }

    /**
     * language: String,
     *
     * @param language value of language
     */
    public void language(String language) {
        $proxy.set(LANGUAGE, language);
    }

    /**
     * Notifications: Boolean
     *
     * @return value of notificationsAllowed
     */
    @Override
    public boolean notificationsAllowed() {
        // Unboxes with booleanValue, so it depends on the proxy returning a non-null Boolean, just
        // as the long getters depend on a non-null Long.
        return $proxy.get(NOTIFICATIONS_ALLOWED).booleanValue();
    }

    /**
     * Notifications: Boolean
     *
     * @param notificationsAllowed value of notificationsAllowed
     */
    public void notificationsAllowed(boolean notificationsAllowed) {
        // Boxes with Boolean.valueOf before handing the value to the proxy under
        // NOTIFICATIONS_ALLOWED.
        $proxy.set(NOTIFICATIONS_ALLOWED, Boolean.valueOf(notificationsAllowed));
    }

    /**
     * lastUpdate: long
     *
     * @return value of lastUpdate
     */
    @Override
    public long lastUpdate() {
        // Same unboxing path as id(); a never-set instance reports 0 because the backing field is
        // primitive.
        return $proxy.get(LAST_UPDATE).longValue();
    }

    /**
     * lastUpdate: long
     *
     * @param lastUpdate value of lastUpdate
     */
    public void lastUpdate(long lastUpdate) {
        // Boxes the primitive argument and stores it through LAST_UPDATE; any long value is
        // accepted, with no range check.
        $proxy.set(LAST_UPDATE, Long.valueOf(lastUpdate));
    }

    /**
     * linkedinId: String
     *
     * @return value of linkedinId
     */
    @Override
    public String linkedinId() {
        // Returns the proxy's value for LINKEDIN_ID unchanged, null included.
        return $proxy.get(LINKEDIN_ID);
    }

    /**
     * linkedinId: String
     *
     * @param linkedinId value of linkedinId
     */
    public void linkedinId(String linkedinId) {
        $proxy.set(LINKEDIN_ID, linkedinId);
    }

    /**
     * firstName: String
     *
     * @return value of firstName
     */
    @Override
    public String firstName() {
        // Proxy read for FIRST_NAME, with no fallback when the value is null.
        return $proxy.get(FIRST_NAME);
    }

    /**
     * firstName: String
     *
     * @param firstName value of firstName
     */
    public void firstName(String firstName) {
        $proxy.set(FIRST_NAME, firstName);
    }

    /**
     * lastName: String
     *
     * @return value of lastName
     */
    @Override
    public String lastName() {
        return $proxy.get(LAST_NAME);
    }

    /**
     * lastName: String
     *
     * @param lastName value of lastName
     */
    public void lastName(String lastName) {
        $proxy.set(LAST_NAME, lastName);
    }

    /**
     * title: String
     *
     * @return value of title
     */
    @Override
    public String title() {
        return $proxy.get(TITLE);
    }

    /**
     * title: String
     *
     * @param title value of title
     */
    public void title(String title) {
        $proxy.set(TITLE, title);
    }

    /**
     * headline: String
     *
     * @return value of headline
     */
    @Override
    public String headline() {
        return $proxy.get(HEADLINE);
    }

    /**
     * headline: String
     *
     * @param headline value of headline
     */
    public void headline(String headline) {
        $proxy.set(HEADLINE, headline);
    }

    /**
     * linkedinUrl: String
     *
     * @return value of linkedinUrl
     */
    @Override
    public String linkedinUrl() {
        return $proxy.get(LINKEDIN_URL);
    }

    /**
     * linkedinUrl: String
     *
     * @param linkedinUrl value of linkedinUrl
     */
    public void linkedinUrl(String linkedinUrl) {
        $proxy.set(LINKEDIN_URL, linkedinUrl);
    }

    /**
     * facebookUrl: String
     *
     * @return value of facebookUrl
     */
    @Override
    public String facebookUrl() {
        return $proxy.get(FACEBOOK_URL);
    }

    /**
     * facebookUrl: String
     *
     * @param facebookUrl value of facebookUrl
     */
    public void facebookUrl(String facebookUrl) {
        $proxy.set(FACEBOOK_URL, facebookUrl);
    }

    /**
     * twitterUrl: String
     *
     * @return value of twitterUrl
     */
    @Override
    public String twitterUrl() {
        return $proxy.get(TWITTER_URL);
    }

    /**
     * twitterUrl: String
     *
     * @param twitterUrl value of twitterUrl
     */
    public void twitterUrl(String twitterUrl) {
        $proxy.set(TWITTER_URL, twitterUrl);
    }

    /**
     * email: String
     *
     * @return value of email
     */
    @Override
    public String email() {
        // Proxy read for EMAIL; the string comes back exactly as it was stored.
        return $proxy.get(EMAIL);
    }

    /**
     * email: String
     *
     * @param email value of email
     */
    public void email(String email) {
        $proxy.set(EMAIL, email);
    }

    /**
     * phone: String
     *
     * @return value of phone
     */
    @Override
    public String phone() {
        return $proxy.get(PHONE);
    }

    /**
     * phone: String
     *
     * @param phone value of phone
     */
    public void phone(String phone) {
        $proxy.set(PHONE, phone);
    }

    /**
     * firstRun: Boolean
     *
     * @return value of firstRun
     */
    @Override
    public boolean firstRun() {
        // Unboxes the proxy's Boolean for FIRST_RUN; a new object that was never written reports
        // false here.
        return $proxy.get(FIRST_RUN).booleanValue();
    }

    /**
     * firstRun: Boolean
     *
     * @param firstRun value of firstRun
     */
    public void firstRun(boolean firstRun) {
        // Boxes and stores through FIRST_RUN, using the same path as the other boolean setters.
        $proxy.set(FIRST_RUN, Boolean.valueOf(firstRun));
    }

    /**
     * available: Boolean
     *
     * @return value of available
     */
    @Override
    public boolean available() {
        // Unboxes the proxy's Boolean for AVAILABLE with booleanValue.
        return $proxy.get(AVAILABLE).booleanValue();
    }

    /**
     * available: Boolean
     *
     * @param available value of available
     */
    public void available(boolean available) {
        // Boxes with Boolean.valueOf and hands the value to the proxy under AVAILABLE.
        $proxy.set(AVAILABLE, Boolean.valueOf(available));
    }

    /**
     * token: String
     *
     * @return value of token
     */
    @Override
    public String token() {
        // Returns the proxy's value for TOKEN as is, null included.
        return $proxy.get(TOKEN);
    }

    /**
     * token: String
     *
     * @param token value of token
     */
    public void token(String token) {
        // Stores the token through the proxy. Nothing here transforms, trims or validates the
        // string.
        $proxy.set(TOKEN, token);
    }

    /**
     * Equality is decided entirely by the two proxies, with no field comparison in this class. A
     * null or any object of another class is unequal, because the instanceof test fails first.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof UserTableEntity && (((UserTableEntity) obj).$proxy.equals($proxy));
    }

    /**
     * Delegates to the proxy, as equals does, so equal instances share a hash code and hash-based
     * collections stay consistent.
     */
    @Override
    public int hashCode() {
        return $proxy.hashCode();
    }

    /**
     * The text form comes entirely from the proxy; the fields are not formatted here.
     */
    @Override
    public String toString() {
        return $proxy.toString();
    }
}
