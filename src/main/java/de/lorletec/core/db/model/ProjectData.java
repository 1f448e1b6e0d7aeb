package de.lorletec.core.db.model;

import androidx.annotation.Keep;

import com.raizlabs.android.dbflow.structure.BaseModel;

import de.lorletec.api.modelnoproguard.project.ProjectSettings;
import de.lorletec.api.modelnoproguard.project.SubProjectSettings;
import de.lorletec.core.api.ProjectManager;
import de.lorletec.core.model.References;
import de.lorletec.core.model.gyms.Poi;

import org.parceler.Parcel;

import app.annotation.FieldMapping;
import app.callback.AppConfig;
import app.callback.PriceFormat;
import app.config.DeepLinkTargets;
import app.config.Project;
import app.db.store.AsyncInsertModel;
import app.model4.ProfileSettings;
import app.separator.DecimalSeparator;
import app.separator.GroupingSeparator;
import app.util2.Equality;
import app.util2.EmptyChecks;
import app.util2.ReflectUtils;

/**
 * Project configuration flags, filled from the api and persisted.
 */
@Parcel
public class ProjectData extends BaseModel implements AppConfig, PriceFormat {

    public static final int FIELD_MEMBERSHIP_SETTINGS = 1;
    public static final int FIELD_MEMBERSHIP = 2;
    public static final int FIELD_PARENT_PROJ = 3;
    public static final int FIELD_PROFILE = 4;
    public static final int FIELD_MEMBERSHIP_READONLY = 5;

    private static final boolean DEBUG = false;
    private static final String TAG = "DBG.ProjectData";

    /**
     * A null or empty id marks a record that has never been filled. isEmpty, updateAsync and
     * updateAsyncIntro all branch on it, and fillFromApi and updateAsyncIntro set it to
     * ProjectManager.APP_PROJECT.
     */
    public String id;

    //------------------------------------------------
    //------------------------------------------------
    @FieldMapping(type = FIELD_MEMBERSHIP_SETTINGS, value = "bank_data_mandatory")
    @Keep
    public boolean bank_data_mandatory;

    @FieldMapping(type = FIELD_MEMBERSHIP_SETTINGS, value = "currency")
    @Keep
    public String currency;

    @FieldMapping(type = FIELD_MEMBERSHIP_SETTINGS, value = "currency_position")
    @Keep
    public String currency_position;

    @FieldMapping(type = FIELD_MEMBERSHIP_SETTINGS, value = "passport_number_custom_title")
    @Keep
    public String passport_number_custom_title;

    @FieldMapping(type = FIELD_MEMBERSHIP_SETTINGS, value = "passport_number_mandatory")
    @Keep
    public boolean passport_number_mandatory;

    @FieldMapping(type = FIELD_MEMBERSHIP_READONLY, value = "birthdate")
    @Keep
    public boolean readonly_birthdate;

    @FieldMapping(type = FIELD_MEMBERSHIP_READONLY, value = "first_name")
    @Keep
    public boolean readonly_first_name;

    @FieldMapping(type = FIELD_MEMBERSHIP_READONLY, value = "last_name")
    @Keep
    public boolean readonly_last_name;

    //------------------------------------------------
    /**
     * Enables appointments.
     */
    @FieldMapping
    public boolean enableAppointment;

    /**
     * Activates automatic tracking of workouts.
     */
    @FieldMapping(value = "enableAutomaticallyTrackingWorkouts")
    public boolean autoTrackWorkouts;

    /**
     * Enable / disable Bodycheck.
     */
    @FieldMapping
    public boolean enableBodycheck;

    @Deprecated
    public boolean enableBodyScanIQ;


    /**
     * Enables calculation
     */
    @FieldMapping(trackUpdates = true)
    public boolean enableCalculate;

    /**
     * Enables cardio cockpit
     */
    @FieldMapping(trackUpdates = true)
    public boolean enableCardioCockpit;

    /**
     * Enables HC
     *
     * @see SubProjectSettings#enableHealthCheck
     */
    @FieldMapping(calculated = true)
    public boolean enableHC;

    /**
     * Enables RalveVex.
     */
    @FieldMapping
    public boolean enableRalveVex;

    @FieldMapping
    public boolean enableEgymWellpass;

    @FieldMapping
    public boolean enableEsolution;

    @FieldMapping
    public boolean enableEsolutionAppt;

    @FieldMapping
    public boolean enableEsolutionBooking;

    @FieldMapping(trackUpdates = true)
    public boolean enableEvent;

    /**
     * Enables Fitpoint
     */
    @FieldMapping(trackUpdates = true)
    public boolean enableFitpoint;

    /**
     * Enables FN RalveVex.
     */
    @FieldMapping
    public boolean enableFnRalveVex;

    @FieldMapping
    public boolean enableKaiserConnection;

    @FieldMapping
    public boolean enableLesMillsBaseContent;

    @FieldMapping
    public boolean enableLesMillsCycleContent;

    @FieldMapping
    public boolean enableLesMillsFullContent;

    @FieldMapping
    public boolean enableLesMillsGfContent;

    @FieldMapping
    public boolean enableLuci;

    @FieldMapping
    public boolean enableMagicline;

    @FieldMapping
    public boolean enableMagiclineStudioUtilization;

    /**
     * Enables membership management.
     */
    @FieldMapping
    public boolean enableMembershipManagement;

    @FieldMapping
    public boolean enableMemeberGroup;

    @FieldMapping
    public boolean enableMilon;

    /**
     * Display photo stream control in poi list/profile.
     */
    @FieldMapping(calculated = true)
    public boolean enablePhotoStream;

    /**
     * Enables Popups
     */
    @FieldMapping("enableOneTimeOffer")
    public boolean enablePopups;

    @Deprecated
    public boolean enablePsTechBridge;

    /**
     * Enables PsTech Integration.
     */
    @Deprecated
    public boolean enablePsTechIntegration;

    @FieldMapping
    public boolean enableQRCodeCheckIn;


    /**
     * Enables Fenbevia
     */
    @FieldMapping
    public boolean enableFenbevia;

    @FieldMapping
    public boolean enableVirtualCoach;

    /**
     * @deprecated see {@link #enableWod}
     */
    @Deprecated
    public boolean enableWG;

    /**
     * enable WoD
     */
    @FieldMapping(trackUpdates = true)
    public boolean enableWod;

    @FieldMapping(trackUpdates = true)
    public boolean enableFNSubscription;

    @FieldMapping(trackUpdates = true)
    public boolean enableFNSubscriptionFree;

    @FieldMapping(trackUpdates = true)
    public boolean enableRoutine;

    @FieldMapping(trackUpdates = true)
    public boolean enable_bring_friend;

    @FieldMapping(trackUpdates = true, type = FIELD_PARENT_PROJ)
    public String nutritionCatTitle;

    @FieldMapping(trackUpdates = true)
    public boolean shopPayStripe;

    @FieldMapping(trackUpdates = true, type = FIELD_PARENT_PROJ)
    public String trainingCatTitle;

    @FieldMapping(trackUpdates = true)
    public boolean enable_lockers;

    /**
     * Whether the home screen's quick-button row is hidden (not stored in the table; the project load sets it).
     */
    @FieldMapping
    public boolean hideHomeButtons;

    /**
     * Whether the home screen's studio info and web page are hidden (not stored in the table; the project load sets it).
     */
    @FieldMapping
    public boolean hideStudio;

    /**
     * Whether the lockers button stays hidden although lockers are enabled (not stored in the table; the project load sets it).
     */
    @FieldMapping
    public boolean hideLockers;

    /**
     * Whether the home buttons get the large bottom spacing (not stored in the table; the project load sets it).
     */
    @FieldMapping
    public boolean largeHomePadding;

    /**
     * Whether the home screen's workout plan button (not stored in the table; the project load sets it).
     */
    @FieldMapping
    public boolean enableWorkoutPlan;

    /**
     * Whether the home screen's exercises button (not stored in the table; the project load sets it).
     */
    @FieldMapping
    public boolean enableExercises;

    /**
     * Whether likes, comments and shares of the feed are switched off (not stored in the table; the project load sets it).
     */
    @FieldMapping
    public boolean disableStream;

    /**
     * Whether the livestream screen filters by the studio category (not stored in the table; the project load sets it).
     */
    @FieldMapping
    public boolean livestreamPoiFilter;

    /**
     * Whether the livestream screen filters live classes (not stored in the table; the project load sets it).
     */
    @FieldMapping
    public boolean livestreamLivestreamsFilter;

    /**
     * Whether the livestream screen filters programs (not stored in the table; the project load sets it).
     */
    @FieldMapping
    public boolean livestreamProgramFilter;

    /**
     * Whether the livestream screen filters on-demand videos (not stored in the table; the project load sets it).
     */
    @FieldMapping
    public boolean livestreamOnDemandFilter;

    /**
     * Whether the livestream screen filters watched videos (not stored in the table; the project load sets it).
     */
    @FieldMapping
    public boolean livestreamWatchedFilter;

    /**
     * Whether the livestream screen filters by the access category (not stored in the table; the project load sets it).
     */
    @FieldMapping
    public boolean livestreamAccessFilter;

    /**
     * Whether the access category's courses are locked (not stored in the table; the project load sets it).
     */
    @FieldMapping
    public boolean livestreamCourseLocked;

    /**
     * The access category id of the livestream courses (not stored in the table; the project load sets it).
     */
    @FieldMapping
    public String livestreamCourseCategory;

    @Deprecated
    public boolean enable_trial_training;

    /**
     * does project has own shop
     */
    @FieldMapping(calculated = true)
    public boolean hasOwnShop;

    /**
     * does fn project has own shop
     */
    @FieldMapping(calculated = true)
    public boolean hasOwnShopFn;

    @Deprecated
    public String magazineContentType;

    /**
     * Allow multiple countries per project
     *
     * {@link SubProjectSettings#enableCountrySettings}
     */
    @FieldMapping(type =  FIELD_PARENT_PROJ)
    public boolean isCountryAllowed;

    /**
     * Allow multiple languages per project
     */
    @Deprecated
    public boolean isLanguageAllowed;


    /**
     * Enables the option to choose music for trainings.
     *
     * {@link SubProjectSettings#enableMusicPlaylists}
     */
    @FieldMapping(type = FIELD_PARENT_PROJ)
    public boolean isMusicAllowed;

    /**
     * Maps to "enableBooking", so the field name and the mapped key differ. Search by the key when
     * tracing where the value comes from.
     */
    @FieldMapping("enableBooking")
    public boolean isBookingAllowed;

    @Deprecated
    public String videosTutorialsContentType;

    /**
     * fillFromApi also sets this field directly from config.webBaseUrl, before the typed copy for
     * FIELD_PARENT_PROJ runs.
     */
    @FieldMapping(type = FIELD_PARENT_PROJ)
    public String webBaseUrl;

    @FieldMapping("enableLivestream")
    public boolean isLivestreamsAllowed;

    @FieldMapping(value = "enableFNLivestreams")
    public boolean isFnLivestreamsAllowed;

    @FieldMapping("displayNumberOfCheckInsInMobApp")
    public boolean enableShowPoiCheckins;

    @Deprecated
    public String ralveVexContentType;

    @Deprecated
    public String classScheduleContentType;

    @Deprecated
    public String exercisesContentType;

    /**
     * fillFromApi sets the five web route fields directly from config.webRoutes. When webRoutes is
     * null they keep whatever value they already held.
     */
    @FieldMapping(type = FIELD_PARENT_PROJ)
    public String webRouteEvent;
    @FieldMapping(type = FIELD_PARENT_PROJ)
    public String webRouteAttendEvent;
    @FieldMapping(type = FIELD_PARENT_PROJ)
    public String webRoutePoiNews;
    @FieldMapping(type = FIELD_PARENT_PROJ)
    public String webRoutePoi;
    @FieldMapping(type = FIELD_PARENT_PROJ)
    public String webRouteNews;

    //----------------------------------------------------------------------------------
    //----------------------------------------------------------------------------------

    @FieldMapping
    public boolean enableSMSActivationMbs;

    /**
     * Enables SMS activation
     */
    @FieldMapping
    public boolean enableSMSActivation;

    /**
     * Raw text handed to GroupingSeparator.parse in getPriceGroupingSeparator. A null value yields
     * a 0 char there.
     */
    @FieldMapping(type = FIELD_MEMBERSHIP_SETTINGS, value = "price_separator")
    @Keep
    public String price_separator;

    @FieldMapping(type = FIELD_MEMBERSHIP_SETTINGS, value = "separator_before_decimal")
    @Keep
    public String separator_before_decimal;

    /**
     * The parcel reader creates instances with this constructor before assigning fields, so it
     * must stay public.
     */
    public ProjectData() {
    }

    /**
     * Returns the settings to use for a POI, or null. poi is dereferenced without a null check, so
     * it must be non-null whenever the app project branch does not return.
     */
    public static SubProjectSettings customAppProjectSettings(Project appProject, Poi poi) {
        if (appProject != null && !EmptyChecks.isEmptyString(appProject.id) && appProject.settings != null && Equality.equalStrings(appProject.id, "")) {
            return appProject.settings;
        }
        References refs = poi.getReferences();
        if (refs == null) return null;
        // A subProject with a non-empty id never falls through to subSubProject; it yields its own
        // settings or null. subSubProject is consulted only when subProject is missing or its id
        // is empty.
        if (refs.subProject != null && !EmptyChecks.isEmptyString(refs.subProject.id)) {
            if (Equality.equalStrings(refs.subProject.id, "")) {
                return refs.subProject.settings;
            }
        } else if (refs.subSubProject != null && !EmptyChecks.isEmptyString(refs.subSubProject.id)) {
            return refs.subSubProject.settings;
        }

        return null;
    }

    /**
     * With a null appProject nothing changes, id included, so the instance still reports
     * isEmpty(). The project's settings asked for on their own (config, as the luci select leaves
     * them out of the project) stand in for its settings; with neither only id is set.
     */
    private void fillFromApi(Project appProject, ProjectSettings config, ProfileSettings profileSettings) {
        if (appProject != null) {
            id = ProjectManager.APP_PROJECT;
            SubProjectSettings currentProject = appProject.settings != null ? appProject.settings : config;
            if (currentProject != null) {

                hasOwnShop = currentProject.hasOwnShop();

                // HC is public if
                // - system setting healthCheckIsPublic is true
                // - app setting enableHealthCheck is true
                enableHC = currentProject.enableHealthCheck && Boolean.TRUE.equals(currentProject.healthCheckIsPublic);

                // ----------------------------------------------
                // copy flags from projects settings object
                ReflectUtils.copyFieldsByType(this, currentProject, 0, true, false);

                // ----
                // from project
                if (config != null) {
                    // Config fields whose names differ from ours are assigned by hand here. Then
                    // the reflective copy for type 3 (FIELD_PARENT_PROJ) runs.
                    hasOwnShopFn = config.hasOwnShop();

                    isCountryAllowed = config.enableCountrySettings;
                    isMusicAllowed = config.enableMusicPlaylists;
                    webBaseUrl = config.webBaseUrl;
                    ReflectUtils.copyFieldsByType(this, config, 3, true, false);

                    DeepLinkTargets deepLinks = config.webRoutes;
                    if (deepLinks != null) {
                        webRouteAttendEvent = deepLinks.attendEvent;
                        webRoutePoi = deepLinks.poi;
                        webRouteNews = deepLinks.news;
                        webRouteEvent = deepLinks.event;
                        webRoutePoiNews = deepLinks.poiNews;
                    }
                }

                // --- from profile settings
                if (profileSettings != null) {
                    // The read-only flags come from the nested block_edit_profile object, not from
                    // profileSettings itself.
                    ReflectUtils.copyFieldsByType(this, profileSettings, FIELD_MEMBERSHIP_SETTINGS, true, false);
                    ReflectUtils.copyFieldsByType(this, profileSettings.block_edit_profile, FIELD_MEMBERSHIP_READONLY, true, false);
                }
            }
        }
    }

    /**
     * Queues a DBFlow update and returns at once, so the row may not be written yet when this
     * returns.
     */
    public void asyncUpdate() {
        async().update();
    }

    @Override
    public boolean autoTrackWorkouts() {
        return autoTrackWorkouts;
    }

    @Override
    public boolean bankDataMandatory() {
        return bank_data_mandatory;
    }

    /**
     * Assigns ProjectData attributes from another ProjectData object
     *
     * @param src - ProjectData data source object
     */
    public void copy(ProjectData src, boolean copyToPoi, boolean copyMembership) {
        // id is copied unconditionally. The switches mirror equalsSmart: copyToPoi covers
        // FIELD_PARENT_PROJ, copyMembership covers both membership groups, and type 0 is copied on
        // every call.
        this.id = src.id;
        if (copyToPoi) {
            ReflectUtils.copyFieldsByType(this, src, FIELD_PARENT_PROJ, true, true);
        }
        if (copyMembership) {
            ReflectUtils.copyFieldsByType(this, src, FIELD_MEMBERSHIP_SETTINGS, true, true);
            ReflectUtils.copyFieldsByType(this, src, FIELD_MEMBERSHIP_READONLY, true, true);
        }

        ReflectUtils.copyFieldsByType(this, src, 0, false, true);
    }

    @Override
    public boolean currencyPositionStart() {
        // Only the exact string "before" gives true. Null, or any other value including a
        // different case, gives false.
        return "before".equals(currency_position);
    }

    @Override
    public boolean enableAppointment() {
        return enableAppointment;
    }

    @Override
    public boolean enableBodycheck() {
        return enableBodycheck;
    }

    public boolean enableBringFriend() {
        return enable_bring_friend;
    }

    @Override
    public boolean enableCalculate() {
        return enableCalculate;
    }

    public boolean enableCardioCockpit() {
        return enableCardioCockpit;
    }

    @Override
    public boolean enableRalveVex() {
        return enableRalveVex;
    }

    @Override
    public boolean enableEgymWellpass() {
        return enableEgymWellpass;
    }

    @Override
    public boolean enableEsolution() {
        return enableEsolution;
    }

    @Override
    public boolean enableEsolutionAppt() {
        return enableEsolutionAppt;
    }

    @Override
    public boolean enableEsolutionBooking() {
        return enableEsolutionBooking;
    }

    @Override
    public boolean enableEvent() {
        return enableEvent;
    }


    @Override
    public boolean enableFitpoint() {
        return enableFitpoint;
    }

    @Override
    public boolean enableFnRalveVex() {
        return enableFnRalveVex;
    }

    @Override
    public boolean enableHC() {
        return enableHC;
    }


    @Override
    public boolean enableKeiser() {
        // The interface name says Keiser while the field says Kaiser; both refer to this one flag.
        return enableKaiserConnection;
    }


    @Override
    public boolean enableLesMillsBaseContent() {
        return enableLesMillsBaseContent;
    }

    @Override
    public boolean enableLesMillsCycleContent() {
        return enableLesMillsCycleContent;
    }

    @Override
    public boolean enableLesMillsFullContent() {
        return enableLesMillsFullContent;
    }

    @Override
    public boolean enableLesMillsGfContent() {
        return enableLesMillsGfContent;
    }

    @Override
    public boolean enableLockers() {
        return enable_lockers;
    }

    @Override
    public boolean hideHomeButtons() {
        return hideHomeButtons;
    }

    @Override
    public boolean hideStudio() {
        return hideStudio;
    }

    @Override
    public boolean hideLockers() {
        return hideLockers;
    }

    @Override
    public boolean largeHomePadding() {
        return largeHomePadding;
    }

    @Override
    public boolean enableWorkoutPlan() {
        return enableWorkoutPlan;
    }

    @Override
    public boolean enableExercises() {
        return enableExercises;
    }

    @Override
    public boolean disableStream() {
        return disableStream;
    }

    @Override
    public boolean livestreamPoiFilter() {
        return livestreamPoiFilter;
    }

    @Override
    public boolean livestreamLivestreamsFilter() {
        return livestreamLivestreamsFilter;
    }

    @Override
    public boolean livestreamProgramFilter() {
        return livestreamProgramFilter;
    }

    @Override
    public boolean livestreamOnDemandFilter() {
        return livestreamOnDemandFilter;
    }

    @Override
    public boolean livestreamWatchedFilter() {
        return livestreamWatchedFilter;
    }

    @Override
    public boolean livestreamAccessFilter() {
        return livestreamAccessFilter;
    }

    @Override
    public boolean livestreamCourseLocked() {
        return livestreamCourseLocked;
    }

    @Override
    public String livestreamCourseCategory() {
        return livestreamCourseCategory;
    }

    @Override
    public boolean enableMagicline() {
        return enableMagicline;
    }

    @Override
    public boolean enableMagiclineStudioUtilization() {
        return enableMagiclineStudioUtilization;
    }

    @Override
    public boolean enableMembershipManagement() {
        return enableMembershipManagement;
    }

    @Override
    public boolean enableMemeberGroup() {
        return enableMemeberGroup;
    }

    @Override
    public boolean enableMilon() {
        return enableMilon;
    }

    @Override
    public boolean enablePopups() {
        return enablePopups;
    }

    @Override
    public boolean enableQRCodeCheckIn() {
        return enableQRCodeCheckIn;
    }

    public boolean enableRoutine() {
        return enableRoutine;
    }

    @Override
    public boolean enableRoutineTypes() {
        // True when either subscription flag is set. For example, enableFNSubscription false and
        // enableFNSubscriptionFree true gives true.
        return enableFNSubscription || enableFNSubscriptionFree;
    }

    @Override
    public boolean enableSMSActivation() {
        return enableSMSActivation;
    }

    @Override
    public boolean enableSMSActivationMbs() {
        return enableSMSActivationMbs;
    }

    @Override
    public boolean enableShowPoiCheckins() {
        return enableShowPoiCheckins;
    }

    @Override
    public boolean enableFenbevia() {
        return enableFenbevia;
    }

    public boolean enableStripe() {
        // Backed by shopPayStripe; there is no field named enableStripe.
        return shopPayStripe;
    }

    @Override
    public boolean enableVirtualCoach() {
        return enableVirtualCoach;
    }

    public boolean enableWod() {
        return enableWod;
    }

    /**
     * Compares "update-able" fields
     *
     * @param o         - other ProjectData object to compare this one against
     * @param copyGym   - just for flags in mapping
     * @param copyOther - just for flags in mapping
     * @return true if all the flag values are equal
     */
    public boolean equalsSmart(Object o, boolean copyGym, boolean copyOther) {
        // This is not an equals override, and hashCode is untouched. updateAsync passes the same
        // flags it later gives to copy, so only the groups that would be copied are compared.
        if (this == o) return true;
        if (!(o instanceof ProjectData)) return false;

        ProjectData data = (ProjectData) o;

        // Null-safe id comparison: two null ids are equal, and null versus non-null is not.
        if (id != null ? !id.equals(data.id) : data.id != null) return false;
        if (copyGym && !ReflectUtils.fieldsEqual(this, data, 3)) {
            return false;
        }
        if (copyOther) {
            if (!ReflectUtils.fieldsEqual(this, data, 1)) {
                return false;
            }
            if (!ReflectUtils.fieldsEqual(this, data, 5)) {
                return false;
            }
        }

        // Type 0 is compared on every call, matching copy, which copies type 0 on every call.
        return ReflectUtils.fieldsEqual(this, data, 0);
    }

    @Override
    public char getPriceDecimalSeparator() {
        // Returns char 0 when the setting is null or when DecimalSeparator.parse gives null.
        if (separator_before_decimal == null) return 0;

        DecimalSeparator separator = DecimalSeparator.parse(separator_before_decimal);
        return separator != null ? separator.text : 0;
    }

    @Override
    public char getPriceGroupingSeparator() {
        if (price_separator == null) return 0;

        GroupingSeparator separator = GroupingSeparator.parse(price_separator);
        return separator != null ? separator.text : 0;
    }

    @Override
    public boolean hasOwnShop() {
        return hasOwnShop;
    }

    @Override
    public boolean hasOwnShopFn() {
        return hasOwnShopFn;
    }

    @Override
    public boolean isBookingAllowed() {
        return isBookingAllowed;
    }

    @Override
    public boolean isCountryAllowed() {
        return isCountryAllowed;
    }


    @Override
    public boolean isEmpty() {
        // A null or empty id means the record was never filled.
        return EmptyChecks.isEmptyString(id);
    }

    @Override
    public boolean isFnLivestreamsAllowed() {
        return isFnLivestreamsAllowed;
    }

    @Override
    public boolean isLivestreamsAllowed() {
        return isLivestreamsAllowed;
    }

    public boolean isMusicAllowed() {
        return isMusicAllowed;
    }


    @Override
    public boolean isPassportNumberMandatory() {
        return passport_number_mandatory;
    }


    @Override
    public String nutritionCatTitle() {
        return nutritionCatTitle;
    }

    @Override
    public String passportNumberCustomTitle() {
        return passport_number_custom_title;
    }


    @Override
    public String projectCurrency() {
        return currency;
    }

    @Override
    public boolean readOnlyBirthdate() {
        return readonly_birthdate;
    }

    @Override
    public boolean readOnlyFirstName() {
        return readonly_first_name;
    }

    @Override
    public boolean readOnlyLastName() {
        return readonly_last_name;
    }

    @Override
    public void setBankDataMandatory(Boolean bankDataMandatory) {
        // The Boolean is auto-unboxed, so passing null throws NullPointerException.
        this.bank_data_mandatory = bankDataMandatory;
    }

    public void setHasOwnShop(boolean hasOwnShop) {
        this.hasOwnShop = hasOwnShop;
    }

    @Override
    public void setNutritionCatTitle(String val) {
        nutritionCatTitle = val;
    }

    @Override
    public void setTrainingCatTitle(String val) {
        trainingCatTitle = val;
    }

    @Override
    public String trainingCatTitle() {
        return trainingCatTitle;
    }

    /**
     * Updates this ProjectData with values parsed from the json api data
     *
     * @param appProject      - project
     * @param config          -
     * @param profileSettings -
     * @return true if db updated (true also when creating new Project data persistent object record)
     */
    public boolean updateAsync(Project appProject, ProjectSettings config, ProfileSettings profileSettings) {
        // A null appProject returns false without touching this instance or the database.
        if (appProject == null) return false;
        // On first fill this inserts rather than updates. It reports true even though the insert
        // is only queued.
        if (EmptyChecks.isEmptyString(id)) {
            fillFromApi(appProject, config, profileSettings);
            new AsyncInsertModel<>(this).insert();
            return true;
        } else {
            // A fresh instance built from the same api data serves as the comparison source. It is
            // copied into this instance only when it differs in the compared groups.
            ProjectData garbage = new ProjectData(appProject, config, profileSettings);
            // The same null checks drive both equalsSmart and copy, so a group is copied exactly
            // when it was compared.
            boolean diff = !garbage.equalsSmart(this, config != null, profileSettings != null);
            if (diff) {
                // copy all
                copy(garbage, config != null, profileSettings != null);

                // Returning true means an update was queued, not that it completed.
                asyncUpdate();

                return true;
            }
        }

        return false;
    }

    /**
     * Inserts the intro flags on first creation, otherwise updates them when changed.
     *
     * @param appProject - parsed project object
     */
    public void updateAsyncIntro(Project appProject) {
        // appProject is dereferenced on both branches, so unlike in updateAsync it must be
        // non-null. Only these four flags are read from settings here.
        if (EmptyChecks.isEmptyString(id)) {
            id = ProjectManager.APP_PROJECT;
            SubProjectSettings settings = appProject.settings;
            if (settings != null) {
                enableMembershipManagement = settings.enableMembershipManagement;
                enableMagicline = settings.enableMagicline;
                enableSMSActivation = settings.enableSMSActivation;
                enableSMSActivationMbs = settings.enableSMSActivationMbs;
            }
            // This inserts even when settings is null, leaving the four flags false but id set, so
            // later calls take the update branch.
            new AsyncInsertModel<>(this).insert();
        } else {
            // Each flag is compared on its own, so an update is queued only when at least one of
            // the four changed.
            boolean changed = false;
            SubProjectSettings settings = appProject.settings;
            if (settings != null) {
                if (enableMembershipManagement != settings.enableMembershipManagement) {
                    enableMembershipManagement = settings.enableMembershipManagement;
                    changed = true;
                }
                if (enableMagicline != settings.enableMagicline) {
                    enableMagicline = settings.enableMagicline;
                    changed = true;
                }
                if (enableSMSActivation != settings.enableSMSActivation) {
                    enableSMSActivation = settings.enableSMSActivation;
                    changed = true;
                }
                if (enableSMSActivationMbs != settings.enableSMSActivationMbs) {
                    enableSMSActivationMbs = settings.enableSMSActivationMbs;
                    changed = true;
                }
                if (changed) {
                    asyncUpdate();
                }
            }
        }
    }


    @Override
    public String webBaseUrl() {
        return webBaseUrl;
    }

    @Override
    public String webRouteAttendEvent() {
        return webRouteAttendEvent;
    }


    /**
     * Builds a detached instance from api data. With a null appProject every field keeps its
     * default and id stays null.
     */
    public ProjectData(Project appProject, ProjectSettings config, ProfileSettings profileSettings) {
        fillFromApi(appProject, config, profileSettings);
    }
}
