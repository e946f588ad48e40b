/*
 * Maps rows of the "_info_" table for Requery: a long key plus three nullable string columns,
 * nameHR, nameEN and imageUrl. Each static attribute couples a column with accessors for one
 * private field and for that field's PropertyState, and $TYPE registers them. Each instance keeps
 * an EntityProxy built from $TYPE, and every public getter and setter passes through it. The
 * entity declares no relationships, so reading and writing a row copy only these four columns.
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
 * InfoTable schema used by Requery.
 */
public class InfoTableEntity implements InfoTable {

    /**
     * Primary key in column "_id_", held in a primitive long and not generated. The caller must
     * assign the id before inserting; an id that was never set reads as 0.
     */
    public static final NumericAttribute<InfoTableEntity, Long> ID =
            new AttributeBuilder<InfoTableEntity, Long>("_id_", long.class)
                    .setProperty(new LongProperty<InfoTableEntity>() {
                        @Override
                        public Long get(InfoTableEntity instance) {
                            return instance.id;
                        }

                        @Override
                        public void set(InfoTableEntity instance, Long value) {
                            // Null is ignored because the primitive field cannot store it. The
                            // previous id stays, which is 0 on a new entity.
                            if (value != null) {
                                instance.id = value;
                            }
                        }

                        @Override
                        public long getLong(InfoTableEntity instance) {
                            return instance.id;
                        }

                        @Override
                        public void setLong(InfoTableEntity instance, long value) {
                            instance.id = value;
                        }
                    })
                    .setPropertyName("id")
                    .setPropertyState(new Property<InfoTableEntity, PropertyState>() {
                        @Override
                        public PropertyState get(InfoTableEntity instance) {
                            return instance.$id_state;
                        }

                        @Override
                        public void set(InfoTableEntity instance, PropertyState value) {
                            instance.$id_state = value;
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
     * Nullable text column "_name_hr_". The setter stores whatever it receives, null included, so
     * a missing value shows up as null rather than as an empty string.
     */
    public static final StringAttribute<InfoTableEntity, String> NAME_HR =
            new AttributeBuilder<InfoTableEntity, String>("_name_hr_", String.class)
                    .setProperty(new Property<InfoTableEntity, String>() {
                        @Override
                        public String get(InfoTableEntity instance) {
                            return instance.nameHR;
                        }

                        @Override
                        public void set(InfoTableEntity instance, String value) {
                            instance.nameHR = value;
                        }
                    })
                    .setPropertyName("nameHR")
                    .setPropertyState(new Property<InfoTableEntity, PropertyState>() {
                        @Override
                        public PropertyState get(InfoTableEntity instance) {
                            return instance.$nameHR_state;
                        }

                        @Override
                        public void set(InfoTableEntity instance, PropertyState value) {
                            instance.$nameHR_state = value;
                        }
                    })
                    .setGenerated(false)
                    .setReadOnly(false)
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(false)
                    .buildString();

    /**
     * Same shape as NAME_HR, for column "_name_en_": stored as given, with null allowed.
     */
    public static final StringAttribute<InfoTableEntity, String> NAME_EN =
            new AttributeBuilder<InfoTableEntity, String>("_name_en_", String.class)
                    .setProperty(new Property<InfoTableEntity, String>() {
                        @Override
                        public String get(InfoTableEntity instance) {
                            return instance.nameEN;
                        }

                        @Override
                        public void set(InfoTableEntity instance, String value) {
                            instance.nameEN = value;
                        }
                    })
                    .setPropertyName("nameEN")
                    .setPropertyState(new Property<InfoTableEntity, PropertyState>() {
                        @Override
                        public PropertyState get(InfoTableEntity instance) {
                            return instance.$nameEN_state;
                        }

                        @Override
                        public void set(InfoTableEntity instance, PropertyState value) {
                            instance.$nameEN_state = value;
                        }
                    })
                    .setGenerated(false)
                    .setReadOnly(false)
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(false)
                    .buildString();

    /**
     * Text column "_image_url_". The value is stored exactly as given; no format check is applied.
     */
    public static final StringAttribute<InfoTableEntity, String> IMAGE_URL =
            new AttributeBuilder<InfoTableEntity, String>("_image_url_", String.class)
                    .setProperty(new Property<InfoTableEntity, String>() {
                        @Override
                        public String get(InfoTableEntity instance) {
                            return instance.imageUrl;
                        }

                        @Override
                        public void set(InfoTableEntity instance, String value) {
                            instance.imageUrl = value;
                        }
                    })
                    .setPropertyName("imageUrl")
                    .setPropertyState(new Property<InfoTableEntity, PropertyState>() {
                        @Override
                        public PropertyState get(InfoTableEntity instance) {
                            return instance.$imageUrl_state;
                        }

                        @Override
                        public void set(InfoTableEntity instance, PropertyState value) {
                            instance.$imageUrl_state = value;
                        }
                    })
                    .setGenerated(false)
                    .setReadOnly(false)
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(false)
                    .buildString();

    /**
     * Descriptor for table "_info_", declared after the four attributes it registers so none of
     * them is still null during static initialization. Requery uses the factory to build instances
     * for rows it reads, and the provider returns each instance's own proxy.
     */
    public static final Type<InfoTableEntity> $TYPE =
            new TypeBuilder<>(InfoTableEntity.class, "_info_")
                    .setBaseType(InfoTable.class)
                    .setCacheable(true)
                    .setImmutable(false)
                    .setReadOnly(false)
                    .setStateless(false)
                    .setView(false)
                    .setFactory(new Supplier<InfoTableEntity>() {
                        @Override
                        public InfoTableEntity get() {
                            return new InfoTableEntity();
                        }
                    })
                    .setProxyProvider(new Function<InfoTableEntity, EntityProxy<InfoTableEntity>>() {
                        @Override
                        public EntityProxy<InfoTableEntity> apply(InfoTableEntity entity) {
                            return entity.$proxy;
                        }
                    })
                    .addAttribute(NAME_HR)
                    .addAttribute(NAME_EN)
                    .addAttribute(ID)
                    .addAttribute(IMAGE_URL)
                    .build();

    /**
     * Per-instance tracker built from $TYPE. It is transient, so serialization skips it.
     */
    private final transient EntityProxy<InfoTableEntity> $proxy = new EntityProxy<>(this, $TYPE);
    /**
     * Raw column values. The proxy reaches them only through the Property objects above.
     */
    private long id;
    private String nameHR;
    private String nameEN;
    private String imageUrl;
    /**
     * State slots read and written only by the proxy; they are null on a new instance.
     */
    private PropertyState $id_state;
    private PropertyState $nameHR_state;
    private PropertyState $nameEN_state;
    private PropertyState $imageUrl_state;
    /**
     * Accessors go through the proxy so changes are recorded for the next update; assigning a
     * field directly would not be recorded.
     */
    @Override
    public long id() {
        // The boxed Long from the proxy is unboxed for the primitive return type.
        return $proxy.get(ID);
    }

    public void id(long id) {
        $proxy.set(ID, id);
    }

    @Override
    public String nameHR() {
        return $proxy.get(NAME_HR);
    }

    public void nameHR(String nameHR) {
        $proxy.set(NAME_HR, nameHR);
    }

    @Override
    public String nameEN() {
        return $proxy.get(NAME_EN);
    }

    public void nameEN(String nameEN) {
        $proxy.set(NAME_EN, nameEN);
    }

    @Override
    public String imageUrl() {
        return $proxy.get(IMAGE_URL);
    }

    public void imageUrl(String imageUrl) {
        $proxy.set(IMAGE_URL, imageUrl);
    }

    /**
     * Equality, hashing and the string form come from the proxy. equals also rejects any object
     * that is not an InfoTableEntity.
     */
    @Override
    public boolean equals(Object obj) {
        return (obj instanceof InfoTableEntity) && ((InfoTableEntity) obj).$proxy.equals($proxy);
    }

    @Override
    public int hashCode() {
        return $proxy.hashCode();
    }

    @Override
    public String toString() {
        return $proxy.toString();
    }
}
