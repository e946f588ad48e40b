/*
 * Maps a speaker row for the requery object mapper and implements SpeakerTable on top of it. Each
 * static attribute pairs a column name with two accessors: one reads and writes the backing field,
 * the other reads and writes that field's PropertyState. $TYPE then gathers all thirteen
 * attributes together with an instance factory and a proxy lookup. The public getters and setters
 * never touch the fields themselves; they go through the per-instance EntityProxy, which calls
 * back into the attribute accessors. The static attributes must be built before $TYPE, and $TYPE
 * before any instance creates its proxy.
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

/**
 * Instances come either from callers or from the $TYPE factory when the library turns rows into
 * objects, and in both cases each one owns a fresh proxy bound to $TYPE.
 */
public class SpeakerTableEntity implements SpeakerTable {

    /**
     * Primary key stored in column _id_ under property name id. It is marked unique and nullable
     * in the metadata, but the backing field is a primitive long, so an id that was never assigned
     * reads as 0.
     */
    public static final NumericAttribute<SpeakerTableEntity, Long> ID = new AttributeBuilder<SpeakerTableEntity, Long>("_id_", long.class)
            .setProperty(new LongProperty<SpeakerTableEntity>() {
                public Long get(SpeakerTableEntity instance) {
                    return instance.id;
                }

                public void set(SpeakerTableEntity instance, Long value) {
                    // A null Long has no primitive form, so it is skipped and the previous id
                    // stays: after setLong(x, 7), a call to set(x, null) leaves the id at 7, and
                    // on a fresh instance it stays 0.
                    if (value != null) {
                        instance.id = value;
                    }
                }

                public long getLong(SpeakerTableEntity instance) {
                    return instance.id;
                }

                public void setLong(SpeakerTableEntity instance, long value) {
                    instance.id = value;
                }
            }).setPropertyName("id").setPropertyState(new Property<SpeakerTableEntity, PropertyState>() {
                public PropertyState get(SpeakerTableEntity instance) {
                    return instance.$id_state;
                }

                public void set(SpeakerTableEntity instance, PropertyState value) {
                    instance.$id_state = value;
                }
            }).setKey(true).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(true).buildNumeric();
    /**
     * Each string column from here down follows the ID pattern without the key flag: it is
     * nullable, not unique, not generated and not lazy, and it has its own state field. The first
     * builder argument is the database column name, while setPropertyName carries the Java field
     * name, so the two spellings differ and both matter.
     */
    public static final StringAttribute<SpeakerTableEntity, String> NAME = new AttributeBuilder<SpeakerTableEntity, String>("_name_", String.class)
            .setProperty(new Property<SpeakerTableEntity, String>() {
                public String get(SpeakerTableEntity instance) {
                    return instance.name;
                }

                public void set(SpeakerTableEntity instance, String value) {
                    instance.name = value;
                }
            }).setPropertyName("name").setPropertyState(new Property<SpeakerTableEntity, PropertyState>() {
                public PropertyState get(SpeakerTableEntity instance) {
                    return instance.$name_state;
                }

                public void set(SpeakerTableEntity instance, PropertyState value) {
                    instance.$name_state = value;
                }
            }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).buildString();
    public static final StringAttribute<SpeakerTableEntity, String> IMAGE_URL = new AttributeBuilder<SpeakerTableEntity, String>("_image_url_", String.class)
            .setProperty(new Property<SpeakerTableEntity, String>() {
                public String get(SpeakerTableEntity instance) {
                    return instance.imageUrl;
                }

                public void set(SpeakerTableEntity instance, String value) {
                    instance.imageUrl = value;
                }
            }).setPropertyName("imageUrl").setPropertyState(new Property<SpeakerTableEntity, PropertyState>() {
                public PropertyState get(SpeakerTableEntity instance) {
                    return instance.$imageUrl_state;
                }

                public void set(SpeakerTableEntity instance, PropertyState value) {
                    instance.$imageUrl_state = value;
                }
            }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).buildString();
    /**
     * The English and Croatian texts are separate columns with separate state fields, so writing
     * one language leaves the other's state untouched.
     */
    public static final StringAttribute<SpeakerTableEntity, String> ABOUT_EN = new AttributeBuilder<SpeakerTableEntity, String>("_about_en_", String.class)
            .setProperty(new Property<SpeakerTableEntity, String>() {
                public String get(SpeakerTableEntity instance) {
                    return instance.aboutEN;
                }

                public void set(SpeakerTableEntity instance, String value) {
                    instance.aboutEN = value;
                }
            }).setPropertyName("aboutEN").setPropertyState(new Property<SpeakerTableEntity, PropertyState>() {
                public PropertyState get(SpeakerTableEntity instance) {
                    return instance.$aboutEN_state;
                }

                public void set(SpeakerTableEntity instance, PropertyState value) {
                    instance.$aboutEN_state = value;
                }
            }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).buildString();
    public static final StringAttribute<SpeakerTableEntity, String> ABOUT_HR = new AttributeBuilder<SpeakerTableEntity, String>("_about_hr_", String.class)
            .setProperty(new Property<SpeakerTableEntity, String>() {
                public String get(SpeakerTableEntity instance) {
                    return instance.aboutHR;
                }

                public void set(SpeakerTableEntity instance, String value) {
                    instance.aboutHR = value;
                }
            }).setPropertyName("aboutHR").setPropertyState(new Property<SpeakerTableEntity, PropertyState>() {
                public PropertyState get(SpeakerTableEntity instance) {
                    return instance.$aboutHR_state;
                }

                public void set(SpeakerTableEntity instance, PropertyState value) {
                    instance.$aboutHR_state = value;
                }
            }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).buildString();
    /**
     * Same accessor layout as the other string columns; only the column _handle_ and the handle
     * field differ.
     */
    public static final StringAttribute<SpeakerTableEntity, String> HANDLE = new AttributeBuilder<SpeakerTableEntity, String>("_handle_", String.class)
            .setProperty(new Property<SpeakerTableEntity, String>() {
                public String get(SpeakerTableEntity instance) {
                    return instance.handle;
                }

                public void set(SpeakerTableEntity instance, String value) {
                    instance.handle = value;
                }
            }).setPropertyName("handle").setPropertyState(new Property<SpeakerTableEntity, PropertyState>() {
                public PropertyState get(SpeakerTableEntity instance) {
                    return instance.$handle_state;
                }

                public void set(SpeakerTableEntity instance, PropertyState value) {
                    instance.$handle_state = value;
                }
            }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).buildString();
    /**
     * The job title follows the same split: JOB_TITLE_EN and the JOB_TITLE_HR constant below map
     * to different columns and fields.
     */
    public static final StringAttribute<SpeakerTableEntity, String> JOB_TITLE_EN = new AttributeBuilder<SpeakerTableEntity, String>("_job_title_en_", String.class)
            .setProperty(new Property<SpeakerTableEntity, String>() {
                public String get(SpeakerTableEntity instance) {
                    return instance.jobTitleEN;
                }

                public void set(SpeakerTableEntity instance, String value) {
                    instance.jobTitleEN = value;
                }
            }).setPropertyName("jobTitleEN").setPropertyState(new Property<SpeakerTableEntity, PropertyState>() {
                public PropertyState get(SpeakerTableEntity instance) {
                    return instance.$jobTitleEN_state;
                }

                public void set(SpeakerTableEntity instance, PropertyState value) {
                    instance.$jobTitleEN_state = value;
                }
            }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).buildString();
    public static final StringAttribute<SpeakerTableEntity, String> JOB_TITLE_HR = new AttributeBuilder<SpeakerTableEntity, String>("_job_title_hr_", String.class)
            .setProperty(new Property<SpeakerTableEntity, String>() {
                public String get(SpeakerTableEntity instance) {
                    return instance.jobTitleHR;
                }

                public void set(SpeakerTableEntity instance, String value) {
                    instance.jobTitleHR = value;
                }
            }).setPropertyName("jobTitleHR").setPropertyState(new Property<SpeakerTableEntity, PropertyState>() {
                public PropertyState get(SpeakerTableEntity instance) {
                    return instance.$jobTitleHR_state;
                }

                public void set(SpeakerTableEntity instance, PropertyState value) {
                    instance.$jobTitleHR_state = value;
                }
            }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).buildString();
    public static final StringAttribute<SpeakerTableEntity, String> COMPANY = new AttributeBuilder<SpeakerTableEntity, String>("_company_", String.class)
            .setProperty(new Property<SpeakerTableEntity, String>() {
                public String get(SpeakerTableEntity instance) {
                    return instance.company;
                }

                public void set(SpeakerTableEntity instance, String value) {
                    instance.company = value;
                }
            }).setPropertyName("company").setPropertyState(new Property<SpeakerTableEntity, PropertyState>() {
                public PropertyState get(SpeakerTableEntity instance) {
                    return instance.$company_state;
                }

                public void set(SpeakerTableEntity instance, PropertyState value) {
                    instance.$company_state = value;
                }
            }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).buildString();
    /**
     * The country columns use the same language split as the about and job title fields.
     */
    public static final StringAttribute<SpeakerTableEntity, String> COUNTRY_EN = new AttributeBuilder<SpeakerTableEntity, String>("_country_en_", String.class)
            .setProperty(new Property<SpeakerTableEntity, String>() {
                public String get(SpeakerTableEntity instance) {
                    return instance.countryEN;
                }

                public void set(SpeakerTableEntity instance, String value) {
                    instance.countryEN = value;
                }
            }).setPropertyName("countryEN").setPropertyState(new Property<SpeakerTableEntity, PropertyState>() {
                public PropertyState get(SpeakerTableEntity instance) {
                    return instance.$countryEN_state;
                }

                public void set(SpeakerTableEntity instance, PropertyState value) {
                    instance.$countryEN_state = value;
                }
            }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).buildString();
    public static final StringAttribute<SpeakerTableEntity, String> COUNTRY_HR = new AttributeBuilder<SpeakerTableEntity, String>("_country_hr_", String.class)
            .setProperty(new Property<SpeakerTableEntity, String>() {
                public String get(SpeakerTableEntity instance) {
                    return instance.countryHR;
                }

                public void set(SpeakerTableEntity instance, String value) {
                    instance.countryHR = value;
                }
            }).setPropertyName("countryHR").setPropertyState(new Property<SpeakerTableEntity, PropertyState>() {
                public PropertyState get(SpeakerTableEntity instance) {
                    return instance.$countryHR_state;
                }

                public void set(SpeakerTableEntity instance, PropertyState value) {
                    instance.$countryHR_state = value;
                }
            }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).buildString();
    /**
     * The column is spelled _linkedin_ with no inner underscore, while the property is linkedIn,
     * so queries written against column names must use that spelling.
     */
    public static final StringAttribute<SpeakerTableEntity, String> LINKED_IN = new AttributeBuilder<SpeakerTableEntity, String>("_linkedin_", String.class)
            .setProperty(new Property<SpeakerTableEntity, String>() {
                public String get(SpeakerTableEntity instance) {
                    return instance.linkedIn;
                }

                public void set(SpeakerTableEntity instance, String value) {
                    instance.linkedIn = value;
                }
            }).setPropertyName("linkedIn").setPropertyState(new Property<SpeakerTableEntity, PropertyState>() {
                public PropertyState get(SpeakerTableEntity instance) {
                    return instance.$linkedIn_state;
                }

                public void set(SpeakerTableEntity instance, PropertyState value) {
                    instance.$linkedIn_state = value;
                }
            }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).buildString();
    /**
     * Many-to-many link to LectureTableEntity through the LectureSpeakers join class, built with
     * ListAttributeBuilder so the library knows both the List container and the LectureTableEntity
     * element type. SAVE and DELETE cascade, so saving or deleting a speaker also saves or deletes
     * the lectures in its list. The attribute itself is flagged read-only.
     */
    public static final Attribute<SpeakerTableEntity, List<LectureTableEntity>> LECTURES = new ListAttributeBuilder<SpeakerTableEntity, List<LectureTableEntity>, LectureTableEntity>("_lecture_id_", List.class, LectureTableEntity.class)
            .setProperty(new Property<SpeakerTableEntity, List<LectureTableEntity>>() {
                public List<LectureTableEntity> get(SpeakerTableEntity instance) {
                    return instance.lectures;
                }

                public void set(SpeakerTableEntity instance, List<LectureTableEntity> value) {
                    instance.lectures = value;
                }
            }).setPropertyName("lectures").setPropertyState(new Property<SpeakerTableEntity, PropertyState>() {
                public PropertyState get(SpeakerTableEntity instance) {
                    return instance.$lectures_state;
                }

                public void set(SpeakerTableEntity instance, PropertyState value) {
                    instance.$lectures_state = value;
                }
            }).setGenerated(false).setReadOnly(true).setLazy(false).setNullable(true).setUnique(false).setCascadeAction(CascadeAction.SAVE, CascadeAction.DELETE).setCardinality(Cardinality.MANY_TO_MANY).setReferencedClass(LectureSpeakers.class).setMappedAttribute(new Supplier<Attribute>() {
                // The opposite side, LectureTableEntity.SPEAKERS, is looked up through a Supplier
                // when the library asks for it, not referenced directly. The two entity classes
                // point at each other's static attributes, so a direct read during class
                // initialization could see a field that is still null.
                public Attribute get() {
                    return LectureTableEntity.SPEAKERS;
                }
            }).build();
    /**
     * Entity type for table _speaker_, exposed under base type SpeakerTable, cacheable, mutable
     * and not a view. It must stay declared after every attribute constant, because the
     * addAttribute chain reads those static fields and any constant declared later would still be
     * null here. A new column needs both a constant above and an addAttribute call in that chain,
     * or the library will not map it.
     */
    public static final Type<SpeakerTableEntity> $TYPE = new TypeBuilder<SpeakerTableEntity>(SpeakerTableEntity.class, "_speaker_").setBaseType(SpeakerTable.class).setCacheable(true).setImmutable(false).setReadOnly(false).setStateless(false).setView(false).setFactory(new Supplier<SpeakerTableEntity>() {
        // Factory the library calls to get an empty instance before filling it from a row; it
        // relies on the implicit no-argument constructor.
        public SpeakerTableEntity get() {
            return new SpeakerTableEntity();
        }
    }).setProxyProvider(new Function<SpeakerTableEntity, EntityProxy<SpeakerTableEntity>>() {
        // Lets the library reach an instance's proxy even though $proxy is private; without it,
        // the mapper could not read or write attributes on instances it holds.
        public EntityProxy<SpeakerTableEntity> apply(SpeakerTableEntity instance) {
            return instance.$proxy;
        }
    }).addAttribute(JOB_TITLE_HR).addAttribute(JOB_TITLE_EN).addAttribute(NAME).addAttribute(COMPANY).addAttribute(ABOUT_EN).addAttribute(COUNTRY_HR).addAttribute(LECTURES).addAttribute(ABOUT_HR).addAttribute(COUNTRY_EN).addAttribute(ID).addAttribute(HANDLE).addAttribute(IMAGE_URL).addAttribute(LINKED_IN).build();
    /**
     * Backing fields with no initializers, so strings start null and id starts at 0. In this class
     * they are written only through the attribute accessors, which the proxy invokes.
     */
    private String aboutEN;
    private String aboutHR;
    private String company;
    private String countryEN;
    private String countryHR;
    private String handle;
    private long id;
    private String imageUrl;
    private String jobTitleEN;
    private String jobTitleHR;
    /**
     * Starts null and holds whatever list a setter or the library assigns.
     */
    private List<LectureTableEntity> lectures;
    private String linkedIn;
    private String name;
    /**
     * One proxy per instance, created with the instance and bound to $TYPE, which class
     * initialization has already built by then. Being transient keeps it out of Java
     * serialization, and being final means equals and hashCode always see the same proxy.
     */
    private final transient EntityProxy<SpeakerTableEntity> $proxy = new EntityProxy<>(this, $TYPE);
    /**
     * Per-property state slots, one per attribute, that start null and are read and written only
     * by the proxy through the state accessors above.
     */
    private PropertyState $aboutEN_state;
    private PropertyState $aboutHR_state;
    private PropertyState $company_state;
    private PropertyState $countryEN_state;
    private PropertyState $countryHR_state;
    private PropertyState $handle_state;
    private PropertyState $id_state;
    private PropertyState $imageUrl_state;
    private PropertyState $jobTitleEN_state;
    private PropertyState $jobTitleHR_state;
    private PropertyState $lectures_state;
    private PropertyState $linkedIn_state;
    private PropertyState $name_state;

    /**
     * Reads through the proxy using the ID attribute and unboxes the Long it returns, so the
     * caller gets a primitive.
     */
    public long id() {
        return this.$proxy.get(ID).longValue();
    }

    /**
     * Boxes the value for the proxy, which then stores it through the ID property accessor and can
     * record the change in $id_state.
     */
    public void id(long id) {
        this.$proxy.set(ID, Long.valueOf(id));
    }

    /**
     * Every getter and setter pair below routes through the proxy with its own attribute constant,
     * so the library sees each read and write. Passing the wrong constant would silently read or
     * write a different column.
     */
    public String name() {
        return this.$proxy.get(NAME);
    }

    public void name(String name) {
        this.$proxy.set(NAME, name);
    }

    public String imageUrl() {
        return this.$proxy.get(IMAGE_URL);
    }

    public void imageUrl(String imageUrl) {
        this.$proxy.set(IMAGE_URL, imageUrl);
    }

    public String aboutEN() {
        return this.$proxy.get(ABOUT_EN);
    }

    public void aboutEN(String aboutEN) {
        this.$proxy.set(ABOUT_EN, aboutEN);
    }

    public String aboutHR() {
        return this.$proxy.get(ABOUT_HR);
    }

    public void aboutHR(String aboutHR) {
        this.$proxy.set(ABOUT_HR, aboutHR);
    }

    public String handle() {
        return this.$proxy.get(HANDLE);
    }

    public void handle(String handle) {
        this.$proxy.set(HANDLE, handle);
    }

    public String jobTitleEN() {
        return this.$proxy.get(JOB_TITLE_EN);
    }

    /**
     * The parameter is named jobTitle but writes JOB_TITLE_EN; the next setter uses the same
     * parameter name for JOB_TITLE_HR.
     */
    public void jobTitleEN(String jobTitle) {
        this.$proxy.set(JOB_TITLE_EN, jobTitle);
    }

    public String jobTitleHR() {
        return this.$proxy.get(JOB_TITLE_HR);
    }

    public void jobTitleHR(String jobTitle) {
        this.$proxy.set(JOB_TITLE_HR, jobTitle);
    }

    public String company() {
        return this.$proxy.get(COMPANY);
    }

    public void company(String company) {
        this.$proxy.set(COMPANY, company);
    }

    public String countryEN() {
        return this.$proxy.get(COUNTRY_EN);
    }

    public void countryEN(String countryEN) {
        this.$proxy.set(COUNTRY_EN, countryEN);
    }

    public String countryHR() {
        return this.$proxy.get(COUNTRY_HR);
    }

    public void countryHR(String countryHR) {
        this.$proxy.set(COUNTRY_HR, countryHR);
    }

    public String linkedIn() {
        return this.$proxy.get(LINKED_IN);
    }

    public void linkedIn(String linkedIn) {
        this.$proxy.set(LINKED_IN, linkedIn);
    }

    /**
     * Goes through the proxy like the scalar getters; since LECTURES cascades SAVE, lectures
     * placed in this list are saved along with the speaker.
     */
    public List<LectureTableEntity> lectures() {
        return this.$proxy.get(LECTURES);
    }

    /**
     * Replaces the whole list through the proxy rather than editing the current one in place.
     */
    public void lectures(List<LectureTableEntity> lectures) {
        this.$proxy.set(LECTURES, lectures);
    }

    /**
     * Equality is left to the two proxies. A null argument or an object of any other class, even
     * another SpeakerTable implementation, fails the instanceof test and gives false.
     */
    public boolean equals(Object obj) {
        return (obj instanceof SpeakerTableEntity) && ((SpeakerTableEntity) obj).$proxy.equals(this.$proxy);
    }

    /**
     * Uses the same proxy as equals, so equal speakers produce equal hash codes.
     */
    public int hashCode() {
        return this.$proxy.hashCode();
    }

    /**
     * The text form also comes from the proxy, not from the fields.
     */
    public String toString() {
        return this.$proxy.toString();
    }
}
