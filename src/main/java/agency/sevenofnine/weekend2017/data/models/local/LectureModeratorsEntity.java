/*
 * Maps the "_lecture_moderators_" link table, where each row pairs one lecture id with one
 * moderator id under its own generated key. Both ids are plain long columns that are foreign keys
 * to LectureTableEntity.ID and ModeratorTableEntity.ID, not object references, so reading a row
 * loads no lecture or moderator. As in the other entities, the static attributes describe the
 * columns, $TYPE registers them, and every accessor goes through the instance's EntityProxy.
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
 * LectureModerators schema used by Requery.
 */
public class LectureModeratorsEntity implements LectureModerators {

    /**
     * Key in column "_id_", generated and read-only, so the database assigns it on insert rather
     * than the caller. A link that has not been saved yet reads 0.
     */
    public static final NumericAttribute<LectureModeratorsEntity, Long> ID =
            new AttributeBuilder<LectureModeratorsEntity, Long>("_id_", long.class)
                    .setProperty(new LongProperty<LectureModeratorsEntity>() {
                        @Override
                        public Long get(LectureModeratorsEntity instance) {
                            return instance.id;
                        }

                        @Override
                        public void set(LectureModeratorsEntity instance, Long value) {
                            // Null is skipped because the primitive field cannot hold it, so the
                            // old value stays.
                            if (value != null) {
                                instance.id = value;
                            }
                        }

                        @Override
                        public long getLong(LectureModeratorsEntity instance) {
                            return instance.id;
                        }

                        @Override
                        public void setLong(LectureModeratorsEntity instance, long value) {
                            instance.id = value;
                        }
                    })
                    .setPropertyName("id")
                    .setPropertyState(new Property<LectureModeratorsEntity, PropertyState>() {
                        @Override
                        public PropertyState get(LectureModeratorsEntity instance) {
                            return instance.$id_state;
                        }

                        @Override
                        public void set(LectureModeratorsEntity instance, PropertyState value) {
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
     * Lecture side of the link, column "_lecture_id_", a foreign key to LectureTableEntity.ID.
     * With CASCADE on delete and update, deleting a lecture row makes the database delete its link
     * rows, and changing a lecture id rewrites them.
     */
    public static final NumericAttribute<LectureModeratorsEntity, Long> LECTURE_ID =
            new AttributeBuilder<LectureModeratorsEntity, Long>("_lecture_id_", long.class)
                    .setProperty(new LongProperty<LectureModeratorsEntity>() {
                        @Override
                        public Long get(LectureModeratorsEntity instance) {
                            return instance.lectureId;
                        }

                        @Override
                        public void set(LectureModeratorsEntity instance, Long value) {
                            if (value != null) {
                                instance.lectureId = value;
                            }
                        }

                        @Override
                        public long getLong(LectureModeratorsEntity instance) {
                            return instance.lectureId;
                        }

                        @Override
                        public void setLong(LectureModeratorsEntity instance, long value) {
                            instance.lectureId = value;
                        }
                    })
                    .setPropertyName("lectureId")
                    .setPropertyState(new Property<LectureModeratorsEntity, PropertyState>() {
                        @Override
                        public PropertyState get(LectureModeratorsEntity instance) {
                            return instance.$lectureId_state;
                        }

                        @Override
                        public void set(LectureModeratorsEntity instance, PropertyState value) {
                            instance.$lectureId_state = value;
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
                        // Read through a Supplier, so LectureTableEntity's fields are needed only
                        // when Requery resolves the reference, not during this class's static
                        // setup.
                        @Override
                        public Attribute get() {
                            return LectureTableEntity.ID;
                        }
                    })
                    .setDeleteAction(ReferentialAction.CASCADE)
                    .setUpdateAction(ReferentialAction.CASCADE)
                    .buildNumeric();

    /**
     * Moderator side, column "_moderator_id_", a foreign key to ModeratorTableEntity.ID with the
     * same cascades, so removing a moderator removes that moderator's links. Neither id column is
     * unique on its own, so a lecture can have several moderators and a moderator several
     * lectures.
     */
    public static final NumericAttribute<LectureModeratorsEntity, Long> MODERATOR_ID =
            new AttributeBuilder<LectureModeratorsEntity, Long>("_moderator_id_", long.class)
                    .setProperty(new LongProperty<LectureModeratorsEntity>() {
                        @Override
                        public Long get(LectureModeratorsEntity instance) {
                            return instance.moderatorId;
                        }

                        @Override
                        public void set(LectureModeratorsEntity instance, Long value) {
                            if (value != null) {
                                instance.moderatorId = value;
                            }
                        }

                        @Override
                        public long getLong(LectureModeratorsEntity instance) {
                            return instance.moderatorId;
                        }

                        @Override
                        public void setLong(LectureModeratorsEntity instance, long value) {
                            instance.moderatorId = value;
                        }
                    })
                    .setPropertyName("moderatorId")
                    .setPropertyState(new Property<LectureModeratorsEntity, PropertyState>() {
                        @Override
                        public PropertyState get(LectureModeratorsEntity instance) {
                            return instance.$moderatorId_state;
                        }

                        @Override
                        public void set(LectureModeratorsEntity instance, PropertyState value) {
                            instance.$moderatorId_state = value;
                        }
                    })
                    .setGenerated(false)
                    .setReadOnly(false)
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(false)
                    .setForeignKey(true)
                    .setReferencedClass(ModeratorTableEntity.class)
                    .setReferencedAttribute(new Supplier<Attribute>() {
                        @Override
                        public Attribute get() {
                            return ModeratorTableEntity.ID;
                        }
                    })
                    .setDeleteAction(ReferentialAction.CASCADE)
                    .setUpdateAction(ReferentialAction.CASCADE)
                    .buildNumeric();

    /**
     * Descriptor for table "_lecture_moderators_", declared after the three attributes it
     * registers. The factory builds empty instances when rows are read, and the provider returns
     * each instance's proxy.
     */
    public static final Type<LectureModeratorsEntity> $TYPE =
            new TypeBuilder<>(LectureModeratorsEntity.class, "_lecture_moderators_")
                    .setBaseType(LectureModerators.class)
                    .setCacheable(true)
                    .setImmutable(false)
                    .setReadOnly(false)
                    .setStateless(false)
                    .setView(false)
                    .setFactory(new Supplier<LectureModeratorsEntity>() {
                        @Override
                        public LectureModeratorsEntity get() {
                            return new LectureModeratorsEntity();
                        }
                    })
                    .setProxyProvider(new Function<LectureModeratorsEntity, EntityProxy<LectureModeratorsEntity>>() {
                        @Override
                        public EntityProxy<LectureModeratorsEntity> apply(LectureModeratorsEntity entity) {
                            return entity.$proxy;
                        }
                    })
                    .addAttribute(LECTURE_ID)
                    .addAttribute(MODERATOR_ID)
                    .addAttribute(ID)
                    .build();

    /**
     * Tracker built from $TYPE. It is transient, so serialization leaves it out.
     */
    private final transient EntityProxy<LectureModeratorsEntity> $proxy = new EntityProxy<>(this, $TYPE);
    /**
     * Plain longs that read 0 until they are set or loaded.
     */
    private long id;
    private long lectureId;
    private long moderatorId;
    /**
     * State slots used only by the proxy; null on a new instance.
     */
    private PropertyState $id_state;
    private PropertyState $lectureId_state;
    private PropertyState $moderatorId_state;
    /**
     * Accessors route through the proxy so Requery can track loaded and changed values instead of
     * reading the fields directly.
     */
    @Override
    public long id() {
        return $proxy.get(ID);
    }

    public void id(long id) {
        $proxy.set(ID, id);
    }

    @Override
    public long lectureId() {
        // Only the stored lecture id comes back; the lecture entity itself is not loaded here.
        return $proxy.get(LECTURE_ID);
    }

    public void lectureId(long lectureId) {
        $proxy.set(LECTURE_ID, lectureId);
    }

    @Override
    public long moderatorId() {
        return $proxy.get(MODERATOR_ID);
    }

    public void moderatorId(long moderatorId) {
        $proxy.set(MODERATOR_ID, moderatorId);
    }

    /**
     * Equality, hashing and the string form are delegated to the proxy. equals also requires the
     * other object to be a LectureModeratorsEntity.
     */
    @Override
    public boolean equals(Object obj) {
        return (obj instanceof LectureModeratorsEntity) && ((LectureModeratorsEntity) obj).$proxy.equals($proxy);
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
