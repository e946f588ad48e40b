/*
 * Maps one transport record to the "_transport_" table through requery, with a one-to-many link to
 * departure records. The static attributes pair each column with accessors for a private field and
 * its PropertyState, and $TYPE gathers them with a factory and a proxy lookup. Public getters and
 * setters go through the instance's EntityProxy rather than touching fields. Saving or deleting a
 * transport cascades to its departures, which point back to it through
 * DepartureTableEntity.TRANSPORT. Identity and text output come from the proxy.
 */
package agency.sevenofnine.weekend2017.data.models.local;

import io.requery.CascadeAction;
import io.requery.meta.Attribute;
import io.requery.meta.AttributeBuilder;
import io.requery.meta.Cardinality;
import io.requery.meta.ListAttributeBuilder;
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

import java.util.List;

public class TransportTableEntity implements TransportTable {

    /**
     * Key column "_id_", unique and not generated, so the caller must supply the id. An unset id
     * reads as 0 because the field is a primitive long.
     */
    public static final NumericAttribute<TransportTableEntity, Long> ID = new AttributeBuilder<TransportTableEntity, Long>("_id_", long.class)
            .setProperty(new LongProperty<TransportTableEntity>() {
                @Override
                public Long get(TransportTableEntity instance) {
                    return instance.id;
                }

                // A null id is ignored, since the primitive field cannot hold it, so the earlier
                // value is kept.
                @Override
                public void set(TransportTableEntity instance, Long value) {
                    if (value != null)
                        instance.id = value;
                }

                // The primitive accessors let the proxy handle the id without boxing.
                @Override
                public long getLong(TransportTableEntity instance) {
                    return instance.id;
                }

                @Override
                public void setLong(TransportTableEntity instance, long value) {
                    instance.id = value;
                }
            }).setPropertyName("id")
            .setPropertyState(new Property<TransportTableEntity, PropertyState>() {
                @Override
                public PropertyState get(TransportTableEntity instance) {
                    return instance.$id_state;
                }

                @Override
                public void set(TransportTableEntity instance, PropertyState value) {
                    instance.$id_state = value;
                }
            }).setKey(true).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(true)
            .buildNumeric();

    /**
     * One-to-many relation rather than a column of its own: each departure holds the link back to
     * its transport. It is marked read-only, and save and delete cascade from the transport to
     * every departure in the list.
     */
    public static final Attribute<TransportTableEntity, List<DepartureTableEntity>> DEPARTURES = new ListAttributeBuilder<TransportTableEntity, List<DepartureTableEntity>, DepartureTableEntity>("departures", List.class, DepartureTableEntity.class)
            .setProperty(new Property<TransportTableEntity, List<DepartureTableEntity>>() {
                @Override
                public List<DepartureTableEntity> get(TransportTableEntity instance) {
                    return instance.departures;
                }

                // Stores the given list reference as-is.
                @Override
                public void set(TransportTableEntity instance, List<DepartureTableEntity> value) {
                    instance.departures = value;
                }
            }).setPropertyName("departures")
            .setPropertyState(new Property<TransportTableEntity, PropertyState>() {
                @Override
                public PropertyState get(TransportTableEntity instance) {
                    return instance.$departures_state;
                }

                @Override
                public void set(TransportTableEntity instance, PropertyState value) {
                    instance.$departures_state = value;
                }
            }).setGenerated(false).setReadOnly(true).setLazy(false).setNullable(true).setUnique(false)
            .setCascadeAction(CascadeAction.SAVE, CascadeAction.DELETE).setCardinality(Cardinality.ONE_TO_MANY)
            .setMappedAttribute(new Supplier<Attribute>() {
                // The mapped attribute is supplied through a Supplier so that
                // DepartureTableEntity.TRANSPORT is read only when get() is called. This means it
                // need not be initialized while this class's static fields are built.
                @Override
                public Attribute get() {
                    return DepartureTableEntity.TRANSPORT;
                }
            })
            .build();

    /**
     * Nullable text column "_type_". Null is stored as given.
     */
    public static final StringAttribute<TransportTableEntity, String> TYPE = new AttributeBuilder<TransportTableEntity, String>("_type_", String.class)
            .setProperty(new Property<TransportTableEntity, String>() {
                @Override
                public String get(TransportTableEntity instance) {
                    return instance.type;
                }

                @Override
                public void set(TransportTableEntity instance, String value) {
                    instance.type = value;
                }
            }).setPropertyName("type")
            .setPropertyState(new Property<TransportTableEntity, PropertyState>() {
                @Override
                public PropertyState get(TransportTableEntity instance) {
                    return instance.$type_state;
                }

                @Override
                public void set(TransportTableEntity instance, PropertyState value) {
                    instance.$type_state = value;
                }
            }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false)
            .buildString();

    /**
     * Nullable text column "_line_", with the same handling as TYPE.
     */
    public static final StringAttribute<TransportTableEntity, String> LINE = new AttributeBuilder<TransportTableEntity, String>("_line_", String.class)
            .setProperty(new Property<TransportTableEntity, String>() {
                @Override
                public String get(TransportTableEntity instance) {
                    return instance.line;
                }

                @Override
                public void set(TransportTableEntity instance, String value) {
                    instance.line = value;
                }
            }).setPropertyName("line")
            .setPropertyState(new Property<TransportTableEntity, PropertyState>() {
                @Override
                public PropertyState get(TransportTableEntity instance) {
                    return instance.$line_state;
                }

                @Override
                public void set(TransportTableEntity instance, PropertyState value) {
                    instance.$line_state = value;
                }
            }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false)
            .buildString();

    /**
     * Must follow every attribute, because static fields initialize in textual order and
     * addAttribute would otherwise receive null. The table is "_transport_", and it is cacheable
     * and mutable.
     */
    public static final Type<TransportTableEntity> $TYPE =
            new TypeBuilder<>(TransportTableEntity.class, "_transport_")
                    .setBaseType(TransportTable.class)
                    .setCacheable(true).setImmutable(false).setReadOnly(false).setStateless(false).setView(false)
                    .setFactory(new Supplier<TransportTableEntity>() {
                        // Lets requery create empty instances before filling them through the
                        // attribute setters.
                        @Override
                        public TransportTableEntity get() {
                            return new TransportTableEntity();
                        }
                    }).setProxyProvider(new Function<TransportTableEntity, EntityProxy<TransportTableEntity>>() {
                                // Returns the one proxy owned by each instance, so requery and the
                                // public accessors see the same state.
                                @Override
                                public EntityProxy<TransportTableEntity> apply(TransportTableEntity entity) {
                                    return entity.$proxy;
                                }
                            }
                    )
                    .addAttribute(DEPARTURES)
                    .addAttribute(LINE)
                    .addAttribute(ID)
                    .addAttribute(TYPE)
                    .build();

    /**
     * One PropertyState per attribute, including the departures relation, reached only through the
     * state accessors above.
     */
    private PropertyState $departures_state;

    private PropertyState $id_state;

    private PropertyState $line_state;

    private PropertyState $type_state;

    /**
     * Raw values, reached by the public accessors only through the proxy.
     */
    private List<DepartureTableEntity> departures;

    private long id;

    private String line;

    private String type;

    /**
     * Built from the static $TYPE, which is set before any instance exists. The transient modifier
     * excludes it from Java serialization.
     */
    private final transient EntityProxy<TransportTableEntity> $proxy =
            new EntityProxy<>(this, $TYPE);

    /**
     * @return value of id
     */
    @Override
    public long id() {
        // Unboxes the Long that the proxy returns for ID.
        return $proxy.get(ID).longValue();
    }

    /**
     * @param id value to set
     */
    public void id(long id) {
        // Boxes and routes through the proxy so the change is tracked, not just written.
        $proxy.set(ID, Long.valueOf(id));
    }

    /**
     * @return value of departures
     */
    @Override
    public List<DepartureTableEntity> departures() {
        // Returns whatever list the proxy yields for DEPARTURES. It may be null, since the
        // attribute is nullable and the field starts unset.
        return $proxy.get(DEPARTURES);
    }

    /**
     * @param departures value to set
     */
    public void departures(List<DepartureTableEntity> departures) {
        // Goes through the proxy so the relation's state is recorded. Cascading then applies to
        // this list when the transport is saved or deleted.
        $proxy.set(DEPARTURES, departures);
    }

    /**
     * @return value of type
     */
    @Override
    public String type() {
        return $proxy.get(TYPE);
    }

    /**
     * @param type value to set
     */
    public void type(String type) {
        $proxy.set(TYPE, type);
    }

    /**
     * @return value of line
     */
    @Override
    public String line() {
        return $proxy.get(LINE);
    }

    /**
     * @param line value to set
     */
    public void line(String line) {
        $proxy.set(LINE, line);
    }

    @Override
    public boolean equals(Object obj) {
        // Two instances are equal only when their proxies are equal. Objects that are not
        // TransportTableEntity never match.
        return obj instanceof TransportTableEntity &&
                ((TransportTableEntity) obj).$proxy.equals(this.$proxy);
    }

    /**
     * Delegates to the proxy to stay consistent with equals.
     */
    @Override
    public int hashCode() {
        return $proxy.hashCode();
    }

    @Override
    public String toString() {
        return $proxy.toString();
    }
}
