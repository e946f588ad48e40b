/*
 * Describes the requery entity for the _recommendee_lectures_ join table: a generated _id_ key
 * plus two foreign-key columns. _recommendee_id_ references RecommendeeTableEntity.ID and
 * _lecture_id_ references RecommendationTableEntity.ID. Both cascade on delete and update, so
 * removing or rekeying a referenced row carries through to its link rows.
 * RecommendationTableEntity names the RecommendeeLectures type as the referenced class of its
 * many-to-many recommendees relation. Instances route every accessor through a per-instance
 * EntityProxy built from $TYPE, which must be initialized after the attribute fields it adds.
 */
package agency.sevenofnine.weekend2017.data.models.local;

import io.requery.ReferentialAction;
import io.requery.meta.Attribute;
import io.requery.meta.AttributeBuilder;
import io.requery.meta.NumericAttribute;
import io.requery.meta.Type;
import io.requery.meta.TypeBuilder;
import io.requery.proxy.EntityProxy;
import io.requery.proxy.LongProperty;
import io.requery.proxy.Property;
import io.requery.proxy.PropertyState;
import io.requery.util.function.Function;
import io.requery.util.function.Supplier;

/**
 * Generated representation of a type for the attributed type element.
 *
 * @see agency.sevenofnine.weekend2017.data.models.local.RecommendeeLectures
 */
public class RecommendeeLecturesEntity implements RecommendeeLectures {

    /**
     * The attribute defining the {@literal _id_} column.
     *
     * @see agency.sevenofnine.weekend2017.data.models.local.RecommendeeLectures
     * #id()
     */
    public static final NumericAttribute<RecommendeeLecturesEntity, Long> ID =
        new AttributeBuilder<RecommendeeLecturesEntity, Long>("_id_", long.class)
            .setProperty(new LongProperty<RecommendeeLecturesEntity>() {
            @Override
            public Long get(RecommendeeLecturesEntity instance) {
                return instance.id;
            }

            @Override
            public void set(RecommendeeLecturesEntity instance, Long value) {
                // The field is a primitive long, so a null key is dropped instead of unboxed; the
                // earlier value stays.
                if (value != null) {
                    instance.id = value;
                }
            }

            // The primitive pair lets the proxy read and write the key without creating a Long
            // each time.
            @Override
            public long getLong(RecommendeeLecturesEntity instance) {
                return instance.id;
            }

            @Override
            public void setLong(RecommendeeLecturesEntity instance, long value) {
                instance.id = value;
            }
        })
            .setPropertyName("id")
            .setPropertyState(new Property<RecommendeeLecturesEntity, PropertyState>() {
            // This state slot is where the proxy tracks whether the key has been loaded or
            // changed.
            @Override
            public PropertyState get(RecommendeeLecturesEntity instance) {
                return instance.$id_state;
            }

            @Override
            public void set(RecommendeeLecturesEntity instance, PropertyState value) {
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
     * The attribute defining the {@literal _recommendee_id_} column.
     *
     * @see agency.sevenofnine.weekend2017.data.models.local.RecommendeeLectures
     * #recommendeeId()
     */
    public static final NumericAttribute<RecommendeeLecturesEntity, Long> RECOMMENDEE_ID =
        new AttributeBuilder<RecommendeeLecturesEntity, Long>("_recommendee_id_", long.class)
            .setProperty(new LongProperty<RecommendeeLecturesEntity>() {
            @Override
            public Long get(RecommendeeLecturesEntity instance) {
                return instance.recommendeeId;
            }

            @Override
            public void set(RecommendeeLecturesEntity instance, Long value) {
                // Same null guard: a null recommendee id leaves the current long value untouched
                // rather than throwing on unboxing.
                if (value != null) {
                    instance.recommendeeId = value;
                }
            }

            @Override
            public long getLong(RecommendeeLecturesEntity instance) {
                return instance.recommendeeId;
            }

            @Override
            public void setLong(RecommendeeLecturesEntity instance, long value) {
                instance.recommendeeId = value;
            }
        })
            .setPropertyName("recommendeeId")
            .setPropertyState(new Property<RecommendeeLecturesEntity, PropertyState>() {
            // This state slot is kept separate from the key and lecture slots, so each column's
            // change is tracked on its own.
            @Override
            public PropertyState get(RecommendeeLecturesEntity instance) {
                return instance.$recommendeeId_state;
            }

            @Override
            public void set(RecommendeeLecturesEntity instance, PropertyState value) {
                instance.$recommendeeId_state = value;
            }
        })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .setForeignKey(true)
            .setReferencedClass(RecommendeeTableEntity.class)
            .setReferencedAttribute(new Supplier<Attribute>() {
            // Supplier defers reading RecommendeeTableEntity.ID until the library asks for it,
            // avoiding a read of a possibly uninitialized static field while the classes
            // initialize.
            @Override
            public Attribute get() {
                return RecommendeeTableEntity.ID;
            }
        })
            .setDeleteAction(ReferentialAction.CASCADE)
            .setUpdateAction(ReferentialAction.CASCADE)
            .buildNumeric();

    /**
     * The attribute defining the {@literal _lecture_id_} column.
     *
     * @see agency.sevenofnine.weekend2017.data.models.local.RecommendeeLectures
     * #lectureId()
     */
    public static final NumericAttribute<RecommendeeLecturesEntity, Long> LECTURE_ID =
        new AttributeBuilder<RecommendeeLecturesEntity, Long>("_lecture_id_", long.class)
            .setProperty(new LongProperty<RecommendeeLecturesEntity>() {
            @Override
            public Long get(RecommendeeLecturesEntity instance) {
                return instance.lectureId;
            }

            @Override
            public void set(RecommendeeLecturesEntity instance, Long value) {
                // Same null guard as the other long columns.
                if (value != null) {
                    instance.lectureId = value;
                }
            }

            @Override
            public long getLong(RecommendeeLecturesEntity instance) {
                return instance.lectureId;
            }

            @Override
            public void setLong(RecommendeeLecturesEntity instance, long value) {
                instance.lectureId = value;
            }
        })
            .setPropertyName("lectureId")
            .setPropertyState(new Property<RecommendeeLecturesEntity, PropertyState>() {
            @Override
            public PropertyState get(RecommendeeLecturesEntity instance) {
                return instance.$lectureId_state;
            }

            @Override
            public void set(RecommendeeLecturesEntity instance, PropertyState value) {
                instance.$lectureId_state = value;
            }
        })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .setForeignKey(true)
            .setReferencedClass(RecommendationTableEntity.class)
            .setReferencedAttribute(new Supplier<Attribute>() {
            // Despite the _lecture_id_ column name, the referenced key is
            // RecommendationTableEntity.ID. Deferring through a Supplier avoids reading that
            // class's static field during this class's initialization.
            @Override
            public Attribute get() {
                return RecommendationTableEntity.ID;
            }
        })
            .setDeleteAction(ReferentialAction.CASCADE)
            .setUpdateAction(ReferentialAction.CASCADE)
            .buildNumeric();

    /**
     * The class type representing the entity.
     */
    public static final Type<RecommendeeLecturesEntity> $TYPE =
        new TypeBuilder<RecommendeeLecturesEntity>(RecommendeeLecturesEntity.class, "_recommendee_lectures_")
        .setBaseType(RecommendeeLectures.class)
            .setCacheable(true)
            .setImmutable(false)
            .setReadOnly(false)
            .setStateless(false)
            .setView(false)
            .setFactory(new Supplier<RecommendeeLecturesEntity>() {
            // The library calls this factory when it needs a new, empty link-row instance.
            @Override
            public RecommendeeLecturesEntity get() {
                return new RecommendeeLecturesEntity();
            }
        })
            .setProxyProvider(new Function<RecommendeeLecturesEntity, EntityProxy<RecommendeeLecturesEntity>>() {
            // Hands the library the instance's own proxy, the same one the accessors below use.
            @Override
            public EntityProxy<RecommendeeLecturesEntity> apply(RecommendeeLecturesEntity instance) {
                return instance.$proxy;
            }
        })
            .addAttribute(RecommendeeLecturesEntity.LECTURE_ID)
            .addAttribute(RecommendeeLecturesEntity.RECOMMENDEE_ID)
            .addAttribute(RecommendeeLecturesEntity.ID)
            .build();

    /**
     * Per-column state slots, written through the PropertyState accessors in the descriptors
     * above.
     */
    private PropertyState $id_state;

    private PropertyState $lectureId_state;

    private PropertyState $recommendeeId_state;

    /**
     * Backing fields for the three columns; they default to 0 until set or loaded.
     */
    private long id;

    private long lectureId;

    private long recommendeeId;

    /**
     * Each instance builds its proxy from this and the already-initialized $TYPE. Being transient
     * excludes it from Java serialization.
     */
    private final transient EntityProxy<RecommendeeLecturesEntity> $proxy =
        new EntityProxy<RecommendeeLecturesEntity>(this, RecommendeeLecturesEntity.$TYPE);

    /**
     * Gets the value of the {@code id} property.
     *
     * @return the property value
     */
    @Override
    public long id() {
        // Reads the key through the proxy and unboxes it to long.
        return $proxy.get(RecommendeeLecturesEntity.ID).longValue();
    }

    /**
     * Sets the value of {@code id}.
     *
     * @param id the property to set
     */
    public void id(long id) {
        // Writes through the proxy so $id_state records the change, unlike a direct field
        // assignment.
        $proxy.set(RecommendeeLecturesEntity.ID, Long.valueOf(id));
    }

    /**
     * Gets the value of the {@code recommendeeId} property.
     *
     * @return the property value
     */
    @Override
    public long recommendeeId() {
        // Returns the referenced recommendee's id, read through the proxy.
        return $proxy.get(RecommendeeLecturesEntity.RECOMMENDEE_ID).longValue();
    }

    /**
     * Sets the value of {@code recommendeeId}.
     *
     * @param recommendeeId the property to set
     */
    public void recommendeeId(long recommendeeId) {
        // Boxes the id and sets it through the proxy, which updates $recommendeeId_state.
        $proxy.set(RecommendeeLecturesEntity.RECOMMENDEE_ID, Long.valueOf(recommendeeId));
    }

    /**
     * Gets the value of the {@code lectureId} property.
     *
     * @return the property value
     */
    @Override
    public long lectureId() {
        // Returns the id stored in _lecture_id_, which points at a recommendation row's key.
        return $proxy.get(RecommendeeLecturesEntity.LECTURE_ID).longValue();
    }

    /**
     * Sets the value of {@code lectureId}.
     *
     * @param lectureId the property to set
     */
    public void lectureId(long lectureId) {
        // Sets the id through the proxy so the change is recorded in $lectureId_state.
        $proxy.set(RecommendeeLecturesEntity.LECTURE_ID, Long.valueOf(lectureId));
    }

    @Override
    public boolean equals(Object o) {
        // Two instances are equal only when both are this class and their proxies compare equal.
        return o instanceof RecommendeeLecturesEntity &&
            ((RecommendeeLecturesEntity) o).$proxy.equals($proxy);
    }

    @Override
    public int hashCode() {
        // Hash code comes from the proxy, matching equals.
        return $proxy.hashCode();
    }

    @Override
    public String toString() {
        // Text output is produced by the proxy.
        return $proxy.toString();
    }
}
