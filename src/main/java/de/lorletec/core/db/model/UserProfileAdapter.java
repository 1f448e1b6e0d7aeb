/*
 * Maps CachedProfile objects to and from rows of the SQLite table UserProfileData for DBFlow,
 * across 85 columns keyed by the text column id. Static Property objects name each column for
 * query building; getProperty turns a column name into one of them, and allColumns lists them in
 * table order. Reads go through loadFromCursor, which copies cursor columns into model fields.
 * Writes go through the bind methods, which fill the positional placeholders of the INSERT, UPDATE
 * and DELETE strings returned at the end, or fill a ContentValues map. Set fields pass through one
 * SetTypeConverter taken from the database holder in the constructor, enum fields are stored by
 * constant name, and column names often differ from the model fields they feed.
 */
package de.lorletec.core.db.model;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;
import com.raizlabs.android.dbflow.sql.language.property.WrapperProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import app.typeconverters.SetTypeConverter;
import de.lorletec.core.model.user.GenderPreference;
import profile.option.ProfileType;

import java.util.Set;

/**
 * Adapter for CachedProfile rows in UserProfileData. Every per-column method here repeats the same
 * 85-column order: allColumns, getCreationQuery, the INSERT and UPDATE strings and both statement
 * binders. Adding, removing or moving a column means changing every one of them in step, or values
 * end up bound to the wrong placeholder.
 */
public final class UserProfileAdapter extends ModelAdapter<CachedProfile> {

    /**
     * Hands out this adapter's converter to the two TypeConverterGetter callbacks below. They look
     * the adapter up through FlowManager and call this method, so set properties used in queries
     * convert values with the same instance that loadFromCursor and the binders use.
     */
    static SetTypeConverter getSetConverter(UserProfileAdapter adapter) {
        return adapter.setConverter;
    }

    /**
     * Primary key column, read into and written from model.profileId. getPrimaryConditionClause
     * matches on it, and so do the WHERE placeholders of the delete and update statements.
     */
    public static final Property<String> id = new Property(CachedProfile.class, "id");

    /**
     * Column studioId feeds model.poiId. Here and below the Property name follows the column name,
     * not the model field name, so look up the field in loadFromCursor before trusting a name.
     */
    public static final Property<String> studioId = new Property(CachedProfile.class, "studioId");

    /**
     * TEXT column feeding model.title; a NULL or absent value reads back as null.
     */
    public static final Property<String> studioTitle = new Property(CachedProfile.class, "studioTitle");

    /**
     * studioThumb is stored from and read into model.imageUrl.
     */
    public static final Property<String> studioThumb = new Property(CachedProfile.class, "studioThumb");

    /**
     * studioHeader pairs with model.newImageUrl, not with imageUrl, which uses the studioThumb
     * column above.
     */
    public static final Property<String> studioHeader = new Property(CachedProfile.class, "studioHeader");

    /**
     * studioProject pairs with model.project.
     */
    public static final Property<String> studioProject = new Property(CachedProfile.class, "studioProject");

    /**
     * studioSubProject pairs with model.subprojectId.
     */
    public static final Property<String> studioSubProject = new Property(CachedProfile.class, "studioSubProject");

    /**
     * studioCity pairs with model.city.
     */
    public static final Property<String> studioCity = new Property(CachedProfile.class, "studioCity");

    /**
     * studioSubSubProject pairs with model.subSubprojectId. In the table it sits after studioCity,
     * not next to studioSubProject, and allColumns keeps that same position.
     */
    public static final Property<String> studioSubSubProject = new Property(CachedProfile.class, "studioSubSubProject");

    /**
     * INTEGER column holding a boolean as 1 or 0, written from model.studioAllowChat. When the
     * column is NULL, reading leaves the model field as it was.
     */
    public static final Property<Boolean> studioAllowChat = new Property(CachedProfile.class, "studioAllowChat");

    /**
     * studioPremium pairs with model.premiumPoi, stored as 1 or 0.
     */
    public static final Property<Boolean> studioPremium = new Property(CachedProfile.class, "studioPremium");

    /**
     * studioEnableBeacons pairs with model.beaconsEnabled, stored as 1 or 0.
     */
    public static final Property<Boolean> studioEnableBeacons = new Property(CachedProfile.class, "studioEnableBeacons");

    /**
     * INTEGER column for model.checkinsNumber; a NULL reads back as 0 through getIntOrDefault.
     */
    public static final Property<Integer> studioCheckins = new Property(CachedProfile.class, "studioCheckins");

    /**
     * studioCheckinsMax pairs with model.maximumCheckinsNumber. Nothing here checks it against
     * studioCheckins, so any pair of ints is stored as given.
     */
    public static final Property<Integer> studioCheckinsMax = new Property(CachedProfile.class, "studioCheckinsMax");

    /**
     * Column workoutId holds model.latitude, kept as TEXT, so no numeric conversion happens on the
     * way in or out.
     */
    public static final Property<String> workoutId = new Property(CachedProfile.class, "workoutId");

    /**
     * The Property field is named workoutApiId, but the column is workoutAPIId; getProperty only
     * accepts the column spelling. It carries model.longitude as TEXT.
     */
    public static final Property<String> workoutApiId = new Property(CachedProfile.class, "workoutAPIId");

    /**
     * REAL column holding model.distance. The float is widened to double when bound to a statement
     * and boxed as Float for ContentValues.
     */
    public static final Property<Float> healthPoints = new Property(CachedProfile.class, "healthPoints");

    /**
     * livestreamProject pairs with model.location.
     */
    public static final Property<String> livestreamProject = new Property(CachedProfile.class, "livestreamProject");

    /**
     * INTEGER column livestreamProjectType pairs with model.sessionCount.
     */
    public static final Property<Integer> livestreamProjectType = new Property(CachedProfile.class, "livestreamProjectType");

    /**
     * shareTrainingInfo pairs with model.showTrainingInfo, stored as 1 or 0.
     */
    public static final Property<Boolean> shareTrainingInfo = new Property(CachedProfile.class, "shareTrainingInfo");

    /**
     * shareVacationInfo pairs with model.showVacationData, stored as 1 or 0.
     */
    public static final Property<Boolean> shareVacationInfo = new Property(CachedProfile.class, "shareVacationInfo");

    /**
     * studioAddress pairs with model.street; model.address uses the separate proAddress column.
     */
    public static final Property<String> studioAddress = new Property(CachedProfile.class, "studioAddress");

    /**
     * trainingLevel pairs with model.trainingLevel. community_training_level is a different column
     * that feeds model.communityTrainingLevel.
     */
    public static final Property<String> trainingLevel = new Property(CachedProfile.class, "trainingLevel");

    /**
     * isSeekingPartner pairs with model.seekingPartner, stored as 1 or 0.
     */
    public static final Property<Boolean> isSeekingPartner = new Property(CachedProfile.class, "isSeekingPartner");

    /**
     * TEXT column holding the constant name of the ProfileType in model.profession. Reading turns
     * it back with valueOf, and an unknown name gives null.
     */
    public static final WrapperProperty<String, ProfileType> proType = new WrapperProperty<>(CachedProfile.class, "proType");

    /**
     * TEXT column holding model.subProfessions as converted by SetTypeConverter. The converter is
     * not captured here; each time DBFlow asks for it, the getter fetches the registered adapter
     * for the model class and reads its converter. So queries on this property only work once the
     * adapter has been created and registered.
     */
    public static final TypeConvertedProperty<String, Set> proSubTypes = new TypeConvertedProperty<>(CachedProfile.class, "proSubTypes", true, new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
            // The cast holds only while the adapter registered for the model class is a
            // UserProfileAdapter; any other adapter type fails here with a ClassCastException.
            UserProfileAdapter adapter = (UserProfileAdapter) FlowManager.getInstanceAdapter(modelClass);
            return UserProfileAdapter.getSetConverter(adapter);
        }
    });

    /**
     * Same pattern as proSubTypes, for model.subSubProfessions.
     */
    public static final TypeConvertedProperty<String, Set> proSubSubTypes = new TypeConvertedProperty<>(CachedProfile.class, "proSubSubTypes", true, new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
            UserProfileAdapter adapter = (UserProfileAdapter) FlowManager.getInstanceAdapter(modelClass);
            // Both set columns share the one converter, so a change to its text format changes
            // what is stored in proSubTypes and proSubSubTypes alike. Rows written before such a
            // change must still be readable by getModelValue in loadFromCursor.
            return UserProfileAdapter.getSetConverter(adapter);
        }
    });

    /**
     * proEmail through proDescription are plain TEXT columns read with getStringOrDefault. A
     * missing or NULL value comes back as null, and null is written back as SQL NULL.
     */
    public static final Property<String> proEmail = new Property(CachedProfile.class, "proEmail");

    /**
     * proMobile pairs with model.phone.
     */
    public static final Property<String> proMobile = new Property(CachedProfile.class, "proMobile");

    /**
     * proWebsite pairs with model.websiteUrl.
     */
    public static final Property<String> proWebsite = new Property(CachedProfile.class, "proWebsite");

    public static final Property<String> proFacebook = new Property(CachedProfile.class, "proFacebook");

    public static final Property<String> proInstagram = new Property(CachedProfile.class, "proInstagram");

    /**
     * proAddress pairs with model.address, separate from studioAddress and model.street.
     */
    public static final Property<String> proAddress = new Property(CachedProfile.class, "proAddress");

    /**
     * proDescription pairs with model.description.
     */
    public static final Property<String> proDescription = new Property(CachedProfile.class, "proDescription");

    /**
     * bodyScanId pairs with model.bodyScanIqId.
     */
    public static final Property<String> bodyScanId = new Property(CachedProfile.class, "bodyScanId");

    /**
     * hrSensorId pairs with model.sensorId.
     */
    public static final Property<String> hrSensorId = new Property(CachedProfile.class, "hrSensorId");

    /**
     * advertUrl pairs with model.advertisementUrl.
     */
    public static final Property<String> advertUrl = new Property(CachedProfile.class, "advertUrl");

    /**
     * From here, several column names use underscores where the Property names do not, for example
     * contraindications_bc and pre_existent. getProperty and loadFromCursor need the underscore
     * form.
     */
    public static final Property<String> contraindications = new Property(CachedProfile.class, "contraindications");

    /**
     * contraindications_bc pairs with model.contraindicationsBodyCheck.
     */
    public static final Property<String> contraindicationsBc = new Property(CachedProfile.class, "contraindications_bc");

    /**
     * pre_existent pairs with model.preExistentIllnesses.
     */
    public static final Property<String> preExistent = new Property(CachedProfile.class, "pre_existent");

    /**
     * nutritionStr and workoutStr share their names with the model fields; both are TEXT.
     */
    public static final Property<String> nutritionStr = new Property(CachedProfile.class, "nutritionStr");

    public static final Property<String> workoutStr = new Property(CachedProfile.class, "workoutStr");

    /**
     * REAL column trainingHeight holds model.muscleMass.
     */
    public static final Property<Float> trainingHeight = new Property(CachedProfile.class, "trainingHeight");

    /**
     * REAL column trainingBodyFat holds model.boneMass.
     */
    public static final Property<Float> trainingBodyFat = new Property(CachedProfile.class, "trainingBodyFat");

    /**
     * photoBeforeUrl and photoAfterUrl pair with model.bodyBeforeUrl and model.bodyAfterUrl.
     */
    public static final Property<String> photoBeforeUrl = new Property(CachedProfile.class, "photoBeforeUrl");

    public static final Property<String> photoAfterUrl = new Property(CachedProfile.class, "photoAfterUrl");

    /**
     * INTEGER column maxHeartRate holds model.trainingHeartRate; NULL reads back as 0.
     */
    public static final Property<Integer> maxHeartRate = new Property(CachedProfile.class, "maxHeartRate");

    /**
     * fitpoints pairs with model.fitpointNumber.
     */
    public static final Property<Integer> fitpoints = new Property(CachedProfile.class, "fitpoints");

    /**
     * REAL column for model.rating; NULL reads back as 0.
     */
    public static final Property<Float> rating = new Property(CachedProfile.class, "rating");

    /**
     * esolutionPoiId pairs with model.esolutionId.
     */
    public static final Property<String> esolutionPoiId = new Property(CachedProfile.class, "esolutionPoiId");

    /**
     * insurance pairs with model.healthInsuranceNumber, kept as TEXT.
     */
    public static final Property<String> insurance = new Property(CachedProfile.class, "insurance");

    /**
     * REAL column waist_circumference holds model.waistCircumference.
     */
    public static final Property<Float> waistCircumference = new Property(CachedProfile.class, "waist_circumference");

    /**
     * The three train2gether columns pair with model.shortText, model.favoriteSports and
     * model.preferences, in that order.
     */
    public static final Property<String> train2getherDescr = new Property(CachedProfile.class, "train2getherDescr");

    public static final Property<String> train2getherSports = new Property(CachedProfile.class, "train2getherSports");

    public static final Property<String> train2getherPrefs = new Property(CachedProfile.class, "train2getherPrefs");

    /**
     * fitpointsLevel through fitpointsLevelMax are INTEGER columns feeding, in order,
     * model.strengthScore, cardioScore, flexScore, balanceScore, coreScore and endurance. Each
     * NULL reads back as 0.
     */
    public static final Property<Integer> fitpointsLevel = new Property(CachedProfile.class, "fitpointsLevel");

    public static final Property<Integer> fitpointsDiscount = new Property(CachedProfile.class, "fitpointsDiscount");

    public static final Property<Integer> fitpointsFnRank = new Property(CachedProfile.class, "fitpointsFnRank");

    public static final Property<Integer> fitpointsGymRank = new Property(CachedProfile.class, "fitpointsGymRank");

    /**
     * fitpointsLevelMin pairs with model.coreScore and fitpointsLevelMax with model.endurance. No
     * ordering between them is checked on write.
     */
    public static final Property<Integer> fitpointsLevelMin = new Property(CachedProfile.class, "fitpointsLevelMin");

    public static final Property<Integer> fitpointsLevelMax = new Property(CachedProfile.class, "fitpointsLevelMax");

    /**
     * virtualCoach through fnSubFacility are twelve INTEGER flag columns stored as 1 or 0. When
     * one of them is NULL or absent in a cursor, loadFromCursor leaves the model field unchanged
     * instead of setting false.
     */
    public static final Property<Boolean> virtualCoach = new Property(CachedProfile.class, "virtualCoach");

    /**
     * gymLivestreamsEnabled pairs with model.gymLivestream.
     */
    public static final Property<Boolean> gymLivestreamsEnabled = new Property(CachedProfile.class, "gymLivestreamsEnabled");

    /**
     * fnLivestreamsEnabled pairs with model.fnLivestream.
     */
    public static final Property<Boolean> fnLivestreamsEnabled = new Property(CachedProfile.class, "fnLivestreamsEnabled");

    /**
     * onlineWorkoutEnabled pairs with model.onlineWorkout.
     */
    public static final Property<Boolean> onlineWorkoutEnabled = new Property(CachedProfile.class, "onlineWorkoutEnabled");

    /**
     * ralveVexEnabled and fnRalveVexEnabled pair with model.ralveVex and model.fnRalveVex.
     */
    public static final Property<Boolean> ralveVexEnabled = new Property(CachedProfile.class, "ralveVexEnabled");

    public static final Property<Boolean> fnRalveVexEnabled = new Property(CachedProfile.class, "fnRalveVexEnabled");

    public static final Property<Boolean> lesMillsBase = new Property(CachedProfile.class, "lesMillsBase");

    public static final Property<Boolean> lesMillsCycle = new Property(CachedProfile.class, "lesMillsCycle");

    public static final Property<Boolean> lesMillsGf = new Property(CachedProfile.class, "lesMillsGf");

    public static final Property<Boolean> lesMillsFull = new Property(CachedProfile.class, "lesMillsFull");

    /**
     * egymFacility pairs with model.egymTrainingCircle.
     */
    public static final Property<Boolean> egymFacility = new Property(CachedProfile.class, "egymFacility");

    /**
     * fnSubFacility pairs with model.fnSubscription.
     */
    public static final Property<Boolean> fnSubFacility = new Property(CachedProfile.class, "fnSubFacility");

    /**
     * polar_device pairs with model.polarDevice, TEXT.
     */
    public static final Property<String> polarDevice = new Property(CachedProfile.class, "polar_device");

    /**
     * community_height, community_weight and community_fat are REAL columns for model.height,
     * weight and bodyFat.
     */
    public static final Property<Float> communityHeight = new Property(CachedProfile.class, "community_height");

    public static final Property<Float> communityWeight = new Property(CachedProfile.class, "community_weight");

    public static final Property<Float> communityFat = new Property(CachedProfile.class, "community_fat");

    /**
     * community_nutrition pairs with model.nutrition.
     */
    public static final Property<String> communityNutrition = new Property(CachedProfile.class, "community_nutrition");

    /**
     * community_training_goal pairs with model.trainingGoal.
     */
    public static final Property<String> communityTrainingGoal = new Property(CachedProfile.class, "community_training_goal");

    /**
     * community_training_level pairs with model.communityTrainingLevel.
     */
    public static final Property<String> communityTrainingLevel = new Property(CachedProfile.class, "community_training_level");

    /**
     * TEXT column holding the constant name of model.genderPreference. Unknown names read back as
     * null, just as for proType.
     */
    public static final WrapperProperty<String, GenderPreference> genderPreference = new WrapperProperty<>(CachedProfile.class, "gender_preference");

    /**
     * REAL column trainingWeight holds model.fatMass.
     */
    public static final Property<Float> trainingWeight = new Property(CachedProfile.class, "trainingWeight");

    /**
     * trainingDescription and trainingTarget pair with model.legacyCode and model.legacyLabel.
     */
    public static final Property<String> trainingDescription = new Property(CachedProfile.class, "trainingDescription");

    public static final Property<String> trainingTarget = new Property(CachedProfile.class, "trainingTarget");

    /**
     * Last column, studioSubAllowShop, stored as 1 or 0 from model.legacyFlag. It takes
     * placeholder 85 in the insert and update binders.
     */
    public static final Property<Boolean> studioSubAllowShop = new Property(CachedProfile.class, "studioSubAllowShop");

    /**
     * All 85 properties in the exact order of the CREATE statement and of the insert placeholders;
     * getAllColumnProperties returns this array itself.
     */
    public static final IProperty[] allColumns = {id, studioId, studioTitle, studioThumb, studioHeader, studioProject, studioSubProject, studioCity, studioSubSubProject, studioAllowChat, studioPremium, studioEnableBeacons, studioCheckins, studioCheckinsMax, workoutId, workoutApiId, healthPoints, livestreamProject, livestreamProjectType, shareTrainingInfo, shareVacationInfo, studioAddress, trainingLevel, isSeekingPartner, proType, proSubTypes, proSubSubTypes, proEmail, proMobile, proWebsite, proFacebook, proInstagram, proAddress, proDescription, bodyScanId, hrSensorId, advertUrl, contraindications, contraindicationsBc, preExistent, nutritionStr, workoutStr, trainingHeight, trainingBodyFat, photoBeforeUrl, photoAfterUrl, maxHeartRate, fitpoints, rating, esolutionPoiId, insurance, waistCircumference, train2getherDescr, train2getherSports, train2getherPrefs, fitpointsLevel, fitpointsDiscount, fitpointsFnRank, fitpointsGymRank, fitpointsLevelMin, fitpointsLevelMax, virtualCoach, gymLivestreamsEnabled, fnLivestreamsEnabled, onlineWorkoutEnabled, ralveVexEnabled, fnRalveVexEnabled, lesMillsBase, lesMillsCycle, lesMillsGf, lesMillsFull, egymFacility, fnSubFacility, polarDevice, communityHeight, communityWeight, communityFat, communityNutrition, communityTrainingGoal, communityTrainingLevel, genderPreference, trainingWeight, trainingDescription, trainingTarget, studioSubAllowShop};

    /**
     * Converter for the two set columns. It is set once in the constructor and used by
     * loadFromCursor, both statement binders, bindToInsertValues and the property getters.
     */
    private final SetTypeConverter setConverter;

    /**
     * Built with the database's holder so that the converter registered for Set can be fetched
     * once, up front.
     */
    public UserProfileAdapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        // The converter registered for Set.class must be a SetTypeConverter, or this cast throws.
        // Every non-null set value read or written later goes through it.
        setConverter = (SetTypeConverter) holder.getTypeConverterForClass(Set.class);
    }

    /**
     * Ties the adapter to CachedProfile. exists() queries that class, and the TypeConverterGetters
     * pass it when fetching this adapter back.
     */
    @Override
    public final Class<CachedProfile> getModelClass() {
        return CachedProfile.class;
    }

    @Override
    public final String getTableName() {
        // The name is returned already in backticks, matching the quoting in the SQL strings at
        // the end.
        return "`UserProfileData`";
    }

    @Override
    public final Property getProperty(String columnName) {
        // Backticks are added when missing, so "id" and "`id`" both match the first case; the
        // cases below are all written in quoted form.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        // Cases use the column spelling, not the Property field name. For example "workoutAPIId"
        // returns workoutApiId and "waist_circumference" returns waistCircumference, while
        // "workoutApiId" falls through to the default.
        switch (columnName) {
            case "`id`": {
                return id;
            }
            case "`studioId`": {
                return studioId;
            }
            case "`studioTitle`": {
                return studioTitle;
            }
            case "`studioThumb`": {
                return studioThumb;
            }
            case "`studioHeader`": {
                return studioHeader;
            }
            case "`studioProject`": {
                return studioProject;
            }
            case "`studioSubProject`": {
                return studioSubProject;
            }
            case "`studioCity`": {
                return studioCity;
            }
            case "`studioSubSubProject`": {
                return studioSubSubProject;
            }
            case "`studioAllowChat`": {
                return studioAllowChat;
            }
            case "`studioPremium`": {
                return studioPremium;
            }
            case "`studioEnableBeacons`": {
                return studioEnableBeacons;
            }
            case "`studioCheckins`": {
                return studioCheckins;
            }
            case "`studioCheckinsMax`": {
                return studioCheckinsMax;
            }
            case "`workoutId`": {
                return workoutId;
            }
            // Column spelling with capital API, the one case where Property name and column differ
            // only in letter case.
            case "`workoutAPIId`": {
                return workoutApiId;
            }
            case "`healthPoints`": {
                return healthPoints;
            }
            case "`livestreamProject`": {
                return livestreamProject;
            }
            case "`livestreamProjectType`": {
                return livestreamProjectType;
            }
            case "`shareTrainingInfo`": {
                return shareTrainingInfo;
            }
            case "`shareVacationInfo`": {
                return shareVacationInfo;
            }
            case "`studioAddress`": {
                return studioAddress;
            }
            case "`trainingLevel`": {
                return trainingLevel;
            }
            case "`isSeekingPartner`": {
                return isSeekingPartner;
            }
            case "`proType`": {
                return proType;
            }
            case "`proSubTypes`": {
                return proSubTypes;
            }
            case "`proSubSubTypes`": {
                return proSubSubTypes;
            }
            case "`proEmail`": {
                return proEmail;
            }
            case "`proMobile`": {
                return proMobile;
            }
            case "`proWebsite`": {
                return proWebsite;
            }
            case "`proFacebook`": {
                return proFacebook;
            }
            case "`proInstagram`": {
                return proInstagram;
            }
            case "`proAddress`": {
                return proAddress;
            }
            case "`proDescription`": {
                return proDescription;
            }
            case "`bodyScanId`": {
                return bodyScanId;
            }
            case "`hrSensorId`": {
                return hrSensorId;
            }
            case "`advertUrl`": {
                return advertUrl;
            }
            case "`contraindications`": {
                return contraindications;
            }
            // Underscore column name mapping to a camel-case Property.
            case "`contraindications_bc`": {
                return contraindicationsBc;
            }
            case "`pre_existent`": {
                return preExistent;
            }
            case "`nutritionStr`": {
                return nutritionStr;
            }
            case "`workoutStr`": {
                return workoutStr;
            }
            case "`trainingHeight`": {
                return trainingHeight;
            }
            case "`trainingBodyFat`": {
                return trainingBodyFat;
            }
            case "`photoBeforeUrl`": {
                return photoBeforeUrl;
            }
            case "`photoAfterUrl`": {
                return photoAfterUrl;
            }
            case "`maxHeartRate`": {
                return maxHeartRate;
            }
            case "`fitpoints`": {
                return fitpoints;
            }
            case "`rating`": {
                return rating;
            }
            case "`esolutionPoiId`": {
                return esolutionPoiId;
            }
            case "`insurance`": {
                return insurance;
            }
            case "`waist_circumference`": {
                return waistCircumference;
            }
            case "`train2getherDescr`": {
                return train2getherDescr;
            }
            case "`train2getherSports`": {
                return train2getherSports;
            }
            case "`train2getherPrefs`": {
                return train2getherPrefs;
            }
            case "`fitpointsLevel`": {
                return fitpointsLevel;
            }
            case "`fitpointsDiscount`": {
                return fitpointsDiscount;
            }
            case "`fitpointsFnRank`": {
                return fitpointsFnRank;
            }
            case "`fitpointsGymRank`": {
                return fitpointsGymRank;
            }
            case "`fitpointsLevelMin`": {
                return fitpointsLevelMin;
            }
            case "`fitpointsLevelMax`": {
                return fitpointsLevelMax;
            }
            case "`virtualCoach`": {
                return virtualCoach;
            }
            case "`gymLivestreamsEnabled`": {
                return gymLivestreamsEnabled;
            }
            case "`fnLivestreamsEnabled`": {
                return fnLivestreamsEnabled;
            }
            case "`onlineWorkoutEnabled`": {
                return onlineWorkoutEnabled;
            }
            case "`ralveVexEnabled`": {
                return ralveVexEnabled;
            }
            case "`fnRalveVexEnabled`": {
                return fnRalveVexEnabled;
            }
            case "`lesMillsBase`": {
                return lesMillsBase;
            }
            case "`lesMillsCycle`": {
                return lesMillsCycle;
            }
            case "`lesMillsGf`": {
                return lesMillsGf;
            }
            case "`lesMillsFull`": {
                return lesMillsFull;
            }
            case "`egymFacility`": {
                return egymFacility;
            }
            case "`fnSubFacility`": {
                return fnSubFacility;
            }
            case "`polar_device`": {
                return polarDevice;
            }
            case "`community_height`": {
                return communityHeight;
            }
            case "`community_weight`": {
                return communityWeight;
            }
            case "`community_fat`": {
                return communityFat;
            }
            case "`community_nutrition`": {
                return communityNutrition;
            }
            case "`community_training_goal`": {
                return communityTrainingGoal;
            }
            case "`community_training_level`": {
                return communityTrainingLevel;
            }
            // Returns the WrapperProperty for the enum column; callers see it as a plain Property.
            case "`gender_preference`": {
                return genderPreference;
            }
            case "`trainingWeight`": {
                return trainingWeight;
            }
            case "`trainingDescription`": {
                return trainingDescription;
            }
            case "`trainingTarget`": {
                return trainingTarget;
            }
            case "`studioSubAllowShop`": {
                return studioSubAllowShop;
            }
            // Any unknown name ends here, including a name from another table or a spelling
            // differing in case, such as "ID".
            default: {
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, CachedProfile model) {
        // getStringOrDefault looks up the column by name and returns null when the column is
        // absent or NULL, so a partial projection still loads without throwing.
        model.profileId = cursor.getStringOrDefault("id");
        model.poiId = cursor.getStringOrDefault("studioId");
        model.title = cursor.getStringOrDefault("studioTitle");
        model.imageUrl = cursor.getStringOrDefault("studioThumb");
        model.newImageUrl = cursor.getStringOrDefault("studioHeader");
        model.project = cursor.getStringOrDefault("studioProject");
        model.subprojectId = cursor.getStringOrDefault("studioSubProject");
        model.city = cursor.getStringOrDefault("studioCity");
        model.subSubprojectId = cursor.getStringOrDefault("studioSubSubProject");
        // getColumnIndex gives -1 for a column not in the projection. Both checks are needed
        // because getBoolean is called with the index directly.
        int index_studioAllowChat = cursor.getColumnIndex("studioAllowChat");
        if (index_studioAllowChat != -1 && !cursor.isNull(index_studioAllowChat)) {
            // getBoolean reads the stored 1 or 0 written by the binders back into a boolean.
            model.studioAllowChat = cursor.getBoolean(index_studioAllowChat);
        }
        int index_premiumPoi = cursor.getColumnIndex("studioPremium");
        if (index_premiumPoi != -1 && !cursor.isNull(index_premiumPoi)) {
            model.premiumPoi = cursor.getBoolean(index_premiumPoi);
        }
        int index_beaconsEnabled = cursor.getColumnIndex("studioEnableBeacons");
        if (index_beaconsEnabled != -1 && !cursor.isNull(index_beaconsEnabled)) {
            model.beaconsEnabled = cursor.getBoolean(index_beaconsEnabled);
        }
        // getIntOrDefault yields 0 for a NULL or absent column. A stored 0 and a missing value
        // therefore look the same in the model.
        model.checkinsNumber = cursor.getIntOrDefault("studioCheckins");
        model.maximumCheckinsNumber = cursor.getIntOrDefault("studioCheckinsMax");
        // Text from workoutId and workoutAPIId lands in model.latitude and model.longitude
        // unchanged; no parsing happens here.
        model.latitude = cursor.getStringOrDefault("workoutId");
        model.longitude = cursor.getStringOrDefault("workoutAPIId");
        // getFloatOrDefault yields 0f when healthPoints is NULL or absent.
        model.distance = cursor.getFloatOrDefault("healthPoints");
        model.location = cursor.getStringOrDefault("livestreamProject");
        model.sessionCount = cursor.getIntOrDefault("livestreamProjectType");
        int index_showTrainingInfo = cursor.getColumnIndex("shareTrainingInfo");
        if (index_showTrainingInfo != -1 && !cursor.isNull(index_showTrainingInfo)) {
            model.showTrainingInfo = cursor.getBoolean(index_showTrainingInfo);
        }
        int index_showVacationData = cursor.getColumnIndex("shareVacationInfo");
        if (index_showVacationData != -1 && !cursor.isNull(index_showVacationData)) {
            model.showVacationData = cursor.getBoolean(index_showVacationData);
        }
        model.street = cursor.getStringOrDefault("studioAddress");
        model.trainingLevel = cursor.getStringOrDefault("trainingLevel");
        int index_seekingPartner = cursor.getColumnIndex("isSeekingPartner");
        if (index_seekingPartner != -1 && !cursor.isNull(index_seekingPartner)) {
            model.seekingPartner = cursor.getBoolean(index_seekingPartner);
        }
        int index_profession = cursor.getColumnIndex("proType");
        // Enum columns hold the constant's name() as written by the binders. A row holding "X"
        // where ProfileType has no constant X gives IllegalArgumentException from valueOf, which
        // the catch below absorbs.
        if (index_profession != -1 && !cursor.isNull(index_profession)) {
            try {
                model.profession = ProfileType.valueOf(cursor.getString(index_profession));
            } catch (IllegalArgumentException e) {
                // An unparseable name clears the field to null rather than keeping the earlier
                // value, unlike the NULL-column case, which leaves it untouched.
                model.profession = null;
            }
        }
        int index_subProfessions = cursor.getColumnIndex("proSubTypes");
        if (index_subProfessions != -1 && !cursor.isNull(index_subProfessions)) {
            // The stored text goes back through the same converter that produced it in the
            // binders. NULL skips the call, so the converter never receives null from this path.
            model.subProfessions = setConverter.getModelValue(cursor.getString(index_subProfessions));
        }
        int index_subSubProfessions = cursor.getColumnIndex("proSubSubTypes");
        if (index_subSubProfessions != -1 && !cursor.isNull(index_subSubProfessions)) {
            model.subSubProfessions = setConverter.getModelValue(cursor.getString(index_subSubProfessions));
        }
        model.email = cursor.getStringOrDefault("proEmail");
        model.phone = cursor.getStringOrDefault("proMobile");
        model.websiteUrl = cursor.getStringOrDefault("proWebsite");
        model.facebookUrl = cursor.getStringOrDefault("proFacebook");
        model.instagramUrl = cursor.getStringOrDefault("proInstagram");
        model.address = cursor.getStringOrDefault("proAddress");
        model.description = cursor.getStringOrDefault("proDescription");
        model.bodyScanIqId = cursor.getStringOrDefault("bodyScanId");
        model.sensorId = cursor.getStringOrDefault("hrSensorId");
        model.advertisementUrl = cursor.getStringOrDefault("advertUrl");
        model.contraindications = cursor.getStringOrDefault("contraindications");
        model.contraindicationsBodyCheck = cursor.getStringOrDefault("contraindications_bc");
        model.preExistentIllnesses = cursor.getStringOrDefault("pre_existent");
        model.nutritionStr = cursor.getStringOrDefault("nutritionStr");
        model.workoutStr = cursor.getStringOrDefault("workoutStr");
        // The column names here do not match the fields: trainingHeight fills muscleMass and
        // trainingBodyFat fills boneMass.
        model.muscleMass = cursor.getFloatOrDefault("trainingHeight");
        model.boneMass = cursor.getFloatOrDefault("trainingBodyFat");
        model.bodyBeforeUrl = cursor.getStringOrDefault("photoBeforeUrl");
        model.bodyAfterUrl = cursor.getStringOrDefault("photoAfterUrl");
        model.trainingHeartRate = cursor.getIntOrDefault("maxHeartRate");
        model.fitpointNumber = cursor.getIntOrDefault("fitpoints");
        model.rating = cursor.getFloatOrDefault("rating");
        model.esolutionId = cursor.getStringOrDefault("esolutionPoiId");
        model.healthInsuranceNumber = cursor.getStringOrDefault("insurance");
        model.waistCircumference = cursor.getFloatOrDefault("waist_circumference");
        model.shortText = cursor.getStringOrDefault("train2getherDescr");
        model.favoriteSports = cursor.getStringOrDefault("train2getherSports");
        model.preferences = cursor.getStringOrDefault("train2getherPrefs");
        // The six fitpoints columns fill six score fields in column order; each NULL gives 0.
        model.strengthScore = cursor.getIntOrDefault("fitpointsLevel");
        model.cardioScore = cursor.getIntOrDefault("fitpointsDiscount");
        model.flexScore = cursor.getIntOrDefault("fitpointsFnRank");
        model.balanceScore = cursor.getIntOrDefault("fitpointsGymRank");
        model.coreScore = cursor.getIntOrDefault("fitpointsLevelMin");
        model.endurance = cursor.getIntOrDefault("fitpointsLevelMax");
        // The twelve flag reads follow the same guard as above. A NULL column keeps the flag's
        // current value, so a reused model can carry a flag over from the row it held before.
        int index_virtualCoach = cursor.getColumnIndex("virtualCoach");
        if (index_virtualCoach != -1 && !cursor.isNull(index_virtualCoach)) {
            model.virtualCoach = cursor.getBoolean(index_virtualCoach);
        }
        int index_gymLivestreamsEnabled = cursor.getColumnIndex("gymLivestreamsEnabled");
        if (index_gymLivestreamsEnabled != -1 && !cursor.isNull(index_gymLivestreamsEnabled)) {
            model.gymLivestream = cursor.getBoolean(index_gymLivestreamsEnabled);
        }
        int index_fnLivestreamsEnabled = cursor.getColumnIndex("fnLivestreamsEnabled");
        if (index_fnLivestreamsEnabled != -1 && !cursor.isNull(index_fnLivestreamsEnabled)) {
            model.fnLivestream = cursor.getBoolean(index_fnLivestreamsEnabled);
        }
        int index_onlineWorkoutEnabled = cursor.getColumnIndex("onlineWorkoutEnabled");
        if (index_onlineWorkoutEnabled != -1 && !cursor.isNull(index_onlineWorkoutEnabled)) {
            model.onlineWorkout = cursor.getBoolean(index_onlineWorkoutEnabled);
        }
        int index_ralveVexEnabled = cursor.getColumnIndex("ralveVexEnabled");
        if (index_ralveVexEnabled != -1 && !cursor.isNull(index_ralveVexEnabled)) {
            model.ralveVex = cursor.getBoolean(index_ralveVexEnabled);
        }
        int index_fnRalveVexEnabled = cursor.getColumnIndex("fnRalveVexEnabled");
        if (index_fnRalveVexEnabled != -1 && !cursor.isNull(index_fnRalveVexEnabled)) {
            model.fnRalveVex = cursor.getBoolean(index_fnRalveVexEnabled);
        }
        int index_lesMillsBase = cursor.getColumnIndex("lesMillsBase");
        if (index_lesMillsBase != -1 && !cursor.isNull(index_lesMillsBase)) {
            model.lesMillsBase = cursor.getBoolean(index_lesMillsBase);
        }
        int index_lesMillsCycle = cursor.getColumnIndex("lesMillsCycle");
        if (index_lesMillsCycle != -1 && !cursor.isNull(index_lesMillsCycle)) {
            model.lesMillsCycle = cursor.getBoolean(index_lesMillsCycle);
        }
        int index_lesMillsGf = cursor.getColumnIndex("lesMillsGf");
        if (index_lesMillsGf != -1 && !cursor.isNull(index_lesMillsGf)) {
            model.lesMillsGf = cursor.getBoolean(index_lesMillsGf);
        }
        int index_lesMillsFull = cursor.getColumnIndex("lesMillsFull");
        if (index_lesMillsFull != -1 && !cursor.isNull(index_lesMillsFull)) {
            model.lesMillsFull = cursor.getBoolean(index_lesMillsFull);
        }
        int index_egymTrainingCircle = cursor.getColumnIndex("egymFacility");
        if (index_egymTrainingCircle != -1 && !cursor.isNull(index_egymTrainingCircle)) {
            model.egymTrainingCircle = cursor.getBoolean(index_egymTrainingCircle);
        }
        int index_fnSubscription = cursor.getColumnIndex("fnSubFacility");
        if (index_fnSubscription != -1 && !cursor.isNull(index_fnSubscription)) {
            model.fnSubscription = cursor.getBoolean(index_fnSubscription);
        }
        model.polarDevice = cursor.getStringOrDefault("polar_device");
        // community_height, community_weight and community_fat are floats defaulting to 0f,
        // independent of the training float columns above.
        model.height = cursor.getFloatOrDefault("community_height");
        model.weight = cursor.getFloatOrDefault("community_weight");
        model.bodyFat = cursor.getFloatOrDefault("community_fat");
        model.nutrition = cursor.getStringOrDefault("community_nutrition");
        model.trainingGoal = cursor.getStringOrDefault("community_training_goal");
        model.communityTrainingLevel = cursor.getStringOrDefault("community_training_level");
        int index_genderPreference = cursor.getColumnIndex("gender_preference");
        // Same parse-or-null handling as proType, applied to GenderPreference.
        if (index_genderPreference != -1 && !cursor.isNull(index_genderPreference)) {
            try {
                model.genderPreference = GenderPreference.valueOf(cursor.getString(index_genderPreference));
            } catch (IllegalArgumentException e) {
                model.genderPreference = null;
            }
        }
        // trainingWeight fills fatMass; the two text columns after it fill legacyCode and
        // legacyLabel.
        model.fatMass = cursor.getFloatOrDefault("trainingWeight");
        model.legacyCode = cursor.getStringOrDefault("trainingDescription");
        model.legacyLabel = cursor.getStringOrDefault("trainingTarget");
        // Last boolean column, guarded like the others, so a NULL leaves legacyFlag unchanged.
        int index_legacyFlag = cursor.getColumnIndex("studioSubAllowShop");
        if (index_legacyFlag != -1 && !cursor.isNull(index_legacyFlag)) {
            model.legacyFlag = cursor.getBoolean(index_legacyFlag);
        }
    }

    @Override
    public final boolean exists(CachedProfile model, DatabaseWrapper wrapper) {
        // Runs a SELECT COUNT on CachedProfile's table limited to the row whose id equals
        // model.profileId, and reports whether that query finds data.
        return SQLite.selectCountOf().from(CachedProfile.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(CachedProfile model) {
        // Builds the condition id = model.profileId. exists() and DBFlow's default-condition
        // operations use it as the row identity.
        OperatorGroup clause = OperatorGroup.clause();
        // A null profileId still builds a clause; what it matches is up to how the operator
        // renders null.
        clause.and(id.eq(model.profileId));
        return clause;
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, CachedProfile model, int start) {
        statement.bindStringOrNull(start + 1, model.profileId);
        statement.bindStringOrNull(start + 2, model.poiId);
        statement.bindStringOrNull(start + 3, model.title);
        statement.bindStringOrNull(start + 4, model.imageUrl);
        statement.bindStringOrNull(start + 5, model.newImageUrl);
        statement.bindStringOrNull(start + 6, model.project);
        statement.bindStringOrNull(start + 7, model.subprojectId);
        statement.bindStringOrNull(start + 8, model.city);
        statement.bindStringOrNull(start + 9, model.subSubprojectId);
        // Booleans are stored as 1L or 0L, the same values getBoolean turns back into true or
        // false in loadFromCursor.
        statement.bindLong(start + 10, model.studioAllowChat ? 1L : 0L);
        statement.bindLong(start + 11, model.premiumPoi ? 1L : 0L);
        statement.bindLong(start + 12, model.beaconsEnabled ? 1L : 0L);
        // Ints are widened to long for bindLong; every int value fits, so nothing overflows.
        statement.bindLong(start + 13, model.checkinsNumber);
        statement.bindLong(start + 14, model.maximumCheckinsNumber);
        // bindStringOrNull writes SQL NULL when the model field is null, which loadFromCursor
        // reads back as null.
        statement.bindStringOrNull(start + 15, model.latitude);
        statement.bindStringOrNull(start + 16, model.longitude);
        // Float fields go through bindDouble. Widening float to double is exact, so the REAL
        // column keeps the same value.
        statement.bindDouble(start + 17, model.distance);
        statement.bindStringOrNull(start + 18, model.location);
        statement.bindLong(start + 19, model.sessionCount);
        statement.bindLong(start + 20, model.showTrainingInfo ? 1L : 0L);
        statement.bindLong(start + 21, model.showVacationData ? 1L : 0L);
        statement.bindStringOrNull(start + 22, model.street);
        statement.bindStringOrNull(start + 23, model.trainingLevel);
        statement.bindLong(start + 24, model.seekingPartner ? 1L : 0L);
        // Enums are stored by name(), matching the valueOf in loadFromCursor. Renaming a constant
        // makes older rows read back as null.
        statement.bindStringOrNull(start + 25, model.profession != null ? model.profession.name() : null);
        // A null set is stored as NULL without calling the converter; otherwise the converter's
        // text form is stored.
        statement.bindStringOrNull(start + 26, model.subProfessions != null ? setConverter.getDBValue(model.subProfessions) : null);
        statement.bindStringOrNull(start + 27, model.subSubProfessions != null ? setConverter.getDBValue(model.subSubProfessions) : null);
        statement.bindStringOrNull(start + 28, model.email);
        statement.bindStringOrNull(start + 29, model.phone);
        statement.bindStringOrNull(start + 30, model.websiteUrl);
        statement.bindStringOrNull(start + 31, model.facebookUrl);
        statement.bindStringOrNull(start + 32, model.instagramUrl);
        statement.bindStringOrNull(start + 33, model.address);
        statement.bindStringOrNull(start + 34, model.description);
        statement.bindStringOrNull(start + 35, model.bodyScanIqId);
        statement.bindStringOrNull(start + 36, model.sensorId);
        statement.bindStringOrNull(start + 37, model.advertisementUrl);
        statement.bindStringOrNull(start + 38, model.contraindications);
        statement.bindStringOrNull(start + 39, model.contraindicationsBodyCheck);
        statement.bindStringOrNull(start + 40, model.preExistentIllnesses);
        statement.bindStringOrNull(start + 41, model.nutritionStr);
        statement.bindStringOrNull(start + 42, model.workoutStr);
        // muscleMass and boneMass go to positions 43 and 44, the trainingHeight and
        // trainingBodyFat columns.
        statement.bindDouble(start + 43, model.muscleMass);
        statement.bindDouble(start + 44, model.boneMass);
        statement.bindStringOrNull(start + 45, model.bodyBeforeUrl);
        statement.bindStringOrNull(start + 46, model.bodyAfterUrl);
        statement.bindLong(start + 47, model.trainingHeartRate);
        statement.bindLong(start + 48, model.fitpointNumber);
        statement.bindDouble(start + 49, model.rating);
        statement.bindStringOrNull(start + 50, model.esolutionId);
        statement.bindStringOrNull(start + 51, model.healthInsuranceNumber);
        statement.bindDouble(start + 52, model.waistCircumference);
        statement.bindStringOrNull(start + 53, model.shortText);
        statement.bindStringOrNull(start + 54, model.favoriteSports);
        statement.bindStringOrNull(start + 55, model.preferences);
        statement.bindLong(start + 56, model.strengthScore);
        statement.bindLong(start + 57, model.cardioScore);
        statement.bindLong(start + 58, model.flexScore);
        statement.bindLong(start + 59, model.balanceScore);
        statement.bindLong(start + 60, model.coreScore);
        statement.bindLong(start + 61, model.endurance);
        // Twelve flag positions, 62 to 73, in the same order as the flag columns of the table.
        statement.bindLong(start + 62, model.virtualCoach ? 1L : 0L);
        statement.bindLong(start + 63, model.gymLivestream ? 1L : 0L);
        statement.bindLong(start + 64, model.fnLivestream ? 1L : 0L);
        statement.bindLong(start + 65, model.onlineWorkout ? 1L : 0L);
        statement.bindLong(start + 66, model.ralveVex ? 1L : 0L);
        statement.bindLong(start + 67, model.fnRalveVex ? 1L : 0L);
        statement.bindLong(start + 68, model.lesMillsBase ? 1L : 0L);
        statement.bindLong(start + 69, model.lesMillsCycle ? 1L : 0L);
        statement.bindLong(start + 70, model.lesMillsGf ? 1L : 0L);
        statement.bindLong(start + 71, model.lesMillsFull ? 1L : 0L);
        statement.bindLong(start + 72, model.egymTrainingCircle ? 1L : 0L);
        statement.bindLong(start + 73, model.fnSubscription ? 1L : 0L);
        statement.bindStringOrNull(start + 74, model.polarDevice);
        statement.bindDouble(start + 75, model.height);
        statement.bindDouble(start + 76, model.weight);
        statement.bindDouble(start + 77, model.bodyFat);
        statement.bindStringOrNull(start + 78, model.nutrition);
        statement.bindStringOrNull(start + 79, model.trainingGoal);
        statement.bindStringOrNull(start + 80, model.communityTrainingLevel);
        // Position 81 is gender_preference, stored by name or NULL.
        statement.bindStringOrNull(start + 81, model.genderPreference != null ? model.genderPreference.name() : null);
        statement.bindDouble(start + 82, model.fatMass);
        statement.bindStringOrNull(start + 83, model.legacyCode);
        statement.bindStringOrNull(start + 84, model.legacyLabel);
        // Position 85 closes the list; it must remain the final column of the compiled insert.
        statement.bindLong(start + 85, model.legacyFlag ? 1L : 0L);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, CachedProfile model) {
        // The SET list includes id itself, bound to the same profileId used in the WHERE at
        // position 86, so an update rewrites the key with its current value.
        statement.bindStringOrNull(1, model.profileId);
        statement.bindStringOrNull(2, model.poiId);
        statement.bindStringOrNull(3, model.title);
        statement.bindStringOrNull(4, model.imageUrl);
        statement.bindStringOrNull(5, model.newImageUrl);
        statement.bindStringOrNull(6, model.project);
        statement.bindStringOrNull(7, model.subprojectId);
        statement.bindStringOrNull(8, model.city);
        statement.bindStringOrNull(9, model.subSubprojectId);
        statement.bindLong(10, model.studioAllowChat ? 1L : 0L);
        statement.bindLong(11, model.premiumPoi ? 1L : 0L);
        statement.bindLong(12, model.beaconsEnabled ? 1L : 0L);
        statement.bindLong(13, model.checkinsNumber);
        statement.bindLong(14, model.maximumCheckinsNumber);
        statement.bindStringOrNull(15, model.latitude);
        statement.bindStringOrNull(16, model.longitude);
        statement.bindDouble(17, model.distance);
        statement.bindStringOrNull(18, model.location);
        statement.bindLong(19, model.sessionCount);
        statement.bindLong(20, model.showTrainingInfo ? 1L : 0L);
        statement.bindLong(21, model.showVacationData ? 1L : 0L);
        statement.bindStringOrNull(22, model.street);
        statement.bindStringOrNull(23, model.trainingLevel);
        statement.bindLong(24, model.seekingPartner ? 1L : 0L);
        statement.bindStringOrNull(25, model.profession != null ? model.profession.name() : null);
        // Same null-or-converted rule as in the insert binder, so inserted and updated rows store
        // sets identically.
        statement.bindStringOrNull(26, model.subProfessions != null ? setConverter.getDBValue(model.subProfessions) : null);
        statement.bindStringOrNull(27, model.subSubProfessions != null ? setConverter.getDBValue(model.subSubProfessions) : null);
        statement.bindStringOrNull(28, model.email);
        statement.bindStringOrNull(29, model.phone);
        statement.bindStringOrNull(30, model.websiteUrl);
        statement.bindStringOrNull(31, model.facebookUrl);
        statement.bindStringOrNull(32, model.instagramUrl);
        statement.bindStringOrNull(33, model.address);
        statement.bindStringOrNull(34, model.description);
        statement.bindStringOrNull(35, model.bodyScanIqId);
        statement.bindStringOrNull(36, model.sensorId);
        statement.bindStringOrNull(37, model.advertisementUrl);
        statement.bindStringOrNull(38, model.contraindications);
        statement.bindStringOrNull(39, model.contraindicationsBodyCheck);
        statement.bindStringOrNull(40, model.preExistentIllnesses);
        statement.bindStringOrNull(41, model.nutritionStr);
        statement.bindStringOrNull(42, model.workoutStr);
        statement.bindDouble(43, model.muscleMass);
        statement.bindDouble(44, model.boneMass);
        statement.bindStringOrNull(45, model.bodyBeforeUrl);
        statement.bindStringOrNull(46, model.bodyAfterUrl);
        statement.bindLong(47, model.trainingHeartRate);
        statement.bindLong(48, model.fitpointNumber);
        statement.bindDouble(49, model.rating);
        statement.bindStringOrNull(50, model.esolutionId);
        statement.bindStringOrNull(51, model.healthInsuranceNumber);
        statement.bindDouble(52, model.waistCircumference);
        statement.bindStringOrNull(53, model.shortText);
        statement.bindStringOrNull(54, model.favoriteSports);
        statement.bindStringOrNull(55, model.preferences);
        statement.bindLong(56, model.strengthScore);
        statement.bindLong(57, model.cardioScore);
        statement.bindLong(58, model.flexScore);
        statement.bindLong(59, model.balanceScore);
        statement.bindLong(60, model.coreScore);
        statement.bindLong(61, model.endurance);
        statement.bindLong(62, model.virtualCoach ? 1L : 0L);
        statement.bindLong(63, model.gymLivestream ? 1L : 0L);
        statement.bindLong(64, model.fnLivestream ? 1L : 0L);
        statement.bindLong(65, model.onlineWorkout ? 1L : 0L);
        statement.bindLong(66, model.ralveVex ? 1L : 0L);
        statement.bindLong(67, model.fnRalveVex ? 1L : 0L);
        statement.bindLong(68, model.lesMillsBase ? 1L : 0L);
        statement.bindLong(69, model.lesMillsCycle ? 1L : 0L);
        statement.bindLong(70, model.lesMillsGf ? 1L : 0L);
        statement.bindLong(71, model.lesMillsFull ? 1L : 0L);
        statement.bindLong(72, model.egymTrainingCircle ? 1L : 0L);
        statement.bindLong(73, model.fnSubscription ? 1L : 0L);
        statement.bindStringOrNull(74, model.polarDevice);
        statement.bindDouble(75, model.height);
        statement.bindDouble(76, model.weight);
        statement.bindDouble(77, model.bodyFat);
        statement.bindStringOrNull(78, model.nutrition);
        statement.bindStringOrNull(79, model.trainingGoal);
        statement.bindStringOrNull(80, model.communityTrainingLevel);
        statement.bindStringOrNull(81, model.genderPreference != null ? model.genderPreference.name() : null);
        statement.bindDouble(82, model.fatMass);
        statement.bindStringOrNull(83, model.legacyCode);
        statement.bindStringOrNull(84, model.legacyLabel);
        // legacyFlag at position 85 is the last SET placeholder; the next position belongs to the
        // WHERE clause.
        statement.bindLong(85, model.legacyFlag ? 1L : 0L);
        // Position 86 fills WHERE `id`=? and selects the row to update. A model whose profileId
        // matches no row updates nothing.
        statement.bindStringOrNull(86, model.profileId);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, CachedProfile model) {
        statement.bindStringOrNull(1, model.profileId);
    }

    @Override
    public final void bindToInsertValues(ContentValues values, CachedProfile model) {
        values.put("`id`", model.profileId);
        values.put("`studioId`", model.poiId);
        values.put("`studioTitle`", model.title);
        values.put("`studioThumb`", model.imageUrl);
        values.put("`studioHeader`", model.newImageUrl);
        values.put("`studioProject`", model.project);
        values.put("`studioSubProject`", model.subprojectId);
        values.put("`studioCity`", model.city);
        values.put("`studioSubSubProject`", model.subSubprojectId);
        // Booleans become Integer 1 or 0, matching the statement binders, so both write paths
        // store flags the same way.
        values.put("`studioAllowChat`", Integer.valueOf(model.studioAllowChat ? 1 : 0));
        values.put("`studioPremium`", Integer.valueOf(model.premiumPoi ? 1 : 0));
        values.put("`studioEnableBeacons`", Integer.valueOf(model.beaconsEnabled ? 1 : 0));
        // Ints are boxed as Integer and floats as Float, the types ContentValues.put accepts.
        values.put("`studioCheckins`", Integer.valueOf(model.checkinsNumber));
        values.put("`studioCheckinsMax`", Integer.valueOf(model.maximumCheckinsNumber));
        values.put("`workoutId`", model.latitude);
        values.put("`workoutAPIId`", model.longitude);
        values.put("`healthPoints`", Float.valueOf(model.distance));
        values.put("`livestreamProject`", model.location);
        values.put("`livestreamProjectType`", Integer.valueOf(model.sessionCount));
        values.put("`shareTrainingInfo`", Integer.valueOf(model.showTrainingInfo ? 1 : 0));
        values.put("`shareVacationInfo`", Integer.valueOf(model.showVacationData ? 1 : 0));
        values.put("`studioAddress`", model.street);
        values.put("`trainingLevel`", model.trainingLevel);
        values.put("`isSeekingPartner`", Integer.valueOf(model.seekingPartner ? 1 : 0));
        // A null enum puts a null value under the key, which stores NULL; it does not omit the
        // column.
        values.put("`proType`", model.profession != null ? model.profession.name() : null);
        // Sets are converted only when non-null, as in the binders; a null set is put as a null
        // value.
        values.put("`proSubTypes`", model.subProfessions != null ? setConverter.getDBValue(model.subProfessions) : null);
        values.put("`proSubSubTypes`", model.subSubProfessions != null ? setConverter.getDBValue(model.subSubProfessions) : null);
        values.put("`proEmail`", model.email);
        values.put("`proMobile`", model.phone);
        values.put("`proWebsite`", model.websiteUrl);
        values.put("`proFacebook`", model.facebookUrl);
        values.put("`proInstagram`", model.instagramUrl);
        values.put("`proAddress`", model.address);
        values.put("`proDescription`", model.description);
        values.put("`bodyScanId`", model.bodyScanIqId);
        values.put("`hrSensorId`", model.sensorId);
        values.put("`advertUrl`", model.advertisementUrl);
        values.put("`contraindications`", model.contraindications);
        values.put("`contraindications_bc`", model.contraindicationsBodyCheck);
        values.put("`pre_existent`", model.preExistentIllnesses);
        values.put("`nutritionStr`", model.nutritionStr);
        values.put("`workoutStr`", model.workoutStr);
        // muscleMass and boneMass go under trainingHeight and trainingBodyFat, the same pairing as
        // in loadFromCursor.
        values.put("`trainingHeight`", Float.valueOf(model.muscleMass));
        values.put("`trainingBodyFat`", Float.valueOf(model.boneMass));
        values.put("`photoBeforeUrl`", model.bodyBeforeUrl);
        values.put("`photoAfterUrl`", model.bodyAfterUrl);
        values.put("`maxHeartRate`", Integer.valueOf(model.trainingHeartRate));
        values.put("`fitpoints`", Integer.valueOf(model.fitpointNumber));
        values.put("`rating`", Float.valueOf(model.rating));
        values.put("`esolutionPoiId`", model.esolutionId);
        values.put("`insurance`", model.healthInsuranceNumber);
        values.put("`waist_circumference`", Float.valueOf(model.waistCircumference));
        values.put("`train2getherDescr`", model.shortText);
        values.put("`train2getherSports`", model.favoriteSports);
        values.put("`train2getherPrefs`", model.preferences);
        values.put("`fitpointsLevel`", Integer.valueOf(model.strengthScore));
        values.put("`fitpointsDiscount`", Integer.valueOf(model.cardioScore));
        values.put("`fitpointsFnRank`", Integer.valueOf(model.flexScore));
        values.put("`fitpointsGymRank`", Integer.valueOf(model.balanceScore));
        values.put("`fitpointsLevelMin`", Integer.valueOf(model.coreScore));
        values.put("`fitpointsLevelMax`", Integer.valueOf(model.endurance));
        values.put("`virtualCoach`", Integer.valueOf(model.virtualCoach ? 1 : 0));
        values.put("`gymLivestreamsEnabled`", Integer.valueOf(model.gymLivestream ? 1 : 0));
        values.put("`fnLivestreamsEnabled`", Integer.valueOf(model.fnLivestream ? 1 : 0));
        values.put("`onlineWorkoutEnabled`", Integer.valueOf(model.onlineWorkout ? 1 : 0));
        values.put("`ralveVexEnabled`", Integer.valueOf(model.ralveVex ? 1 : 0));
        values.put("`fnRalveVexEnabled`", Integer.valueOf(model.fnRalveVex ? 1 : 0));
        values.put("`lesMillsBase`", Integer.valueOf(model.lesMillsBase ? 1 : 0));
        values.put("`lesMillsCycle`", Integer.valueOf(model.lesMillsCycle ? 1 : 0));
        values.put("`lesMillsGf`", Integer.valueOf(model.lesMillsGf ? 1 : 0));
        values.put("`lesMillsFull`", Integer.valueOf(model.lesMillsFull ? 1 : 0));
        values.put("`egymFacility`", Integer.valueOf(model.egymTrainingCircle ? 1 : 0));
        values.put("`fnSubFacility`", Integer.valueOf(model.fnSubscription ? 1 : 0));
        values.put("`polar_device`", model.polarDevice);
        values.put("`community_height`", Float.valueOf(model.height));
        values.put("`community_weight`", Float.valueOf(model.weight));
        values.put("`community_fat`", Float.valueOf(model.bodyFat));
        values.put("`community_nutrition`", model.nutrition);
        values.put("`community_training_goal`", model.trainingGoal);
        values.put("`community_training_level`", model.communityTrainingLevel);
        values.put("`gender_preference`", model.genderPreference != null ? model.genderPreference.name() : null);
        // fatMass goes under trainingWeight, and the three fields after it under
        // trainingDescription, trainingTarget and studioSubAllowShop.
        values.put("`trainingWeight`", Float.valueOf(model.fatMass));
        values.put("`trainingDescription`", model.legacyCode);
        values.put("`trainingTarget`", model.legacyLabel);
        values.put("`studioSubAllowShop`", Integer.valueOf(model.legacyFlag ? 1 : 0));
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        // Returns the shared static array itself; writing into it changes it for every caller.
        return allColumns;
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS leaves an existing table alone, so a column added here does not appear in
        // a table that already exists. Only id is the primary key; the other columns have no NOT
        // NULL or DEFAULT constraints.
        return "CREATE TABLE IF NOT EXISTS `UserProfileData`(`id` TEXT, `studioId` TEXT, `studioTitle` TEXT, `studioThumb` TEXT, `studioHeader` TEXT, `studioProject` TEXT, `studioSubProject` TEXT, `studioCity` TEXT, `studioSubSubProject` TEXT, `studioAllowChat` INTEGER, `studioPremium` INTEGER, `studioEnableBeacons` INTEGER, `studioCheckins` INTEGER, `studioCheckinsMax` INTEGER, `workoutId` TEXT, `workoutAPIId` TEXT, `healthPoints` REAL, `livestreamProject` TEXT, `livestreamProjectType` INTEGER, `shareTrainingInfo` INTEGER, `shareVacationInfo` INTEGER, `studioAddress` TEXT, `trainingLevel` TEXT, `isSeekingPartner` INTEGER, `proType` TEXT, `proSubTypes` TEXT, `proSubSubTypes` TEXT, `proEmail` TEXT, `proMobile` TEXT, `proWebsite` TEXT, `proFacebook` TEXT, `proInstagram` TEXT, `proAddress` TEXT, `proDescription` TEXT, `bodyScanId` TEXT, `hrSensorId` TEXT, `advertUrl` TEXT, `contraindications` TEXT, `contraindications_bc` TEXT, `pre_existent` TEXT, `nutritionStr` TEXT, `workoutStr` TEXT, `trainingHeight` REAL, `trainingBodyFat` REAL, `photoBeforeUrl` TEXT, `photoAfterUrl` TEXT, `maxHeartRate` INTEGER, `fitpoints` INTEGER, `rating` REAL, `esolutionPoiId` TEXT, `insurance` TEXT, `waist_circumference` REAL, `train2getherDescr` TEXT, `train2getherSports` TEXT, `train2getherPrefs` TEXT, `fitpointsLevel` INTEGER, `fitpointsDiscount` INTEGER, `fitpointsFnRank` INTEGER, `fitpointsGymRank` INTEGER, `fitpointsLevelMin` INTEGER, `fitpointsLevelMax` INTEGER, `virtualCoach` INTEGER, `gymLivestreamsEnabled` INTEGER, `fnLivestreamsEnabled` INTEGER, `onlineWorkoutEnabled` INTEGER, `ralveVexEnabled` INTEGER, `fnRalveVexEnabled` INTEGER, `lesMillsBase` INTEGER, `lesMillsCycle` INTEGER, `lesMillsGf` INTEGER, `lesMillsFull` INTEGER, `egymFacility` INTEGER, `fnSubFacility` INTEGER, `polar_device` TEXT, `community_height` REAL, `community_weight` REAL, `community_fat` REAL, `community_nutrition` TEXT, `community_training_goal` TEXT, `community_training_level` TEXT, `gender_preference` TEXT, `trainingWeight` REAL, `trainingDescription` TEXT, `trainingTarget` TEXT, `studioSubAllowShop` INTEGER, PRIMARY KEY(`id`))";
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Column order here fixes the meaning of positions 1 to 85 in bindToInsertStatement,
        // counted from its start offset.
        return "INSERT INTO `UserProfileData`(`id`,`studioId`,`studioTitle`,`studioThumb`,`studioHeader`,`studioProject`,`studioSubProject`,`studioCity`,`studioSubSubProject`,`studioAllowChat`,`studioPremium`,`studioEnableBeacons`,`studioCheckins`,`studioCheckinsMax`,`workoutId`,`workoutAPIId`,`healthPoints`,`livestreamProject`,`livestreamProjectType`,`shareTrainingInfo`,`shareVacationInfo`,`studioAddress`,`trainingLevel`,`isSeekingPartner`,`proType`,`proSubTypes`,`proSubSubTypes`,`proEmail`,`proMobile`,`proWebsite`,`proFacebook`,`proInstagram`,`proAddress`,`proDescription`,`bodyScanId`,`hrSensorId`,`advertUrl`,`contraindications`,`contraindications_bc`,`pre_existent`,`nutritionStr`,`workoutStr`,`trainingHeight`,`trainingBodyFat`,`photoBeforeUrl`,`photoAfterUrl`,`maxHeartRate`,`fitpoints`,`rating`,`esolutionPoiId`,`insurance`,`waist_circumference`,`train2getherDescr`,`train2getherSports`,`train2getherPrefs`,`fitpointsLevel`,`fitpointsDiscount`,`fitpointsFnRank`,`fitpointsGymRank`,`fitpointsLevelMin`,`fitpointsLevelMax`,`virtualCoach`,`gymLivestreamsEnabled`,`fnLivestreamsEnabled`,`onlineWorkoutEnabled`,`ralveVexEnabled`,`fnRalveVexEnabled`,`lesMillsBase`,`lesMillsCycle`,`lesMillsGf`,`lesMillsFull`,`egymFacility`,`fnSubFacility`,`polar_device`,`community_height`,`community_weight`,`community_fat`,`community_nutrition`,`community_training_goal`,`community_training_level`,`gender_preference`,`trainingWeight`,`trainingDescription`,`trainingTarget`,`studioSubAllowShop`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getDeleteStatementQuery() {
        // Single placeholder filled by bindToDeleteStatement with model.profileId.
        return "DELETE FROM `UserProfileData` WHERE `id`=?";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // SET placeholders 1 to 85 follow table order and the WHERE placeholder is 86, matching
        // bindToUpdateStatement.
        return "UPDATE `UserProfileData` SET `id`=?,`studioId`=?,`studioTitle`=?,`studioThumb`=?,`studioHeader`=?,`studioProject`=?,`studioSubProject`=?,`studioCity`=?,`studioSubSubProject`=?,`studioAllowChat`=?,`studioPremium`=?,`studioEnableBeacons`=?,`studioCheckins`=?,`studioCheckinsMax`=?,`workoutId`=?,`workoutAPIId`=?,`healthPoints`=?,`livestreamProject`=?,`livestreamProjectType`=?,`shareTrainingInfo`=?,`shareVacationInfo`=?,`studioAddress`=?,`trainingLevel`=?,`isSeekingPartner`=?,`proType`=?,`proSubTypes`=?,`proSubSubTypes`=?,`proEmail`=?,`proMobile`=?,`proWebsite`=?,`proFacebook`=?,`proInstagram`=?,`proAddress`=?,`proDescription`=?,`bodyScanId`=?,`hrSensorId`=?,`advertUrl`=?,`contraindications`=?,`contraindications_bc`=?,`pre_existent`=?,`nutritionStr`=?,`workoutStr`=?,`trainingHeight`=?,`trainingBodyFat`=?,`photoBeforeUrl`=?,`photoAfterUrl`=?,`maxHeartRate`=?,`fitpoints`=?,`rating`=?,`esolutionPoiId`=?,`insurance`=?,`waist_circumference`=?,`train2getherDescr`=?,`train2getherSports`=?,`train2getherPrefs`=?,`fitpointsLevel`=?,`fitpointsDiscount`=?,`fitpointsFnRank`=?,`fitpointsGymRank`=?,`fitpointsLevelMin`=?,`fitpointsLevelMax`=?,`virtualCoach`=?,`gymLivestreamsEnabled`=?,`fnLivestreamsEnabled`=?,`onlineWorkoutEnabled`=?,`ralveVexEnabled`=?,`fnRalveVexEnabled`=?,`lesMillsBase`=?,`lesMillsCycle`=?,`lesMillsGf`=?,`lesMillsFull`=?,`egymFacility`=?,`fnSubFacility`=?,`polar_device`=?,`community_height`=?,`community_weight`=?,`community_fat`=?,`community_nutrition`=?,`community_training_goal`=?,`community_training_level`=?,`gender_preference`=?,`trainingWeight`=?,`trainingDescription`=?,`trainingTarget`=?,`studioSubAllowShop`=? WHERE `id`=?";
    }

    @Override
    public final CachedProfile newInstance() {
        // Fresh instance for loading rows. Boolean, enum and set fields skipped by loadFromCursor
        // on a NULL column keep the values a new CachedProfile starts with.
        return new CachedProfile();
    }
}
