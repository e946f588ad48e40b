/*
 * Describes the requery entity for the _recommendation_ table. Three static attribute descriptors,
 * for the generated _id_ key, the _lecture_id_ column and a many-to-many recommendees relation,
 * are assembled into the $TYPE metadata. Each instance routes its accessors through its own
 * EntityProxy, which reads and writes the private fields via the Property objects inside each
 * attribute and records per-field PropertyState in the $..._state fields. Static fields initialize
 * in textual order, so the attributes must be declared before $TYPE, and $TYPE must exist before
 * any instance builds its proxy.
 */
package agency.sevenofnine.weekend2017.data.models.local;

import io.requery.CascadeAction;
import io.requery.meta.Attribute;
import io.requery.meta.AttributeBuilder;
import io.requery.meta.Cardinality;
import io.requery.meta.ListAttributeBuilder;
import io.requery.meta.NumericAttribute;
import io.requery.meta.Type;
import io.requery.meta.TypeBuilder;
import io.requery.proxy.EntityProxy;
import io.requery.proxy.LongProperty;
import io.requery.proxy.Property;
import io.requery.proxy.PropertyState;
import io.requery.util.function.Function;
import io.requery.util.function.Supplier;

import java.util.List;

/**
 * Generated representation of a type for the attributed type element.
 *
 * @see RecommendationTable
 */
public class RecommendationTableEntity implements RecommendationTable {

    /**
     * The attribute defining the {@literal _id_} column.
     *
     * @see RecommendationTable
     * #id()
     */
    public static final NumericAttribute<RecommendationTableEntity, Long> ID =
        new AttributeBuilder<RecommendationTableEntity, Long>("_id_", long.class)
            .setProperty(new LongProperty<RecommendationTableEntity>() {
            @Override
            public Long get(RecommendationTableEntity instance) {
                return instance.id;
            }

            @Override
            public void set(RecommendationTableEntity instance, Long value) {
                // Null is ignored because the field is a primitive long: unboxing null would throw
                // a NullPointerException. A null write therefore leaves the previous key in place.
                if (value != null) {
                    instance.id = value;
                }
            }

            // The primitive getter and setter let the proxy move the key as a long without boxing
            // a Long on each access.
            @Override
            public long getLong(RecommendationTableEntity instance) {
                return instance.id;
            }

            @Override
            public void setLong(RecommendationTableEntity instance, long value) {
                instance.id = value;
            }
        })
            .setPropertyName("id")
            .setPropertyState(new Property<RecommendationTableEntity, PropertyState>() {
            // The state accessors give the proxy one slot for this attribute, where it tracks
            // whether the field has been loaded or modified.
            @Override
            public PropertyState get(RecommendationTableEntity instance) {
                return instance.$id_state;
            }

            @Override
            public void set(RecommendationTableEntity instance, PropertyState value) {
                instance.$id_state = value;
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
     * The attribute defining the {@literal _lecture_id_} column.
     *
     * @see RecommendationTable
     * #lectureId()
     */
    public static final NumericAttribute<RecommendationTableEntity, Long> LECTURE_ID =
        new AttributeBuilder<RecommendationTableEntity, Long>("_lecture_id_", long.class)
            .setProperty(new LongProperty<RecommendationTableEntity>() {
            @Override
            public Long get(RecommendationTableEntity instance) {
                return instance.lectureId;
            }

            @Override
            public void set(RecommendationTableEntity instance, Long value) {
                // Same null guard as the key: a null lectureId is dropped rather than unboxed into
                // the long field.
                if (value != null) {
                    instance.lectureId = value;
                }
            }

            @Override
            public long getLong(RecommendationTableEntity instance) {
                return instance.lectureId;
            }

            @Override
            public void setLong(RecommendationTableEntity instance, long value) {
                instance.lectureId = value;
            }
        })
            .setPropertyName("lectureId")
            .setPropertyState(new Property<RecommendationTableEntity, PropertyState>() {
            // This state slot is kept apart from $id_state, so changing lectureId is tracked
            // separately from the key.
            @Override
            public PropertyState get(RecommendationTableEntity instance) {
                return instance.$lectureId_state;
            }

            @Override
            public void set(RecommendationTableEntity instance, PropertyState value) {
                instance.$lectureId_state = value;
            }
        })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .buildNumeric();

    /**
     * The attribute defining the {@code recommendees} relation.
     *
     * @see RecommendationTable
     * #recommendees()
     */
    public static final Attribute<RecommendationTableEntity, List<RecommendeeTable>> RECOMMENDEES =
        new ListAttributeBuilder<RecommendationTableEntity, List<RecommendeeTable>, RecommendeeTable>("recommendees", List.class, RecommendeeTable.class)
            .setProperty(new Property<RecommendationTableEntity, List<RecommendeeTable>>() {
            @Override
            public List<RecommendeeTable> get(RecommendationTableEntity instance) {
                return instance.recommendees;
            }

            @Override
            public void set(RecommendationTableEntity instance, List<RecommendeeTable> value) {
                // Stores the list reference as given; unlike the long fields, null is accepted
                // here.
                instance.recommendees = value;
            }
        })
            .setPropertyName("recommendees")
            .setPropertyState(new Property<RecommendationTableEntity, PropertyState>() {
            @Override
            public PropertyState get(RecommendationTableEntity instance) {
                return instance.$recommendees_state;
            }

            @Override
            public void set(RecommendationTableEntity instance, PropertyState value) {
                instance.$recommendees_state = value;
            }
        })
            .setGenerated(false)
            .setReadOnly(true)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .setCascadeAction(CascadeAction.SAVE)
            .setCardinality(Cardinality.MANY_TO_MANY)
            .setReferencedClass(RecommendeeLectures.class)
            .setMappedAttribute(new Supplier<Attribute>() {
            // Resolved through a Supplier, so this class does not read RecommendeeTableEntity's
            // static field during its own static initialization. If the two classes initialize
            // each other, an eager read could see that field still null.
            @Override
            public Attribute get() {
                return RecommendeeTableEntity.RECOMMENDATIONS;
            }
        })
            .build();

    /**
     * The class type representing the entity.
     */
    public static final Type<RecommendationTableEntity> $TYPE =
        new TypeBuilder<RecommendationTableEntity>(RecommendationTableEntity.class, "_recommendation_")
        .setBaseType(RecommendationTable.class)
            .setCacheable(true)
            .setImmutable(false)
            .setReadOnly(false)
            .setStateless(false)
            .setView(false)
            .setFactory(new Supplier<RecommendationTableEntity>() {
            // The library calls this factory when it needs a new, empty instance of this entity.
            @Override
            public RecommendationTableEntity get() {
                return new RecommendationTableEntity();
            }
        })
            .setProxyProvider(new Function<RecommendationTableEntity, EntityProxy<RecommendationTableEntity>>() {
            // Returns the instance's own proxy, so metadata-driven code works on the same state
            // that the accessor methods use.
            @Override
            public EntityProxy<RecommendationTableEntity> apply(RecommendationTableEntity instance) {
                return instance.$proxy;
            }
        })
            .addAttribute(RecommendationTableEntity.RECOMMENDEES)
            .addAttribute(RecommendationTableEntity.LECTURE_ID)
            .addAttribute(RecommendationTableEntity.ID)
            .build();

    /**
     * Per-attribute state slots, written through the PropertyState accessors in the descriptors
     * above.
     */
    private PropertyState $id_state;

    private PropertyState $lectureId_state;

    private PropertyState $recommendees_state;

    /**
     * Backing fields. The accessor methods below do not touch them directly but go through $proxy.
     */
    private long id;

    private long lectureId;

    private List<RecommendeeTable> recommendees;

    /**
     * Created in the field initializer with this and $TYPE, so each instance owns exactly one
     * proxy. Being transient keeps it out of Java serialization.
     */
    private final transient EntityProxy<RecommendationTableEntity> $proxy =
        new EntityProxy<RecommendationTableEntity>(this, RecommendationTableEntity.$TYPE);

    /**
     * Gets the value of the {@code id} property.
     *
     * @return the property value
     */
    @Override
    public long id() {
        // Reads through the proxy, which uses the ID attribute's property, then unboxes the Long
        // to the primitive return type.
        return $proxy.get(RecommendationTableEntity.ID).longValue();
    }

    /**
     * Sets the value of {@code id}.
     *
     * @param id the property to set
     */
    public void id(long id) {
        // Boxes the value and writes through the proxy so it can update $id_state; assigning the
        // field directly would bypass that tracking.
        $proxy.set(RecommendationTableEntity.ID, Long.valueOf(id));
    }

    /**
     * Gets the value of the {@code lectureId} property.
     *
     * @return the property value
     */
    @Override
    public long lectureId() {
        return $proxy.get(RecommendationTableEntity.LECTURE_ID).longValue();
    }

    /**
     * Sets the value of {@code lectureId}.
     *
     * @param lectureId the property to set
     */
    public void lectureId(long lectureId) {
        // Goes through the proxy for the same reason as id(long), so the _lecture_id_ change is
        // recorded in $lectureId_state.
        $proxy.set(RecommendationTableEntity.LECTURE_ID, Long.valueOf(lectureId));
    }

    /**
     * Gets the value of the {@code recommendees} property.
     *
     * @return the property value
     */
    @Override
    public List<RecommendeeTable> recommendees() {
        // Returns the recommendees field as read through the proxy; the field starts as null.
        return $proxy.get(RecommendationTableEntity.RECOMMENDEES);
    }

    /**
     * Sets the value of {@code recommendees}.
     *
     * @param recommendees the property to set
     */
    public void recommendees(List<? extends RecommendeeTable> recommendees) {
        // The cast lets callers pass a list of any RecommendeeTable subtype. The same list object
        // is stored, typed as List<RecommendeeTable>.
        $proxy.set(RecommendationTableEntity.RECOMMENDEES, (List<RecommendeeTable>) recommendees);
    }

    @Override
    public boolean equals(Object o) {
        // Equality requires the same entity class and equal proxies, so comparison follows the
        // library's notion of entity identity, not field-by-field equality here.
        return o instanceof RecommendationTableEntity &&
            ((RecommendationTableEntity) o).$proxy.equals($proxy);
    }

    @Override
    public int hashCode() {
        // Delegates to the proxy so hashCode stays consistent with equals.
        return $proxy.hashCode();
    }

    @Override
    public String toString() {
        // Text output is produced by the proxy.
        return $proxy.toString();
    }
}
