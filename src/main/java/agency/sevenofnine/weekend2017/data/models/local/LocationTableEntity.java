/*
 * Maps one location record to requery's "_location_" table with ten columns: id, type, name,
 * phone, address, latitude, longitude, image URL, URL and email. The static block builds one
 * attribute per column. Each attribute pairs a column name with accessors for a backing field and
 * for that field's PropertyState. The block then assembles the attributes into $TYPE together with
 * a factory and a proxy provider. Each instance owns an EntityProxy, and every public getter and
 * setter goes through it rather than touching fields, so requery sees each read and write;
 * equality, hashing and text form are delegated to that proxy too.
 */
package agency.sevenofnine.weekend2017.data.models.local;

import io.requery.meta.AttributeBuilder;
import io.requery.meta.NumericAttribute;
import io.requery.meta.StringAttribute;
import io.requery.meta.Type;
import io.requery.meta.TypeBuilder;
import io.requery.proxy.DoubleProperty;
import io.requery.proxy.EntityProxy;
import io.requery.proxy.LongProperty;
import io.requery.proxy.Property;
import io.requery.proxy.PropertyState;
import io.requery.util.function.Function;
import io.requery.util.function.Supplier;

public class LocationTableEntity implements LocationTable {

    /**
     * Column metadata shared by all instances and used by the proxy accessors below; each constant
     * is assigned exactly once in the static block.
     */
    public static final NumericAttribute<LocationTableEntity, Long> ID;
    public static final StringAttribute<LocationTableEntity, String> TYPE;
    public static final StringAttribute<LocationTableEntity, String> NAME;
    public static final StringAttribute<LocationTableEntity, String> PHONE;
    public static final StringAttribute<LocationTableEntity, String> ADDRESS;
    public static final NumericAttribute<LocationTableEntity, Double> LATITUDE;
    public static final NumericAttribute<LocationTableEntity, Double> LONGITUDE;
    public static final StringAttribute<LocationTableEntity, String> IMAGE_URL;
    public static final StringAttribute<LocationTableEntity, String> URL;
    public static final StringAttribute<LocationTableEntity, String> EMAIL;
    /**
     * Describes the whole table; it adds the ten attributes by reference, so it has to be built
     * after them, which is why it comes last in the static block.
     */
    public static final Type<LocationTableEntity> $TYPE;
    /**
     * One PropertyState per column, read and written only through the setPropertyState accessors,
     * so requery can track for each column whether its value is loaded or changed.
     */
    private PropertyState $address_state;
    private PropertyState $email_state;
    private PropertyState $id_state;
    private PropertyState $imageUrl_state;
    private PropertyState $latitude_state;
    private PropertyState $longitude_state;
    private PropertyState $name_state;
    private PropertyState $phone_state;
    private PropertyState $type_state;
    private PropertyState $url_state;
    /**
     * Backing values; the public methods never touch these directly, only the Property accessors
     * in the static block do, on behalf of the proxy.
     */
    private String address;
    private String email;
    private long id;
    private String imageUrl;
    private double latitude;
    private double longitude;
    private String name;
    private String phone;
    private String type;
    private String url;
    /**
     * Created per instance from $TYPE, which the static block has already built before any
     * instance can exist; transient so Java serialization skips it.
     */
    private final transient EntityProxy<LocationTableEntity> $proxy = new EntityProxy<>(this, LocationTableEntity.$TYPE);

    static {
        // "_id_" is the column name, while setPropertyName("id") ties it to the Java property;
        // LongProperty adds primitive get and set so the id need not be boxed.
        ID = new AttributeBuilder<LocationTableEntity, Long>("_id_", long.class).setProperty(new LongProperty<LocationTableEntity>() {
            @Override
            public void set(LocationTableEntity entity, Long value) {
                // The field is a primitive long, so a null value is ignored rather than unboxed,
                // which would throw NullPointerException; the field keeps its prior value, 0 on a
                // fresh entity.
                if (value != null) {
                    entity.id = value;
                }
            }

            @Override
            public Long get(LocationTableEntity entity) {
                return entity.id;
            }

            @Override
            public void setLong(LocationTableEntity entity, long value) {
                entity.id = value;
            }

            @Override
            public long getLong(LocationTableEntity entity) {
                return entity.id;
            }
        }).setPropertyName("id").setPropertyState(new Property<LocationTableEntity, PropertyState>() {
            @Override
            public void set(LocationTableEntity entity, PropertyState value) {
                entity.$id_state = value;
            }

            @Override
            public PropertyState get(LocationTableEntity entity) {
                return entity.$id_state;
            }
        }).setKey(true).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(true).buildNumeric();
        // String columns use a plain Property, so null is stored and returned as is; the flags
        // mark the column nullable, non-unique and eagerly loaded.
        TYPE = new AttributeBuilder<LocationTableEntity, String>("_type_", String.class).setProperty(new Property<LocationTableEntity, String>() {
            @Override
            public void set(LocationTableEntity entity, String value) {
                entity.type = value;
            }

            @Override
            public String get(LocationTableEntity entity) {
                return entity.type;
            }
        }).setPropertyName("type").setPropertyState(new Property<LocationTableEntity, PropertyState>() {
            @Override
            public void set(LocationTableEntity entity, PropertyState value) {
                entity.$type_state = value;
            }

            @Override
            public PropertyState get(LocationTableEntity entity) {
                return entity.$type_state;
            }
        }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).buildString();
        NAME = new AttributeBuilder<LocationTableEntity, String>("_name_", String.class).setProperty(new Property<LocationTableEntity, String>() {
            @Override
            public void set(LocationTableEntity entity, String value) {
                entity.name = value;
            }

            @Override
            public String get(LocationTableEntity entity) {
                return entity.name;
            }
        }).setPropertyName("name").setPropertyState(new Property<LocationTableEntity, PropertyState>() {
            @Override
            public void set(LocationTableEntity entity, PropertyState value) {
                entity.$name_state = value;
            }

            @Override
            public PropertyState get(LocationTableEntity entity) {
                return entity.$name_state;
            }
        }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).buildString();
        PHONE = new AttributeBuilder<LocationTableEntity, String>("_phone_", String.class).setProperty(new Property<LocationTableEntity, String>() {
            @Override
            public void set(LocationTableEntity entity, String value) {
                entity.phone = value;
            }

            @Override
            public String get(LocationTableEntity entity) {
                return entity.phone;
            }
        }).setPropertyName("phone").setPropertyState(new Property<LocationTableEntity, PropertyState>() {
            @Override
            public void set(LocationTableEntity entity, PropertyState value) {
                entity.$phone_state = value;
            }

            @Override
            public PropertyState get(LocationTableEntity entity) {
                return entity.$phone_state;
            }
        }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).buildString();
        ADDRESS = new AttributeBuilder<LocationTableEntity, String>("_address_", String.class).setProperty(new Property<LocationTableEntity, String>() {
            @Override
            public void set(LocationTableEntity entity, String value) {
                entity.address = value;
            }

            @Override
            public String get(LocationTableEntity entity) {
                return entity.address;
            }
        }).setPropertyName("address").setPropertyState(new Property<LocationTableEntity, PropertyState>() {
            @Override
            public void set(LocationTableEntity entity, PropertyState value) {
                entity.$address_state = value;
            }

            @Override
            public PropertyState get(LocationTableEntity entity) {
                return entity.$address_state;
            }
        }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).buildString();
        // Declared with double.class and a DoubleProperty so the coordinate can be read without
        // boxing; as with the id, a null write leaves the field unchanged.
        LATITUDE = new AttributeBuilder<LocationTableEntity, Double>("_latitude_", double.class).setProperty(new DoubleProperty<LocationTableEntity>() {
            @Override
            public void set(LocationTableEntity entity, Double value) {
                if (value != null) {
                    entity.latitude = value;
                }
            }

            @Override
            public Double get(LocationTableEntity entity) {
                return entity.latitude;
            }

            @Override
            public void setDouble(LocationTableEntity entity, double value) {
                entity.latitude = value;
            }

            @Override
            public double getDouble(LocationTableEntity entity) {
                return entity.latitude;
            }
        }).setPropertyName("latitude").setPropertyState(new Property<LocationTableEntity, PropertyState>() {
            @Override
            public void set(LocationTableEntity entity, PropertyState value) {
                entity.$latitude_state = value;
            }

            @Override
            public PropertyState get(LocationTableEntity entity) {
                return entity.$latitude_state;
            }
        }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).buildNumeric();
        // Same scheme as latitude: a null write is ignored, and the primitive field holds 0.0
        // until a value is set or loaded.
        LONGITUDE = new AttributeBuilder<LocationTableEntity, Double>("_longitude_", double.class).setProperty(new DoubleProperty<LocationTableEntity>() {
            @Override
            public void set(LocationTableEntity entity, Double value) {
                if (value != null) {
                    entity.longitude = value;
                }
            }

            @Override
            public Double get(LocationTableEntity entity) {
                return entity.longitude;
            }

            @Override
            public void setDouble(LocationTableEntity entity, double value) {
                entity.longitude = value;
            }

            @Override
            public double getDouble(LocationTableEntity entity) {
                return entity.longitude;
            }
        }).setPropertyName("longitude").setPropertyState(new Property<LocationTableEntity, PropertyState>() {
            @Override
            public void set(LocationTableEntity entity, PropertyState value) {
                entity.$longitude_state = value;
            }

            @Override
            public PropertyState get(LocationTableEntity entity) {
                return entity.$longitude_state;
            }
        }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).buildNumeric();
        // Column and property names differ here: "_image_url_" in the table, "imageUrl" on the
        // entity.
        IMAGE_URL = new AttributeBuilder<LocationTableEntity, String>("_image_url_", String.class).setProperty(new Property<LocationTableEntity, String>() {
            @Override
            public void set(LocationTableEntity entity, String value) {
                entity.imageUrl = value;
            }

            @Override
            public String get(LocationTableEntity entity) {
                return entity.imageUrl;
            }
        }).setPropertyName("imageUrl").setPropertyState(new Property<LocationTableEntity, PropertyState>() {
            @Override
            public void set(LocationTableEntity entity, PropertyState value) {
                entity.$imageUrl_state = value;
            }

            @Override
            public PropertyState get(LocationTableEntity entity) {
                return entity.$imageUrl_state;
            }
        }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).buildString();
        URL = new AttributeBuilder<LocationTableEntity, String>("_url_", String.class).setProperty(new Property<LocationTableEntity, String>() {
            @Override
            public void set(LocationTableEntity entity, String value) {
                entity.url = value;
            }

            @Override
            public String get(LocationTableEntity entity) {
                return entity.url;
            }
        }).setPropertyName("url").setPropertyState(new Property<LocationTableEntity, PropertyState>() {
            @Override
            public void set(LocationTableEntity entity, PropertyState value) {
                entity.$url_state = value;
            }

            @Override
            public PropertyState get(LocationTableEntity entity) {
                return entity.$url_state;
            }
        }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).buildString();
        EMAIL = new AttributeBuilder<LocationTableEntity, String>("_email_", String.class).setProperty(new Property<LocationTableEntity, String>() {
            @Override
            public void set(LocationTableEntity entity, String value) {
                entity.email = value;
            }

            @Override
            public String get(LocationTableEntity entity) {
                return entity.email;
            }
        }).setPropertyName("email").setPropertyState(new Property<LocationTableEntity, PropertyState>() {
            @Override
            public void set(LocationTableEntity entity, PropertyState value) {
                entity.$email_state = value;
            }

            @Override
            public PropertyState get(LocationTableEntity entity) {
                return entity.$email_state;
            }
        }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).buildString();
        // Cacheable and mutable; the factory is how requery creates empty instances when it reads
        // rows, and the proxy provider hands back each entity's own $proxy so requery can fill
        // fields through the attributes above.
        $TYPE = new TypeBuilder<LocationTableEntity>(LocationTableEntity.class, "_location_").setBaseType(LocationTable.class).setCacheable(true).setImmutable(false).setReadOnly(false).setStateless(false).setView(false).setFactory(new Supplier<LocationTableEntity>() {
            @Override
            public LocationTableEntity get() {
                return new LocationTableEntity();
            }
        }).setProxyProvider(new Function<LocationTableEntity, EntityProxy<LocationTableEntity>>() {
            @Override
            public EntityProxy<LocationTableEntity> apply(LocationTableEntity entity) {
                return entity.$proxy;
            }
        }).addAttribute(LocationTableEntity.PHONE).addAttribute(LocationTableEntity.ADDRESS).addAttribute(LocationTableEntity.LONGITUDE).addAttribute(LocationTableEntity.ID).addAttribute(LocationTableEntity.EMAIL).addAttribute(LocationTableEntity.TYPE).addAttribute(LocationTableEntity.LATITUDE).addAttribute(LocationTableEntity.URL).addAttribute(LocationTableEntity.NAME).addAttribute(LocationTableEntity.IMAGE_URL).build();
    }

    @Override
    public long id() {
        // The proxy returns a boxed Long through the ID accessor, which always reads the primitive
        // field, so longValue() yields the stored id, or 0 if none was set.
        return this.$proxy.get(ID).longValue();
    }

    public void id(long id) {
        // Writing through the proxy rather than to the field lets it record the column as
        // modified, so a later update includes the change.
        this.$proxy.set(ID, Long.valueOf(id));
    }

    @Override
    public String type() {
        // Getter flow shared by the String columns: the proxy reads the field through the TYPE
        // accessor, consulting the column's PropertyState first.
        return this.$proxy.get(TYPE);
    }

    public void type(String type) {
        this.$proxy.set(TYPE, type);
    }

    @Override
    public String name() {
        return this.$proxy.get(NAME);
    }

    public void name(String name) {
        this.$proxy.set(NAME, name);
    }

    @Override
    public String phone() {
        return this.$proxy.get(PHONE);
    }

    public void phone(String phone) {
        this.$proxy.set(PHONE, phone);
    }

    @Override
    public String address() {
        return this.$proxy.get(ADDRESS);
    }

    public void address(String address) {
        this.$proxy.set(ADDRESS, address);
    }

    @Override
    public double latitude() {
        // Unboxes the Double returned by the accessor; a fresh entity yields 0.0.
        return this.$proxy.get(LATITUDE).doubleValue();
    }

    public void latitude(double latitude) {
        // Boxed because the proxy's set takes the attribute's object type, Double here and Long
        // for the id.
        this.$proxy.set(LATITUDE, Double.valueOf(latitude));
    }

    @Override
    public double longitude() {
        return this.$proxy.get(LONGITUDE).doubleValue();
    }

    public void longitude(double longitude) {
        this.$proxy.set(LONGITUDE, Double.valueOf(longitude));
    }

    @Override
    public String imageUrl() {
        return this.$proxy.get(IMAGE_URL);
    }

    public void imageUrl(String imageUrl) {
        this.$proxy.set(IMAGE_URL, imageUrl);
    }

    @Override
    public String url() {
        return this.$proxy.get(URL);
    }

    public void url(String url) {
        this.$proxy.set(URL, url);
    }

    @Override
    public String email() {
        return this.$proxy.get(EMAIL);
    }

    public void email(String email) {
        this.$proxy.set(EMAIL, email);
    }

    @Override
    public boolean equals(Object o) {
        // Two entities are equal only when their proxies are equal; any other object, null
        // included, fails the instanceof test and is never equal.
        return (o instanceof LocationTableEntity) && ((LocationTableEntity) o).$proxy.equals(this.$proxy);
    }

    @Override
    public int hashCode() {
        // Uses the same proxy as equals, which keeps hashCode consistent with it.
        return this.$proxy.hashCode();
    }

    @Override
    public String toString() {
        // The text form comes from the proxy rather than from the fields.
        return this.$proxy.toString();
    }
}
