/*
 * Maps ProjectData objects to and from one SQLite table through DBFlow's ModelAdapter contract,
 * with a model cache keyed by the text id column. The static Property objects name the 77 columns
 * for typed queries and for getProperty lookups. The hard-coded SQL strings, the ContentValues and
 * statement binders and loadFromCursor all walk those columns in one fixed order, so each
 * positional placeholder lines up with its bind index. Insert, save, update and load call the base
 * adapter first and then put the same instance into the cache, while both delete overloads evict
 * the cache entry before the base delete runs. The single and list loaders resolve rows through
 * that cache by id, so a lookup can hand back an instance that was written earlier.
 */
package de.lorletec.core.db.model;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.queriable.ListModelLoader;
import com.raizlabs.android.dbflow.sql.queriable.SingleKeyCacheableListModelLoader;
import com.raizlabs.android.dbflow.sql.queriable.SingleKeyCacheableModelLoader;
import com.raizlabs.android.dbflow.sql.queriable.SingleModelLoader;
import com.raizlabs.android.dbflow.sql.saveable.CacheableListModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * Adapter for the ProjectData table; every behaviour below is fixed by the overrides, and the
 * class is final, so changing a column means editing the property, the SQL strings, the binders,
 * loadFromCursor and getProperty together.
 */
public final class ProjectDataAdapter extends ModelAdapter<ProjectData> {

    /**
     * Primary key and cache key: getCachingColumnValueFromModel, createCachingColumns,
     * getPrimaryConditionClause and the WHERE clauses of the update and delete SQL all go through
     * this one column, so renaming or retyping it touches every one of them.
     */
    public static final Property<String> id = new Property<String>((Class<?>) ProjectData.class, "id");

    /**
     * The seven string properties from id through webRouteEvent take positions 1 to 7 in the
     * insert and update statements and are stored as TEXT; a null field is bound as SQL NULL by
     * bindStringOrNull, not as an empty string.
     */
    public static final Property<String> webBaseUrl = new Property<String>((Class<?>) ProjectData.class, "webBaseUrl");

    public static final Property<String> webRouteAttendEvent = new Property<String>((Class<?>) ProjectData.class, "webRouteAttendEvent");

    public static final Property<String> webRoutePoi = new Property<String>((Class<?>) ProjectData.class, "webRoutePoi");

    public static final Property<String> webRouteNews = new Property<String>((Class<?>) ProjectData.class, "webRouteNews");

    public static final Property<String> webRoutePoiNews = new Property<String>((Class<?>) ProjectData.class, "webRoutePoiNews");

    public static final Property<String> webRouteEvent = new Property<String>((Class<?>) ProjectData.class, "webRouteEvent");

    /**
     * First boolean column, position 8; like every Boolean property here it is stored as INTEGER
     * and written as 1 for true and 0 for false, so raw SQL filters against it should compare with
     * those integers.
     */
    public static final Property<Boolean> isCountryAllowed = new Property<Boolean>((Class<?>) ProjectData.class, "isCountryAllowed");

    public static final Property<Boolean> isMusicAllowed = new Property<Boolean>((Class<?>) ProjectData.class, "isMusicAllowed");

    /**
     * The four string columns from currency through separator_before_decimal occupy positions 10
     * to 13; they are plain TEXT with no format check anywhere in this adapter, so whatever the
     * model holds is written as is.
     */
    public static final Property<String> currency = new Property<String>((Class<?>) ProjectData.class, "currency");

    public static final Property<String> currency_position = new Property<String>((Class<?>) ProjectData.class, "currency_position");

    public static final Property<String> price_separator = new Property<String>((Class<?>) ProjectData.class, "price_separator");

    public static final Property<String> separator_before_decimal = new Property<String>((Class<?>) ProjectData.class, "separator_before_decimal");

    /**
     * Two boolean columns at positions 14 and 15, written as 1 or 0 and read back only when the
     * cursor holds a non-NULL value for them.
     */
    public static final Property<Boolean> bank_data_mandatory = new Property<Boolean>((Class<?>) ProjectData.class, "bank_data_mandatory");

    public static final Property<Boolean> passport_number_mandatory = new Property<Boolean>((Class<?>) ProjectData.class, "passport_number_mandatory");

    /**
     * The only string column between the two runs of booleans near the top, at position 16; moving
     * it in the arrays or SQL strings would shift every later bind index.
     */
    public static final Property<String> passport_number_custom_title = new Property<String>((Class<?>) ProjectData.class, "passport_number_custom_title");

    /**
     * Three boolean columns at positions 17 to 19; loadFromCursor leaves each of them unchanged
     * when the cursor lacks the column or holds NULL there.
     */
    public static final Property<Boolean> readonly_first_name = new Property<Boolean>((Class<?>) ProjectData.class, "readonly_first_name");

    public static final Property<Boolean> readonly_last_name = new Property<Boolean>((Class<?>) ProjectData.class, "readonly_last_name");

    public static final Property<Boolean> readonly_birthdate = new Property<Boolean>((Class<?>) ProjectData.class, "readonly_birthdate");

    /**
     * Start of the longest unbroken run of boolean columns, positions 20 to 48; each one is
     * INTEGER in the table, bound with bindLong and guarded by a column-index and NULL check when
     * loaded.
     */
    public static final Property<Boolean> enablePopups = new Property<Boolean>((Class<?>) ProjectData.class, "enablePopups");

    public static final Property<Boolean> isBookingAllowed = new Property<Boolean>((Class<?>) ProjectData.class, "isBookingAllowed");

    public static final Property<Boolean> isLivestreamsAllowed = new Property<Boolean>((Class<?>) ProjectData.class, "isLivestreamsAllowed");

    public static final Property<Boolean> isFnLivestreamsAllowed = new Property<Boolean>((Class<?>) ProjectData.class, "isFnLivestreamsAllowed");

    public static final Property<Boolean> enableShowPoiCheckins = new Property<Boolean>((Class<?>) ProjectData.class, "enableShowPoiCheckins");

    public static final Property<Boolean> enablePhotoStream = new Property<Boolean>((Class<?>) ProjectData.class, "enablePhotoStream");

    public static final Property<Boolean> enableHC = new Property<Boolean>((Class<?>) ProjectData.class, "enableHC");

    public static final Property<Boolean> hasOwnShop = new Property<Boolean>((Class<?>) ProjectData.class, "hasOwnShop");

    public static final Property<Boolean> hasOwnShopFn = new Property<Boolean>((Class<?>) ProjectData.class, "hasOwnShopFn");

    public static final Property<Boolean> enableMemeberGroup = new Property<Boolean>((Class<?>) ProjectData.class, "enableMemeberGroup");

    public static final Property<Boolean> enableBodycheck = new Property<Boolean>((Class<?>) ProjectData.class, "enableBodycheck");

    public static final Property<Boolean> enableRalveVex = new Property<Boolean>((Class<?>) ProjectData.class, "enableRalveVex");

    public static final Property<Boolean> enableFnRalveVex = new Property<Boolean>((Class<?>) ProjectData.class, "enableFnRalveVex");

    public static final Property<Boolean> enableLesMillsBaseContent = new Property<Boolean>((Class<?>) ProjectData.class, "enableLesMillsBaseContent");

    public static final Property<Boolean> enableLesMillsGfContent = new Property<Boolean>((Class<?>) ProjectData.class, "enableLesMillsGfContent");

    public static final Property<Boolean> enableLesMillsCycleContent = new Property<Boolean>((Class<?>) ProjectData.class, "enableLesMillsCycleContent");

    public static final Property<Boolean> enableLesMillsFullContent = new Property<Boolean>((Class<?>) ProjectData.class, "enableLesMillsFullContent");

    public static final Property<Boolean> enableVirtualCoach = new Property<Boolean>((Class<?>) ProjectData.class, "enableVirtualCoach");

    public static final Property<Boolean> enableAppointment = new Property<Boolean>((Class<?>) ProjectData.class, "enableAppointment");

    public static final Property<Boolean> enableQRCodeCheckIn = new Property<Boolean>((Class<?>) ProjectData.class, "enableQRCodeCheckIn");

    public static final Property<Boolean> enableFenbevia = new Property<Boolean>((Class<?>) ProjectData.class, "enableFenbevia");

    public static final Property<Boolean> enableEsolution = new Property<Boolean>((Class<?>) ProjectData.class, "enableEsolution");

    public static final Property<Boolean> enableLuci = new Property<Boolean>((Class<?>) ProjectData.class, "enableLuci");

    public static final Property<Boolean> enableMembershipManagement = new Property<Boolean>((Class<?>) ProjectData.class, "enableMembershipManagement");

    public static final Property<Boolean> enableEsolutionBooking = new Property<Boolean>((Class<?>) ProjectData.class, "enableEsolutionBooking");

    public static final Property<Boolean> enableEsolutionAppt = new Property<Boolean>((Class<?>) ProjectData.class, "enableEsolutionAppt");

    public static final Property<Boolean> enableKaiserConnection = new Property<Boolean>((Class<?>) ProjectData.class, "enableKaiserConnection");

    public static final Property<Boolean> enableCalculate = new Property<Boolean>((Class<?>) ProjectData.class, "enableCalculate");

    public static final Property<Boolean> enableWod = new Property<Boolean>((Class<?>) ProjectData.class, "enableWod");

    /**
     * Two TEXT title columns at positions 49 and 50 sit between boolean runs; as with every
     * column, their place in ALL_COLUMN_PROPERTIES, the SQL strings and both statement binders
     * must match.
     */
    public static final Property<String> trainingCatTitle = new Property<String>((Class<?>) ProjectData.class, "trainingCatTitle");

    public static final Property<String> nutritionCatTitle = new Property<String>((Class<?>) ProjectData.class, "nutritionCatTitle");

    /**
     * Second boolean run, positions 51 to 69, all INTEGER; enable_bring_friend keeps its
     * snake_case name both as Java field and as column name.
     */
    public static final Property<Boolean> enable_bring_friend = new Property<Boolean>((Class<?>) ProjectData.class, "enable_bring_friend");

    public static final Property<Boolean> enableRoutine = new Property<Boolean>((Class<?>) ProjectData.class, "enableRoutine");

    public static final Property<Boolean> autoTrackWorkouts = new Property<Boolean>((Class<?>) ProjectData.class, "autoTrackWorkouts");

    public static final Property<Boolean> enableFitpoint = new Property<Boolean>((Class<?>) ProjectData.class, "enableFitpoint");

    public static final Property<Boolean> enableFNSubscription = new Property<Boolean>((Class<?>) ProjectData.class, "enableFNSubscription");

    public static final Property<Boolean> enableFNSubscriptionFree = new Property<Boolean>((Class<?>) ProjectData.class, "enableFNSubscriptionFree");

    public static final Property<Boolean> enableEgymWellpass = new Property<Boolean>((Class<?>) ProjectData.class, "enableEgymWellpass");

    public static final Property<Boolean> enableMagicline = new Property<Boolean>((Class<?>) ProjectData.class, "enableMagicline");

    public static final Property<Boolean> enableEvent = new Property<Boolean>((Class<?>) ProjectData.class, "enableEvent");

    public static final Property<Boolean> shopPayStripe = new Property<Boolean>((Class<?>) ProjectData.class, "shopPayStripe");

    public static final Property<Boolean> enableCardioCockpit = new Property<Boolean>((Class<?>) ProjectData.class, "enableCardioCockpit");

    public static final Property<Boolean> enableSMSActivation = new Property<Boolean>((Class<?>) ProjectData.class, "enableSMSActivation");

    public static final Property<Boolean> enableSMSActivationMbs = new Property<Boolean>((Class<?>) ProjectData.class, "enableSMSActivationMbs");

    public static final Property<Boolean> enable_lockers = new Property<Boolean>((Class<?>) ProjectData.class, "enable_lockers");

    public static final Property<Boolean> enableMilon = new Property<Boolean>((Class<?>) ProjectData.class, "enableMilon");

    public static final Property<Boolean> enableMagiclineStudioUtilization = new Property<Boolean>((Class<?>) ProjectData.class, "enableMagiclineStudioUtilization");

    public static final Property<Boolean> isLanguageAllowed = new Property<Boolean>((Class<?>) ProjectData.class, "isLanguageAllowed");

    public static final Property<Boolean> enableBodyScanIQ = new Property<Boolean>((Class<?>) ProjectData.class, "enableBodyScanIQ");

    public static final Property<Boolean> enableWG = new Property<Boolean>((Class<?>) ProjectData.class, "enableWG");

    /**
     * Five TEXT content-type columns at positions 70 to 74; loadFromCursor sets them to null when
     * the cursor has no such column or holds NULL, unlike the boolean columns, which keep their
     * old value.
     */
    public static final Property<String> ralveVexContentType = new Property<String>((Class<?>) ProjectData.class, "ralveVexContentType");

    public static final Property<String> classScheduleContentType = new Property<String>((Class<?>) ProjectData.class, "classScheduleContentType");

    public static final Property<String> magazineContentType = new Property<String>((Class<?>) ProjectData.class, "magazineContentType");

    public static final Property<String> exercisesContentType = new Property<String>((Class<?>) ProjectData.class, "exercisesContentType");

    public static final Property<String> videosTutorialsContentType = new Property<String>((Class<?>) ProjectData.class, "videosTutorialsContentType");

    /**
     * Boolean columns at positions 75 and 76, the last two before the final column.
     */
    public static final Property<Boolean> enablePsTechIntegration = new Property<Boolean>((Class<?>) ProjectData.class, "enablePsTechIntegration");

    public static final Property<Boolean> enablePsTechBridge = new Property<Boolean>((Class<?>) ProjectData.class, "enablePsTechBridge");

    /**
     * The only property whose Java name differs from its column: the column is
     * enable_trial_training, so getProperty answers to that column name and not to the field name;
     * it is the 77th and last column in every list.
     */
    public static final Property<Boolean> enableTrialTraining = new Property<Boolean>((Class<?>) ProjectData.class, "enable_trial_training");

    /**
     * Lists the 77 properties in the same order as the column lists of the insert, update and
     * create SQL; getAllColumnProperties returns this very array, not a copy, so writing into it
     * changes it for every caller.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, webBaseUrl, webRouteAttendEvent, webRoutePoi, webRouteNews, webRoutePoiNews, webRouteEvent, isCountryAllowed, isMusicAllowed, currency, currency_position, price_separator, separator_before_decimal, bank_data_mandatory, passport_number_mandatory, passport_number_custom_title, readonly_first_name, readonly_last_name, readonly_birthdate, enablePopups, isBookingAllowed, isLivestreamsAllowed, isFnLivestreamsAllowed, enableShowPoiCheckins, enablePhotoStream, enableHC, hasOwnShop, hasOwnShopFn, enableMemeberGroup, enableBodycheck, enableRalveVex, enableFnRalveVex, enableLesMillsBaseContent, enableLesMillsGfContent, enableLesMillsCycleContent, enableLesMillsFullContent, enableVirtualCoach, enableAppointment, enableQRCodeCheckIn, enableFenbevia, enableEsolution, enableLuci, enableMembershipManagement, enableEsolutionBooking, enableEsolutionAppt, enableKaiserConnection, enableCalculate, enableWod, trainingCatTitle, nutritionCatTitle, enable_bring_friend, enableRoutine, autoTrackWorkouts, enableFitpoint, enableFNSubscription, enableFNSubscriptionFree, enableEgymWellpass, enableMagicline, enableEvent, shopPayStripe, enableCardioCockpit, enableSMSActivation, enableSMSActivationMbs, enable_lockers, enableMilon, enableMagiclineStudioUtilization, isLanguageAllowed, enableBodyScanIQ, enableWG, ralveVexContentType, classScheduleContentType, magazineContentType, exercisesContentType, videosTutorialsContentType, enablePsTechIntegration, enablePsTechBridge, enableTrialTraining};

    /**
     * The DatabaseDefinition passed here is handed to the base ModelAdapter, which ties this
     * adapter to that database for its statements and cache.
     */
    public ProjectDataAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    /**
     * Also used by both cache-aware loaders below to know which model type they build.
     */
    @Override
    public final Class<ProjectData> getModelClass() {
        return ProjectData.class;
    }

    /**
     * The name already carries backticks, the same quoted form used inside every hard-coded SQL
     * string here, so a rename has to change all of them together.
     */
    @Override
    public final String getTableName() {
        return "`ProjectData`";
    }

    /**
     * Returning true switches on the base adapter's cache paths; the overridden write and load
     * methods below call getModelCache and rely on that cache existing.
     */
    @Override
    public final boolean cachingEnabled() {
        return true;
    }

    /**
     * The single-row loader reads the id of the row through getCachingColumnValueFromCursor and
     * can reuse the cached instance for that id instead of building a fresh one.
     */
    @Override
    public final SingleModelLoader<ProjectData> createSingleModelLoader() {
        return new SingleKeyCacheableModelLoader<ProjectData>(getModelClass());
    }

    /**
     * Same single-key cache lookup as the single-row loader, applied to each row of a list query,
     * so two rows with equal ids resolve to the same cache key.
     */
    @Override
    public final ListModelLoader<ProjectData> createListModelLoader() {
        return new SingleKeyCacheableListModelLoader<ProjectData>(getModelClass());
    }

    /**
     * The cache key for a model is its id string; getCachingId and therefore every cache add and
     * remove in this class go through this method.
     */
    @Override
    public final Object getCachingColumnValueFromModel(ProjectData projectData) {
        return projectData.id;
    }

    /**
     * Looks the column up by its unquoted name, so the cursor given to the loaders must include
     * the id column for the cache lookup to find a key.
     */
    @Override
    public final Object getCachingColumnValueFromCursor(FlowCursor cursor) {
        return cursor.getString(cursor.getColumnIndex("id"));
    }

    /**
     * Delegating keeps the model side and the cursor side on the same key: a model with id "p1"
     * and a row whose id column holds "p1" both give the String key "p1".
     */
    @Override
    public final Object getCachingId(ProjectData projectData) {
        return getCachingColumnValueFromModel(projectData);
    }

    /**
     * The single caching column, in quoted form; it must name the same column that
     * getCachingColumnValueFromModel and getCachingColumnValueFromCursor read.
     */
    @Override
    public final String[] createCachingColumns() {
        return new String[]{"`id`"};
    }

    /**
     * Hands out the shared static array; see ALL_COLUMN_PROPERTIES for why its order matters.
     */
    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    /**
     * The loaders fill this fresh instance through loadFromCursor, so any boolean column absent or
     * NULL in the cursor keeps whatever default ProjectData itself gives the field.
     */
    @Override
    public final ProjectData newInstance() {
        return new ProjectData();
    }

    /**
     * 77 column names and 77 placeholders; bindToInsertStatement fills placeholder n with the
     * column at position n when its offset is 0, so placeholder 8 takes isCountryAllowed as 1 or
     * 0.
     */
    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `ProjectData`(`id`,`webBaseUrl`,`webRouteAttendEvent`,`webRoutePoi`,`webRouteNews`,`webRoutePoiNews`,`webRouteEvent`,`isCountryAllowed`,`isMusicAllowed`,`currency`,`currency_position`,`price_separator`,`separator_before_decimal`,`bank_data_mandatory`,`passport_number_mandatory`,`passport_number_custom_title`,`readonly_first_name`,`readonly_last_name`,`readonly_birthdate`,`enablePopups`,`isBookingAllowed`,`isLivestreamsAllowed`,`isFnLivestreamsAllowed`,`enableShowPoiCheckins`,`enablePhotoStream`,`enableHC`,`hasOwnShop`,`hasOwnShopFn`,`enableMemeberGroup`,`enableBodycheck`,`enableRalveVex`,`enableFnRalveVex`,`enableLesMillsBaseContent`,`enableLesMillsGfContent`,`enableLesMillsCycleContent`,`enableLesMillsFullContent`,`enableVirtualCoach`,`enableAppointment`,`enableQRCodeCheckIn`,`enableFenbevia`,`enableEsolution`,`enableLuci`,`enableMembershipManagement`,`enableEsolutionBooking`,`enableEsolutionAppt`,`enableKaiserConnection`,`enableCalculate`,`enableWod`,`trainingCatTitle`,`nutritionCatTitle`,`enable_bring_friend`,`enableRoutine`,`autoTrackWorkouts`,`enableFitpoint`,`enableFNSubscription`,`enableFNSubscriptionFree`,`enableEgymWellpass`,`enableMagicline`,`enableEvent`,`shopPayStripe`,`enableCardioCockpit`,`enableSMSActivation`,`enableSMSActivationMbs`,`enable_lockers`,`enableMilon`,`enableMagiclineStudioUtilization`,`isLanguageAllowed`,`enableBodyScanIQ`,`enableWG`,`ralveVexContentType`,`classScheduleContentType`,`magazineContentType`,`exercisesContentType`,`videosTutorialsContentType`,`enablePsTechIntegration`,`enablePsTechBridge`,`enable_trial_training`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Because of IF NOT EXISTS this does nothing when the table is already there, so a column
     * added to this string is not added to an existing table by this statement alone; TEXT is used
     * for strings and INTEGER for booleans.
     */
    @Override
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `ProjectData`(`id` TEXT, `webBaseUrl` TEXT, `webRouteAttendEvent` TEXT, `webRoutePoi` TEXT, `webRouteNews` TEXT, `webRoutePoiNews` TEXT, `webRouteEvent` TEXT, `isCountryAllowed` INTEGER, `isMusicAllowed` INTEGER, `currency` TEXT, `currency_position` TEXT, `price_separator` TEXT, `separator_before_decimal` TEXT, `bank_data_mandatory` INTEGER, `passport_number_mandatory` INTEGER, `passport_number_custom_title` TEXT, `readonly_first_name` INTEGER, `readonly_last_name` INTEGER, `readonly_birthdate` INTEGER, `enablePopups` INTEGER, `isBookingAllowed` INTEGER, `isLivestreamsAllowed` INTEGER, `isFnLivestreamsAllowed` INTEGER, `enableShowPoiCheckins` INTEGER, `enablePhotoStream` INTEGER, `enableHC` INTEGER, `hasOwnShop` INTEGER, `hasOwnShopFn` INTEGER, `enableMemeberGroup` INTEGER, `enableBodycheck` INTEGER, `enableRalveVex` INTEGER, `enableFnRalveVex` INTEGER, `enableLesMillsBaseContent` INTEGER, `enableLesMillsGfContent` INTEGER, `enableLesMillsCycleContent` INTEGER, `enableLesMillsFullContent` INTEGER, `enableVirtualCoach` INTEGER, `enableAppointment` INTEGER, `enableQRCodeCheckIn` INTEGER, `enableFenbevia` INTEGER, `enableEsolution` INTEGER, `enableLuci` INTEGER, `enableMembershipManagement` INTEGER, `enableEsolutionBooking` INTEGER, `enableEsolutionAppt` INTEGER, `enableKaiserConnection` INTEGER, `enableCalculate` INTEGER, `enableWod` INTEGER, `trainingCatTitle` TEXT, `nutritionCatTitle` TEXT, `enable_bring_friend` INTEGER, `enableRoutine` INTEGER, `autoTrackWorkouts` INTEGER, `enableFitpoint` INTEGER, `enableFNSubscription` INTEGER, `enableFNSubscriptionFree` INTEGER, `enableEgymWellpass` INTEGER, `enableMagicline` INTEGER, `enableEvent` INTEGER, `shopPayStripe` INTEGER, `enableCardioCockpit` INTEGER, `enableSMSActivation` INTEGER, `enableSMSActivationMbs` INTEGER, `enable_lockers` INTEGER, `enableMilon` INTEGER, `enableMagiclineStudioUtilization` INTEGER, `isLanguageAllowed` INTEGER, `enableBodyScanIQ` INTEGER, `enableWG` INTEGER, `ralveVexContentType` TEXT, `classScheduleContentType` TEXT, `magazineContentType` TEXT, `exercisesContentType` TEXT, `videosTutorialsContentType` TEXT, `enablePsTechIntegration` INTEGER, `enablePsTechBridge` INTEGER, `enable_trial_training` INTEGER, PRIMARY KEY(`id`))";
    }

    /**
     * 78 placeholders: 77 SET values in column order, then the WHERE id value;
     * bindToUpdateStatement fills them with fixed indices 1 to 78.
     */
    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `ProjectData` SET `id`=?,`webBaseUrl`=?,`webRouteAttendEvent`=?,`webRoutePoi`=?,`webRouteNews`=?,`webRoutePoiNews`=?,`webRouteEvent`=?,`isCountryAllowed`=?,`isMusicAllowed`=?,`currency`=?,`currency_position`=?,`price_separator`=?,`separator_before_decimal`=?,`bank_data_mandatory`=?,`passport_number_mandatory`=?,`passport_number_custom_title`=?,`readonly_first_name`=?,`readonly_last_name`=?,`readonly_birthdate`=?,`enablePopups`=?,`isBookingAllowed`=?,`isLivestreamsAllowed`=?,`isFnLivestreamsAllowed`=?,`enableShowPoiCheckins`=?,`enablePhotoStream`=?,`enableHC`=?,`hasOwnShop`=?,`hasOwnShopFn`=?,`enableMemeberGroup`=?,`enableBodycheck`=?,`enableRalveVex`=?,`enableFnRalveVex`=?,`enableLesMillsBaseContent`=?,`enableLesMillsGfContent`=?,`enableLesMillsCycleContent`=?,`enableLesMillsFullContent`=?,`enableVirtualCoach`=?,`enableAppointment`=?,`enableQRCodeCheckIn`=?,`enableFenbevia`=?,`enableEsolution`=?,`enableLuci`=?,`enableMembershipManagement`=?,`enableEsolutionBooking`=?,`enableEsolutionAppt`=?,`enableKaiserConnection`=?,`enableCalculate`=?,`enableWod`=?,`trainingCatTitle`=?,`nutritionCatTitle`=?,`enable_bring_friend`=?,`enableRoutine`=?,`autoTrackWorkouts`=?,`enableFitpoint`=?,`enableFNSubscription`=?,`enableFNSubscriptionFree`=?,`enableEgymWellpass`=?,`enableMagicline`=?,`enableEvent`=?,`shopPayStripe`=?,`enableCardioCockpit`=?,`enableSMSActivation`=?,`enableSMSActivationMbs`=?,`enable_lockers`=?,`enableMilon`=?,`enableMagiclineStudioUtilization`=?,`isLanguageAllowed`=?,`enableBodyScanIQ`=?,`enableWG`=?,`ralveVexContentType`=?,`classScheduleContentType`=?,`magazineContentType`=?,`exercisesContentType`=?,`videosTutorialsContentType`=?,`enablePsTechIntegration`=?,`enablePsTechBridge`=?,`enable_trial_training`=? WHERE `id`=?";
    }

    /**
     * One placeholder, filled with the model's id by bindToDeleteStatement.
     */
    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `ProjectData` WHERE `id`=?";
    }

    /**
     * List saves go through a cacheable saver wrapped around this adapter's single-model saver, so
     * batch writes use the same cache-aware path as single ones.
     */
    @Override
    protected final CacheableListModelSaver<ProjectData> createListModelSaver() {
        return new CacheableListModelSaver<ProjectData>(getModelSaver());
    }

    /**
     * Builds the column-to-value map used for ContentValues-based inserts; keys use the same
     * backtick-quoted names as the SQL strings, strings go in as they are and booleans as Integer
     * 1 or 0.
     */
    @Override
    public final void bindToInsertValues(ContentValues contentValues, ProjectData projectData) {
        // ContentValues is a map, so unlike statement binding the order of these puts has no
        // effect; only the key spelling must match the column exactly, and a null id is put as a
        // null value.
        contentValues.put("`id`", projectData.id);
        contentValues.put("`webBaseUrl`", projectData.webBaseUrl);
        contentValues.put("`webRouteAttendEvent`", projectData.webRouteAttendEvent);
        contentValues.put("`webRoutePoi`", projectData.webRoutePoi);
        contentValues.put("`webRouteNews`", projectData.webRouteNews);
        contentValues.put("`webRoutePoiNews`", projectData.webRoutePoiNews);
        contentValues.put("`webRouteEvent`", projectData.webRouteEvent);
        // Boxing 1 or 0 with Integer.valueOf picks the Integer put overload, so the INTEGER column
        // receives a number; example: isCountryAllowed true stores 1, false stores 0.
        contentValues.put("`isCountryAllowed`", Integer.valueOf(projectData.isCountryAllowed ? 1 : 0));
        contentValues.put("`isMusicAllowed`", Integer.valueOf(projectData.isMusicAllowed ? 1 : 0));
        contentValues.put("`currency`", projectData.currency);
        contentValues.put("`currency_position`", projectData.currency_position);
        contentValues.put("`price_separator`", projectData.price_separator);
        contentValues.put("`separator_before_decimal`", projectData.separator_before_decimal);
        // Same 1 or 0 conversion as the other booleans; the string column between these booleans
        // goes in unchanged.
        contentValues.put("`bank_data_mandatory`", Integer.valueOf(projectData.bank_data_mandatory ? 1 : 0));
        contentValues.put("`passport_number_mandatory`", Integer.valueOf(projectData.passport_number_mandatory ? 1 : 0));
        contentValues.put("`passport_number_custom_title`", projectData.passport_number_custom_title);
        contentValues.put("`readonly_first_name`", Integer.valueOf(projectData.readonly_first_name ? 1 : 0));
        contentValues.put("`readonly_last_name`", Integer.valueOf(projectData.readonly_last_name ? 1 : 0));
        contentValues.put("`readonly_birthdate`", Integer.valueOf(projectData.readonly_birthdate ? 1 : 0));
        contentValues.put("`enablePopups`", Integer.valueOf(projectData.enablePopups ? 1 : 0));
        contentValues.put("`isBookingAllowed`", Integer.valueOf(projectData.isBookingAllowed ? 1 : 0));
        contentValues.put("`isLivestreamsAllowed`", Integer.valueOf(projectData.isLivestreamsAllowed ? 1 : 0));
        contentValues.put("`isFnLivestreamsAllowed`", Integer.valueOf(projectData.isFnLivestreamsAllowed ? 1 : 0));
        contentValues.put("`enableShowPoiCheckins`", Integer.valueOf(projectData.enableShowPoiCheckins ? 1 : 0));
        contentValues.put("`enablePhotoStream`", Integer.valueOf(projectData.enablePhotoStream ? 1 : 0));
        contentValues.put("`enableHC`", Integer.valueOf(projectData.enableHC ? 1 : 0));
        contentValues.put("`hasOwnShop`", Integer.valueOf(projectData.hasOwnShop ? 1 : 0));
        contentValues.put("`hasOwnShopFn`", Integer.valueOf(projectData.hasOwnShopFn ? 1 : 0));
        contentValues.put("`enableMemeberGroup`", Integer.valueOf(projectData.enableMemeberGroup ? 1 : 0));
        contentValues.put("`enableBodycheck`", Integer.valueOf(projectData.enableBodycheck ? 1 : 0));
        contentValues.put("`enableRalveVex`", Integer.valueOf(projectData.enableRalveVex ? 1 : 0));
        contentValues.put("`enableFnRalveVex`", Integer.valueOf(projectData.enableFnRalveVex ? 1 : 0));
        contentValues.put("`enableLesMillsBaseContent`", Integer.valueOf(projectData.enableLesMillsBaseContent ? 1 : 0));
        contentValues.put("`enableLesMillsGfContent`", Integer.valueOf(projectData.enableLesMillsGfContent ? 1 : 0));
        contentValues.put("`enableLesMillsCycleContent`", Integer.valueOf(projectData.enableLesMillsCycleContent ? 1 : 0));
        contentValues.put("`enableLesMillsFullContent`", Integer.valueOf(projectData.enableLesMillsFullContent ? 1 : 0));
        contentValues.put("`enableVirtualCoach`", Integer.valueOf(projectData.enableVirtualCoach ? 1 : 0));
        contentValues.put("`enableAppointment`", Integer.valueOf(projectData.enableAppointment ? 1 : 0));
        contentValues.put("`enableQRCodeCheckIn`", Integer.valueOf(projectData.enableQRCodeCheckIn ? 1 : 0));
        contentValues.put("`enableFenbevia`", Integer.valueOf(projectData.enableFenbevia ? 1 : 0));
        contentValues.put("`enableEsolution`", Integer.valueOf(projectData.enableEsolution ? 1 : 0));
        contentValues.put("`enableLuci`", Integer.valueOf(projectData.enableLuci ? 1 : 0));
        contentValues.put("`enableMembershipManagement`", Integer.valueOf(projectData.enableMembershipManagement ? 1 : 0));
        contentValues.put("`enableEsolutionBooking`", Integer.valueOf(projectData.enableEsolutionBooking ? 1 : 0));
        contentValues.put("`enableEsolutionAppt`", Integer.valueOf(projectData.enableEsolutionAppt ? 1 : 0));
        contentValues.put("`enableKaiserConnection`", Integer.valueOf(projectData.enableKaiserConnection ? 1 : 0));
        contentValues.put("`enableCalculate`", Integer.valueOf(projectData.enableCalculate ? 1 : 0));
        contentValues.put("`enableWod`", Integer.valueOf(projectData.enableWod ? 1 : 0));
        // The two title strings are put unchanged; a null title becomes a NULL column value.
        contentValues.put("`trainingCatTitle`", projectData.trainingCatTitle);
        contentValues.put("`nutritionCatTitle`", projectData.nutritionCatTitle);
        contentValues.put("`enable_bring_friend`", Integer.valueOf(projectData.enable_bring_friend ? 1 : 0));
        contentValues.put("`enableRoutine`", Integer.valueOf(projectData.enableRoutine ? 1 : 0));
        contentValues.put("`autoTrackWorkouts`", Integer.valueOf(projectData.autoTrackWorkouts ? 1 : 0));
        contentValues.put("`enableFitpoint`", Integer.valueOf(projectData.enableFitpoint ? 1 : 0));
        contentValues.put("`enableFNSubscription`", Integer.valueOf(projectData.enableFNSubscription ? 1 : 0));
        contentValues.put("`enableFNSubscriptionFree`", Integer.valueOf(projectData.enableFNSubscriptionFree ? 1 : 0));
        contentValues.put("`enableEgymWellpass`", Integer.valueOf(projectData.enableEgymWellpass ? 1 : 0));
        contentValues.put("`enableMagicline`", Integer.valueOf(projectData.enableMagicline ? 1 : 0));
        contentValues.put("`enableEvent`", Integer.valueOf(projectData.enableEvent ? 1 : 0));
        contentValues.put("`shopPayStripe`", Integer.valueOf(projectData.shopPayStripe ? 1 : 0));
        contentValues.put("`enableCardioCockpit`", Integer.valueOf(projectData.enableCardioCockpit ? 1 : 0));
        contentValues.put("`enableSMSActivation`", Integer.valueOf(projectData.enableSMSActivation ? 1 : 0));
        contentValues.put("`enableSMSActivationMbs`", Integer.valueOf(projectData.enableSMSActivationMbs ? 1 : 0));
        contentValues.put("`enable_lockers`", Integer.valueOf(projectData.enable_lockers ? 1 : 0));
        contentValues.put("`enableMilon`", Integer.valueOf(projectData.enableMilon ? 1 : 0));
        contentValues.put("`enableMagiclineStudioUtilization`", Integer.valueOf(projectData.enableMagiclineStudioUtilization ? 1 : 0));
        contentValues.put("`isLanguageAllowed`", Integer.valueOf(projectData.isLanguageAllowed ? 1 : 0));
        contentValues.put("`enableBodyScanIQ`", Integer.valueOf(projectData.enableBodyScanIQ ? 1 : 0));
        contentValues.put("`enableWG`", Integer.valueOf(projectData.enableWG ? 1 : 0));
        // The five content-type strings are put unchanged, with null kept as null.
        contentValues.put("`ralveVexContentType`", projectData.ralveVexContentType);
        contentValues.put("`classScheduleContentType`", projectData.classScheduleContentType);
        contentValues.put("`magazineContentType`", projectData.magazineContentType);
        contentValues.put("`exercisesContentType`", projectData.exercisesContentType);
        contentValues.put("`videosTutorialsContentType`", projectData.videosTutorialsContentType);
        contentValues.put("`enablePsTechIntegration`", Integer.valueOf(projectData.enablePsTechIntegration ? 1 : 0));
        contentValues.put("`enablePsTechBridge`", Integer.valueOf(projectData.enablePsTechBridge ? 1 : 0));
        // Last key, matching the last column of the create statement; a column missing here would
        // be left to the table default on ContentValues inserts.
        contentValues.put("`enable_trial_training`", Integer.valueOf(projectData.enable_trial_training ? 1 : 0));
    }

    /**
     * Every index is offset by i, so the same binder can fill the insert values starting after i
     * earlier placeholders; with i equal to 0, id lands on placeholder 1 and enable_trial_training
     * on 77, matching getCompiledStatementQuery.
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, ProjectData projectData, int i) {
        // The column list of the insert starts with id, so it takes index 1 + i; bindStringOrNull
        // binds SQL NULL when the id field is null.
        databaseStatement.bindStringOrNull(1 + i, projectData.id);
        databaseStatement.bindStringOrNull(2 + i, projectData.webBaseUrl);
        databaseStatement.bindStringOrNull(3 + i, projectData.webRouteAttendEvent);
        databaseStatement.bindStringOrNull(4 + i, projectData.webRoutePoi);
        databaseStatement.bindStringOrNull(5 + i, projectData.webRouteNews);
        databaseStatement.bindStringOrNull(6 + i, projectData.webRoutePoiNews);
        databaseStatement.bindStringOrNull(7 + i, projectData.webRouteEvent);
        // Booleans go through bindLong as 1L or 0L because the columns are INTEGER; with i equal
        // to 0, isCountryAllowed true binds 1 at index 8.
        databaseStatement.bindLong(8 + i, projectData.isCountryAllowed ? 1L : 0L);
        databaseStatement.bindLong(9 + i, projectData.isMusicAllowed ? 1L : 0L);
        // Indices 10 to 13 + i carry the four currency-related strings, in the same order as the
        // insert column list.
        databaseStatement.bindStringOrNull(10 + i, projectData.currency);
        databaseStatement.bindStringOrNull(11 + i, projectData.currency_position);
        databaseStatement.bindStringOrNull(12 + i, projectData.price_separator);
        databaseStatement.bindStringOrNull(13 + i, projectData.separator_before_decimal);
        databaseStatement.bindLong(14 + i, projectData.bank_data_mandatory ? 1L : 0L);
        databaseStatement.bindLong(15 + i, projectData.passport_number_mandatory ? 1L : 0L);
        // A string in the middle of the booleans at index 16 + i; if it were bound with bindLong
        // or moved, every later index would be off by the same amount.
        databaseStatement.bindStringOrNull(16 + i, projectData.passport_number_custom_title);
        databaseStatement.bindLong(17 + i, projectData.readonly_first_name ? 1L : 0L);
        databaseStatement.bindLong(18 + i, projectData.readonly_last_name ? 1L : 0L);
        databaseStatement.bindLong(19 + i, projectData.readonly_birthdate ? 1L : 0L);
        // Indices 20 to 48 + i are all booleans in one unbroken run, matching the INTEGER columns
        // from enablePopups to enableWod.
        databaseStatement.bindLong(20 + i, projectData.enablePopups ? 1L : 0L);
        databaseStatement.bindLong(21 + i, projectData.isBookingAllowed ? 1L : 0L);
        databaseStatement.bindLong(22 + i, projectData.isLivestreamsAllowed ? 1L : 0L);
        databaseStatement.bindLong(23 + i, projectData.isFnLivestreamsAllowed ? 1L : 0L);
        databaseStatement.bindLong(24 + i, projectData.enableShowPoiCheckins ? 1L : 0L);
        databaseStatement.bindLong(25 + i, projectData.enablePhotoStream ? 1L : 0L);
        databaseStatement.bindLong(26 + i, projectData.enableHC ? 1L : 0L);
        databaseStatement.bindLong(27 + i, projectData.hasOwnShop ? 1L : 0L);
        databaseStatement.bindLong(28 + i, projectData.hasOwnShopFn ? 1L : 0L);
        databaseStatement.bindLong(29 + i, projectData.enableMemeberGroup ? 1L : 0L);
        databaseStatement.bindLong(30 + i, projectData.enableBodycheck ? 1L : 0L);
        databaseStatement.bindLong(31 + i, projectData.enableRalveVex ? 1L : 0L);
        databaseStatement.bindLong(32 + i, projectData.enableFnRalveVex ? 1L : 0L);
        databaseStatement.bindLong(33 + i, projectData.enableLesMillsBaseContent ? 1L : 0L);
        databaseStatement.bindLong(34 + i, projectData.enableLesMillsGfContent ? 1L : 0L);
        databaseStatement.bindLong(35 + i, projectData.enableLesMillsCycleContent ? 1L : 0L);
        databaseStatement.bindLong(36 + i, projectData.enableLesMillsFullContent ? 1L : 0L);
        databaseStatement.bindLong(37 + i, projectData.enableVirtualCoach ? 1L : 0L);
        databaseStatement.bindLong(38 + i, projectData.enableAppointment ? 1L : 0L);
        databaseStatement.bindLong(39 + i, projectData.enableQRCodeCheckIn ? 1L : 0L);
        databaseStatement.bindLong(40 + i, projectData.enableFenbevia ? 1L : 0L);
        databaseStatement.bindLong(41 + i, projectData.enableEsolution ? 1L : 0L);
        databaseStatement.bindLong(42 + i, projectData.enableLuci ? 1L : 0L);
        databaseStatement.bindLong(43 + i, projectData.enableMembershipManagement ? 1L : 0L);
        databaseStatement.bindLong(44 + i, projectData.enableEsolutionBooking ? 1L : 0L);
        databaseStatement.bindLong(45 + i, projectData.enableEsolutionAppt ? 1L : 0L);
        databaseStatement.bindLong(46 + i, projectData.enableKaiserConnection ? 1L : 0L);
        databaseStatement.bindLong(47 + i, projectData.enableCalculate ? 1L : 0L);
        databaseStatement.bindLong(48 + i, projectData.enableWod ? 1L : 0L);
        // Indices 49 and 50 + i are the two title strings; the boolean run resumes at 51.
        databaseStatement.bindStringOrNull(49 + i, projectData.trainingCatTitle);
        databaseStatement.bindStringOrNull(50 + i, projectData.nutritionCatTitle);
        databaseStatement.bindLong(51 + i, projectData.enable_bring_friend ? 1L : 0L);
        databaseStatement.bindLong(52 + i, projectData.enableRoutine ? 1L : 0L);
        databaseStatement.bindLong(53 + i, projectData.autoTrackWorkouts ? 1L : 0L);
        databaseStatement.bindLong(54 + i, projectData.enableFitpoint ? 1L : 0L);
        databaseStatement.bindLong(55 + i, projectData.enableFNSubscription ? 1L : 0L);
        databaseStatement.bindLong(56 + i, projectData.enableFNSubscriptionFree ? 1L : 0L);
        databaseStatement.bindLong(57 + i, projectData.enableEgymWellpass ? 1L : 0L);
        databaseStatement.bindLong(58 + i, projectData.enableMagicline ? 1L : 0L);
        databaseStatement.bindLong(59 + i, projectData.enableEvent ? 1L : 0L);
        databaseStatement.bindLong(60 + i, projectData.shopPayStripe ? 1L : 0L);
        databaseStatement.bindLong(61 + i, projectData.enableCardioCockpit ? 1L : 0L);
        databaseStatement.bindLong(62 + i, projectData.enableSMSActivation ? 1L : 0L);
        databaseStatement.bindLong(63 + i, projectData.enableSMSActivationMbs ? 1L : 0L);
        databaseStatement.bindLong(64 + i, projectData.enable_lockers ? 1L : 0L);
        databaseStatement.bindLong(65 + i, projectData.enableMilon ? 1L : 0L);
        databaseStatement.bindLong(66 + i, projectData.enableMagiclineStudioUtilization ? 1L : 0L);
        databaseStatement.bindLong(67 + i, projectData.isLanguageAllowed ? 1L : 0L);
        databaseStatement.bindLong(68 + i, projectData.enableBodyScanIQ ? 1L : 0L);
        databaseStatement.bindLong(69 + i, projectData.enableWG ? 1L : 0L);
        // Indices 70 to 74 + i carry the five content-type strings.
        databaseStatement.bindStringOrNull(70 + i, projectData.ralveVexContentType);
        databaseStatement.bindStringOrNull(71 + i, projectData.classScheduleContentType);
        databaseStatement.bindStringOrNull(72 + i, projectData.magazineContentType);
        databaseStatement.bindStringOrNull(73 + i, projectData.exercisesContentType);
        databaseStatement.bindStringOrNull(74 + i, projectData.videosTutorialsContentType);
        databaseStatement.bindLong(75 + i, projectData.enablePsTechIntegration ? 1L : 0L);
        databaseStatement.bindLong(76 + i, projectData.enablePsTechBridge ? 1L : 0L);
        // Index 77 + i is the last; the insert has exactly 77 placeholders, so nothing is bound
        // after this.
        databaseStatement.bindLong(77 + i, projectData.enable_trial_training ? 1L : 0L);
    }

    /**
     * Uses fixed indices without an offset because the update statement has one layout: 77 SET
     * values followed by the WHERE id at 78.
     */
    @Override
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, ProjectData projectData) {
        // The first SET value writes the model's current id back into the id column.
        databaseStatement.bindStringOrNull(1, projectData.id);
        databaseStatement.bindStringOrNull(2, projectData.webBaseUrl);
        databaseStatement.bindStringOrNull(3, projectData.webRouteAttendEvent);
        databaseStatement.bindStringOrNull(4, projectData.webRoutePoi);
        databaseStatement.bindStringOrNull(5, projectData.webRouteNews);
        databaseStatement.bindStringOrNull(6, projectData.webRoutePoiNews);
        databaseStatement.bindStringOrNull(7, projectData.webRouteEvent);
        // Boolean SET values are bound as 1L or 0L at the same positions the insert uses, 8
        // onward.
        databaseStatement.bindLong(8, projectData.isCountryAllowed ? 1L : 0L);
        databaseStatement.bindLong(9, projectData.isMusicAllowed ? 1L : 0L);
        databaseStatement.bindStringOrNull(10, projectData.currency);
        databaseStatement.bindStringOrNull(11, projectData.currency_position);
        databaseStatement.bindStringOrNull(12, projectData.price_separator);
        databaseStatement.bindStringOrNull(13, projectData.separator_before_decimal);
        databaseStatement.bindLong(14, projectData.bank_data_mandatory ? 1L : 0L);
        databaseStatement.bindLong(15, projectData.passport_number_mandatory ? 1L : 0L);
        databaseStatement.bindStringOrNull(16, projectData.passport_number_custom_title);
        databaseStatement.bindLong(17, projectData.readonly_first_name ? 1L : 0L);
        databaseStatement.bindLong(18, projectData.readonly_last_name ? 1L : 0L);
        databaseStatement.bindLong(19, projectData.readonly_birthdate ? 1L : 0L);
        databaseStatement.bindLong(20, projectData.enablePopups ? 1L : 0L);
        databaseStatement.bindLong(21, projectData.isBookingAllowed ? 1L : 0L);
        databaseStatement.bindLong(22, projectData.isLivestreamsAllowed ? 1L : 0L);
        databaseStatement.bindLong(23, projectData.isFnLivestreamsAllowed ? 1L : 0L);
        databaseStatement.bindLong(24, projectData.enableShowPoiCheckins ? 1L : 0L);
        databaseStatement.bindLong(25, projectData.enablePhotoStream ? 1L : 0L);
        databaseStatement.bindLong(26, projectData.enableHC ? 1L : 0L);
        databaseStatement.bindLong(27, projectData.hasOwnShop ? 1L : 0L);
        databaseStatement.bindLong(28, projectData.hasOwnShopFn ? 1L : 0L);
        databaseStatement.bindLong(29, projectData.enableMemeberGroup ? 1L : 0L);
        databaseStatement.bindLong(30, projectData.enableBodycheck ? 1L : 0L);
        databaseStatement.bindLong(31, projectData.enableRalveVex ? 1L : 0L);
        databaseStatement.bindLong(32, projectData.enableFnRalveVex ? 1L : 0L);
        databaseStatement.bindLong(33, projectData.enableLesMillsBaseContent ? 1L : 0L);
        databaseStatement.bindLong(34, projectData.enableLesMillsGfContent ? 1L : 0L);
        databaseStatement.bindLong(35, projectData.enableLesMillsCycleContent ? 1L : 0L);
        databaseStatement.bindLong(36, projectData.enableLesMillsFullContent ? 1L : 0L);
        databaseStatement.bindLong(37, projectData.enableVirtualCoach ? 1L : 0L);
        databaseStatement.bindLong(38, projectData.enableAppointment ? 1L : 0L);
        databaseStatement.bindLong(39, projectData.enableQRCodeCheckIn ? 1L : 0L);
        databaseStatement.bindLong(40, projectData.enableFenbevia ? 1L : 0L);
        databaseStatement.bindLong(41, projectData.enableEsolution ? 1L : 0L);
        databaseStatement.bindLong(42, projectData.enableLuci ? 1L : 0L);
        databaseStatement.bindLong(43, projectData.enableMembershipManagement ? 1L : 0L);
        databaseStatement.bindLong(44, projectData.enableEsolutionBooking ? 1L : 0L);
        databaseStatement.bindLong(45, projectData.enableEsolutionAppt ? 1L : 0L);
        databaseStatement.bindLong(46, projectData.enableKaiserConnection ? 1L : 0L);
        databaseStatement.bindLong(47, projectData.enableCalculate ? 1L : 0L);
        databaseStatement.bindLong(48, projectData.enableWod ? 1L : 0L);
        // Same title strings at 49 and 50 as in the insert.
        databaseStatement.bindStringOrNull(49, projectData.trainingCatTitle);
        databaseStatement.bindStringOrNull(50, projectData.nutritionCatTitle);
        databaseStatement.bindLong(51, projectData.enable_bring_friend ? 1L : 0L);
        databaseStatement.bindLong(52, projectData.enableRoutine ? 1L : 0L);
        databaseStatement.bindLong(53, projectData.autoTrackWorkouts ? 1L : 0L);
        databaseStatement.bindLong(54, projectData.enableFitpoint ? 1L : 0L);
        databaseStatement.bindLong(55, projectData.enableFNSubscription ? 1L : 0L);
        databaseStatement.bindLong(56, projectData.enableFNSubscriptionFree ? 1L : 0L);
        databaseStatement.bindLong(57, projectData.enableEgymWellpass ? 1L : 0L);
        databaseStatement.bindLong(58, projectData.enableMagicline ? 1L : 0L);
        databaseStatement.bindLong(59, projectData.enableEvent ? 1L : 0L);
        databaseStatement.bindLong(60, projectData.shopPayStripe ? 1L : 0L);
        databaseStatement.bindLong(61, projectData.enableCardioCockpit ? 1L : 0L);
        databaseStatement.bindLong(62, projectData.enableSMSActivation ? 1L : 0L);
        databaseStatement.bindLong(63, projectData.enableSMSActivationMbs ? 1L : 0L);
        databaseStatement.bindLong(64, projectData.enable_lockers ? 1L : 0L);
        databaseStatement.bindLong(65, projectData.enableMilon ? 1L : 0L);
        databaseStatement.bindLong(66, projectData.enableMagiclineStudioUtilization ? 1L : 0L);
        databaseStatement.bindLong(67, projectData.isLanguageAllowed ? 1L : 0L);
        databaseStatement.bindLong(68, projectData.enableBodyScanIQ ? 1L : 0L);
        databaseStatement.bindLong(69, projectData.enableWG ? 1L : 0L);
        // Content-type strings at 70 to 74, as in the insert.
        databaseStatement.bindStringOrNull(70, projectData.ralveVexContentType);
        databaseStatement.bindStringOrNull(71, projectData.classScheduleContentType);
        databaseStatement.bindStringOrNull(72, projectData.magazineContentType);
        databaseStatement.bindStringOrNull(73, projectData.exercisesContentType);
        databaseStatement.bindStringOrNull(74, projectData.videosTutorialsContentType);
        databaseStatement.bindLong(75, projectData.enablePsTechIntegration ? 1L : 0L);
        databaseStatement.bindLong(76, projectData.enablePsTechBridge ? 1L : 0L);
        databaseStatement.bindLong(77, projectData.enable_trial_training ? 1L : 0L);
        // The WHERE value is again the model's current id, so the row updated is the one whose id
        // equals the field now; a row stored under an earlier id value is not touched by this
        // statement.
        databaseStatement.bindStringOrNull(78, projectData.id);
    }

    /**
     * Fills the one placeholder of getDeleteStatementQuery with the model's id.
     */
    @Override
    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, ProjectData projectData) {
        databaseStatement.bindStringOrNull(1, projectData.id);
    }

    /**
     * The cache entry is removed before the base delete runs and whatever that delete returns, so
     * after this call the cache no longer holds this id and a later lookup reads the table again.
     */
    @Override
    public final boolean delete(ProjectData projectData) {
        getModelCache().removeModel(getCachingId(projectData));
        return super.delete(projectData);
    }

    /**
     * Same eviction as the other delete, for callers that already hold a DatabaseWrapper; the base
     * delete then runs on that wrapper.
     */
    @Override
    public final boolean delete(ProjectData projectData, DatabaseWrapper wrapper) {
        getModelCache().removeModel(getCachingId(projectData));
        return super.delete(projectData, wrapper);
    }

    /**
     * The base insert runs first and its long result is returned unchanged; the instance itself is
     * then put into the cache under its id whatever that result was, so later edits to the object
     * are seen through the cache before any further write.
     */
    @Override
    public final long insert(ProjectData projectData, DatabaseWrapper wrapper) {
        long insert = super.insert(projectData, wrapper);
        getModelCache().addModel(getCachingId(projectData), projectData);
        return insert;
    }

    /**
     * Same as the wrapper overload: base insert, then cache the instance under its id.
     */
    @Override
    public final long insert(ProjectData projectData) {
        long insert = super.insert(projectData);
        getModelCache().addModel(getCachingId(projectData), projectData);
        return insert;
    }

    /**
     * The base save inserts or updates the row; afterwards the same instance is put into the cache
     * under its id, replacing any earlier entry for that id, and the base result is returned.
     */
    @Override
    public final boolean save(ProjectData projectData) {
        boolean save = super.save(projectData);
        getModelCache().addModel(getCachingId(projectData), projectData);
        return save;
    }

    /**
     * Wrapper variant of save with the same order of base write first and cache update second.
     */
    @Override
    public final boolean save(ProjectData projectData, DatabaseWrapper wrapper) {
        boolean save = super.save(projectData, wrapper);
        getModelCache().addModel(getCachingId(projectData), projectData);
        return save;
    }

    /**
     * The base update is matched by id via the WHERE clause; the instance is cached afterwards
     * even when the base call returns false.
     */
    @Override
    public final boolean update(ProjectData projectData) {
        boolean update = super.update(projectData);
        getModelCache().addModel(getCachingId(projectData), projectData);
        return update;
    }

    /**
     * Wrapper variant of update with the same write-then-cache order.
     */
    @Override
    public final boolean update(ProjectData projectData, DatabaseWrapper wrapper) {
        boolean update = super.update(projectData, wrapper);
        getModelCache().addModel(getCachingId(projectData), projectData);
        return update;
    }

    /**
     * Runs a count query on the table with the id condition from getPrimaryConditionClause and
     * reports whether it returns data; the cache is not consulted, so only rows in the table
     * count.
     */
    @Override
    public final boolean exists(ProjectData projectData, DatabaseWrapper wrapper) {
        return SQLite.selectCountOf().from(ProjectData.class).where(getPrimaryConditionClause(projectData)).hasData(wrapper);
    }

    /**
     * The condition is a single equality on id built from the model's current field, the same key
     * the update and delete statements use.
     */
    @Override
    public final OperatorGroup getPrimaryConditionClause(ProjectData projectData) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(projectData.id));
        return clause;
    }

    /**
     * Fills the given instance in place from the current cursor row; string columns are
     * overwritten, falling back to null, while each boolean column is only written when the cursor
     * has it and its value is not NULL.
     */
    @Override
    public final void loadFromCursor(FlowCursor flowCursor, ProjectData projectData) {
        // getStringOrDefault by name yields null when the column is missing from the cursor or
        // holds NULL, so a query that selects only some columns sets the unselected string fields
        // to null.
        projectData.id = flowCursor.getStringOrDefault("id");
        projectData.webBaseUrl = flowCursor.getStringOrDefault("webBaseUrl");
        projectData.webRouteAttendEvent = flowCursor.getStringOrDefault("webRouteAttendEvent");
        projectData.webRoutePoi = flowCursor.getStringOrDefault("webRoutePoi");
        projectData.webRouteNews = flowCursor.getStringOrDefault("webRouteNews");
        projectData.webRoutePoiNews = flowCursor.getStringOrDefault("webRoutePoiNews");
        projectData.webRouteEvent = flowCursor.getStringOrDefault("webRouteEvent");
        // -1 means the cursor does not contain this column; the isNull check keeps a NULL cell
        // from being read as a value; in either case the field keeps what it held before.
        int columnIndex = flowCursor.getColumnIndex("isCountryAllowed");
        if (columnIndex != -1 && !flowCursor.isNull(columnIndex)) {
            projectData.isCountryAllowed = flowCursor.getBoolean(columnIndex);
        }
        int columnIndex2 = flowCursor.getColumnIndex("isMusicAllowed");
        if (columnIndex2 != -1 && !flowCursor.isNull(columnIndex2)) {
            projectData.isMusicAllowed = flowCursor.getBoolean(columnIndex2);
        }
        // The four currency-related strings use the same null fallback as the other string
        // columns.
        projectData.currency = flowCursor.getStringOrDefault("currency");
        projectData.currency_position = flowCursor.getStringOrDefault("currency_position");
        projectData.price_separator = flowCursor.getStringOrDefault("price_separator");
        projectData.separator_before_decimal = flowCursor.getStringOrDefault("separator_before_decimal");
        int columnIndex3 = flowCursor.getColumnIndex("bank_data_mandatory");
        if (columnIndex3 != -1 && !flowCursor.isNull(columnIndex3)) {
            projectData.bank_data_mandatory = flowCursor.getBoolean(columnIndex3);
        }
        int columnIndex4 = flowCursor.getColumnIndex("passport_number_mandatory");
        if (columnIndex4 != -1 && !flowCursor.isNull(columnIndex4)) {
            projectData.passport_number_mandatory = flowCursor.getBoolean(columnIndex4);
        }
        // The one string column inside the first boolean group, read with the same null fallback.
        projectData.passport_number_custom_title = flowCursor.getStringOrDefault("passport_number_custom_title");
        int columnIndex5 = flowCursor.getColumnIndex("readonly_first_name");
        if (columnIndex5 != -1 && !flowCursor.isNull(columnIndex5)) {
            projectData.readonly_first_name = flowCursor.getBoolean(columnIndex5);
        }
        int columnIndex6 = flowCursor.getColumnIndex("readonly_last_name");
        if (columnIndex6 != -1 && !flowCursor.isNull(columnIndex6)) {
            projectData.readonly_last_name = flowCursor.getBoolean(columnIndex6);
        }
        int columnIndex7 = flowCursor.getColumnIndex("readonly_birthdate");
        if (columnIndex7 != -1 && !flowCursor.isNull(columnIndex7)) {
            projectData.readonly_birthdate = flowCursor.getBoolean(columnIndex7);
        }
        // From here to enableWod each boolean repeats the guard: look up the index, skip when it
        // is -1 or the cell is NULL, otherwise read the stored integer as a boolean.
        int columnIndex8 = flowCursor.getColumnIndex("enablePopups");
        if (columnIndex8 != -1 && !flowCursor.isNull(columnIndex8)) {
            projectData.enablePopups = flowCursor.getBoolean(columnIndex8);
        }
        int columnIndex9 = flowCursor.getColumnIndex("isBookingAllowed");
        if (columnIndex9 != -1 && !flowCursor.isNull(columnIndex9)) {
            projectData.isBookingAllowed = flowCursor.getBoolean(columnIndex9);
        }
        int columnIndex10 = flowCursor.getColumnIndex("isLivestreamsAllowed");
        if (columnIndex10 != -1 && !flowCursor.isNull(columnIndex10)) {
            projectData.isLivestreamsAllowed = flowCursor.getBoolean(columnIndex10);
        }
        int columnIndex11 = flowCursor.getColumnIndex("isFnLivestreamsAllowed");
        if (columnIndex11 != -1 && !flowCursor.isNull(columnIndex11)) {
            projectData.isFnLivestreamsAllowed = flowCursor.getBoolean(columnIndex11);
        }
        int columnIndex12 = flowCursor.getColumnIndex("enableShowPoiCheckins");
        if (columnIndex12 != -1 && !flowCursor.isNull(columnIndex12)) {
            projectData.enableShowPoiCheckins = flowCursor.getBoolean(columnIndex12);
        }
        int columnIndex13 = flowCursor.getColumnIndex("enablePhotoStream");
        if (columnIndex13 != -1 && !flowCursor.isNull(columnIndex13)) {
            projectData.enablePhotoStream = flowCursor.getBoolean(columnIndex13);
        }
        int columnIndex14 = flowCursor.getColumnIndex("enableHC");
        if (columnIndex14 != -1 && !flowCursor.isNull(columnIndex14)) {
            projectData.enableHC = flowCursor.getBoolean(columnIndex14);
        }
        int columnIndex15 = flowCursor.getColumnIndex("hasOwnShop");
        if (columnIndex15 != -1 && !flowCursor.isNull(columnIndex15)) {
            projectData.hasOwnShop = flowCursor.getBoolean(columnIndex15);
        }
        int columnIndex16 = flowCursor.getColumnIndex("hasOwnShopFn");
        if (columnIndex16 != -1 && !flowCursor.isNull(columnIndex16)) {
            projectData.hasOwnShopFn = flowCursor.getBoolean(columnIndex16);
        }
        int columnIndex17 = flowCursor.getColumnIndex("enableMemeberGroup");
        if (columnIndex17 != -1 && !flowCursor.isNull(columnIndex17)) {
            projectData.enableMemeberGroup = flowCursor.getBoolean(columnIndex17);
        }
        int columnIndex18 = flowCursor.getColumnIndex("enableBodycheck");
        if (columnIndex18 != -1 && !flowCursor.isNull(columnIndex18)) {
            projectData.enableBodycheck = flowCursor.getBoolean(columnIndex18);
        }
        int columnIndex19 = flowCursor.getColumnIndex("enableRalveVex");
        if (columnIndex19 != -1 && !flowCursor.isNull(columnIndex19)) {
            projectData.enableRalveVex = flowCursor.getBoolean(columnIndex19);
        }
        int columnIndex20 = flowCursor.getColumnIndex("enableFnRalveVex");
        if (columnIndex20 != -1 && !flowCursor.isNull(columnIndex20)) {
            projectData.enableFnRalveVex = flowCursor.getBoolean(columnIndex20);
        }
        int columnIndex21 = flowCursor.getColumnIndex("enableLesMillsBaseContent");
        if (columnIndex21 != -1 && !flowCursor.isNull(columnIndex21)) {
            projectData.enableLesMillsBaseContent = flowCursor.getBoolean(columnIndex21);
        }
        int columnIndex22 = flowCursor.getColumnIndex("enableLesMillsGfContent");
        if (columnIndex22 != -1 && !flowCursor.isNull(columnIndex22)) {
            projectData.enableLesMillsGfContent = flowCursor.getBoolean(columnIndex22);
        }
        int columnIndex23 = flowCursor.getColumnIndex("enableLesMillsCycleContent");
        if (columnIndex23 != -1 && !flowCursor.isNull(columnIndex23)) {
            projectData.enableLesMillsCycleContent = flowCursor.getBoolean(columnIndex23);
        }
        int columnIndex24 = flowCursor.getColumnIndex("enableLesMillsFullContent");
        if (columnIndex24 != -1 && !flowCursor.isNull(columnIndex24)) {
            projectData.enableLesMillsFullContent = flowCursor.getBoolean(columnIndex24);
        }
        int columnIndex25 = flowCursor.getColumnIndex("enableVirtualCoach");
        if (columnIndex25 != -1 && !flowCursor.isNull(columnIndex25)) {
            projectData.enableVirtualCoach = flowCursor.getBoolean(columnIndex25);
        }
        int columnIndex26 = flowCursor.getColumnIndex("enableAppointment");
        if (columnIndex26 != -1 && !flowCursor.isNull(columnIndex26)) {
            projectData.enableAppointment = flowCursor.getBoolean(columnIndex26);
        }
        int columnIndex27 = flowCursor.getColumnIndex("enableQRCodeCheckIn");
        if (columnIndex27 != -1 && !flowCursor.isNull(columnIndex27)) {
            projectData.enableQRCodeCheckIn = flowCursor.getBoolean(columnIndex27);
        }
        int columnIndex28 = flowCursor.getColumnIndex("enableFenbevia");
        if (columnIndex28 != -1 && !flowCursor.isNull(columnIndex28)) {
            projectData.enableFenbevia = flowCursor.getBoolean(columnIndex28);
        }
        int columnIndex29 = flowCursor.getColumnIndex("enableEsolution");
        if (columnIndex29 != -1 && !flowCursor.isNull(columnIndex29)) {
            projectData.enableEsolution = flowCursor.getBoolean(columnIndex29);
        }
        int columnIndex30 = flowCursor.getColumnIndex("enableLuci");
        if (columnIndex30 != -1 && !flowCursor.isNull(columnIndex30)) {
            projectData.enableLuci = flowCursor.getBoolean(columnIndex30);
        }
        int columnIndex31 = flowCursor.getColumnIndex("enableMembershipManagement");
        if (columnIndex31 != -1 && !flowCursor.isNull(columnIndex31)) {
            projectData.enableMembershipManagement = flowCursor.getBoolean(columnIndex31);
        }
        int columnIndex32 = flowCursor.getColumnIndex("enableEsolutionBooking");
        if (columnIndex32 != -1 && !flowCursor.isNull(columnIndex32)) {
            projectData.enableEsolutionBooking = flowCursor.getBoolean(columnIndex32);
        }
        int columnIndex33 = flowCursor.getColumnIndex("enableEsolutionAppt");
        if (columnIndex33 != -1 && !flowCursor.isNull(columnIndex33)) {
            projectData.enableEsolutionAppt = flowCursor.getBoolean(columnIndex33);
        }
        int columnIndex34 = flowCursor.getColumnIndex("enableKaiserConnection");
        if (columnIndex34 != -1 && !flowCursor.isNull(columnIndex34)) {
            projectData.enableKaiserConnection = flowCursor.getBoolean(columnIndex34);
        }
        int columnIndex35 = flowCursor.getColumnIndex("enableCalculate");
        if (columnIndex35 != -1 && !flowCursor.isNull(columnIndex35)) {
            projectData.enableCalculate = flowCursor.getBoolean(columnIndex35);
        }
        int columnIndex36 = flowCursor.getColumnIndex("enableWod");
        if (columnIndex36 != -1 && !flowCursor.isNull(columnIndex36)) {
            projectData.enableWod = flowCursor.getBoolean(columnIndex36);
        }
        // Title strings are read by name with the null fallback, between two runs of guarded
        // booleans.
        projectData.trainingCatTitle = flowCursor.getStringOrDefault("trainingCatTitle");
        projectData.nutritionCatTitle = flowCursor.getStringOrDefault("nutritionCatTitle");
        // The second boolean run begins; the numbered index variables only keep each lookup
        // separate and carry no meaning beyond that.
        int columnIndex37 = flowCursor.getColumnIndex("enable_bring_friend");
        if (columnIndex37 != -1 && !flowCursor.isNull(columnIndex37)) {
            projectData.enable_bring_friend = flowCursor.getBoolean(columnIndex37);
        }
        int columnIndex38 = flowCursor.getColumnIndex("enableRoutine");
        if (columnIndex38 != -1 && !flowCursor.isNull(columnIndex38)) {
            projectData.enableRoutine = flowCursor.getBoolean(columnIndex38);
        }
        int columnIndex39 = flowCursor.getColumnIndex("autoTrackWorkouts");
        if (columnIndex39 != -1 && !flowCursor.isNull(columnIndex39)) {
            projectData.autoTrackWorkouts = flowCursor.getBoolean(columnIndex39);
        }
        int columnIndex40 = flowCursor.getColumnIndex("enableFitpoint");
        if (columnIndex40 != -1 && !flowCursor.isNull(columnIndex40)) {
            projectData.enableFitpoint = flowCursor.getBoolean(columnIndex40);
        }
        int columnIndex41 = flowCursor.getColumnIndex("enableFNSubscription");
        if (columnIndex41 != -1 && !flowCursor.isNull(columnIndex41)) {
            projectData.enableFNSubscription = flowCursor.getBoolean(columnIndex41);
        }
        int columnIndex42 = flowCursor.getColumnIndex("enableFNSubscriptionFree");
        if (columnIndex42 != -1 && !flowCursor.isNull(columnIndex42)) {
            projectData.enableFNSubscriptionFree = flowCursor.getBoolean(columnIndex42);
        }
        int columnIndex43 = flowCursor.getColumnIndex("enableEgymWellpass");
        if (columnIndex43 != -1 && !flowCursor.isNull(columnIndex43)) {
            projectData.enableEgymWellpass = flowCursor.getBoolean(columnIndex43);
        }
        int columnIndex44 = flowCursor.getColumnIndex("enableMagicline");
        if (columnIndex44 != -1 && !flowCursor.isNull(columnIndex44)) {
            projectData.enableMagicline = flowCursor.getBoolean(columnIndex44);
        }
        int columnIndex45 = flowCursor.getColumnIndex("enableEvent");
        if (columnIndex45 != -1 && !flowCursor.isNull(columnIndex45)) {
            projectData.enableEvent = flowCursor.getBoolean(columnIndex45);
        }
        int columnIndex46 = flowCursor.getColumnIndex("shopPayStripe");
        if (columnIndex46 != -1 && !flowCursor.isNull(columnIndex46)) {
            projectData.shopPayStripe = flowCursor.getBoolean(columnIndex46);
        }
        int columnIndex47 = flowCursor.getColumnIndex("enableCardioCockpit");
        if (columnIndex47 != -1 && !flowCursor.isNull(columnIndex47)) {
            projectData.enableCardioCockpit = flowCursor.getBoolean(columnIndex47);
        }
        int columnIndex48 = flowCursor.getColumnIndex("enableSMSActivation");
        if (columnIndex48 != -1 && !flowCursor.isNull(columnIndex48)) {
            projectData.enableSMSActivation = flowCursor.getBoolean(columnIndex48);
        }
        int columnIndex49 = flowCursor.getColumnIndex("enableSMSActivationMbs");
        if (columnIndex49 != -1 && !flowCursor.isNull(columnIndex49)) {
            projectData.enableSMSActivationMbs = flowCursor.getBoolean(columnIndex49);
        }
        int columnIndex50 = flowCursor.getColumnIndex("enable_lockers");
        if (columnIndex50 != -1 && !flowCursor.isNull(columnIndex50)) {
            projectData.enable_lockers = flowCursor.getBoolean(columnIndex50);
        }
        int columnIndex51 = flowCursor.getColumnIndex("enableMilon");
        if (columnIndex51 != -1 && !flowCursor.isNull(columnIndex51)) {
            projectData.enableMilon = flowCursor.getBoolean(columnIndex51);
        }
        int columnIndex52 = flowCursor.getColumnIndex("enableMagiclineStudioUtilization");
        if (columnIndex52 != -1 && !flowCursor.isNull(columnIndex52)) {
            projectData.enableMagiclineStudioUtilization = flowCursor.getBoolean(columnIndex52);
        }
        int columnIndex53 = flowCursor.getColumnIndex("isLanguageAllowed");
        if (columnIndex53 != -1 && !flowCursor.isNull(columnIndex53)) {
            projectData.isLanguageAllowed = flowCursor.getBoolean(columnIndex53);
        }
        int columnIndex54 = flowCursor.getColumnIndex("enableBodyScanIQ");
        if (columnIndex54 != -1 && !flowCursor.isNull(columnIndex54)) {
            projectData.enableBodyScanIQ = flowCursor.getBoolean(columnIndex54);
        }
        int columnIndex55 = flowCursor.getColumnIndex("enableWG");
        if (columnIndex55 != -1 && !flowCursor.isNull(columnIndex55)) {
            projectData.enableWG = flowCursor.getBoolean(columnIndex55);
        }
        // The five content-type strings are set to null when absent or NULL in the cursor.
        projectData.ralveVexContentType = flowCursor.getStringOrDefault("ralveVexContentType");
        projectData.classScheduleContentType = flowCursor.getStringOrDefault("classScheduleContentType");
        projectData.magazineContentType = flowCursor.getStringOrDefault("magazineContentType");
        projectData.exercisesContentType = flowCursor.getStringOrDefault("exercisesContentType");
        projectData.videosTutorialsContentType = flowCursor.getStringOrDefault("videosTutorialsContentType");
        int columnIndex56 = flowCursor.getColumnIndex("enablePsTechIntegration");
        if (columnIndex56 != -1 && !flowCursor.isNull(columnIndex56)) {
            projectData.enablePsTechIntegration = flowCursor.getBoolean(columnIndex56);
        }
        int columnIndex57 = flowCursor.getColumnIndex("enablePsTechBridge");
        if (columnIndex57 != -1 && !flowCursor.isNull(columnIndex57)) {
            projectData.enablePsTechBridge = flowCursor.getBoolean(columnIndex57);
        }
        // The field enable_trial_training is read from the column of the same name, the column
        // getProperty maps to the enableTrialTraining property.
        int columnIndex58 = flowCursor.getColumnIndex("enable_trial_training");
        if (columnIndex58 != -1 && !flowCursor.isNull(columnIndex58)) {
            projectData.enable_trial_training = flowCursor.getBoolean(columnIndex58);
        }
    }

    /**
     * The base load reads the row for this model into the given instance, then that instance is
     * put into the cache under its id, replacing any earlier cached object with that key.
     */
    @Override
    public final void load(ProjectData projectData, DatabaseWrapper wrapper) {
        super.load(projectData, wrapper);
        getModelCache().addModel(getCachingId(projectData), projectData);
    }

    /**
     * Resolves a column name to its Property; QueryBuilder.quoteIfNeeded adds backticks when they
     * are missing, so "id" and "`id`" both return id, while an unknown name throws.
     */
    @Override
    public final Property getProperty(String columnName) {
        String quotedName = QueryBuilder.quoteIfNeeded(columnName);
        // Java's switch on a String compares with equals, so matching is case-sensitive and needs
        // the exact quoted column name; there are 77 cases, one per column, and a new column needs
        // its own case here.
        switch (quotedName) {
            case "`webRouteEvent`":
                return webRouteEvent;
            case "`enableLuci`":
                return enableLuci;
            case "`enableMagicline`":
                return enableMagicline;
            case "`enablePhotoStream`":
                return enablePhotoStream;
            case "`enablePsTechBridge`":
                return enablePsTechBridge;
            case "`enableVirtualCoach`":
                return enableVirtualCoach;
            case "`enableEgymWellpass`":
                return enableEgymWellpass;
            case "`enableLesMillsFullContent`":
                return enableLesMillsFullContent;
            case "`price_separator`":
                return price_separator;
            case "`isFnLivestreamsAllowed`":
                return isFnLivestreamsAllowed;
            case "`enableMembershipManagement`":
                return enableMembershipManagement;
            case "`isCountryAllowed`":
                return isCountryAllowed;
            case "`magazineContentType`":
                return magazineContentType;
            case "`videosTutorialsContentType`":
                return videosTutorialsContentType;
            case "`enableShowPoiCheckins`":
                return enableShowPoiCheckins;
            case "`readonly_last_name`":
                return readonly_last_name;
            case "`enableMemeberGroup`":
                return enableMemeberGroup;
            case "`enableEsolutionAppt`":
                return enableEsolutionAppt;
            case "`enableFNSubscriptionFree`":
                return enableFNSubscriptionFree;
            case "`currency`":
                return currency;
            case "`ralveVexContentType`":
                return ralveVexContentType;
            case "`enableRoutine`":
                return enableRoutine;
            case "`webRoutePoi`":
                return webRoutePoi;
            case "`enableBodyScanIQ`":
                return enableBodyScanIQ;
            case "`nutritionCatTitle`":
                return nutritionCatTitle;
            case "`enableCardioCockpit`":
                return enableCardioCockpit;
            case "`webBaseUrl`":
                return webBaseUrl;
            case "`enablePopups`":
                return enablePopups;
            case "`enableRalveVex`":
                return enableRalveVex;
            case "`enableSMSActivationMbs`":
                return enableSMSActivationMbs;
            case "`enableCalculate`":
                return enableCalculate;
            case "`hasOwnShop`":
                return hasOwnShop;
            case "`passport_number_mandatory`":
                return passport_number_mandatory;
            case "`isLivestreamsAllowed`":
                return isLivestreamsAllowed;
            case "`enableEvent`":
                return enableEvent;
            case "`enableLesMillsCycleContent`":
                return enableLesMillsCycleContent;
            // Matches on the column name, not the Java field name: "enable_trial_training" returns
            // enableTrialTraining, while "enableTrialTraining" falls to the default and throws.
            case "`enable_trial_training`":
                return enableTrialTraining;
            case "`enableAppointment`":
                return enableAppointment;
            case "`isBookingAllowed`":
                return isBookingAllowed;
            // The primary-key property is found here like any other column; its position among the
            // cases has no effect on the result.
            case "`id`":
                return id;
            case "`enableMilon`":
                return enableMilon;
            case "`isMusicAllowed`":
                return isMusicAllowed;
            case "`trainingCatTitle`":
                return trainingCatTitle;
            case "`enableSMSActivation`":
                return enableSMSActivation;
            case "`enableFnRalveVex`":
                return enableFnRalveVex;
            case "`enable_lockers`":
                return enable_lockers;
            case "`separator_before_decimal`":
                return separator_before_decimal;
            case "`enableKaiserConnection`":
                return enableKaiserConnection;
            case "`shopPayStripe`":
                return shopPayStripe;
            case "`enable_bring_friend`":
                return enable_bring_friend;
            case "`webRoutePoiNews`":
                return webRoutePoiNews;
            case "`passport_number_custom_title`":
                return passport_number_custom_title;
            case "`readonly_first_name`":
                return readonly_first_name;
            case "`isLanguageAllowed`":
                return isLanguageAllowed;
            case "`enableLesMillsGfContent`":
                return enableLesMillsGfContent;
            case "`enableFNSubscription`":
                return enableFNSubscription;
            case "`enableQRCodeCheckIn`":
                return enableQRCodeCheckIn;
            case "`enableFenbevia`":
                return enableFenbevia;
            case "`hasOwnShopFn`":
                return hasOwnShopFn;
            case "`exercisesContentType`":
                return exercisesContentType;
            case "`enableBodycheck`":
                return enableBodycheck;
            case "`enableMagiclineStudioUtilization`":
                return enableMagiclineStudioUtilization;
            case "`enableWod`":
                return enableWod;
            case "`webRouteNews`":
                return webRouteNews;
            case "`enablePsTechIntegration`":
                return enablePsTechIntegration;
            case "`autoTrackWorkouts`":
                return autoTrackWorkouts;
            case "`bank_data_mandatory`":
                return bank_data_mandatory;
            case "`enableEsolutionBooking`":
                return enableEsolutionBooking;
            case "`webRouteAttendEvent`":
                return webRouteAttendEvent;
            case "`enableEsolution`":
                return enableEsolution;
            case "`classScheduleContentType`":
                return classScheduleContentType;
            case "`enableHC`":
                return enableHC;
            case "`enableWG`":
                return enableWG;
            case "`currency_position`":
                return currency_position;
            case "`readonly_birthdate`":
                return readonly_birthdate;
            case "`enableLesMillsBaseContent`":
                return enableLesMillsBaseContent;
            case "`enableFitpoint`":
                return enableFitpoint;
            // Any name without a matching case, including a different letter case or a Java field
            // name that differs from its column, ends here with an IllegalArgumentException.
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }
}
