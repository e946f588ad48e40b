/*
 * Maps moderator rows to Java objects for the requery ORM. The static block builds one attribute
 * per column. Each attribute pairs a column name with getter and setter objects that read and
 * write the private fields directly, plus a second pair for a per-field PropertyState. The
 * attributes are gathered into $TYPE, which tells requery how to create instances and how to reach
 * each instance's proxy. The public accessors never touch the fields: they go through $proxy,
 * keyed by those same attributes, and because every instance builds its proxy from $TYPE, the
 * static block must finish before any instance exists.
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
 * Implements the getter-only ModeratorTable contract and adds a same-named setter for each
 * property; this is the class requery instantiates and saves, while ModeratorTable is registered
 * as its base type in $TYPE.
 */
public class ModeratorTableEntity implements ModeratorTable {

    /**
     * These constants serve two roles: requery uses them to map columns, and this class's
     * accessors use them as keys into $proxy. Each is assigned exactly once in the static block
     * below.
     */
    public static final NumericAttribute<ModeratorTableEntity, Long> ID;
    public static final StringAttribute<ModeratorTableEntity, String> NAME;
    public static final StringAttribute<ModeratorTableEntity, String> IMAGE_URL;
    public static final StringAttribute<ModeratorTableEntity, String> ABOUT_EN;
    public static final StringAttribute<ModeratorTableEntity, String> ABOUT_HR;
    public static final StringAttribute<ModeratorTableEntity, String> HANDLE;
    public static final StringAttribute<ModeratorTableEntity, String> JOB_TITLE_EN;
    public static final StringAttribute<ModeratorTableEntity, String> JOB_TITLE_HR;
    public static final StringAttribute<ModeratorTableEntity, String> COMPANY;
    public static final StringAttribute<ModeratorTableEntity, String> COUNTRY_EN;
    public static final StringAttribute<ModeratorTableEntity, String> COUNTRY_HR;
    public static final StringAttribute<ModeratorTableEntity, String> LINKED_IN;

    /**
     * Unlike the other constants, this is not a single column value but a many-to-many link to
     * lectures, resolved through the LectureModerators join class.
     */
    public static final Attribute<ModeratorTableEntity, List<LectureTableEntity>> LECTURES;
    /**
     * Describes the whole entity to requery. It is built last in the static block because it takes
     * the attribute constants, which would still be null if it were built first.
     */
    public static final Type<ModeratorTableEntity> $TYPE;
    static {
        // Primary key, marked key and unique with generation off, so the database never assigns
        // ids and the value stored through id(long) is the one written. The column is named _id_
        // while the property name stays id.
        ID = new AttributeBuilder<ModeratorTableEntity, Long>("_id_", long.class)
                .setProperty(new LongProperty<ModeratorTableEntity>() {
                    @Override
                    public Long get(ModeratorTableEntity entity) {
                        return entity.id;
                    }

                    @Override
                    public void set(ModeratorTableEntity entity, Long value) {
                        // A null arriving on the boxed path is ignored and the field keeps its
                        // previous value, which is 0 on a fresh instance because the field is a
                        // primitive long.
                        if (value != null)
                            entity.id = value;
                    }

                    // The primitive pair lets requery read and write the key without boxing;
                    // setLong stores any value, including 0, with no check.
                    @Override
                    public long getLong(ModeratorTableEntity entity) {
                        return entity.id;
                    }

                    @Override
                    public void setLong(ModeratorTableEntity entity, long value) {
                        entity.id = value;
                    }

                }).setPropertyName("id").setPropertyState(new Property<ModeratorTableEntity, PropertyState>() {
                    // The state accessors give requery the PropertyState it keeps for this
                    // property; they touch only $id_state, never the id value itself.
                    @Override
                    public PropertyState get(ModeratorTableEntity entity) {
                        return entity.$id_state;
                    }

                    @Override
                    public void set(ModeratorTableEntity entity, PropertyState state) {
                        entity.$id_state = state;
                    }
                }).setKey(true).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(true).buildNumeric();

        // Every string column below follows this same pattern: plain field get and set, a matching
        // state field, and nullable, not unique, not generated and not lazy, so each is read along
        // with the row. Only the column name, property name and backing field differ.
        NAME = new AttributeBuilder<ModeratorTableEntity, String>("_name_", String.class)
                .setProperty(new Property<ModeratorTableEntity, String>() {
                    @Override
                    public String get(ModeratorTableEntity entity) {
                        return entity.name;
                    }

                    @Override
                    public void set(ModeratorTableEntity entity, String value) {
                        entity.name = value;
                    }
                }).setPropertyName("name").setPropertyState(new Property<ModeratorTableEntity, PropertyState>() {
                    @Override
                    public PropertyState get(ModeratorTableEntity entity) {
                        return entity.$name_state;
                    }

                    @Override
                    public void set(ModeratorTableEntity entity, PropertyState state) {
                        entity.$name_state = state;
                    }
                }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).buildString();

        // The column name _image_url_ differs from the property name imageUrl. Queries against the
        // table use the former, while setPropertyName ties the attribute to the Java member.
        IMAGE_URL = new AttributeBuilder<ModeratorTableEntity, String>("_image_url_", String.class)
                .setProperty(new Property<ModeratorTableEntity, String>() {
                    @Override
                    public String get(ModeratorTableEntity entity) {
                        return entity.imageUrl;
                    }

                    @Override
                    public void set(ModeratorTableEntity entity, String value) {
                        entity.imageUrl = value;
                    }
                }).setPropertyName("imageUrl").setPropertyState(new Property<ModeratorTableEntity, PropertyState>() {
                    @Override
                    public PropertyState get(ModeratorTableEntity entity) {
                        return entity.$imageUrl_state;
                    }

                    @Override
                    public void set(ModeratorTableEntity entity, PropertyState state) {
                        entity.$imageUrl_state = state;
                    }
                }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).buildString();

        // The English and Croatian texts are separate columns with separate fields, and nothing in
        // this class falls back from one to the other when one is null.
        ABOUT_EN = new AttributeBuilder<ModeratorTableEntity, String>("_about_en_", String.class)
                .setProperty(new Property<ModeratorTableEntity, String>() {
                    @Override
                    public String get(ModeratorTableEntity entity) {
                        return entity.aboutEN;
                    }

                    @Override
                    public void set(ModeratorTableEntity entity, String value) {
                        entity.aboutEN = value;
                    }
                }).setPropertyName("aboutEN").setPropertyState(new Property<ModeratorTableEntity, PropertyState>() {
                    @Override
                    public PropertyState get(ModeratorTableEntity entity) {
                        return entity.$aboutEN_state;
                    }

                    @Override
                    public void set(ModeratorTableEntity entity, PropertyState state) {
                        entity.$aboutEN_state = state;
                    }
                }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).buildString();

        ABOUT_HR = new AttributeBuilder<ModeratorTableEntity, String>("_about_hr_", String.class)
                .setProperty(new Property<ModeratorTableEntity, String>() {
                    @Override
                    public String get(ModeratorTableEntity entity) {
                        return entity.aboutHR;
                    }

                    @Override
                    public void set(ModeratorTableEntity entity, String value) {
                        entity.aboutHR = value;
                    }
                }).setPropertyName("aboutHR").setPropertyState(new Property<ModeratorTableEntity, PropertyState>() {
                    @Override
                    public PropertyState get(ModeratorTableEntity entity) {
                        return entity.$aboutHR_state;
                    }

                    @Override
                    public void set(ModeratorTableEntity entity, PropertyState state) {
                        entity.$aboutHR_state = state;
                    }
                }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).buildString();

        HANDLE = new AttributeBuilder<ModeratorTableEntity, String>("_handle_", String.class)
                .setProperty(new Property<ModeratorTableEntity, String>() {
                    @Override
                    public String get(ModeratorTableEntity entity) {
                        return entity.handle;
                    }

                    @Override
                    public void set(ModeratorTableEntity entity, String value) {
                        entity.handle = value;
                    }
                }).setPropertyName("handle").setPropertyState(new Property<ModeratorTableEntity, PropertyState>() {
                    @Override
                    public PropertyState get(ModeratorTableEntity entity) {
                        return entity.$handle_state;
                    }

                    @Override
                    public void set(ModeratorTableEntity entity, PropertyState state) {
                        entity.$handle_state = state;
                    }
                }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).buildString();

        JOB_TITLE_EN = new AttributeBuilder<ModeratorTableEntity, String>("_job_title_en_", String.class)
                .setProperty(new Property<ModeratorTableEntity, String>() {
                    @Override
                    public String get(ModeratorTableEntity entity) {
                        return entity.jobTitleEN;
                    }

                    @Override
                    public void set(ModeratorTableEntity entity, String value) {
                        entity.jobTitleEN = value;
                    }
                }).setPropertyName("jobTitleEN").setPropertyState(new Property<ModeratorTableEntity, PropertyState>() {
                    @Override
                    public PropertyState get(ModeratorTableEntity entity) {
                        return entity.$jobTitleEN_state;
                    }

                    @Override
                    public void set(ModeratorTableEntity entity, PropertyState state) {
                        entity.$jobTitleEN_state = state;
                    }
                }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).buildString();

        JOB_TITLE_HR = new AttributeBuilder<ModeratorTableEntity, String>("_job_title_hr_", String.class)
                .setProperty(new Property<ModeratorTableEntity, String>() {
                    @Override
                    public String get(ModeratorTableEntity entity) {
                        return entity.jobTitleHR;
                    }

                    @Override
                    public void set(ModeratorTableEntity entity, String value) {
                        entity.jobTitleHR = value;
                    }
                }).setPropertyName("jobTitleHR").setPropertyState(new Property<ModeratorTableEntity, PropertyState>() {
                    @Override
                    public PropertyState get(ModeratorTableEntity entity) {
                        return entity.$jobTitleHR_state;
                    }

                    @Override
                    public void set(ModeratorTableEntity entity, PropertyState state) {
                        entity.$jobTitleHR_state = state;
                    }
                }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).buildString();

        COMPANY = new AttributeBuilder<ModeratorTableEntity, String>("_company_", String.class)
                .setProperty(new Property<ModeratorTableEntity, String>() {
                    @Override
                    public String get(ModeratorTableEntity entity) {
                        return entity.company;
                    }

                    @Override
                    public void set(ModeratorTableEntity entity, String value) {
                        entity.company = value;
                    }
                }).setPropertyName("company").setPropertyState(new Property<ModeratorTableEntity, PropertyState>() {
                    @Override
                    public PropertyState get(ModeratorTableEntity entity) {
                        return entity.$company_state;
                    }

                    @Override
                    public void set(ModeratorTableEntity entity, PropertyState state) {
                        entity.$company_state = state;
                    }
                }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).buildString();

        COUNTRY_EN = new AttributeBuilder<ModeratorTableEntity, String>("_country_en_", String.class)
                .setProperty(new Property<ModeratorTableEntity, String>() {
                    @Override
                    public String get(ModeratorTableEntity entity) {
                        return entity.countryEN;
                    }

                    @Override
                    public void set(ModeratorTableEntity entity, String value) {
                        entity.countryEN = value;
                    }
                }).setPropertyName("countryEN").setPropertyState(new Property<ModeratorTableEntity, PropertyState>() {
                    @Override
                    public PropertyState get(ModeratorTableEntity entity) {
                        return entity.$countryEN_state;
                    }

                    @Override
                    public void set(ModeratorTableEntity entity, PropertyState state) {
                        entity.$countryEN_state = state;
                    }
                }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).buildString();

        COUNTRY_HR = new AttributeBuilder<ModeratorTableEntity, String>("_country_hr_", String.class)
                .setProperty(new Property<ModeratorTableEntity, String>() {
                    @Override
                    public String get(ModeratorTableEntity entity) {
                        return entity.countryHR;
                    }

                    @Override
                    public void set(ModeratorTableEntity entity, String value) {
                        entity.countryHR = value;
                    }
                }).setPropertyName("countryHR").setPropertyState(new Property<ModeratorTableEntity, PropertyState>() {
                    @Override
                    public PropertyState get(ModeratorTableEntity entity) {
                        return entity.$countryHR_state;
                    }

                    @Override
                    public void set(ModeratorTableEntity entity, PropertyState state) {
                        entity.$countryHR_state = state;
                    }
                }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).buildString();

        // The column is _linkedin_, all lower case, while the property keeps the mixed-case name
        // linkedIn.
        LINKED_IN = new AttributeBuilder<ModeratorTableEntity, String>("_linkedin_", String.class)
                .setProperty(new Property<ModeratorTableEntity, String>() {
                    @Override
                    public String get(ModeratorTableEntity entity) {
                        return entity.linkedIn;
                    }

                    @Override
                    public void set(ModeratorTableEntity entity, String value) {
                        entity.linkedIn = value;
                    }
                }).setPropertyName("linkedIn").setPropertyState(new Property<ModeratorTableEntity, PropertyState>() {
                    @Override
                    public PropertyState get(ModeratorTableEntity entity) {
                        return entity.$linkedIn_state;
                    }

                    @Override
                    public void set(ModeratorTableEntity entity, PropertyState state) {
                        entity.$linkedIn_state = state;
                    }
                }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).buildString();

        // ListAttributeBuilder tells requery the container type (List) and the element type
        // (LectureTableEntity) separately. The link itself is many-to-many through
        // LectureModerators rather than a plain value in this table.
        LECTURES = new ListAttributeBuilder<ModeratorTableEntity, List<LectureTableEntity>, LectureTableEntity>("_lecture_id_", List.class, LectureTableEntity.class)
                .setProperty(new Property<ModeratorTableEntity, List<LectureTableEntity>>() {
                    @Override
                    public List<LectureTableEntity> get(ModeratorTableEntity entity) {
                        return entity.lectures;
                    }

                    @Override
                    public void set(ModeratorTableEntity entity, List<LectureTableEntity> value) {
                        entity.lectures = value;
                    }
                }).setPropertyName("lectures").setPropertyState(new Property<ModeratorTableEntity, PropertyState>() {
                    @Override
                    public PropertyState get(ModeratorTableEntity entity) {
                        return entity.$lectures_state;
                    }

                    @Override
                    public void set(ModeratorTableEntity entity, PropertyState state) {
                        entity.$lectures_state = state;
                    }
                }).setGenerated(false).setReadOnly(true).setLazy(false).setNullable(true).setUnique(false).
                        setCascadeAction(CascadeAction.SAVE, CascadeAction.DELETE).setCardinality(Cardinality.MANY_TO_MANY).
                        setReferencedClass(LectureModerators.class).setMappedAttribute(new Supplier<Attribute>() {
                    // The lecture-side attribute is returned from a Supplier rather than read
                    // directly, so LectureTableEntity.MODERATORS is looked up only when requery
                    // calls get, not while this static block runs. This side is marked read-only,
                    // and SAVE and DELETE are set as cascade actions, so requery carries a
                    // moderator's save and delete over to this attribute.
                    @Override
                    public Attribute get() {
                        return LectureTableEntity.MODERATORS;
                    }
                }).build();

        // Cacheable, mutable and not a view, so requery may keep instances in its entity cache and
        // write changes back to the _moderator_ table. The addAttribute order below does not
        // follow declaration order, but all thirteen attributes are added once each; a new
        // attribute must be both built above and added here to be mapped.
        $TYPE = new TypeBuilder<>(ModeratorTableEntity.class, "_moderator_")
                .setBaseType(ModeratorTable.class).setCacheable(true).setImmutable(false)
                .setReadOnly(false).setStateless(false).setView(false)
                .setFactory(new Supplier<ModeratorTableEntity>() {
                    // Factory that requery calls when it materializes a row. Each call returns a
                    // new instance whose own $proxy is created by the field initializer.
                    @Override
                    public ModeratorTableEntity get() {
                        return new ModeratorTableEntity();
                    }
                })
                .setProxyProvider(new Function<ModeratorTableEntity, EntityProxy<ModeratorTableEntity>>() {
                    // Hands requery the proxy the instance already owns instead of creating
                    // another, so library code and the accessors share one proxy per instance.
                    @Override
                    public EntityProxy<ModeratorTableEntity> apply(ModeratorTableEntity entity) {
                        return entity.$proxy;
                    }
                })
                .addAttribute(JOB_TITLE_HR)
                .addAttribute(JOB_TITLE_EN)
                .addAttribute(NAME)
                .addAttribute(COMPANY)
                .addAttribute(ABOUT_EN)
                .addAttribute(COUNTRY_HR)
                .addAttribute(LECTURES)
                .addAttribute(ABOUT_HR)
                .addAttribute(COUNTRY_EN)
                .addAttribute(ID)
                .addAttribute(HANDLE)
                .addAttribute(IMAGE_URL)
                .addAttribute(LINKED_IN)
                .build();

    }

    /**
     * Holds one PropertyState per mapped property. These fields are read and written only by the
     * state accessors in the static block, and they start out null.
     */
    private PropertyState $aboutEN_state;

    private PropertyState $aboutHR_state;

    private PropertyState $company_state;

    private PropertyState $countryEN_state;

    private PropertyState $countryHR_state;

    private PropertyState $handle_state;

    // holds the value for property `id`
    private long id;

    /**
     * The backing fields are written directly by the static Property objects; other code should
     * use the accessor methods so that each write passes through $proxy.
     */
    private String imageUrl;

    private String name;

    private String linkedIn;

    private String handle;

    private String company;

    private String countryHR;

    private String countryEN;

    private String jobTitleHR;

    private String jobTitleEN;

    private String aboutHR;

    private String aboutEN;

    /**
     * Holds the linked lectures; it stays null until requery or lectures(List) assigns a list.
     */
    private List<LectureTableEntity> lectures;

    /**
     * Together with the state fields above, this completes one state field for each of the
     * thirteen attributes. Requery reaches each field through its attribute's property object, not
     * by field position.
     */
    private PropertyState $id_state;

    private PropertyState $imageUrl_state;

    private PropertyState $jobTitleEN_state;

    private PropertyState $jobTitleHR_state;

    private PropertyState $lectures_state;

    private PropertyState $linkedIn_state;

    private PropertyState $name_state;

    /**
     * Created as each instance is constructed, from this and $TYPE, which the static block has
     * already built. Being final ties one proxy to the instance for its whole life, and being
     * transient keeps it out of Java serialization.
     */
    private final transient EntityProxy<ModeratorTableEntity> $proxy =  new EntityProxy<>(this, $TYPE);
    /**
     * Reads the key through the proxy as a Long and unboxes it here; for example, after id(42)
     * this returns 42.
     */
    @Override
    public long id(){
        return $proxy.get(ID);
    }

    /**
     * Boxes the primitive before handing it to the proxy, which reaches the id field through the
     * ID attribute's LongProperty.
     */
    public void id(long id){
        $proxy.set(ID, Long.valueOf(id));
    }

    @Override
    public String name(){
        return $proxy.get(NAME);
    }

    /**
     * Each setter shares its getter's name and returns nothing. The write goes through $proxy with
     * the attribute as key, never straight to the field.
     */
    public void name(String name){
        $proxy.set(NAME, name);
    }

    @Override
    public String imageUrl(){
        return $proxy.get(IMAGE_URL);
    }

    public void imageUrl(String imageUrl){
        $proxy.set(IMAGE_URL, imageUrl);
    }

    @Override
    public String aboutEN(){
        return $proxy.get(ABOUT_EN);
    }

    public void aboutEN(String aboutEN){
        $proxy.set(ABOUT_EN, aboutEN);
    }

    @Override
    public String aboutHR(){
        return $proxy.get(ABOUT_HR);
    }

    public void aboutHR(String aboutHR){
        $proxy.set(ABOUT_HR, aboutHR);
    }

    @Override
    public String handle(){
        return $proxy.get(HANDLE);
    }

    public void handle(String handle){
        $proxy.set(HANDLE, handle);
    }

    @Override
    public String jobTitleEN(){
        return $proxy.get(JOB_TITLE_EN);
    }

    public void jobTitleEN(String jobTitleEN){
        $proxy.set(JOB_TITLE_EN, jobTitleEN);
    }

    @Override
    public String jobTitleHR(){
        return $proxy.get(JOB_TITLE_HR);
    }

    public void jobTitleHR(String jobTitleHR){
        $proxy.set(JOB_TITLE_HR, jobTitleHR);
    }

    @Override
    public String company(){
        return $proxy.get(COMPANY);
    }

    public void company(String company){
        $proxy.set(COMPANY, company);
    }

    @Override
    public String countryEN(){
        return $proxy.get(COUNTRY_EN);
    }

    public void countryEN(String countryEN){
        $proxy.set(COUNTRY_EN, countryEN);
    }

    @Override
    public String countryHR(){
        return $proxy.get(COUNTRY_HR);
    }

    public void countryHR(String countryHR){
        $proxy.set(COUNTRY_HR, countryHR);
    }

    @Override
    public String linkedIn(){
        return $proxy.get(LINKED_IN);
    }

    public void linkedIn(String linkedIn){
        $proxy.set(LINKED_IN, linkedIn);
    }

    /**
     * No copy is made in this method; the list comes back exactly as the proxy returns it.
     */
    @Override
    public List<LectureTableEntity> lectures(){
        return $proxy.get(LECTURES);
    }

    /**
     * Replaces the whole list reference instead of merging into the current list.
     */
    public void lectures(List<LectureTableEntity> lectures){
        $proxy.set(LECTURES, lectures);
    }

    /**
     * Equality is delegated to the proxies, so two objects are equal only when both are
     * ModeratorTableEntity and their proxies are equal; null and other types fail the instanceof
     * check and give false.
     */
    @Override
    public boolean equals(Object o){
        return o instanceof ModeratorTableEntity && ((ModeratorTableEntity)o).$proxy.equals($proxy);
    }

    /**
     * Delegates to the proxy so that hash codes stay consistent with equals.
     */
    @Override
    public int hashCode(){
        return $proxy.hashCode();
    }

    /**
     * The text comes from the proxy, not from reading the fields here.
     */
    @Override
    public String toString(){
        return $proxy.toString();
    }

}
