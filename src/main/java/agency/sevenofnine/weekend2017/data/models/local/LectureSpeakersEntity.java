/*
 * Maps one row of the "_lecture_speakers_" table to a requery entity, and each row links one
 * lecture to one speaker. Each column has a static attribute that bundles direct field accessors
 * with a slot for that column's PropertyState. $TYPE gathers the attributes and supplies a factory
 * and a way to find an instance's proxy. Every instance builds an EntityProxy from $TYPE, and all
 * public getters and setters go through that proxy rather than the fields. Static fields
 * initialize in textual order, so the attributes must come before $TYPE, which must exist before
 * any instance is constructed.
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

public class LectureSpeakersEntity implements LectureSpeakers {

    /**
     * Raw key value; requery reads and writes it directly through the ID attribute's property, not
     * through the proxy.
     */
    private long id;

    /**
     * Holds the state that requery records for the id column; it is reached only through the
     * property-state accessor below.
     */
    private PropertyState $id_state;

    /**
     * The key column "_id_" is marked generated and read-only, so its value comes from the
     * database on insert.
     */
    public static final NumericAttribute<LectureSpeakersEntity, Long> ID = new AttributeBuilder<LectureSpeakersEntity, Long>("_id_", long.class)
        .setProperty(new LongProperty<LectureSpeakersEntity>() {
            @Override
            public Long get(LectureSpeakersEntity entity) {
                return entity.id;
            }

            @Override
            public void set(LectureSpeakersEntity entity, Long value) {
                // A null boxed value is ignored, so the primitive field keeps its previous value
                // (0 on a fresh entity) instead of throwing NullPointerException on unboxing.
                if (value != null) {
                    entity.id = value;
                }
            }

            // The primitive accessors let requery move the value without boxing it to Long.
            @Override
            public long getLong(LectureSpeakersEntity entity) {
                return entity.id;
            }

            @Override
            public void setLong(LectureSpeakersEntity entity, long value) {
                entity.id = value;
            }
        })
        .setPropertyName("id")
        .setPropertyState(new Property<LectureSpeakersEntity, PropertyState>() {
            @Override
            public PropertyState get(LectureSpeakersEntity entity) {
                return entity.$id_state;
            }

            @Override
            public void set(LectureSpeakersEntity entity, PropertyState value) {
                entity.$id_state = value;
            }
        })
        .setKey(true)
        .setGenerated(true)
        .setReadOnly(true)
        .setLazy(false)
        .setNullable(true)
        .setUnique(true).buildNumeric();

    private long lectureId;

    private PropertyState $lectureId_state;

    /**
     * This foreign key to LectureTableEntity.ID cascades, so deleting a lecture removes its link
     * rows and changing a lecture's id rewrites lectureId here.
     */
    public static final NumericAttribute<LectureSpeakersEntity, Long> LECTURE_ID = new AttributeBuilder<LectureSpeakersEntity, Long>("_lecture_id_", long.class)
        .setProperty(new LongProperty<LectureSpeakersEntity>() {
            @Override
            public Long get(LectureSpeakersEntity entity) {
                return entity.lectureId;
            }

            @Override
            public void set(LectureSpeakersEntity entity, Long value) {
                // The null guard works the same way as for id, so a null value leaves lectureId
                // unchanged.
                if (value != null) {
                    entity.lectureId = value;
                }
            }

            @Override
            public long getLong(LectureSpeakersEntity entity) {
                return entity.lectureId;
            }

            @Override
            public void setLong(LectureSpeakersEntity entity, long value) {
                entity.lectureId = value;
            }
        })
        .setPropertyName("lectureId")
        .setPropertyState(new Property<LectureSpeakersEntity, PropertyState>() {
            @Override
            public PropertyState get(LectureSpeakersEntity entity) {
                return entity.$lectureId_state;
            }

            @Override
            public void set(LectureSpeakersEntity entity, PropertyState value) {
                entity.$lectureId_state = value;
            }
        })
        .setGenerated(false)
        .setReadOnly(false)
        .setLazy(false)
        .setNullable(true)
        .setUnique(false)
        .setForeignKey(true)
        .setReferencedClass(LectureTableEntity.class)
        .setReferencedAttribute(new Supplier<Attribute>() {
             public Attribute get() {
                 return LectureTableEntity.ID;
             }
         })
        .setDeleteAction(ReferentialAction.CASCADE)
        .setUpdateAction(ReferentialAction.CASCADE).buildNumeric();

    private long speakerId;

    private PropertyState $speakerId_state;

    /**
     * This foreign key to SpeakerTableEntity.ID cascades the same way, so deleting a speaker
     * removes every row that links it to a lecture.
     */
    public static final NumericAttribute<LectureSpeakersEntity, Long> SPEAKER_ID = new AttributeBuilder<LectureSpeakersEntity, Long>("_speaker_id_", long.class)
        .setProperty(new LongProperty<LectureSpeakersEntity>() {
            @Override
            public Long get(LectureSpeakersEntity entity) {
                return entity.speakerId;
            }

            @Override
            public void set(LectureSpeakersEntity entity, Long value) {
                if (value != null) {
                    entity.speakerId = value;
                }
            }

            @Override
            public long getLong(LectureSpeakersEntity entity) {
                return entity.speakerId;
            }

            @Override
            public void setLong(LectureSpeakersEntity entity, long value) {
                entity.speakerId = value;
            }
        })
        .setPropertyName("speakerId")
        .setPropertyState(new Property<LectureSpeakersEntity, PropertyState>() {
            @Override
            public PropertyState get(LectureSpeakersEntity entity) {
                return entity.$speakerId_state;
            }

            @Override
            public void set(LectureSpeakersEntity entity, PropertyState value) {
                entity.$speakerId_state = value;
            }
        })
        .setGenerated(false)
        .setReadOnly(false)
        .setLazy(false)
        .setNullable(true)
        .setUnique(false)
        .setForeignKey(true)
        .setReferencedClass(SpeakerTableEntity.class)
        .setReferencedAttribute(new Supplier<Attribute>() {
             public Attribute get() {
                 return SpeakerTableEntity.ID;
             }
         })
        .setDeleteAction(ReferentialAction.CASCADE)
        .setUpdateAction(ReferentialAction.CASCADE).buildNumeric();

    /**
     * This must stay below LECTURE_ID, ID and SPEAKER_ID, because if it were declared earlier
     * those fields would still be null when addAttribute runs.
     */
    public static final Type<LectureSpeakersEntity> $TYPE = new TypeBuilder<>(LectureSpeakersEntity.class, "_lecture_speakers_")
        .setBaseType(LectureSpeakers.class)
        .setCacheable(true)
        .setImmutable(false)
        .setReadOnly(false)
        .setStateless(false)
        .setView(false)
        .setFactory(new Supplier<LectureSpeakersEntity>() {
            public LectureSpeakersEntity get() {
                return new LectureSpeakersEntity();
            }
        })
        .setProxyProvider(new Function<LectureSpeakersEntity, EntityProxy<LectureSpeakersEntity>>() {
            public EntityProxy<LectureSpeakersEntity> apply(LectureSpeakersEntity entity) {
                return entity.$proxy;
            }
        })
        .addAttribute(LECTURE_ID)
        .addAttribute(ID)
        .addAttribute(SPEAKER_ID).build();

    /**
     * This is built per instance after $TYPE has been initialized, and it is transient so it is
     * left out of Java serialization.
     */
    private final transient EntityProxy<LectureSpeakersEntity> $proxy = new EntityProxy<>(this, $TYPE);

    @Override
    public long id() {
        return $proxy.get(ID);
    }

    public void id(long value) {
        $proxy.set(ID, value);
    }

    @Override
    public long lectureId() {
        return $proxy.get(LECTURE_ID);
    }

    /**
     * Writing through the proxy, rather than the field, lets requery record the change for the
     * next update.
     */
    public void lectureId(long value) {
        $proxy.set(LECTURE_ID, value);
    }

    @Override
    public long speakerId() {
        return $proxy.get(SPEAKER_ID);
    }

    public void speakerId(long value) {
        $proxy.set(SPEAKER_ID, value);
    }

    /**
     * Only another LectureSpeakersEntity can be equal, and the comparison itself is left to the
     * two proxies.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof LectureSpeakersEntity && ((LectureSpeakersEntity) obj).$proxy.equals(this.$proxy);
    }

    @Override
    public int hashCode() {
        // The hash is taken from the proxy so that it matches equals.
        return $proxy.hashCode();
    }

    @Override
    public String toString() {
        return $proxy.toString();
    }
}
