/*
 * Maps a recommendee row to a requery entity. Each static attribute names a column and carries
 * accessor objects that read and write one private field and its PropertyState slot directly.
 * $TYPE gathers the attributes together with a factory and a proxy lookup, and each instance owns
 * an EntityProxy built from $TYPE. The public getters and setters never touch the fields
 * themselves; they go through the proxy, which calls back into the attribute accessors and can
 * record each property's state. The recommendations list is the many-to-many side whose join is
 * described by RecommendeeLectures and whose opposite end is
 * RecommendationTableEntity.RECOMMENDEES.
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
import io.requery.proxy.IntProperty;
import io.requery.proxy.LongProperty;
import io.requery.proxy.Property;
import io.requery.proxy.PropertyState;
import io.requery.util.function.Function;
import io.requery.util.function.Supplier;

import java.util.List;

public class RecommendeeTableEntity implements RecommendeeTable {
    /**
     * Primary key in column _id_. It is marked not generated, so the caller has to assign an id
     * before the row is inserted, and the column is declared unique.
     */
    public static final NumericAttribute<RecommendeeTableEntity, Long> ID = new AttributeBuilder<RecommendeeTableEntity, Long>("_id_", long.class).setProperty(new LongProperty<RecommendeeTableEntity>() {
        @Override public Long get(RecommendeeTableEntity entity) {
            return entity.id;
        }

        @Override public void set(RecommendeeTableEntity entity, Long value) {
            // The field is a primitive long, so a null value is dropped and the field keeps what
            // it held, which is 0 on a fresh instance.
            if (value != null) {
                entity.id = value;
            }
        }

        // getLong and setLong let the proxy read and write the id without boxing; unlike set,
        // setLong always overwrites the field.
        @Override public long getLong(RecommendeeTableEntity entity) {
            return entity.id;
        }

        @Override public void setLong(RecommendeeTableEntity entity, long value) {
            entity.id = value;
        }
    }).setPropertyName("id").setPropertyState(new Property<RecommendeeTableEntity, PropertyState>() {
        // State accessor the proxy uses to keep this property's status in $id_state; each
        // attribute below has its own such pair.
        @Override public PropertyState get(RecommendeeTableEntity entity) {
            return entity.$id_state;
        }

        @Override public void set(RecommendeeTableEntity entity, PropertyState value) {
            entity.$id_state = value;
        }
    }).setKey(true).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(true).buildNumeric();
    /**
     * Many-to-many link to recommendations, with RecommendeeLectures as the referenced join type
     * rather than a column on this table, and marked read-only. CascadeAction.SAVE means that
     * saving a recommendee also saves the recommendations in this list.
     */
    public static final Attribute<RecommendeeTableEntity, List<RecommendationTable>> RECOMMENDATIONS = new ListAttributeBuilder<RecommendeeTableEntity, List<RecommendationTable>, RecommendationTable>("recommendations", List.class, RecommendationTable.class).setProperty(new Property<RecommendeeTableEntity, List<RecommendationTable>>() {
        @Override public List<RecommendationTable> get(RecommendeeTableEntity entity) {
            return entity.recommendations;
        }

        @Override public void set(RecommendeeTableEntity entity, List<RecommendationTable> value) {
            entity.recommendations = value;
        }
    }).setPropertyName("recommendations").setPropertyState(new Property<RecommendeeTableEntity, PropertyState>() {
        @Override public PropertyState get(RecommendeeTableEntity entity) {
            return entity.$recommendations_state;
        }

        @Override public void set(RecommendeeTableEntity entity, PropertyState value) {
            entity.$recommendations_state = value;
        }
    }).setGenerated(false).setReadOnly(true).setLazy(false).setNullable(true).setUnique(false).setCascadeAction(CascadeAction.SAVE).setCardinality(Cardinality.MANY_TO_MANY).setReferencedClass(RecommendeeLectures.class).setMappedAttribute(new Supplier<Attribute>() {
        @Override
        public Attribute get() {
            return RecommendationTableEntity.RECOMMENDEES;
        }
    }).build();
    /**
     * The string columns share one setup: nullable, not unique and not lazy. A null name is stored
     * as given, unlike the primitive id and order.
     */
    public static final StringAttribute<RecommendeeTableEntity, String> NAME = new AttributeBuilder<RecommendeeTableEntity, String>("_name_", String.class).setProperty(new Property<RecommendeeTableEntity, String>() {
        @Override public String get(RecommendeeTableEntity entity) {
            return entity.name;
        }

        @Override public void set(RecommendeeTableEntity entity, String value) {
            entity.name = value;
        }
    }).setPropertyName("name").setPropertyState(new Property<RecommendeeTableEntity, PropertyState>() {
        @Override public PropertyState get(RecommendeeTableEntity entity) {
            return entity.$name_state;
        }

        @Override public void set(RecommendeeTableEntity entity, PropertyState value) {
            entity.$name_state = value;
        }
    }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).buildString();
    public static final StringAttribute<RecommendeeTableEntity, String> IMAGE_URL = new AttributeBuilder<RecommendeeTableEntity, String>("_image_url_", String.class).setProperty(new Property<RecommendeeTableEntity, String>() {
        @Override public String get(RecommendeeTableEntity entity) {
            return entity.imageUrl;
        }

        @Override public void set(RecommendeeTableEntity entity, String value) {
            entity.imageUrl = value;
        }
    }).setPropertyName("imageUrl").setPropertyState(new Property<RecommendeeTableEntity, PropertyState>() {
        @Override public PropertyState get(RecommendeeTableEntity entity) {
            return entity.$imageUrl_state;
        }

        @Override public void set(RecommendeeTableEntity entity, PropertyState value) {
            entity.$imageUrl_state = value;
        }
    }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).buildString();
    /**
     * The English and HR job titles sit in separate columns, _job_title_en_ and _job_title_hr_,
     * with no fallback from one to the other.
     */
    public static final StringAttribute<RecommendeeTableEntity, String> JOB_TITLE_EN = new AttributeBuilder<RecommendeeTableEntity, String>("_job_title_en_", String.class).setProperty(new Property<RecommendeeTableEntity, String>() {
        @Override public String get(RecommendeeTableEntity entity) {
            return entity.jobTitleEN;
        }

        @Override public void set(RecommendeeTableEntity entity, String value) {
            entity.jobTitleEN = value;
        }
    }).setPropertyName("jobTitleEN").setPropertyState(new Property<RecommendeeTableEntity, PropertyState>() {
        @Override public PropertyState get(RecommendeeTableEntity entity) {
            return entity.$jobTitleEN_state;
        }

        @Override public void set(RecommendeeTableEntity entity, PropertyState value) {
            entity.$jobTitleEN_state = value;
        }
    }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).buildString();
    public static final StringAttribute<RecommendeeTableEntity, String> JOB_TITLE_HR = new AttributeBuilder<RecommendeeTableEntity, String>("_job_title_hr_", String.class).setProperty(new Property<RecommendeeTableEntity, String>() {
        @Override public String get(RecommendeeTableEntity entity) {
            return entity.jobTitleHR;
        }

        @Override public void set(RecommendeeTableEntity entity, String value) {
            entity.jobTitleHR = value;
        }
    }).setPropertyName("jobTitleHR").setPropertyState(new Property<RecommendeeTableEntity, PropertyState>() {
        @Override public PropertyState get(RecommendeeTableEntity entity) {
            return entity.$jobTitleHR_state;
        }

        @Override public void set(RecommendeeTableEntity entity, PropertyState value) {
            entity.$jobTitleHR_state = value;
        }
    }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).buildString();
    /**
     * Sort position in column _order_. It is declared nullable but backed by a primitive int, so a
     * fresh instance reads 0.
     */
    public static final NumericAttribute<RecommendeeTableEntity, Integer> ORDER = new AttributeBuilder<RecommendeeTableEntity, Integer>("_order_", int.class).setProperty(new IntProperty<RecommendeeTableEntity>() {
        @Override public Integer get(RecommendeeTableEntity entity) {
            return entity.order;
        }

        // As with id, a null Integer is ignored and the previous order stays in place.
        @Override public void set(RecommendeeTableEntity entity, Integer value) {
            if (value != null) {
                entity.order = value;
            }
        }

        @Override public int getInt(RecommendeeTableEntity entity) {
            return entity.order;
        }

        @Override public void setInt(RecommendeeTableEntity entity, int value) {
            entity.order = value;
        }
    }).setPropertyName("order").setPropertyState(new Property<RecommendeeTableEntity, PropertyState>() {
        @Override public PropertyState get(RecommendeeTableEntity entity) {
            return entity.$order_state;
        }

        @Override public void set(RecommendeeTableEntity entity, PropertyState value) {
            entity.$order_state = value;
        }
    }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).buildNumeric();
    /**
     * Table _recommendee_ with RecommendeeTable as its base type, marked cacheable and mutable.
     * All seven attributes declared above are added here; the order of addAttribute calls differs
     * from the declaration order.
     */
    public static final Type<RecommendeeTableEntity> $TYPE = new TypeBuilder<RecommendeeTableEntity>(RecommendeeTableEntity.class, "_recommendee_").setBaseType(RecommendeeTable.class).setCacheable(true).setImmutable(false).setReadOnly(false).setStateless(false).setView(false).setFactory(new Supplier<RecommendeeTableEntity>() {
        // Factory that creates a blank instance, whose fields are then filled from a row.
        @Override public RecommendeeTableEntity get() {
            return new RecommendeeTableEntity();
        }
    }).setProxyProvider(new Function<RecommendeeTableEntity, EntityProxy<RecommendeeTableEntity>>() {
        // Hands out the instance's own proxy, so reads and writes made through the type share
        // state with the getters and setters.
        @Override public EntityProxy<RecommendeeTableEntity> apply(RecommendeeTableEntity entity) {
            return entity.$proxy;
        }
    }).addAttribute(ORDER).addAttribute(JOB_TITLE_HR).addAttribute(JOB_TITLE_EN).addAttribute(RECOMMENDATIONS).addAttribute(ID).addAttribute(NAME).addAttribute(IMAGE_URL).build();

    /**
     * @return value of {@link #id()} property.
     */
    public long id() {
        // The proxy returns a boxed Long, which is unboxed here. The property reads a primitive
        // field, so the value is not null.
        return $proxy.get(ID);
    }

    /**
     * Sets the {@link #id()} property.
     * @param id to set
     */
    public void id(long id) {
        // Boxing sends the value through set rather than setLong. A Long from valueOf is never
        // null, so the null guard in ID never drops it.
        $proxy.set(ID, Long.valueOf(id));
    }

    /**
     * @return value of {@link #recommendations()} property.
     */
    public List<RecommendationTable> recommendations() {
        // The field has no initializer, so a fresh entity holds no list until one is set or
        // loaded.
        return $proxy.get(RECOMMENDATIONS);
    }

    /**
     * Sets the {@link #recommendations()} property.
     * @param recommendations to set
     */
    public void recommendations(List<? extends RecommendationTable> recommendations) {
        // This is an unchecked cast that relies on generic erasure: a List<? extends
        // RecommendationTable> is stored as a List<RecommendationTable>.
        $proxy.set(RECOMMENDATIONS, (List<RecommendationTable>) recommendations);
    }

    /**
     * @return value of name property, the name may be {@code null}.
     */
    public String name() {
        return $proxy.get(NAME);
    }

    /**
     * Sets the value of name property.
     * @param name value to set, can be {@code null}.
     */
    public void name(String name) {
        $proxy.set(NAME, name);
    }

    /**
     * @return value of imageUrl property, the imageUrl may be {@code null}.
     */
    public String imageUrl() {
        return $proxy.get(IMAGE_URL);
    }

    /**
     * Sets the value of imageUrl property.
     * @param imageUrl value to set, can be {@code null}.
     */
    public void imageUrl(String imageUrl) {
        $proxy.set(IMAGE_URL, imageUrl);
    }

    /**
     * @return value of jobTitleEN property, the jobTitleEN may be {@code null}.
     */
    public String jobTitleEN() {
        return $proxy.get(JOB_TITLE_EN);
    }

    /**
     * Sets the value of jobTitleEN property.
     * @param jobTitleEN value to set, can be {@code null}.
     */
    public void jobTitleEN(String jobTitleEN) {
        $proxy.set(JOB_TITLE_EN, jobTitleEN);
    }

    /**
     * @return value of jobTitleHR property, the jobTitleHR may be {@code null}.
     */
    public String jobTitleHR() {
        return $proxy.get(JOB_TITLE_HR);
    }

    /**
     * Sets the value of jobTitleHR property.
     * @param jobTitleHR value to set, can be {@code null}.
     */
    public void jobTitleHR(String jobTitleHR) {
        $proxy.set(JOB_TITLE_HR, jobTitleHR);
    }

    /**
     * @return value of {@link #order()} property.
     */
    public int order() {
        // As with id(), the boxed Integer is unboxed here. It is not null because the backing
        // field is a primitive int.
        return $proxy.get(ORDER);
    }

    /**
     * Sets the {@link #order()} property.
     * @param order to set
     */
    public void order(int order) {
        $proxy.set(ORDER, Integer.valueOf(order));
    }

    @Override public boolean equals(Object obj) {
        // Both equality and hashing defer to the proxy, so they stay consistent with each other.
        // An object of any other class, and null, is never equal.
        return obj instanceof RecommendeeTableEntity && ((RecommendeeTableEntity) obj).$proxy.equals($proxy);
    }

    @Override public int hashCode() {
        return $proxy.hashCode();
    }

    @Override public String toString() {
        return $proxy.toString();
    }

    /**
     * The backing fields are written only by the attribute accessors above; the public methods
     * reach them through the proxy.
     */
    private long id;

    private List<RecommendationTable> recommendations;

    private String name;

    private String imageUrl;

    private String jobTitleEN;

    private String jobTitleHR;

    private int order;

    /**
     * Built during construction from $TYPE, which is already initialized as a static field. It is
     * transient, so Java serialization skips it.
     */
    private final transient EntityProxy<RecommendeeTableEntity> $proxy = new EntityProxy<RecommendeeTableEntity>(this, $TYPE);

    /**
     * Per-property status slots that the proxy reads and writes through each attribute's state
     * accessor; they start out null.
     */
    private PropertyState $id_state;

    private PropertyState $recommendations_state;

    private PropertyState $name_state;

    private PropertyState $imageUrl_state;

    private PropertyState $jobTitleEN_state;

    private PropertyState $jobTitleHR_state;

    private PropertyState $order_state;
}
