/*
 * Maps one stage record to the "_stage_" table through requery. Each static attribute pairs a
 * column with accessors for one private value field and its PropertyState field, and $TYPE gathers
 * these attributes with a factory and a proxy lookup. Every public getter and setter goes through
 * the instance's EntityProxy, which reaches the fields only through those same attribute
 * accessors. Reads, writes and state tracking therefore all pass through one path. equals,
 * hashCode and toString also defer to the proxy.
 */
package agency.sevenofnine.weekend2017.data.models.local;

import io.requery.meta.AttributeBuilder;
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

public class StageTableEntity implements StageTable {

    /**
     * Key column "_id_", marked unique and not generated, so the caller must assign the id before
     * saving. The backing field is a primitive long, so an entity that was never given an id holds
     * 0.
     */
    public static final NumericAttribute<StageTableEntity, Long> ID = new AttributeBuilder<StageTableEntity, Long>("_id_", long.class)
            .setProperty(new LongProperty<StageTableEntity>() {
                @Override
                public Long get(StageTableEntity instance) {
                    return instance.id;
                }

                // The boxed setter ignores null because a primitive field cannot hold it, so the
                // previous id stays in place (0 on a new entity).
                @Override
                public void set(StageTableEntity instance, Long value) {
                    if (value != null)
                        instance.id = value;
                }

                // The primitive getter and setter let the proxy read and write the id without
                // boxing.
                @Override
                public long getLong(StageTableEntity instance) {
                    return instance.id;
                }

                @Override
                public void setLong(StageTableEntity instance, long value) {
                    instance.id = value;
                }
            }).setPropertyName("id")
            .setPropertyState(new Property<StageTableEntity, PropertyState>() {
                // Holds the PropertyState the proxy keeps for id, stored in its own field beside
                // the value.
                @Override
                public PropertyState get(StageTableEntity instance) {
                    return instance.$id_state;
                }

                @Override
                public void set(StageTableEntity instance, PropertyState value) {
                    instance.$id_state = value;
                }
            }).setKey(true).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(true)
            .buildNumeric();

    /**
     * Nullable text column "_name_en_". Unlike the numeric attributes, its setter stores null
     * exactly as given.
     */
    public static final StringAttribute<StageTableEntity, String> NAME_EN = new AttributeBuilder<StageTableEntity, String>("_name_en_", String.class)
            .setProperty(new Property<StageTableEntity, String>() {
                @Override
                public String get(StageTableEntity instance) {
                    return instance.nameEN;
                }

                @Override
                public void set(StageTableEntity instance, String value) {
                    instance.nameEN = value;
                }
            }).setPropertyName("nameEN")
            .setPropertyState(new Property<StageTableEntity, PropertyState>() {
                @Override
                public PropertyState get(StageTableEntity instance) {
                    return instance.$nameEN_state;
                }

                @Override
                public void set(StageTableEntity instance, PropertyState value) {
                    instance.$nameEN_state = value;
                }
            }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false)
            .buildString();

    /**
     * Same shape as NAME_EN, backed by nameHR and the column "_name_hr_".
     */
    public static final StringAttribute<StageTableEntity, String> NAME_HR = new AttributeBuilder<StageTableEntity, String>("_name_hr_", String.class)
            .setProperty(new Property<StageTableEntity, String>() {
                @Override
                public String get(StageTableEntity instance) {
                    return instance.nameHR;
                }

                @Override
                public void set(StageTableEntity instance, String value) {
                    instance.nameHR = value;
                }
            }).setPropertyName("nameHR")
            .setPropertyState(new Property<StageTableEntity, PropertyState>() {
                @Override
                public PropertyState get(StageTableEntity instance) {
                    return instance.$nameHR_state;
                }

                @Override
                public void set(StageTableEntity instance, PropertyState value) {
                    instance.$nameHR_state = value;
                }
            }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false)
            .buildString();

    /**
     * Int column "_number_". As with ID, a null passed to the boxed setter is dropped and the
     * field keeps its old value, for example 0 on a fresh entity.
     */
    public static final NumericAttribute<StageTableEntity, Integer> NUMBER = new AttributeBuilder<StageTableEntity, Integer>("_number_", int.class)
            .setProperty(new IntProperty<StageTableEntity>() {
                @Override
                public Integer get(StageTableEntity instance) {
                    return instance.number;
                }

                @Override
                public void set(StageTableEntity instance, Integer value) {
                    if (value != null)
                        instance.number = value;
                }

                @Override
                public int getInt(StageTableEntity instance) {
                    return instance.number;
                }

                // The primitive path writes any int directly, with no null check needed.
                @Override
                public void setInt(StageTableEntity instance, int value) {
                    instance.number = value;
                }
            }).setPropertyName("number")
            .setPropertyState(new Property<StageTableEntity, PropertyState>() {
                @Override
                public PropertyState get(StageTableEntity instance) {
                    return instance.$number_state;
                }

                @Override
                public void set(StageTableEntity instance, PropertyState value) {
                    instance.$number_state = value;
                }
            }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false)
            .buildNumeric();

    /**
     * Int column "_order_", handled exactly like NUMBER.
     */
    public static final NumericAttribute<StageTableEntity, Integer> ORDER = new AttributeBuilder<StageTableEntity, Integer>("_order_", int.class)
            .setProperty(new IntProperty<StageTableEntity>() {
                @Override
                public Integer get(StageTableEntity instance) {
                    return instance.order;
                }

                @Override
                public void set(StageTableEntity instance, Integer value) {
                    if (value != null)
                        instance.order = value;
                }

                @Override
                public int getInt(StageTableEntity instance) {
                    return instance.order;
                }

                @Override
                public void setInt(StageTableEntity instance, int value) {
                    instance.order = value;
                }
            }).setPropertyName("order")
            .setPropertyState(new Property<StageTableEntity, PropertyState>() {
                @Override
                public PropertyState get(StageTableEntity instance) {
                    return instance.$order_state;
                }

                @Override
                public void set(StageTableEntity instance, PropertyState value) {
                    instance.$order_state = value;
                }
            }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false)
            .buildNumeric();

    /**
     * Must stay below every attribute, because static fields initialize in textual order. If it
     * were moved above them, each addAttribute call would receive null. The table is "_stage_",
     * and it is cacheable and mutable.
     */
    public static final Type<StageTableEntity> $TYPE =
            new TypeBuilder<>(StageTableEntity.class, "_stage_")
                    .setBaseType(StageTable.class)
                    .setCacheable(true).setImmutable(false).setReadOnly(false).setStateless(false).setView(false)
                    .setFactory(new Supplier<StageTableEntity>() {
                        // Gives requery a way to create empty instances, which it then fills
                        // column by column through the attribute setters.
                        @Override
                        public StageTableEntity get() {
                            return new StageTableEntity();
                        }
                    }).setProxyProvider(new Function<StageTableEntity, EntityProxy<StageTableEntity>>() {
                                // Hands requery the single proxy that each instance owns, so the
                                // library and the public accessors share the same state.
                                @Override
                                public EntityProxy<StageTableEntity> apply(StageTableEntity entity) {
                                    return entity.$proxy;
                                }
                            }
                    )
                    .addAttribute(NAME_HR)
                    .addAttribute(ORDER)
                    .addAttribute(NUMBER)
                    .addAttribute(NAME_EN)
                    .addAttribute(ID)
                    .build();

    /**
     * One PropertyState per column, read and written only through the state accessors in the
     * attributes above.
     */
    private PropertyState $id_state;

    private PropertyState $nameEN_state;

    private PropertyState $nameHR_state;

    private PropertyState $number_state;

    private PropertyState $order_state;

    /**
     * Raw column values. The public getters never read these directly; they ask the proxy, which
     * reaches them through the attribute properties.
     */
    private long id;

    private String nameEN;

    private String nameHR;

    private int number;

    private int order;

    /**
     * Created per instance from $TYPE, which is already initialized because static fields are set
     * before any instance exists. The transient modifier keeps it out of Java serialization.
     */
    private final transient EntityProxy<StageTableEntity> $proxy =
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
        // Boxes the value and routes it through the proxy, so the proxy can record the change as
        // well as write the field.
        $proxy.set(ID, Long.valueOf(id));
    }

    /**
     * @return value of nameEN
     */
    @Override
    public String nameEN() {
        // Can return null, since NAME_EN is nullable and its setter stores null as given.
        return $proxy.get(NAME_EN);
    }

    /**
     * @param nameEN value to set
     */
    public void nameEN(String nameEN) {
        // Goes through the proxy so the change is tracked in $nameEN_state.
        $proxy.set(NAME_EN, nameEN);
    }

    /**
     * @return value of nameHR
     */
    @Override
    public String nameHR() {
        return $proxy.get(NAME_HR);
    }

    /**
     * @param nameHR value to set
     */
    public void nameHR(String nameHR) {
        // Goes through the proxy so the change is tracked in $nameHR_state.
        $proxy.set(NAME_HR, nameHR);
    }

    /**
     * @return value of number
     */
    @Override
    public int number() {
        // Unboxes the Integer from the proxy; the underlying field is a primitive int.
        return $proxy.get(NUMBER).intValue();
    }

    /**
     * @param number value to set
     */
    public void number(int number) {
        // Boxing here reaches the attribute's boxed setter, whose null check never triggers for
        // this value.
        $proxy.set(NUMBER, Integer.valueOf(number));
    }

    /**
     * @return value of order
     */
    @Override
    public int order() {
        // Unboxes the Integer from the proxy for ORDER.
        return $proxy.get(ORDER).intValue();
    }

    /**
     * @param order value to set
     */
    public void order(int order) {
        $proxy.set(ORDER, Integer.valueOf(order));
    }

    /**
     * Equality is the proxy's equality, so two instances are equal only when their proxies are.
     * Objects that are not StageTableEntity instances never match.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof StageTableEntity &&
                ((StageTableEntity) obj).$proxy.equals(this.$proxy);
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
        // The text comes entirely from the proxy, not from the fields.
        return $proxy.toString();
    }
}
