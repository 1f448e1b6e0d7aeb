/*
 * Builds the parameter sets sent with backend requests: a project at three depths plus language,
 * country, poi id, a field selection and lists of projects. The int constructor picks one init
 * method by type code, while static factories cover shop, categories, exercises, photomissions,
 * conversations and onboarding. Choices depend on build flags, the user's guest state and the
 * studio's project levels in WorkoutData. A field left null is unset, whereas the NULL marker is a
 * literal value written on purpose. equals and hashCode compare only language, country and the
 * three project levels.
 */
package de.lorletec.core.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.lorletec.BaseApp;
import de.lorletec.core.BuildConfigLibraries;

import java.util.ArrayList;
import java.util.List;

import app.nav.PreferenceStore;

import app.util2.TextHelper;
import app.util2.EmptyChecks;

import app.callback.Preferences;
import app.callback.UserSettings2;
import app.callback.FeatureFlags;
import app.callback.WorkoutData;

import content.ContentCategory;

import app.intents.LocaleHelper;

import app.eventindex.BooleanConstants;

public class RequestParams {

    /**
     * Type codes for the int constructor; any other value leaves every field null.
     */
    public static final int PROJECT_SECTIONS = 6;
    public static final int WOD_HOME = 3;
    public static final int BANNERS = 8;
    public static final int POIS = 9;
    public static final int MEMBERSHIP_SETTINGS = 11;
    private static final String TAG = "DBG.RequestParams";
    private static final boolean DEBUG = false;
    /**
     * Literal marker string stored in a level on purpose, unlike Java null, which leaves the level
     * unset.
     */
    private static final String NULL = "$null";


    public String language;
    public String project;
    public String subProject;
    public String subSubProject;
    public String poiId;
    public List<String> projects;
    public List<String> subProjects;
    public String select;
    public String category;

    public String country;


    /**
     * Only POIS reads the store, and initPois calls it whenever projectFromPreferences is on, so
     * POIS needs the three-argument form then.
     */
    public RequestParams(int paramsType, @NonNull UserSettings2 userSettings) {
        this(paramsType, userSettings, (PreferenceStore) null);
    }

    public RequestParams(int paramsType, @NonNull UserSettings2 userSettings, @Nullable PreferenceStore prefs) {
        switch (paramsType) {
            case PROJECT_SECTIONS:
                initSections(userSettings);
                break;
            case BANNERS:
                initBanners(userSettings);
                break;
            case POIS:
                initPois(prefs);
                break;
            case MEMBERSHIP_SETTINGS:
                initMembershipSettings(userSettings);
                break;
            case WOD_HOME:
                initWodHome();
                break;
        }
    }

    /**
     * Both lists get capacity count but only one entry each; the sub-project entry concatenates to
     * "$null,$size:0".
     */
    private void bannersAddParentProj(int count) {
        projects = new ArrayList<>(count);
        subProjects = new ArrayList<>(count);
        projects.add("prj::80555e54-d9db-4e81-a62c-e5cd85687675");
        subProjects.add(NULL + ",$size:0");
    }

    private void buildShopProjectParam(UserSettings2 settings, String customAppProjectId) {
        // Beta builds decide first and return, so the custom-app and health-sync branches below
        // never override them. Members whose studio has its own enabled shop get that shop;
        // everyone else gets the fixed app project.
        if (BaseApp.isBetaBuild()) {
            if (!settings.getUser().isGuest() && settings.getAppConfig().hasOwnShop() && settings.getAppSettings().isShopEnabled()) {
                fillShopFromAppSettings(settings, "prj::80555e54-d9db-4e81-a62c-e5cd85687675");
            } else {
                this.project = "prj::80555e54-d9db-4e81-a62c-e5cd85687675";
                this.subProject = NULL;
            }
            return;
        }
        if (BooleanConstants.isCustomApp) {
            if (!EmptyChecks.isEmptyString("")) {
                this.project = "";
                this.subSubProject = NULL;
                return;
            } else if (settings.hasStudioShop()) {
                fillShopFromAppSettings(settings, "");
                return;
            } else {
                this.project = "";
                this.subSubProject = NULL;
                return;
            }
        }
        // Outside beta and custom-app builds the project is the same either way; health sync only
        // decides whether subProject or subSubProject carries the marker.
        if (!BaseApp.isHealthSyncEnabled()) {
            this.project = "prj::80555e54-d9db-4e81-a62c-e5cd85687675";
            this.subProject = NULL;
        } else {
            this.project = "prj::80555e54-d9db-4e81-a62c-e5cd85687675";
            this.subSubProject = NULL;
        }
    }

    /**
     * The shop of the member's studio, as photomissions picks its project: the deepest set level
     * of the studio's project with the level below marked, or the app project when the studio
     * belongs to another app.
     */
    private void fillShopFromAppSettings(UserSettings2 settings, String appProject) {
        WorkoutData studio = settings.getWorkoutData();
        if (studioProjectFromDifferentApp(studio)) {
            this.project = appProject;
            this.subProject = NULL;
        } else if (!EmptyChecks.isEmptyString(studio.getSubSubProject())) {
            this.project = studio.getSubSubProject();
        } else if (!EmptyChecks.isEmptyString(studio.getSubProject())) {
            this.project = studio.getSubProject();
            this.subSubProject = NULL;
        } else {
            this.project = studio.getParentProject();
            this.subProject = NULL;
        }
    }

    /**
     * Dispatches on the category: playlist, course and poi have their own branches, and every
     * other category is decided by the custom-app flag.
     */
    public static RequestParams categories(@NonNull UserSettings2 userSettings2, @NonNull PreferenceStore preferenceStore, @NonNull ContentCategory contentCategory) {
        RequestParams requestParams = new RequestParams();
        if (ContentCategory.playlist.equals(contentCategory)) {
            requestParams.initWodCategories(userSettings2, preferenceStore);
            return requestParams;
        } else if (ContentCategory.course.equals(contentCategory)) {
            if (!EmptyChecks.isEmptyString(userSettings2.getWorkoutData().getCourseProject())) {
                requestParams.project = userSettings2.getWorkoutData().getCourseProject();
                // The course level decides which depth is marked: 1 marks subSubProject, 2 marks
                // none, and any other value marks subProject.
                switch (userSettings2.getWorkoutData().getCourseProjectLevel()) {
                    case 1:
                        requestParams.subProject = null;
                        requestParams.subSubProject = NULL;
                        break;
                    case 2:
                        requestParams.subProject = null;
                        requestParams.subSubProject = null;
                        break;
                    default:
                        requestParams.subProject = NULL;
                        requestParams.subSubProject = null;
                        break;
                }
                return requestParams;
            }
            // Defaults before the user-specific part: no subProject, and the marker on
            // subSubProject.
            requestParams.subProject = null;
            requestParams.subSubProject = NULL;
            boolean isGuest = userSettings2.getUser().isGuest();
            if (BooleanConstants.isCustomApp) {
                requestParams.project = "";
                if (isGuest) {
                    requestParams.subSubProject = null;
                }
            } else {
                requestParams.project = "prj::80555e54-d9db-4e81-a62c-e5cd85687675";
            }
            // Members get the course sub-project, which may be null, and replace the marker with
            // their sub-sub-project when they have one.
            if (!isGuest) {
                requestParams.subProject = userSettings2.getWorkoutData().getCourseSubProject();
                if (!EmptyChecks.isEmptyString(userSettings2.getWorkoutData().getSubSubProject())) {
                    requestParams.subSubProject = userSettings2.getWorkoutData().getSubSubProject();
                }
            }
            return requestParams;
        } else if (ContentCategory.poi.equals(contentCategory)) {
            // Both lower levels start marked; the branches below replace or clear them.
            requestParams.subProject = NULL;
            requestParams.subSubProject = NULL;
            if (BooleanConstants.isCustomApp) {
                requestParams.subProject = null;
                requestParams.project = "";
                // Guests in custom-app builds get no lower levels at all.
                if (userSettings2.getUser().isGuest()) {
                    requestParams.subSubProject = null;
                    return requestParams;
                } else if (!EmptyChecks.isEmptyString(userSettings2.getWorkoutData().getSubProject())) {
                    requestParams.subProject = userSettings2.getWorkoutData().getSubProject();
                }
                // Without a sub-sub-project the marker stays and the method falls through to the
                // final return.
                if (!EmptyChecks.isEmptyString(userSettings2.getWorkoutData().getSubSubProject())) {
                    requestParams.subSubProject = userSettings2.getWorkoutData().getSubSubProject();
                    return requestParams;
                }
            } else {
                requestParams.project = "prj::80555e54-d9db-4e81-a62c-e5cd85687675";
                if (!EmptyChecks.isEmptyString(userSettings2.getWorkoutData().getSubProject())) {
                    // Appends the studio's sub-project to the marker with a comma, so a
                    // sub-project "A" gives "$null,A".
                    requestParams.subProject = (EmptyChecks.isEmptyString(requestParams.subProject) ? "" : requestParams.subProject + ',') + userSettings2.getWorkoutData().getSubProject();
                }
            }
        } else if (!BooleanConstants.isCustomApp) {
            requestParams.poiId = userSettings2.getWorkoutData().getPoiId();
            requestParams.project = "prj::80555e54-d9db-4e81-a62c-e5cd85687675";
            // Each level is passed to joinWithCommaIf together with a flag that is true only when
            // that level is non-empty.
            requestParams.project = TextHelper.joinWithCommaIf(!EmptyChecks.isEmptyString(userSettings2.getWorkoutData().getSubProject()), requestParams.project, userSettings2.getWorkoutData().getSubProject());
            requestParams.project = TextHelper.joinWithCommaIf(!EmptyChecks.isEmptyString(userSettings2.getWorkoutData().getSubSubProject()), requestParams.project, userSettings2.getWorkoutData().getSubSubProject());
        } else {
            String poiId = userSettings2.getWorkoutData().getPoiId();
            String customProject = userSettings2.getWorkoutData().getSubSubProject();
            FeatureFlags featureFlagSettings = userSettings2.getAppSettings().getFeatureFlags();
            // The primary location and the poi id each need their feature flag and a non-empty
            // value; the app project needs only its flag.
            boolean poiLocatorEnabled = featureFlagSettings.isAppProjectEnabled();
            boolean usePrimaryLocation = featureFlagSettings.isSubSubProjectEnabled()
                    && !EmptyChecks.isEmptyString(customProject);
            boolean usePoi = featureFlagSettings.isPoiEnabled()
                    && !EmptyChecks.isEmptyString(poiId);
            if (poiLocatorEnabled) {
                requestParams.project = "";
            }
            requestParams.project = TextHelper.joinWithCommaIf(usePrimaryLocation, requestParams.project, customProject);
            if (usePoi) {
                requestParams.poiId = poiId;
            }
        }
        return requestParams;
    }


    /**
     * Sets only project and poiId; since equals ignores poiId, two conversations on one project
     * with different pois compare equal.
     */
    public static RequestParams conversation(String project, String poiId) {
        RequestParams requestParams = new RequestParams();
        requestParams.poiId = poiId;
        requestParams.project = project;
        return requestParams;
    }

    /**
     * Unlike ProjectManager.getAppProject, an empty stored user id falls back to APP_PROJECT
     * rather than the fixed id.
     */
    private static String getAppProject(@NonNull Preferences preferences) {
        if (BooleanConstants.projectFromPreferences) {
            String prjct = preferences.getUserId();
            if (!EmptyChecks.isEmptyString(prjct)) {
                return prjct;
            }
        }
        return ProjectManager.APP_PROJECT;
    }


    /**
     * Members always get their main project; the preference store is read only in the guest
     * branch.
     */
    public static RequestParams exercises(UserSettings2 userSettings, Preferences preferencesStore) {
        RequestParams exercises = new RequestParams();
        if (userSettings.getUser().isGuest()) {
            if (!EmptyChecks.isEmptyString("")) {
                exercises.project = "";
            } else {
                exercises.project = getAppProject(preferencesStore);
            }
        } else {
            exercises.project = userSettings.getWorkoutData().getMainProject();
        }
        return exercises;
    }

    /**
     * The country and the project levels are separate fields, and neither step reads the other's
     * result.
     */
    public static RequestParams shop(@NonNull UserSettings2 settings, @Nullable String appProject) {
        RequestParams rp = new RequestParams();
        rp.country = rp.getShopCountryParam(settings);
        rp.buildShopProjectParam(settings, appProject);
        return rp;
    }

    /**
     * True only when none of the three levels equals the app id; a match at any one level, such as
     * the parent, gives false.
     */
    private static boolean studioProjectFromDifferentApp(WorkoutData appSettings) {
        if (BooleanConstants.isCustomApp) {
            return !"".equals(appSettings.getSubSubProject()) && !"".equals(appSettings.getSubProject()) && !"".equals(appSettings.getParentProject());
        }
        return !"prj::80555e54-d9db-4e81-a62c-e5cd85687675".equals(appSettings.getSubSubProject()) && !"prj::80555e54-d9db-4e81-a62c-e5cd85687675".equals(appSettings.getSubProject()) && !"prj::80555e54-d9db-4e81-a62c-e5cd85687675".equals(appSettings.getParentProject());
    }

    public static RequestParams nutritionAiOnboarding(UserSettings2 userSettings) {
        RequestParams params = new RequestParams();
        // The debug flag picks a separate poi and sets no project; otherwise custom-app users also
        // get their main project.
        if (BaseApp.getDebugFlag()) {
            params.poiId = "poi::0edaf69d-87bb-4b61-9247-62a81355652b";
        } else {
            if (userSettings.isCustomAppUser()) {
                params.poiId = "poi::b90710d9-cf20-49ca-adc8-7768f56f163b";
                params.project = userSettings.getWorkoutData().getMainProject();
            } else {
                params.poiId = "poi::b90710d9-cf20-49ca-adc8-7768f56f163b";
            }
        }
        return params;
    }

    /**
     * Users outside custom apps get an object with every field null.
     */
    public static RequestParams trainingAiOnboarding(UserSettings2 userSettings) {
        RequestParams params = new RequestParams();
        if (userSettings.isCustomAppUser()) {
            params.project = userSettings.getWorkoutData().getMainProject();
        }
        return params;
    }

    public static RequestParams photomissions(UserSettings2 userSettings) {
        RequestParams requestParams = new RequestParams();
        // The language is sent only when health sync is off.
        if (!BaseApp.isHealthSyncEnabled()) {
            requestParams.language = LocaleHelper.getSupportedLanguage();
        }
        // Guests and studios that belong to another app use the fixed photomission project. Their
        // lower levels are marked, with subProject marked only outside custom-app builds.
        if (userSettings.getUser().isGuest() || studioProjectFromDifferentApp(userSettings.getWorkoutData())) {
            String appProject = "prj::80555e54-d9db-4e81-a62c-e5cd85687999";
            if (EmptyChecks.isEmptyString(appProject)) {
                appProject = BooleanConstants.isCustomApp ? "" : ProjectManager.APP_PROJECT;
            }
            requestParams.project = appProject;
            if (!BooleanConstants.isCustomApp) {
                requestParams.subProject = NULL;
            }
            requestParams.subSubProject = NULL;
        } else {
            if (!EmptyChecks.isEmptyString(userSettings.getWorkoutData().getSubSubProject())) { // deeper
                requestParams.project = userSettings.getWorkoutData().getSubSubProject();
            } else if (!EmptyChecks.isEmptyString(userSettings.getWorkoutData().getSubProject())) {
                requestParams.project = userSettings.getWorkoutData().getSubProject();
                requestParams.subSubProject = NULL;
            } else { // parent
                requestParams.project = userSettings.getWorkoutData().getParentProject();
                requestParams.subProject = NULL;
            }
        }
        return requestParams;
    }


    /**
     * Uses the user's country only when the app allows countries and the country is non-empty and
     * supported. Otherwise it falls back to DEFAULT_LANGUAGE when that is set, so a disallowed
     * country yields DEFAULT_LANGUAGE.
     */
    private String getShopCountryParam(@NonNull UserSettings2 userSettings2) {
        String userCountry = null;
        if (userSettings2.getAppConfig().isCountryAllowed()) {
            userCountry = userSettings2.getUser().getCountry();
            if (EmptyChecks.isEmptyString(userCountry) || !userSettings2.isCountrySupported(userCountry)) {
                userCountry = null;
            }
        }
        return EmptyChecks.isEmptyString(userCountry) && !EmptyChecks.isEmptyString(BuildConfigLibraries.DEFAULT_LANGUAGE) ? BuildConfigLibraries.DEFAULT_LANGUAGE : userCountry;
    }

    private void initBanners(UserSettings2 appSettings) {
        if (!BooleanConstants.isCustomApp) {
            this.project = null;
        } else {
            this.project = "";
        }
    }

    /**
     * Copies all three levels; only an empty sub-sub-project is turned into the marker, while an
     * empty sub-project is sent as read.
     */
    private void initMembershipSettings(@NonNull UserSettings2 appSettings) {
        this.project = appSettings.getWorkoutData().getParentProject();
        this.subProject = appSettings.getWorkoutData().getSubProject();
        this.subSubProject = appSettings.getWorkoutData().getSubSubProject();
        if (EmptyChecks.isEmptyString(this.subSubProject)) {
            this.subSubProject = NULL;
        }
    }

    private void initPois(PreferenceStore prefs) {
        if (BooleanConstants.projectFromPreferences) {
            this.project = prefs.getUserId();
        } else {
            this.project = "";
        }
    }

    /**
     * The sub-project becomes the main project when set; subSubProject carries the marker except
     * in custom-app builds with a sub-sub-project.
     */
    private void initSections(@NonNull UserSettings2 appSettings) {
        if (!EmptyChecks.isEmptyString(appSettings.getWorkoutData().getSubProject())) {
            this.project = appSettings.getWorkoutData().getSubProject();
        } else if (BooleanConstants.isCustomApp) {
            this.project = "";
        } else {
            this.project = "prj::80555e54-d9db-4e81-a62c-e5cd85687675";
        }
        if (BooleanConstants.isCustomApp) {
            if (!EmptyChecks.isEmptyString(appSettings.getWorkoutData().getSubSubProject())) {
                this.subSubProject = appSettings.getWorkoutData().getSubSubProject();
            } else {
                this.subSubProject = NULL;
            }
        } else {
            this.subSubProject = NULL;
        }
    }

    private void initWodCategories(@NonNull UserSettings2 userSettings2, @NonNull PreferenceStore preferenceStore) {
        wodSelect();
        if (BooleanConstants.projectFromPreferences) {
            this.project = preferenceStore.getUserId();
            if (EmptyChecks.isEmptyString(this.project)) {
                this.project = "prj::80555e54-d9db-4e81-a62c-e5cd85687675";
            }
        } else {
            this.project = "prj::80555e54-d9db-4e81-a62c-e5cd85687675";
        }
        // Members get the marker joined with their sub-project, such as "$null,A"; guests get the
        // marker alone.
        if (!userSettings2.getUser().isGuest()) {
            this.subProject = NULL + ',' + userSettings2.getWorkoutData().getSubProject();
        } else {
            this.subProject = NULL;
        }
        this.subSubProject = NULL;
    }

    private void initWodHome() {
        // Fixed project with both lower levels marked, plus the shared field selection.
        this.project = "prj::01f61104-4bde-431a-9c59-3a7e592cef22";
        this.subProject = NULL;
        this.subSubProject = NULL;
        wodSelect();
    }

    private void wodSelect() {
        // Field list shared by initWodHome and initWodCategories; select takes no part in equals
        // or hashCode.
        this.select = "class_items.title,enable_livestream,class_livestream,created,name,leaderboard_settings,enable_HR,class_duration,class_type,media.thumb.cloudinary_name,media.thumb.cloudinary_id";
    }

    /**
     * Used by the static factories; every field starts null.
     */
    public RequestParams() {
    }

    @Override
    public boolean equals(Object o_) {
        if (this == o_) return true;
        if (!(o_ instanceof RequestParams)) return false;

        RequestParams that = (RequestParams) o_;
        // Null-safe comparison: two nulls match, and null against a value does not. poiId, select,
        // category and the lists are ignored.
        return  !(language != null ? !language.equals(that.language) : that.language != null) &&
                !(country != null ? !country.equals(that.country) : that.country != null) &&
                !(project != null ? !project.equals(that.project) : that.project != null) &&
                !(subProject != null ? !subProject.equals(that.subProject) : that.subProject != null) &&
                !(subSubProject != null ? !subSubProject.equals(that.subSubProject) : that.subSubProject != null);
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields as equals with the usual 31 multiplier, so equal objects
        // hash alike.
        int result = language != null ? language.hashCode() : 0;
        result = 31 * result + (country != null ? country.hashCode() : 0);
        result = 31 * result + (project != null ? project.hashCode() : 0);
        result = 31 * result + (subProject != null ? subProject.hashCode() : 0);
        result = 31 * result + (subSubProject != null ? subSubProject.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lists language, the project levels and poiId; country and select are left out.
        return "language='" + language + '\'' +
                ", project='" + project + '\'' +
                ", subProject='" + subProject + '\'' +
                ", subSubProject='" + subSubProject + '\'' +
                ", poiId='" + poiId;
    }
}
