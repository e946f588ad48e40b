/*
 * Maps each row of the "_lecture_" table to one Java object for the requery ORM. Static attribute
 * descriptors describe every column and relation, and instance fields hold the values. Every
 * public getter and setter goes through the instance's EntityProxy. The proxy reaches the backing
 * field through the attribute's Property accessor and records that field's PropertyState through a
 * second accessor. The static block must build all attributes before $TYPE, because $TYPE collects
 * them and each instance creates its proxy from $TYPE. Moderators and speakers are many-to-many
 * lists kept through junction classes, and the stage is a foreign key to StageTableEntity.
 */
package agency.sevenofnine.weekend2017.data.models.local;

import io.requery.ReferentialAction;

import java.util.List;

/**
 * $TYPE registers LectureTable as the base type of this entity, so the interface and this class
 * describe the same table.
 */
public class LectureTableEntity implements LectureTable {

    /**
     * Primary key in column "_id_". It is not generated, so the caller must give each lecture a
     * distinct id before it is first saved; the unique flag also marks the column unique.
     */
    public static final io.requery.meta.NumericAttribute<LectureTableEntity, Long> ID;

    /**
     * Many-to-many list of moderators, kept through the LectureModerators junction class, with
     * ModeratorTableEntity.LECTURES as the opposite side of the link.
     */
    public static final io.requery.meta.Attribute<LectureTableEntity, List<ModeratorTableEntity>> MODERATORS;

    /**
     * Many-to-many list of speakers, kept through the LectureSpeakers junction class, with
     * SpeakerTableEntity.LECTURES as the opposite side.
     */
    public static final io.requery.meta.Attribute<LectureTableEntity, List<SpeakerTableEntity>> SPEAKERS;

    /**
     * The raw long value of the "stage" foreign-key column. It is added to $TYPE as an expression,
     * not an attribute, so queries can compare a lecture's stage id without going through a
     * StageTableEntity object.
     */
    public static final io.requery.meta.QueryExpression<Long> STAGE_ID;

    /**
     * Object-valued side of the same "stage" column. Code reads and writes a StageTableEntity, and
     * the column stores that stage's ID.
     */
    public static final io.requery.meta.QueryAttribute<LectureTableEntity, StageTableEntity> STAGE;

    public static final io.requery.meta.StringAttribute<LectureTableEntity, String> TITLE_EN;

    public static final io.requery.meta.StringAttribute<LectureTableEntity, String> TITLE_HR;

    /**
     * Timestamps are plain longs. Nothing in this class fixes their unit or checks that the start
     * comes before the end.
     */
    public static final io.requery.meta.NumericAttribute<LectureTableEntity, Long> START_TIMESTAMP;

    public static final io.requery.meta.NumericAttribute<LectureTableEntity, Long> END_TIMESTAMP;

    public static final io.requery.meta.StringAttribute<LectureTableEntity, String> TYPE;

    public static final io.requery.meta.StringAttribute<LectureTableEntity, String> ABOUT_EN;

    public static final io.requery.meta.StringAttribute<LectureTableEntity, String> ABOUT_HR;

    public static final io.requery.meta.StringAttribute<LectureTableEntity, String> SPONSOR;

    /**
     * The property is named sponsorWeb but maps to column "_sponsor_url_", so renaming one does
     * not rename the other.
     */
    public static final io.requery.meta.StringAttribute<LectureTableEntity, String> SPONSOR_WEB;

    /**
     * The only attribute declared non-nullable. Its column default of "0" means a row inserted
     * without a value reads back as false.
     */
    public static final io.requery.meta.QueryAttribute<LectureTableEntity, Boolean> FAVORITE;

    public static final io.requery.meta.QueryAttribute<LectureTableEntity, Boolean> HIDDEN;

    /**
     * Table descriptor for "_lecture_". It must be assigned last in the static block because it
     * lists every attribute above, and each new instance reads it when it builds $proxy.
     */
    public static final io.requery.meta.Type<LectureTableEntity> $TYPE;

    /**
     * There is one PropertyState per persisted property. Requery reads and writes them only
     * through the setPropertyState accessors in the static block, and uses them to tell whether
     * each value has been loaded or changed.
     */
    private io.requery.proxy.PropertyState $aboutEN_state;

    private io.requery.proxy.PropertyState $aboutHR_state;

    private io.requery.proxy.PropertyState $endTimestamp_state;

    private io.requery.proxy.PropertyState $favorite_state;

    private io.requery.proxy.PropertyState $hidden_state;

    private io.requery.proxy.PropertyState $id_state;

    private io.requery.proxy.PropertyState $moderators_state;

    private io.requery.proxy.PropertyState $speakers_state;

    private io.requery.proxy.PropertyState $sponsorWeb_state;

    private io.requery.proxy.PropertyState $sponsor_state;

    private io.requery.proxy.PropertyState $stage_state;

    private io.requery.proxy.PropertyState $startTimestamp_state;

    private io.requery.proxy.PropertyState $titleEN_state;

    private io.requery.proxy.PropertyState $titleHR_state;

    private io.requery.proxy.PropertyState $type_state;

    /**
     * Backing values. The public methods never touch these directly; only the Property accessors
     * in the static block do. A direct write from new code would change the value without updating
     * the matching PropertyState.
     */
    private String aboutEN;

    private String aboutHR;

    /**
     * Primitive fields start at 0 or false on a new instance. They keep their current value
     * whenever a null-ignoring accessor below receives null.
     */
    private long endTimestamp;

    private boolean favorite;

    private boolean hidden;

    private long id;

    /**
     * The lists start as null on a new instance. Nothing in this class creates an empty list, so
     * callers must set one or load it before using it.
     */
    private List<ModeratorTableEntity> moderators;

    private List<SpeakerTableEntity> speakers;

    private String sponsor;

    private String sponsorWeb;

    private StageTableEntity stage;

    private long startTimestamp;

    private String titleEN;

    private String titleHR;

    private String type;

    /**
     * Built per instance from $TYPE, which is already set because the static block finishes before
     * any constructor runs. The transient modifier keeps it out of Java serialization, and $TYPE's
     * proxy provider returns this same object to requery.
     */
    private final transient io.requery.proxy.EntityProxy<LectureTableEntity> $proxy = new io.requery.proxy.EntityProxy<LectureTableEntity>(this, $TYPE);

    /**
     * Leaves every field at its Java default. $TYPE's factory calls this constructor to create a
     * blank instance before filling it.
     */
    public LectureTableEntity() {
        super();
    }

    /**
     * Reads the key through the proxy, which fetches the id field via the ID accessor.
     */
    public long id() {
        return $proxy.get(ID);
    }

    /**
     * Writing through the proxy updates the id field and its PropertyState together. A direct
     * field write would skip the state update.
     */
    public void id(long value) {
        $proxy.set(ID, value);
    }

    /**
     * Returns the current moderators value held for this entity. It is null on a new entity until
     * it has been set or loaded.
     */
    public List<ModeratorTableEntity> moderators() {
        return $proxy.get(MODERATORS);
    }

    /**
     * Replaces the whole list. Because MODERATORS has a SAVE cascade, saving the lecture also
     * saves the moderators in the list.
     */
    public void moderators(List<ModeratorTableEntity> value) {
        $proxy.set(MODERATORS, value);
    }

    /**
     * Returns the current speakers value. Like moderators, it is null until set or loaded.
     */
    public List<SpeakerTableEntity> speakers() {
        return $proxy.get(SPEAKERS);
    }

    /**
     * Replaces the whole list. The SAVE cascade on SPEAKERS means saving the lecture also saves
     * the speakers it contains.
     */
    public void speakers(List<SpeakerTableEntity> value) {
        $proxy.set(SPEAKERS, value);
    }

    /**
     * Returns the related stage object. The bare stage id is available in queries through
     * STAGE_ID.
     */
    public StageTableEntity stage() {
        return $proxy.get(STAGE);
    }

    /**
     * On save, the "stage" column takes the given stage's ID. The SAVE cascade also saves the
     * stage itself when the lecture is saved.
     */
    public void stage(StageTableEntity value) {
        $proxy.set(STAGE, value);
    }

    /**
     * titleEN and titleHR map to columns "_title_en_" and "_title_hr_"; both are nullable strings.
     */
    public String titleEN() {
        return $proxy.get(TITLE_EN);
    }

    public void titleEN(String value) {
        $proxy.set(TITLE_EN, value);
    }

    public String titleHR() {
        return $proxy.get(TITLE_HR);
    }

    public void titleHR(String value) {
        $proxy.set(TITLE_HR, value);
    }

    /**
     * Returns the start value through the proxy. A new entity that was never loaded returns 0.
     */
    public long startTimestamp() {
        return $proxy.get(START_TIMESTAMP);
    }

    /**
     * The parameter is primitive, so null cannot arrive here. The accessor's null-ignoring branch
     * only matters when requery passes a boxed Long itself.
     */
    public void startTimestamp(long value) {
        $proxy.set(START_TIMESTAMP, value);
    }

    public long endTimestamp() {
        return $proxy.get(END_TIMESTAMP);
    }

    public void endTimestamp(long value) {
        $proxy.set(END_TIMESTAMP, value);
    }

    /**
     * A free-form string stored in "_type_". This class enforces no fixed set of allowed values.
     */
    public String type() {
        return $proxy.get(TYPE);
    }

    public void type(String value) {
        $proxy.set(TYPE, value);
    }

    /**
     * aboutEN and aboutHR map to the nullable text columns "_about_en_" and "_about_hr_".
     */
    public String aboutEN() {
        return $proxy.get(ABOUT_EN);
    }

    public void aboutEN(String value) {
        $proxy.set(ABOUT_EN, value);
    }

    public String aboutHR() {
        return $proxy.get(ABOUT_HR);
    }

    public void aboutHR(String value) {
        $proxy.set(ABOUT_HR, value);
    }

    /**
     * Stored in "_sponsor_"; it may be null.
     */
    public String sponsor() {
        return $proxy.get(SPONSOR);
    }

    public void sponsor(String value) {
        $proxy.set(SPONSOR, value);
    }

    /**
     * Reads the value stored in column "_sponsor_url_".
     */
    public String sponsorWeb() {
        return $proxy.get(SPONSOR_WEB);
    }

    public void sponsorWeb(String value) {
        $proxy.set(SPONSOR_WEB, value);
    }

    /**
     * A new instance returns false. A row inserted without this value gets 0 from the column
     * default.
     */
    public boolean favorite() {
        return $proxy.get(FAVORITE);
    }

    /**
     * The change goes through the proxy so its PropertyState is updated, which lets requery see
     * that this flag needs to be written.
     */
    public void favorite(boolean value) {
        $proxy.set(FAVORITE, value);
    }

    /**
     * A new instance returns false. The column itself is nullable and has no default.
     */
    public boolean hidden() {
        return $proxy.get(HIDDEN);
    }

    /**
     * The change is routed through the proxy so its state is recorded along with the value.
     */
    public void hidden(boolean value) {
        $proxy.set(HIDDEN, value);
    }

    @Override
    public boolean equals(Object obj) {
        // Two entities are equal when their proxies are equal, so equality is whatever
        // EntityProxy.equals compares, not object identity. A null or non-entity argument fails
        // the instanceof test and gives false.
        return obj instanceof LectureTableEntity && ((LectureTableEntity) obj).$proxy.equals(this.$proxy);
    }

    @Override
    public int hashCode() {
        // Delegates to the same proxy that equals uses, so equal entities produce equal hashes.
        return $proxy.hashCode();
    }

    @Override
    public String toString() {
        // The text comes from the proxy, so it shows what the proxy tracks rather than a format
        // defined in this class.
        return $proxy.toString();
    }

    static  {
        // Each builder pairs a column name with two accessors: a Property that reads and writes
        // the backing field, and a Property for that field's PropertyState. The proxy uses both on
        // every get and set.
        ID = new io.requery.meta.AttributeBuilder<LectureTableEntity, Long>("_id_", long.class)
                .setProperty(
                        new io.requery.proxy.LongProperty<LectureTableEntity>() {
                            @Override
                            public Long get(LectureTableEntity lectureTableEntity) {
                                return lectureTableEntity.id;
                            }
                            @Override
                            public void set(LectureTableEntity lectureTableEntity, Long value) {
                                // A null Long is skipped rather than unboxed, so the id keeps its
                                // previous value. For example, set(entity, null) on a new entity
                                // leaves id at 0.
                                if(value != null) {
                                    lectureTableEntity.id = value;
                                }
                            }
                            @Override
                            public long getLong(LectureTableEntity lectureTableEntity) {
                                return lectureTableEntity.id;
                            }
                            @Override
                            public void setLong(LectureTableEntity lectureTableEntity, long value) {
                                lectureTableEntity.id = value;
                            }
                        })
                .setPropertyName("id")
                .setPropertyState(
                        new io.requery.proxy.Property<LectureTableEntity, io.requery.proxy.PropertyState>() {
                            @Override
                            public io.requery.proxy.PropertyState get(LectureTableEntity lectureTableEntity) {
                                return lectureTableEntity.$id_state;
                            }
                            @Override
                            public void set(LectureTableEntity lectureTableEntity, io.requery.proxy.PropertyState value) {
                                lectureTableEntity.$id_state = value;
                            }
                        })
                .setKey(true)
                .setGenerated(false)
                .setReadOnly(false)
                .setLazy(false)
                .setNullable(true)
                .setUnique(true)
                .buildNumeric();

        // A list attribute over ModeratorTableEntity with MANY_TO_MANY cardinality through
        // LectureModerators. The SAVE cascade carries a lecture's save to the moderators in its
        // list, and the DELETE cascade carries its deletion to them.
        MODERATORS = new io.requery.meta.ListAttributeBuilder<LectureTableEntity, List<ModeratorTableEntity>, ModeratorTableEntity>("moderators", List.class, ModeratorTableEntity.class)
                .setProperty(
                        new io.requery.proxy.Property<LectureTableEntity, List<ModeratorTableEntity>>() {
                            @Override
                            public List<ModeratorTableEntity> get(LectureTableEntity lectureTableEntity) {
                                return lectureTableEntity.moderators;
                            }
                            @Override
                            public void set(LectureTableEntity lectureTableEntity, List<ModeratorTableEntity> value) {
                                // Stores whatever list is given, including null, without copying
                                // it.
                                lectureTableEntity.moderators = value;
                            }
                        })
                .setPropertyName("moderators")
                .setPropertyState(
                        new io.requery.proxy.Property<LectureTableEntity, io.requery.proxy.PropertyState>() {
                            @Override
                            public io.requery.proxy.PropertyState get(LectureTableEntity lectureTableEntity) {
                                return lectureTableEntity.$moderators_state;
                            }
                            @Override
                            public void set(LectureTableEntity lectureTableEntity, io.requery.proxy.PropertyState value) {
                                lectureTableEntity.$moderators_state = value;
                            }
                        })
                .setGenerated(false)
                .setReadOnly(true)
                .setLazy(false)
                .setNullable(true)
                .setUnique(false)
                .setCascadeAction(io.requery.CascadeAction.SAVE, io.requery.CascadeAction.DELETE)
                .setCardinality(io.requery.meta.Cardinality.MANY_TO_MANY)
                .setReferencedClass(LectureModerators.class)
                .setMappedAttribute(
                        new io.requery.util.function.Supplier<io.requery.meta.Attribute>() {
                            @Override
                            public io.requery.meta.Attribute get() {
                                // A Supplier defers reading ModeratorTableEntity.LECTURES until
                                // requery asks for it. This class's static initializer therefore
                                // never reads that field, which could still be null while the two
                                // entity classes initialize each other.
                                return ModeratorTableEntity.LECTURES;
                            }
                        })
                .build();

        // Mirrors MODERATORS for speakers: MANY_TO_MANY through LectureSpeakers, with SAVE and
        // DELETE cascades and SpeakerTableEntity.LECTURES as the mapped side.
        SPEAKERS = new io.requery.meta.ListAttributeBuilder<LectureTableEntity, List<SpeakerTableEntity>, SpeakerTableEntity>("speakers", List.class, SpeakerTableEntity.class)
                .setProperty(
                        new io.requery.proxy.Property<LectureTableEntity, List<SpeakerTableEntity>>() {
                            @Override
                            public List<SpeakerTableEntity> get(LectureTableEntity lectureTableEntity) {
                                return lectureTableEntity.speakers;
                            }
                            @Override
                            public void set(LectureTableEntity lectureTableEntity, List<SpeakerTableEntity> value) {
                                lectureTableEntity.speakers = value;
                            }
                        })
                .setPropertyName("speakers")
                .setPropertyState(
                        new io.requery.proxy.Property<LectureTableEntity, io.requery.proxy.PropertyState>() {
                            @Override
                            public io.requery.proxy.PropertyState get(LectureTableEntity lectureTableEntity) {
                                return lectureTableEntity.$speakers_state;
                            }
                            @Override
                            public void set(LectureTableEntity lectureTableEntity, io.requery.proxy.PropertyState value) {
                                lectureTableEntity.$speakers_state = value;
                            }
                        })
                .setGenerated(false)
                .setReadOnly(true)
                .setLazy(false)
                .setNullable(true)
                .setUnique(false)
                .setCascadeAction(io.requery.CascadeAction.SAVE, io.requery.CascadeAction.DELETE)
                .setCardinality(io.requery.meta.Cardinality.MANY_TO_MANY)
                .setReferencedClass(LectureSpeakers.class)
                .setMappedAttribute(
                        new io.requery.util.function.Supplier<io.requery.meta.Attribute>() {
                            @Override
                            public io.requery.meta.Attribute get() {
                                // Deferred for the same reason as the moderators supplier: the
                                // static initializer of this class never reads
                                // SpeakerTableEntity.LECTURES.
                                return SpeakerTableEntity.LECTURES;
                            }
                        })
                .build();

        // Uses the same column name and foreign-key settings as STAGE but has no Property. It
        // cannot read or write an entity field and serves only as a query expression on the stored
        // id.
        STAGE_ID = new io.requery.meta.AttributeBuilder<>("stage", long.class)
                .setGenerated(false)
                .setReadOnly(false)
                .setLazy(false)
                .setNullable(true)
                .setUnique(false)
                .setForeignKey(true)
                .setReferencedClass(StageTableEntity.class)
                .setReferencedAttribute(
                        new io.requery.util.function.Supplier<io.requery.meta.Attribute>() {
                            @Override
                            public io.requery.meta.Attribute get() {
                                // Deferred so StageTableEntity.ID is read only when requery
                                // resolves the reference, not while this class initializes.
                                return StageTableEntity.ID;
                            }
                        })
                .setDeleteAction(ReferentialAction.CASCADE)
                .setUpdateAction(ReferentialAction.CASCADE)
                .setCascadeAction(io.requery.CascadeAction.SAVE)
                .build();

        // A foreign key to StageTableEntity.ID with ON DELETE CASCADE and ON UPDATE CASCADE. For
        // example, deleting the stage with id 3 removes every lecture row whose "stage" column is
        // 3. There is only a SAVE cascade on this side, so deleting a lecture does not delete its
        // stage.
        STAGE = new io.requery.meta.AttributeBuilder<LectureTableEntity, StageTableEntity>("stage", StageTableEntity.class)
                .setProperty(
                        new io.requery.proxy.Property<LectureTableEntity, StageTableEntity>() {
                            @Override
                            public StageTableEntity get(LectureTableEntity lectureTableEntity) {
                                return lectureTableEntity.stage;
                            }
                            @Override
                            public void set(LectureTableEntity lectureTableEntity, StageTableEntity value) {
                                lectureTableEntity.stage = value;
                            }
                        })
                .setPropertyName("stage")
                .setPropertyState(
                        new io.requery.proxy.Property<LectureTableEntity, io.requery.proxy.PropertyState>() {
                            @Override
                            public io.requery.proxy.PropertyState get(LectureTableEntity lectureTableEntity) {
                                return lectureTableEntity.$stage_state;
                            }
                            @Override
                            public void set(LectureTableEntity lectureTableEntity, io.requery.proxy.PropertyState value) {
                                lectureTableEntity.$stage_state = value;
                            }
                        })
                .setGenerated(false)
                .setReadOnly(false)
                .setLazy(false)
                .setNullable(true)
                .setUnique(false)
                .setForeignKey(true)
                .setReferencedClass(StageTableEntity.class)
                .setReferencedAttribute(
                        new io.requery.util.function.Supplier<io.requery.meta.Attribute>() {
                            @Override
                            public io.requery.meta.Attribute get() {
                                // Names the stage's key as the column the foreign key points at;
                                // changing the stage key means changing this reference too.
                                return StageTableEntity.ID;
                            }
                        })
                .setDeleteAction(ReferentialAction.CASCADE)
                .setUpdateAction(ReferentialAction.CASCADE)
                .setCascadeAction(io.requery.CascadeAction.SAVE)
                .setCardinality(io.requery.meta.Cardinality.ONE_TO_ONE)
                .build();

        // buildString yields a StringAttribute, which gives queries string-specific operators on
        // this column.
        TITLE_EN = new io.requery.meta.AttributeBuilder<LectureTableEntity, String>("_title_en_", String.class)
                .setProperty(
                        new io.requery.proxy.Property<LectureTableEntity, String>() {
                            @Override
                            public String get(LectureTableEntity lectureTableEntity) {
                                return lectureTableEntity.titleEN;
                            }
                            @Override
                            public void set(LectureTableEntity lectureTableEntity, String value) {
                                lectureTableEntity.titleEN = value;
                            }
                        })
                .setPropertyName("titleEN")
                .setPropertyState(
                        new io.requery.proxy.Property<LectureTableEntity, io.requery.proxy.PropertyState>() {
                            @Override
                            public io.requery.proxy.PropertyState get(LectureTableEntity lectureTableEntity) {
                                return lectureTableEntity.$titleEN_state;
                            }
                            @Override
                            public void set(LectureTableEntity lectureTableEntity, io.requery.proxy.PropertyState value) {
                                lectureTableEntity.$titleEN_state = value;
                            }
                        })
                .setGenerated(false)
                .setReadOnly(false)
                .setLazy(false)
                .setNullable(true)
                .setUnique(false)
                .buildString();

        // Same setup as TITLE_EN for column "_title_hr_".
        TITLE_HR = new io.requery.meta.AttributeBuilder<LectureTableEntity, String>("_title_hr_", String.class)
                .setProperty(
                        new io.requery.proxy.Property<LectureTableEntity, String>() {
                            @Override
                            public String get(LectureTableEntity lectureTableEntity) {
                                return lectureTableEntity.titleHR;
                            }
                            @Override
                            public void set(LectureTableEntity lectureTableEntity, String value) {
                                lectureTableEntity.titleHR = value;
                            }
                        })
                .setPropertyName("titleHR")
                .setPropertyState(
                        new io.requery.proxy.Property<LectureTableEntity, io.requery.proxy.PropertyState>() {
                            @Override
                            public io.requery.proxy.PropertyState get(LectureTableEntity lectureTableEntity) {
                                return lectureTableEntity.$titleHR_state;
                            }
                            @Override
                            public void set(LectureTableEntity lectureTableEntity, io.requery.proxy.PropertyState value) {
                                lectureTableEntity.$titleHR_state = value;
                            }
                        })
                .setGenerated(false)
                .setReadOnly(false)
                .setLazy(false)
                .setNullable(true)
                .setUnique(false)
                .buildString();

        // buildNumeric yields a NumericAttribute, so queries can compare and order by this column.
        START_TIMESTAMP = new io.requery.meta.AttributeBuilder<LectureTableEntity, Long>("_start_timestamp_", long.class)
                .setProperty(
                        new io.requery.proxy.LongProperty<LectureTableEntity>() {
                            @Override
                            public Long get(LectureTableEntity lectureTableEntity) {
                                return lectureTableEntity.startTimestamp;
                            }
                            @Override
                            public void set(LectureTableEntity lectureTableEntity, Long value) {
                                // A null is ignored, leaving the previous start value; on a new
                                // instance that value is 0.
                                if(value != null) {
                                    lectureTableEntity.startTimestamp = value;
                                }
                            }
                            @Override
                            public long getLong(LectureTableEntity lectureTableEntity) {
                                return lectureTableEntity.startTimestamp;
                            }
                            @Override
                            public void setLong(LectureTableEntity lectureTableEntity, long value) {
                                lectureTableEntity.startTimestamp = value;
                            }
                        })
                .setPropertyName("startTimestamp")
                .setPropertyState(
                        new io.requery.proxy.Property<LectureTableEntity, io.requery.proxy.PropertyState>() {
                            @Override
                            public io.requery.proxy.PropertyState get(LectureTableEntity lectureTableEntity) {
                                return lectureTableEntity.$startTimestamp_state;
                            }
                            @Override
                            public void set(LectureTableEntity lectureTableEntity, io.requery.proxy.PropertyState value) {
                                lectureTableEntity.$startTimestamp_state = value;
                            }
                        })
                .setGenerated(false)
                .setReadOnly(false)
                .setLazy(false)
                .setNullable(true)
                .setUnique(false)
                .buildNumeric();

        // Same setup as START_TIMESTAMP for column "_end_timestamp_".
        END_TIMESTAMP = new io.requery.meta.AttributeBuilder<LectureTableEntity, Long>("_end_timestamp_", long.class)
                .setProperty(
                        new io.requery.proxy.LongProperty<LectureTableEntity>() {
                            @Override
                            public Long get(LectureTableEntity lectureTableEntity) {
                                return lectureTableEntity.endTimestamp;
                            }
                            @Override
                            public void set(LectureTableEntity lectureTableEntity, Long value) {
                                // A null is ignored, so endTimestamp keeps its prior value instead
                                // of the unboxing throwing.
                                if(value != null) {
                                    lectureTableEntity.endTimestamp = value;
                                }
                            }
                            @Override
                            public long getLong(LectureTableEntity lectureTableEntity) {
                                return lectureTableEntity.endTimestamp;
                            }
                            @Override
                            public void setLong(LectureTableEntity lectureTableEntity, long value) {
                                lectureTableEntity.endTimestamp = value;
                            }
                        })
                .setPropertyName("endTimestamp")
                .setPropertyState(
                        new io.requery.proxy.Property<LectureTableEntity, io.requery.proxy.PropertyState>() {
                            @Override
                            public io.requery.proxy.PropertyState get(LectureTableEntity lectureTableEntity) {
                                return lectureTableEntity.$endTimestamp_state;
                            }
                            @Override
                            public void set(LectureTableEntity lectureTableEntity, io.requery.proxy.PropertyState value) {
                                lectureTableEntity.$endTimestamp_state = value;
                            }
                        })
                .setGenerated(false)
                .setReadOnly(false)
                .setLazy(false)
                .setNullable(true)
                .setUnique(false)
                .buildNumeric();

        // Plain nullable string column "_type_" with no value constraint.
        TYPE = new io.requery.meta.AttributeBuilder<LectureTableEntity, String>("_type_", String.class)
                .setProperty(
                        new io.requery.proxy.Property<LectureTableEntity, String>() {
                            @Override
                            public String get(LectureTableEntity lectureTableEntity) {
                                return lectureTableEntity.type;
                            }
                            @Override
                            public void set(LectureTableEntity lectureTableEntity, String value) {
                                lectureTableEntity.type = value;
                            }
                        })
                .setPropertyName("type")
                .setPropertyState(
                        new io.requery.proxy.Property<LectureTableEntity, io.requery.proxy.PropertyState>() {
                            @Override
                            public io.requery.proxy.PropertyState get(LectureTableEntity lectureTableEntity) {
                                return lectureTableEntity.$type_state;
                            }
                            @Override
                            public void set(LectureTableEntity lectureTableEntity, io.requery.proxy.PropertyState value) {
                                lectureTableEntity.$type_state = value;
                            }
                        })
                .setGenerated(false)
                .setReadOnly(false)
                .setLazy(false)
                .setNullable(true)
                .setUnique(false)
                .buildString();

        // Nullable string column "_about_en_".
        ABOUT_EN = new io.requery.meta.AttributeBuilder<LectureTableEntity, String>("_about_en_", String.class)
                .setProperty(
                        new io.requery.proxy.Property<LectureTableEntity, String>() {
                            @Override
                            public String get(LectureTableEntity lectureTableEntity) {
                                return lectureTableEntity.aboutEN;
                            }
                            @Override
                            public void set(LectureTableEntity lectureTableEntity, String value) {
                                lectureTableEntity.aboutEN = value;
                            }
                        })
                .setPropertyName("aboutEN")
                .setPropertyState(
                        new io.requery.proxy.Property<LectureTableEntity, io.requery.proxy.PropertyState>() {
                            @Override
                            public io.requery.proxy.PropertyState get(LectureTableEntity lectureTableEntity) {
                                return lectureTableEntity.$aboutEN_state;
                            }
                            @Override
                            public void set(LectureTableEntity lectureTableEntity, io.requery.proxy.PropertyState value) {
                                lectureTableEntity.$aboutEN_state = value;
                            }
                        })
                .setGenerated(false)
                .setReadOnly(false)
                .setLazy(false)
                .setNullable(true)
                .setUnique(false)
                .buildString();

        // Nullable string column "_about_hr_".
        ABOUT_HR = new io.requery.meta.AttributeBuilder<LectureTableEntity, String>("_about_hr_", String.class)
                .setProperty(
                        new io.requery.proxy.Property<LectureTableEntity, String>() {
                            @Override
                            public String get(LectureTableEntity lectureTableEntity) {
                                return lectureTableEntity.aboutHR;
                            }
                            @Override
                            public void set(LectureTableEntity lectureTableEntity, String value) {
                                lectureTableEntity.aboutHR = value;
                            }
                        })
                .setPropertyName("aboutHR")
                .setPropertyState(
                        new io.requery.proxy.Property<LectureTableEntity, io.requery.proxy.PropertyState>() {
                            @Override
                            public io.requery.proxy.PropertyState get(LectureTableEntity lectureTableEntity) {
                                return lectureTableEntity.$aboutHR_state;
                            }
                            @Override
                            public void set(LectureTableEntity lectureTableEntity, io.requery.proxy.PropertyState value) {
                                lectureTableEntity.$aboutHR_state = value;
                            }
                        })
                .setGenerated(false)
                .setReadOnly(false)
                .setLazy(false)
                .setNullable(true)
                .setUnique(false)
                .buildString();

        // Nullable string column "_sponsor_".
        SPONSOR = new io.requery.meta.AttributeBuilder<LectureTableEntity, String>("_sponsor_", String.class)
                .setProperty(
                        new io.requery.proxy.Property<LectureTableEntity, String>() {
                            @Override
                            public String get(LectureTableEntity lectureTableEntity) {
                                return lectureTableEntity.sponsor;
                            }
                            @Override
                            public void set(LectureTableEntity lectureTableEntity, String value) {
                                lectureTableEntity.sponsor = value;
                            }
                        })
                .setPropertyName("sponsor")
                .setPropertyState(
                        new io.requery.proxy.Property<LectureTableEntity, io.requery.proxy.PropertyState>() {
                            @Override
                            public io.requery.proxy.PropertyState get(LectureTableEntity lectureTableEntity) {
                                return lectureTableEntity.$sponsor_state;
                            }
                            @Override
                            public void set(LectureTableEntity lectureTableEntity, io.requery.proxy.PropertyState value) {
                                lectureTableEntity.$sponsor_state = value;
                            }
                        })
                .setGenerated(false)
                .setReadOnly(false)
                .setLazy(false)
                .setNullable(true)
                .setUnique(false)
                .buildString();

        // The column name differs from the property name "sponsorWeb". Queries written against
        // SPONSOR_WEB use "_sponsor_url_".
        SPONSOR_WEB = new io.requery.meta.AttributeBuilder<LectureTableEntity, String>("_sponsor_url_", String.class)
                .setProperty(
                        new io.requery.proxy.Property<LectureTableEntity, String>() {
                            @Override
                            public String get(LectureTableEntity lectureTableEntity) {
                                return lectureTableEntity.sponsorWeb;
                            }
                            @Override
                            public void set(LectureTableEntity lectureTableEntity, String value) {
                                lectureTableEntity.sponsorWeb = value;
                            }
                        })
                .setPropertyName("sponsorWeb")
                .setPropertyState(
                        new io.requery.proxy.Property<LectureTableEntity, io.requery.proxy.PropertyState>() {
                            @Override
                            public io.requery.proxy.PropertyState get(LectureTableEntity lectureTableEntity) {
                                return lectureTableEntity.$sponsorWeb_state;
                            }
                            @Override
                            public void set(LectureTableEntity lectureTableEntity, io.requery.proxy.PropertyState value) {
                                lectureTableEntity.$sponsorWeb_state = value;
                            }
                        })
                .setGenerated(false)
                .setReadOnly(false)
                .setLazy(false)
                .setNullable(true)
                .setUnique(false)
                .buildString();

        // This is a plain build() rather than a numeric or string build, so the attribute offers
        // only general query operators. The non-null flag and the "0" default both apply to the
        // column definition.
        FAVORITE = new io.requery.meta.AttributeBuilder<LectureTableEntity, Boolean>("_favorite_", boolean.class)
                .setProperty(
                        new io.requery.proxy.BooleanProperty<LectureTableEntity>() {
                            @Override
                            public Boolean get(LectureTableEntity lectureTableEntity) {
                                return lectureTableEntity.favorite;
                            }
                            @Override
                            public void set(LectureTableEntity lectureTableEntity, Boolean value) {
                                lectureTableEntity.favorite = value;
                            }
                            @Override
                            public boolean getBoolean(LectureTableEntity lectureTableEntity) {
                                return lectureTableEntity.favorite;
                            }
                            @Override
                            public void setBoolean(LectureTableEntity lectureTableEntity, boolean value) {
                                lectureTableEntity.favorite = value;
                            }
                        })
                .setPropertyName("favorite")
                .setPropertyState(
                        new io.requery.proxy.Property<LectureTableEntity, io.requery.proxy.PropertyState>() {
                            @Override
                            public io.requery.proxy.PropertyState get(LectureTableEntity lectureTableEntity) {
                                return lectureTableEntity.$favorite_state;
                            }
                            @Override
                            public void set(LectureTableEntity lectureTableEntity, io.requery.proxy.PropertyState value) {
                                lectureTableEntity.$favorite_state = value;
                            }
                        })
                .setGenerated(false)
                .setReadOnly(false)
                .setLazy(false)
                .setNullable(false)
                .setUnique(false)
                .setDefaultValue("0")
                .build();

        // Nullable with no default, unlike FAVORITE, so the column may hold NULL even though the
        // Java field is a primitive boolean.
        HIDDEN = new io.requery.meta.AttributeBuilder<LectureTableEntity, Boolean>("_hidden_", boolean.class)
                .setProperty(
                        new io.requery.proxy.BooleanProperty<LectureTableEntity>() {
                            @Override
                            public Boolean get(LectureTableEntity lectureTableEntity) {
                                return lectureTableEntity.hidden;
                            }
                            @Override
                            public void set(LectureTableEntity lectureTableEntity, Boolean value) {
                                // A null is skipped, keeping the previous flag. For example,
                                // set(entity, null) on a new entity leaves hidden false.
                                if(value != null) {
                                    lectureTableEntity.hidden = value;
                                }
                            }
                            @Override
                            public boolean getBoolean(LectureTableEntity lectureTableEntity) {
                                return lectureTableEntity.hidden;
                            }
                            @Override
                            public void setBoolean(LectureTableEntity lectureTableEntity, boolean value) {
                                lectureTableEntity.hidden = value;
                            }
                        })
                .setPropertyName("hidden")
                .setPropertyState(
                        new io.requery.proxy.Property<LectureTableEntity, io.requery.proxy.PropertyState>() {
                            @Override
                            public io.requery.proxy.PropertyState get(LectureTableEntity lectureTableEntity) {
                                return lectureTableEntity.$hidden_state;
                            }
                            @Override
                            public void set(LectureTableEntity lectureTableEntity, io.requery.proxy.PropertyState value) {
                                lectureTableEntity.$hidden_state = value;
                            }
                        })
                .setGenerated(false)
                .setReadOnly(false)
                .setLazy(false)
                .setNullable(true)
                .setUnique(false)
                .build();

        // Table "_lecture_" with LectureTable as its base type. It is marked cacheable, mutable
        // and not a view, so requery may keep loaded instances in its entity cache and write
        // changes back.
        $TYPE = new io.requery.meta.TypeBuilder<LectureTableEntity>(LectureTableEntity.class, "_lecture_")
                .setBaseType(LectureTable.class)
                .setCacheable(true)
                .setImmutable(false)
                .setReadOnly(false)
                .setStateless(false)
                .setView(false)
                .setFactory(
                        new io.requery.util.function.Supplier<LectureTableEntity>() {
                            @Override
                            public LectureTableEntity get() {
                                // Requery calls this factory to create a blank instance before
                                // filling it from a row, so the no-argument constructor must stay.
                                return new LectureTableEntity();
                            }
                        })
                .setProxyProvider(
                        new io.requery.util.function.Function<LectureTableEntity, io.requery.proxy.EntityProxy<LectureTableEntity>>() {
                            @Override
                            public io.requery.proxy.EntityProxy<LectureTableEntity> apply(LectureTableEntity lectureTableEntity) {
                                // Returns the instance's own $proxy, so requery tracks state
                                // through the same object that the getters and setters use.
                                return lectureTableEntity.$proxy;
                            }
                        })
                .addAttribute(TITLE_EN)
                .addAttribute(END_TIMESTAMP)
                .addAttribute(TITLE_HR)
                .addAttribute(STAGE)
                .addAttribute(HIDDEN)
                .addAttribute(ABOUT_EN)
                .addAttribute(MODERATORS)
                .addAttribute(ABOUT_HR)
                .addAttribute(SPONSOR_WEB)
                .addAttribute(ID)
                .addAttribute(START_TIMESTAMP)
                .addAttribute(FAVORITE)
                .addAttribute(SPONSOR)
                .addAttribute(SPEAKERS)
                .addAttribute(TYPE)
                .addExpression(STAGE_ID)
                .build();

    }

}
