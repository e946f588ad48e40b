/*
 * Maps rows of the "_departure_" table for Requery. Each static attribute ties a column to two
 * Property objects: one reads and writes a private field, and one holds that field's
 * PropertyState. $TYPE gathers the attributes with a factory and a proxy provider. The public
 * accessors never touch the fields directly; they go through the per-instance EntityProxy, which
 * uses those Property objects. So the attributes must be built before $TYPE, and $TYPE before any
 * instance. Each departure links many-to-one to a TransportTableEntity through the "transport"
 * column, exposed both as the TRANSPORT object attribute and as the raw TRANSPORT_ID expression.
 */
package agency.sevenofnine.weekend2017.data.models.local;

import io.requery.CascadeAction;
import io.requery.ReferentialAction;
import io.requery.meta.Attribute;
import io.requery.meta.AttributeBuilder;
import io.requery.meta.Cardinality;
import io.requery.meta.NumericAttribute;
import io.requery.meta.QueryAttribute;
import io.requery.meta.QueryExpression;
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
 * DepartureTable schema used by Requery.
 */
public class DepartureTableEntity implements DepartureTable {

    /**
     * String primary key in column "_id_". It is not generated, so the caller must set an id
     * before inserting. The first Property gives the proxy direct field access, and the second
     * keeps the PropertyState Requery records for this column.
     */
    public static final StringAttribute<DepartureTableEntity, String> ID =
            new AttributeBuilder<DepartureTableEntity, String>("_id_", String.class)
                    .setProperty(new Property<DepartureTableEntity, String>() {
                        @Override
                        public String get(DepartureTableEntity instance) {
                            return instance.id;
                        }

                        @Override
                        public void set(DepartureTableEntity instance, String value) {
                            instance.id = value;
                        }
                    })
                    .setPropertyName("id")
                    .setPropertyState(new Property<DepartureTableEntity, PropertyState>() {
                        @Override
                        public PropertyState get(DepartureTableEntity instance) {
                            return instance.$id_state;
                        }

                        @Override
                        public void set(DepartureTableEntity instance, PropertyState value) {
                            instance.$id_state = value;
                        }
                    })
                    .setKey(true)
                    .setGenerated(false)
                    .setReadOnly(false)
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(true)
                    .buildString();

    /**
     * Query-only view of the same "transport" column that TRANSPORT maps, typed as long and with
     * no Property behind it, which is why $TYPE adds it with addExpression rather than
     * addAttribute. Queries can compare the stored transport id directly without building a
     * TransportTableEntity.
     */
    public static final QueryExpression<Long> TRANSPORT_ID =
            new AttributeBuilder<>("transport", long.class)
                    .setGenerated(false)
                    .setReadOnly(false)
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(false)
                    .setForeignKey(true)
                    .setReferencedClass(TransportTableEntity.class)
                    .setReferencedAttribute(new Supplier<Attribute>() {
                        // Returned from a Supplier rather than read directly, so
                        // TransportTableEntity.ID is looked up only when Requery resolves the
                        // reference, not while this class's static fields are still being
                        // initialized.
                        @Override
                        public Attribute get() {
                            return TransportTableEntity.ID;
                        }
                    })
                    .setDeleteAction(ReferentialAction.CASCADE)
                    .setUpdateAction(ReferentialAction.CASCADE)
                    .setCascadeAction(CascadeAction.NONE)
                    .setMappedAttribute(new Supplier<Attribute>() {
                        // Points at the inverse collection on TransportTableEntity, so this
                        // expression and that collection describe the same relation.
                        @Override
                        public Attribute get() {
                            return TransportTableEntity.DEPARTURES;
                        }
                    })
                    .build();

    /**
     * Column "_timestamp_", backed by a primitive long. The LongProperty offers both boxed get/set
     * and unboxed getLong/setLong, so the proxy can read and write it without boxing.
     */
    public static final NumericAttribute<DepartureTableEntity, Long> TIMESTAMP =
            new AttributeBuilder<DepartureTableEntity, Long>("_timestamp_", long.class)
                    .setProperty(new LongProperty<DepartureTableEntity>() {
                        @Override
                        public Long get(DepartureTableEntity instance) {
                            return instance.timestamp;
                        }

                        @Override
                        public void set(DepartureTableEntity instance, Long value) {
                            // A null boxed value is ignored because the primitive field cannot
                            // hold it, even though the column is declared nullable. The field
                            // keeps its previous value, which is 0 on a new entity.
                            if (value != null) {
                                instance.timestamp = value;
                            }
                        }

                        @Override
                        public long getLong(DepartureTableEntity instance) {
                            return instance.timestamp;
                        }

                        @Override
                        public void setLong(DepartureTableEntity instance, long value) {
                            instance.timestamp = value;
                        }
                    })
                    .setPropertyName("timestamp")
                    .setPropertyState(new Property<DepartureTableEntity, PropertyState>() {
                        @Override
                        public PropertyState get(DepartureTableEntity instance) {
                            return instance.$timestamp_state;
                        }

                        @Override
                        public void set(DepartureTableEntity instance, PropertyState value) {
                            instance.$timestamp_state = value;
                        }
                    })
                    .setGenerated(false)
                    .setReadOnly(false)
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(false)
                    .buildNumeric();

    /**
     * Boolean flag in column "_selected_", the only attribute in this entity declared
     * non-nullable. setDefaultValue("0") gives the column a default of "0" for rows that are
     * inserted without it.
     */
    public static final QueryAttribute<DepartureTableEntity, Boolean> SELECTED =
            new AttributeBuilder<DepartureTableEntity, Boolean>("_selected_", boolean.class)
                    .setProperty(new BooleanProperty<DepartureTableEntity>() {
                        @Override
                        public Boolean get(DepartureTableEntity instance) {
                            return instance.selected;
                        }

                        @Override
                        public void set(DepartureTableEntity instance, Boolean value) {
                            // Unlike the timestamp setter, there is no null check: the Boolean is
                            // unboxed straight into the primitive field, so callers must never
                            // pass null here.
                            instance.selected = value;
                        }

                        @Override
                        public boolean getBoolean(DepartureTableEntity instance) {
                            return instance.selected;
                        }

                        @Override
                        public void setBoolean(DepartureTableEntity instance, boolean value) {
                            instance.selected = value;
                        }
                    })
                    .setPropertyName("selected")
                    .setPropertyState(new Property<DepartureTableEntity, PropertyState>() {
                        @Override
                        public PropertyState get(DepartureTableEntity instance) {
                            return instance.$selected_state;
                        }

                        @Override
                        public void set(DepartureTableEntity instance, PropertyState value) {
                            instance.$selected_state = value;
                        }
                    })
                    .setGenerated(false)
                    .setReadOnly(false)
                    .setLazy(false)
                    .setNullable(false)
                    .setUnique(false)
                    .setDefaultValue("0")
                    .build();

    /**
     * Object side of the foreign key: it holds the related TransportTableEntity and maps it onto
     * the same "transport" column as TRANSPORT_ID, with many departures to one transport.
     * ReferentialAction.CASCADE on delete and update lets the database remove or re-key departures
     * when their transport row is deleted or its id changes. CascadeAction.NONE keeps Requery from
     * saving or deleting the transport when a departure is saved or deleted.
     */
    public static final QueryAttribute<DepartureTableEntity, TransportTableEntity> TRANSPORT =
            new AttributeBuilder<DepartureTableEntity, TransportTableEntity>("transport", TransportTableEntity.class)
                    .setProperty(new Property<DepartureTableEntity, TransportTableEntity>() {
                        @Override
                        public TransportTableEntity get(DepartureTableEntity instance) {
                            return instance.transport;
                        }

                        @Override
                        public void set(DepartureTableEntity instance, TransportTableEntity value) {
                            instance.transport = value;
                        }
                    })
                    .setPropertyName("transport")
                    .setPropertyState(new Property<DepartureTableEntity, PropertyState>() {
                        @Override
                        public PropertyState get(DepartureTableEntity instance) {
                            return instance.$transport_state;
                        }

                        @Override
                        public void set(DepartureTableEntity instance, PropertyState value) {
                            instance.$transport_state = value;
                        }
                    })
                    .setGenerated(false)
                    .setReadOnly(false)
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(false)
                    .setForeignKey(true)
                    .setReferencedClass(TransportTableEntity.class)
                    .setReferencedAttribute(new Supplier<Attribute>() {
                        @Override
                        public Attribute get() {
                            return TransportTableEntity.ID;
                        }
                    })
                    .setDeleteAction(ReferentialAction.CASCADE)
                    .setUpdateAction(ReferentialAction.CASCADE)
                    .setCascadeAction(CascadeAction.NONE)
                    .setCardinality(Cardinality.MANY_TO_ONE)
                    .setMappedAttribute(new Supplier<Attribute>() {
                        // Names the DEPARTURES collection on TransportTableEntity as the other
                        // side, so Requery treats this attribute and that collection as one
                        // relationship.
                        @Override
                        public Attribute get() {
                            return TransportTableEntity.DEPARTURES;
                        }
                    })
                    .build();

    /**
     * Entity descriptor for table "_departure_", cacheable and mutable. Requery calls the factory
     * to create instances when it reads rows, and the provider hands back each instance's own
     * proxy. It must be declared after every attribute it adds, because static fields initialize
     * top to bottom and an earlier reference would see null.
     */
    public static final Type<DepartureTableEntity> $TYPE =
            new TypeBuilder<>(DepartureTableEntity.class, "_departure_")
                    .setBaseType(DepartureTable.class)
                    .setCacheable(true)
                    .setImmutable(false)
                    .setReadOnly(false)
                    .setStateless(false)
                    .setView(false)
                    .setFactory(new Supplier<DepartureTableEntity>() {
                        @Override
                        public DepartureTableEntity get() {
                            return new DepartureTableEntity();
                        }
                    })
                    .setProxyProvider(new Function<DepartureTableEntity, EntityProxy<DepartureTableEntity>>() {
                        @Override
                        public EntityProxy<DepartureTableEntity> apply(DepartureTableEntity entity) {
                            return entity.$proxy;
                        }
                    })
                    .addAttribute(SELECTED)
                    .addAttribute(TRANSPORT)
                    .addAttribute(TIMESTAMP)
                    .addAttribute(ID)
                    .addExpression(TRANSPORT_ID)
                    .build();

    /**
     * Holds all tracked state for this instance and is built from $TYPE. It is transient, so Java
     * serialization skips it.
     */
    private final transient EntityProxy<DepartureTableEntity> $proxy = new EntityProxy<>(this, $TYPE);
    private String id;
    private TransportTableEntity transport;
    /**
     * Primitive storage: timestamp reads as 0 and selected as false until they are set or loaded.
     */
    private long timestamp;
    private boolean selected;
    /**
     * One state slot per column. They start as null on a new instance and are written only through
     * the PropertyState properties above.
     */
    private PropertyState $id_state;
    private PropertyState $transport_state;
    private PropertyState $timestamp_state;
    private PropertyState $selected_state;
    /**
     * Getters and setters route through the proxy so Requery can record loaded and modified
     * columns; assigning the fields directly would bypass that tracking.
     */
    @Override
    public String id() {
        return $proxy.get(ID);
    }

    public void id(String id) {
        $proxy.set(ID, id);
    }

    @Override
    public TransportTableEntity transport() {
        return $proxy.get(TRANSPORT);
    }

    public void transport(TransportTableEntity transport) {
        $proxy.set(TRANSPORT, transport);
    }

    @Override
    public long timestamp() {
        // The proxy returns a boxed Long, which is unboxed here for the primitive return type.
        return $proxy.get(TIMESTAMP);
    }

    public void timestamp(long timestamp) {
        $proxy.set(TIMESTAMP, timestamp);
    }

    @Override
    public boolean selected() {
        return $proxy.get(SELECTED);
    }

    public void selected(boolean selected) {
        $proxy.set(SELECTED, selected);
    }

    /**
     * Equality, hashing and the string form are all delegated to the proxy. equals also requires
     * the other object to be a DepartureTableEntity.
     */
    @Override
    public boolean equals(Object obj) {
        return (obj instanceof DepartureTableEntity) && ((DepartureTableEntity) obj).$proxy.equals($proxy);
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
