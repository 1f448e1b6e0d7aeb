/*
 * Wraps the remote point-of-interest API for fetching, searching, favoriting and photo posting of
 * pois, and builds the field-select strings sent with those requests. Most instance methods call
 * one PoiApi endpoint and return its data field. Two static caches hold field lists built from
 * build flags on first use. loadProjectSettings drives the main flow: it resolves a poi or
 * project, fills a caller-owned ProjectSettingsLoadResult, updates user settings, the auth store,
 * preferences and the profile store, and saves customization only at the end. Its network calls
 * are wrapped so that one failing request does not stop the others.
 */
package de.lorletec.core.api.service;

import app.config.ApplicationSettings;
import app.config.Project;
import app.config.ProjectDetails;
import app.config.VideoSettings;

import app.account.Account;
import app.account.Token;

import app.country.CountrySettings;

import app.api.error.ApiResponse;

import app.callback.Preferences;
import app.callback.UserSettings2;

import app.eventindex.BooleanConstants;

import logging.Logger2;

import app.media3.MediaType;
import app.media3.UploadBucket;

import app.model4.ProfileSettings;

import app.nav.AuthDataStore;
import app.nav.SettingsManager;

import app.payload.SortOption;

import app.profile.ProfileStore;

import app.db.store.FeatureChecks;

import app.util2.EmptyChecks;
import app.util2.Equality;
import app.util2.ReflectUtils;
import app.util2.TextHelper;

import content.ItemType;

import de.lorletec.BaseApp;
import de.lorletec.api.ApiException;
import de.lorletec.api.job.base.JobParams;
import de.lorletec.api.model.ProjectSettingsLoadResult;
import de.lorletec.api.modelnoproguard.base.BaseIdTitleModel;
import de.lorletec.api.modelnoproguard.project.ProjectSettings;
import de.lorletec.api.modelnoproguard.project.SubProjectSettings;
import de.lorletec.core.api.ProjectManager;
import de.lorletec.core.api.RequestParams;
import de.lorletec.core.api.interfaces.IntegrationsApi;
import de.lorletec.core.api.interfaces.PoiApi;
import de.lorletec.core.api.interfaces.ProjectApi;
import de.lorletec.core.db.model.ProjectData;
import de.lorletec.core.jobs.poi.PoiDetailJob;
import de.lorletec.core.jobs.poi.PoiPhotoListJob;
import de.lorletec.core.jobs.poi.SearchPoiTitlesJob;
import de.lorletec.core.jobs.poi.SearchPoisJob;
import de.lorletec.core.model.References;
import de.lorletec.core.model.gyms.AdvancedGymSearchModel;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.core.model.gyms.PoiWithCat;
import de.lorletec.core.model.media.Cloudinary;
import de.lorletec.core.model.media.upload.MediaUploadContainer;
import de.lorletec.core.model.fenbevia.FenbeviaLoginResponse;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.useractivity.UserActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

/**
 * Holds no mutable per-instance state beyond its three collaborators; the static field caches are
 * shared by all instances.
 */
public class PoiService {

    private static final String TAG = "DBG.PoiService";
    private static final boolean DEBUG = false;

    /**
     * Page size used by the title searches whenever the job params carry no limit.
     */
    private static final Integer DEFAULT_SEARCH_LIMIT = 10;
    /**
     * Lazily built project select cache; getProjectFields rewrites it in beta builds, so its
     * content depends on earlier calls.
     */
    private static String PROJECT_FIELDS;

    /**
     * Endpoint used by every instance method except the project and integration calls that
     * loadProjectSettings receives as arguments.
     */
    private final PoiApi api;
    private final SettingsManager settingsManager;
    /**
     * Only its localeCountry is read, to localize category titles during a forced settings load.
     */
    private final CountrySettings language;

    /**
     * Cache for buildApplicationSettingsSelect; the build flags are read only on the first call,
     * so later flag changes have no effect on it.
     */
    private static String APP_SETTINGS_FIELDS;

    /**
     * Returns the fixed hierarchy, address and pro-setting fields followed by the media thumb and
     * header selects produced by Cloudinary.toSelect.
     */
    public static String buildPoiSelect() {
        return "project,sub_project,sub_sub_project,title,city,street,zip,settings.pro,"
                + Cloudinary.toSelect("media.thumb", "media.headers");
    }

    /**
     * Builds and caches the application settings select fields.
     */
    private static String buildApplicationSettingsSelect() {
        // Built once; a non-null value, even an empty string, skips the whole build.
        if (APP_SETTINGS_FIELDS == null) {
            // The replace applies only to the second literal, so a beta build gets a leading
            // comma, the two project.application_settings shop fields, then the same two fields
            // under sub_project; other builds start from an empty string.
            APP_SETTINGS_FIELDS = BaseApp.isBetaBuild() ? "," + "project.application_settings.shop_from,project.application_settings.hide_shop_section,"
                    + "project.application_settings.shop_from,project.application_settings.hide_shop_section"
                    .replace("project", "sub_project") : "";
            // With analytics on, the news configuration field is appended for sub_project here and
            // for sub_sub_project on the next step; the pieces are handed to TextHelper to be
            // joined with a dot.
            APP_SETTINGS_FIELDS = BaseApp.isAnalyticsEnabled()
                    ? TextHelper.joinWithComma(APP_SETTINGS_FIELDS, TextHelper.joinIf(true, "sub_project", "application_settings.news_configuration", "."))
                    : APP_SETTINGS_FIELDS;
            APP_SETTINGS_FIELDS = BaseApp.isAnalyticsEnabled()
                    ? TextHelper.joinWithComma(APP_SETTINGS_FIELDS, TextHelper.joinIf(true, "sub_sub_project", "application_settings.news_configuration", "."))
                    : APP_SETTINGS_FIELDS;
            // The professionals field is appended for all three hierarchy levels regardless of
            // build flags.
            APP_SETTINGS_FIELDS = TextHelper.joinWithComma(APP_SETTINGS_FIELDS, TextHelper.joinIf(true, "project", "application_settings.professionals", "."));
            APP_SETTINGS_FIELDS = TextHelper.joinWithComma(APP_SETTINGS_FIELDS, TextHelper.joinIf(true, "sub_project", "application_settings.professionals", "."));
            APP_SETTINGS_FIELDS = TextHelper.joinWithComma(APP_SETTINGS_FIELDS, TextHelper.joinIf(true, "sub_sub_project", "application_settings.professionals", "."));
        }
        return APP_SETTINGS_FIELDS;
    }

    /**
     * The returned list starts with a comma, so it can be appended directly to another select
     * string.
     */
    private static String getAdditionalPoiFields() {
        // fenbevia_id is requested only when fenbevia is enabled.
        return BooleanConstants.fenbeviaEnabled
                ? ",google_play_url," +
                "itunes_url," +
                "esolution_id" + ",fenbevia_id"
                : ",google_play_url,itunes_url,esolution_id";
    }

    /**
     * Builds the cached project select; in beta builds the settings part depends on whether src is set.
     */
    public static String getProjectFields(String src) {
        // First call only: the field names come from Project via reflection, then flag-dependent
        // extras are appended once.
        if (PROJECT_FIELDS == null) {
            PROJECT_FIELDS = ReflectUtils.joinFieldNames(Project.class, "");
            //add only if one of the two flags is true
            if (BooleanConstants.luciEnabled || BaseApp.isHealthSyncEnabled()) {
                PROJECT_FIELDS += ",application_settings";
            }
            // The three explicit settings subfields are added only outside beta builds and without
            // luci; beta builds instead swap between them and a bare settings token below.
            if (!BooleanConstants.luciEnabled && !BaseApp.isBetaBuild()) {
                PROJECT_FIELDS += "," + "settings.enableCountrySettings,settings.web-routes,settings.web-base-url";
            }
        }

        // Outside beta builds the cache is returned unchanged and src is ignored.
        if (!BaseApp.isBetaBuild()) {
            return PROJECT_FIELDS;
        }

        // Detects a standalone settings token after a comma, either in the middle or at the end; a
        // token at the very start is not matched by this check.
        boolean isSettingsOnly = PROJECT_FIELDS.endsWith(",settings") || PROJECT_FIELDS.contains(",settings,");
        // An empty or null src requests the whole settings object: the three subfields are
        // collapsed into settings, or settings is appended when neither form is present.
        if (EmptyChecks.isEmptyString(src)) {
            if (isSettingsOnly) {
                return PROJECT_FIELDS;
            }
            if (PROJECT_FIELDS.contains("settings.enableCountrySettings,settings.web-routes,settings.web-base-url")) {
                // The cache itself is rewritten, so later calls start from this collapsed form.
                PROJECT_FIELDS = PROJECT_FIELDS.replace("settings.enableCountrySettings,settings.web-routes,settings.web-base-url", "settings");
            } else {
                PROJECT_FIELDS = PROJECT_FIELDS + ",settings";
            }
            return PROJECT_FIELDS;
        }

        if (isSettingsOnly) {
            // A non-empty src narrows a bare settings token back to the three subfields; the
            // capture keeps the preceding comma, e.g. "id,settings" becomes
            // "id,settings.enableCountrySettings,settings.web-routes,settings.web-base-url".
            PROJECT_FIELDS = PROJECT_FIELDS.replaceAll("(^|,)settings(?=,|$)", "$1settings.enableCountrySettings,settings.web-routes,settings.web-base-url");
        }
        return PROJECT_FIELDS;
    }

    /**
     * Mutates the given project in place; it does nothing when luci is off or when the project,
     * its application_settings or its settings are missing.
     */
    public static void copyLuciSettings(Project project) {
        if (!BooleanConstants.luciEnabled || project == null || project.application_settings == null || project.settings == null) {
            return;
        }
        project.application_settings.pendingFlag = project.settings.enableLuci;
    }

    /**
     * Null requestParams and null fields are replaced by defaults, so callers may pass null for
     * both; the project hierarchy ids are taken from requestParams.
     */
    public static ProfileSettings getMembershipSettings(String fields, ProjectApi api, UserSettings2 userSettings, RequestParams requestParams) {
        if (requestParams == null) {
            // Default request params are derived from the user settings.
            requestParams = new RequestParams(11, userSettings);
        }
        if (fields == null) {
            fields = "bank_data_mandatory,currency,currency_position,price_separator,separator_before_decimal,passport_number_mandatory"
                    + ",passport_number_custom_title" + ",block_edit_profile";
        }
        List<ProfileSettings> ps = api.getMembershipSettings(fields, requestParams.project, requestParams.subProject, requestParams.subSubProject).data;
        // An empty response or a null first element yields a fresh ProfileSettings(true) instead
        // of null, so callers always get an object.
        if (EmptyChecks.isEmptyCollection(ps) || ps.get(0) == null) {
            return new ProfileSettings(true);
        }
        // Only the first returned entry is used; any further entries are ignored.
        ProfileSettings result = ps.get(0);
        // absence of this value is interpreted as true
        if (result.bank_data_mandatory == null) {
            result.bank_data_mandatory = Boolean.TRUE;
        }

        return result;
    }

    public PoiService(PoiApi api, SettingsManager settingsManager, CountrySettings language) {
        this.api = api;
        this.settingsManager = settingsManager;
        this.language = language;
    }

    /**
     * add photo
     */
    public void addPhoto(String poiId, ItemType itemType, String url, String title, String desc) {
        // The upload container is built from the url with image type and the studio image bucket;
        // the optional arguments are left null.
        MediaUploadContainer mc = MediaUploadContainer.createPhoto(url, null, MediaType.IMAGE, null, title, desc, null, UploadBucket.STUDIO_IMAGE);
        PoiApi.PostPhotoBody photoBody = new PoiApi.PostPhotoBody(mc, title);

        // itemType must be non-null because its name is read and passed along with the poi id.
        api.addPhoto(poiId, itemType.getName(), photoBody);
    }

    /**
     * Add user to poi likes
     */
    public void favoritePoi(String poiId) {
        api.putPoiToFavorites(poiId);
    }

    /**
     * Get location
     */
    public Poi get(String id) {
        // Null or empty ids return null without a network call.
        if (EmptyChecks.isEmptyString(id)) {
            return null;
        }
        return api.get(id).data;
    }

    /**
     * Get user activity that belongs to Poi
     */
    public List<UserActivity> getActivities(String id, ItemType itemType) {
        return api.getActivities(id, itemType.getName()).data;
    }

    /**
     * Get user activity
     */
    public List<UserActivity> getActivitiesWithTaggedPoi(PoiPhotoListJob.PoiPhotoListJobParams params) {
        // Passes the job params through positionally; the API parameter order differs from the
        // field names, so changes must keep the positions aligned.
        return api.getActivitiesWithTag(params.country, params.pageToken, params.autoRetry, params.projectId, params.notify, params.page, params.limit, params.password).data;
    }

    /**
     * Get pois by city and category
     */
    public List<Poi> getBy(String city, String category, int page, int limit) {
        return api.getByCityAndCategory(city, category, page, limit).data;
    }

    /**
     * Get specific location
     */
    public Poi getById(PoiDetailJob.PoiDetailJobParams params) {
        // The checkins and category handling apply only when country is set; otherwise the plain
        // getById endpoint is used directly.
        if (!EmptyChecks.isEmptyString(params.country)) {
            // Mutates the caller's params: a null or empty projectId becomes "checkins_number",
            // and "title" becomes "title,checkins_number", so reusing the same params object
            // appends it again.
            if (params.withCheckinsNumber) {
                if (EmptyChecks.isEmptyString(params.projectId)) {
                    params.projectId = "checkins_number";
                } else {
                    params.projectId += ",checkins_number";
                }
            }
            // A projectId containing "category" with notify unset switches to the category
            // endpoint, whose PoiWithCat result is converted back to a Poi.
            if (params.projectId != null && params.notify == null && params.projectId.contains("category")) {
                PoiWithCat pc = api.getByIdCat(params.country, params.projectId, null, params.autoRetry, params.password).data;
                return PoiWithCat.toPoi(pc);

            }
        }

        return api.getById(params.country, params.projectId, params.email, params.notify, params.autoRetry, params.password, params.query).data;
    }

    public Poi getById(String country, String projectId, String email, Boolean notify, Boolean autoRetry, String password, String query) {
        return api.getById(country, projectId, email, notify, autoRetry, password, query).data;
    }

    /**
     * Get the number of checked in members of this poi
     *
     * @return -1 on error
     */
    public int getCheckedInMembersCount(String poiId) {
        // Only ApiException is mapped to -1; other exceptions still propagate to the caller.
        try {
            return api.getCheckedInMembersCount(poiId).data;
        } catch (ApiException e) {
            Logger2.logError(e);
            return -1;
        }
    }

    /**
     * Get number of pois
     */
    public int getCount() {
        // Counts every poi: all filters are null and the query is empty.
        return api.getCount(null, null, null, null, null, null, "").data;
    }

    /**
     * Get user activity
     */
    public List<UserActivity> getPhotos(JobParams params) {
        return api.getPhotos(params.country, params.autoRetry, params.projectId, params.notify, params.page, params.limit, params.password).data;
    }

    /**
     * Get title
     */
    public Poi getPoiTitle(String country) {
        return api.getPoiTitle(country).data;
    }

    /**
     * Get professionals
     */
    public List<Profile> getProfessionals(String project_id, String sub_project_id, Integer limit, Integer page) {
        return api.getProfessionals(project_id, sub_project_id, limit, page).data;
    }

    /**
     * Get all pois
     */
    public List<Poi> getRaw(SearchPoisJob.SearchPoisJobParams params) {
        return api.getRaw(params.tagIds, params.password, params.token, params.page, params.limit, params.userToken).data;
    }

    /**
     * Uses the app settings when they list selected locations; otherwise it falls back to a
     * network count, which costs one request.
     */
    public Boolean isSingleGym(ApplicationSettings appSettings) {
        if (appSettings != null && !EmptyChecks.isEmptyCollection(appSettings.selected_locations)) {
            return appSettings.hasSinglePoi();
        }
        return getCount() == 1;
    }

    /**
     * Derives the hierarchy depth of the poi's livestream project and writes changes into the
     * workout data, flagging pendingUpdateUserData only when something differs.
     */
    private void setLivestreamsSettings(final ProjectSettingsLoadResult result, Poi poi, UserSettings2 us) {
        String livestreamProject = poi.getLivestreamProject();
        int livestreamIdLevel = 0;
        if (!EmptyChecks.isEmptyString(livestreamProject)) {
            // The lookup requests only parent and sub_parent; a failed lookup returns null and
            // leaves the level at 0.
            Project project = getProjectById(livestreamProject);
            if (project != null) {
                // sub_parent wins over parent: a project with both set gets level 2, with only
                // parent level 1, with neither level 0.
                if (!EmptyChecks.isEmptyString(project.sub_parent)) {
                    livestreamIdLevel = 2;
                } else if (!EmptyChecks.isEmptyString(project.parent)) {
                    livestreamIdLevel = 1;
                }
            }
        }
        // The comparison reads getCourseProject while the write goes through setLocationText, and
        // the level is compared with getCourseProjectLevel but stored through setSessionCount.
        if (!Equality.equalStrings(us.getWorkoutData().getCourseProject(), livestreamProject)) {
            us.getWorkoutData().setLocationText(livestreamProject);
            result.pendingUpdateUserData = true;
        }
        if (us.getWorkoutData().getCourseProjectLevel() != livestreamIdLevel) {
            us.getWorkoutData().setSessionCount(livestreamIdLevel);
            result.pendingUpdateUserData = true;
        }
    }

    /**
     * Copies the three introduction references into the result; a poi without references leaves
     * whatever the result already held.
     */
    private void resolveIntroductionMedia(final ProjectSettingsLoadResult result, Poi poi) {
        References references = poi.getReferences();
        if (references == null) {
            return;
        }

        result.introduction_at_every_checkin = references.introduction_at_every_checkin;
        result.introduction_at_first_checkin = references.introduction_at_first_checkin;
        result.introduction_at_first_login = references.introduction_at_first_login;
    }

    private Project getProjectById(String id) {
        try {
            // ApiException is swallowed and reported as null, which callers treat as an unknown
            // project.
            return api.getProjectById(id, "parent,sub_parent").data;
        } catch (ApiException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Update app settings from references.project.application_settings or references.sub_project.application_settings
     */
    private void updateAppSettings(Poi poi, ProjectSettingsLoadResult result, UserSettings2 userSettings) {
        // Only beta builds apply per-poi app settings.
        if (!BaseApp.isBetaBuild()) {
            return;
        }
        String custAppProject = poi.getProject();
        // The settings source depends on the custom app kind: normal custom apps take the
        // subproject's application settings, others take the project's.
        if (ProjectManager.isPoiFromCustomApp(custAppProject, poi.getRealSubprojectId())) {
            References references = poi.getReferences();
            ApplicationSettings appSettings = null;
            if (references != null) {
                if (ProjectManager.isCustomAppProjectNormal(custAppProject)) {
                    ProjectDetails dets = references.subProject;
                    appSettings = dets != null ? dets.application_settings : null;
                } else {
                    Project prj = references.project;
                    appSettings = prj != null ? prj.application_settings : null;
                }
            }
            if (appSettings != null) {
                // Shop settings are pushed into the customization first so the changed flags read
                // next reflect this poi.
                appSettings.applyShopSettings(userSettings.getCustomization().getSettings());
                // This assigns rather than ORs, replacing any earlier value;
                // updateNewsConfiguration comes first in the condition, so it always runs even
                // when shop flags changed.
                result.pendingUpdateCustomization =
                        (userSettings.getCustomization().updateNewsConfiguration(appSettings.news_configuration)) || (appSettings.shopFromChanged || appSettings.shopSectionChanged);
            }
        }
    }

    /**
     * Load settings
     */
    public Poi loadProjectSettings(String params, String project, ProjectApi projectApi, AuthDataStore authStore, UserSettings2 userSettings,
                                   IntegrationsApi integrationsApi, Preferences preferences,
                                   ProfileStore profileStore,
                                   ProjectSettingsLoadResult result, boolean force, List<Throwable> errors) {

        //////////////////////////////////
        //copy the luci flag from project.settings to project.application_settings
        //////////////////////////////////
        copyLuciSettings(result.project);

        //////////////////////////////////
        // detect, if the project settings have changed
        //////////////////////////////////

        ProjectSettings oldProjectSettings = BaseApp.isBetaBuild() && result.project != null && result.project.settings != null
                ? result.project.settings.clone()
                : null;
        // Stays null unless force is set, and a null value is what updateProjectSettings receives
        // at the end of a non-forced load.
        ProjectSettings newProjectSettings = null;

        // Forced loads decide the new settings: luci builds fetch a fixed project's settings
        // fields, other builds reuse the beta snapshot or clone the current settings.
        if (force) {
            if (BooleanConstants.luciEnabled) {
                // With errors null the failure is rethrown as ApiException; otherwise it is
                // recorded and project0 becomes null.
                Project project0 = safeApiCall(() -> {
                    return projectApi.getProjectData("prj::80555e54-d9db-4e81-a62c-e5cd85687675", "settings.enableCountrySettings,settings.web-routes,settings.web-base-url").data;
                }, errors);
                newProjectSettings = project0 == null ? null : project0.settings;
                if (newProjectSettings != null && result.project != null && result.project.settings != null) {
                    // Only enableCountrySettings is copied into the current project; the other
                    // fetched fields are kept only in newProjectSettings.
                    result.project.settings.enableCountrySettings = newProjectSettings.enableCountrySettings;
                }
            } else if (oldProjectSettings != null) {
                newProjectSettings = oldProjectSettings;
            } else if (result.project != null && result.project.settings != null) {
                newProjectSettings = result.project.settings.clone();
                // The clone is given the project's id, so the settings passed on carry their
                // owner.
                newProjectSettings.id = result.project.id;
            }
        }

        Poi poi = null;
        // A non-empty params is treated as the poi id. Without it, the project is loaded directly
        // and the context-specific fenbevia and calculate settings are switched off.
        if (!EmptyChecks.isEmptyString(params)) {
            try {
                // params is set as the tag of a fresh detail request that asks for the hierarchy
                // and introduction fields with notify set to true.
                poi = getById((PoiDetailJob.PoiDetailJobParams) PoiDetailJob.createParams("").withCheckinsNumber()
                        .setTag(params)
                        .setMessageAndNotify("project,sub_project,sub_sub_project,introduction.at_first_checkin,introduction.at_every_checkin,introduction.at_first_login", true));
                // A null poi skips all poi-derived updates, and result.project may then stay null.
                if (poi != null) {
                    // The deepest subproject id is stored before updateAppSettings runs, so it is
                    // set even if later steps fail.
                    result.poiSubProject = poi.getDeepestSubProjectId();
                    updateAppSettings(poi, result, userSettings);
                    ProjectDetails poiProject = poi.getDeepestSubProject();
                    if (poiProject != null) {
                        if (BooleanConstants.luciEnabled && !Equality.equalStrings(poiProject.id, "")) {
                            SubProjectSettings fromCustApp = ProjectData.customAppProjectSettings(result.project, poi);
                            if (fromCustApp != null) {
                                // Custom app settings, when present, override the bodycheck flag
                                // of the deepest subproject before its settings are copied into
                                // the result.
                                poiProject.settings.enableBodycheck = fromCustApp.enableBodycheck;
                            }
                        }
                        result.subproject = poiProject.id;
                        // Ensures a project object exists before copySettingsFrom writes into it.
                        if (result.project == null) {
                            result.project = new Project();
                        }
                        if (BooleanConstants.calculateEnabled) {
                            ProjectDetails project2 = poi.getSubProject();
                            if (project2 != null) {
                                // The calculate flag is taken from the poi's direct subproject,
                                // not from the deepest one.
                                poiProject.settings.enableCalculate = project2.settings.enableCalculate;
                            }
                        }
                        // Copies the deepest subproject settings together with the poi's
                        // fenbevia_id into the result project.
                        result.project.copySettingsFrom(poiProject, poi.fenbevia_id);
                    } else if (result.project == null) {
                        result.project = new Project();
                    }
                    setLivestreamsSettings(result, poi, userSettings);
                    resolveIntroductionMedia(result, poi);

                    if (BooleanConstants.luciEnabled) {
                        result.itunes_url = poi.itunes_url;
                        result.google_play_url = poi.google_play_url;
                    }
                }
            } catch (ApiException e) {
                // A failed poi request is printed and the load goes on with poi null.
                e.printStackTrace();
            }
        } else {
            if (!EmptyChecks.isEmptyString(project)) {
                // params is empty on this branch, so getProjectFields requests the full settings
                // object in beta builds.
                result.project = safeApiCall(() -> projectApi.getProjectData(project, getProjectFields(params)).data, errors);
                // The luci flag is copied again because result.project was just replaced.
                copyLuciSettings(result.project);
            }
            //addition to the backend data - context specific calculate and fenbevia setting
            if (BooleanConstants.fenbeviaEnabled) {
                if (result.project != null && result.project.settings != null) {
                    // Without a poi context fenbevia is switched off in the settings even if the
                    // backend enabled it.
                    result.project.settings.enableFenbevia = false;
                }
                // Without a poi context, any stored fenbevia token is dropped.
                authStore.setFenbeviaToken(null);
            }

            if (result.project != null && result.project.settings != null) {
                // Calculate is likewise always off when no poi was given.
                result.project.settings.enableCalculate = false;
            }
        }
        // Routine types are fetched for pro users or when the project has the subscription feature
        // enabled.
        boolean fetchDefaultWorkouts = userSettings.isPro() || (result.project != null && result.project.isFnSubscriptionEnabled());
        // Uses the user's project id with the subproject from this load, which stays unchanged
        // when no poi was found.
        loadRoutineTypes(fetchDefaultWorkouts, preferences, projectApi, userSettings.getProjectId(), result.subproject);
        // Receives the poi even when it is null.
        settingsManager.updateProfessionals(poi);

        // Non-null only for non-forced loads; it is compared later with a second instance built
        // the same way, so membership settings reload only when RequestParams.equals reports a
        // difference.
        RequestParams requestParams = !force ? new RequestParams(11, userSettings) : null;

        // applyPoi returns true when the workout data changed, which marks both the poi and the
        // user data as needing an update.
        if (userSettings.getWorkoutData().applyPoi(poi, true, null)) {
            result.changedPoi = true;
            result.pendingUpdateUserData = true;
        }


        // Subproject sync and the fenbevia token apply only to users with a profile id.
        if (!EmptyChecks.isEmptyString(userSettings.getProfileId())) {
            if (!Equality.equalStrings(userSettings.getUser().getSubProjectId(), result.subproject)) {
                userSettings.getUser().setSubProjectId(result.subproject);
                result.pendingUpdateUser = true;
            }
            // Any failure or an empty response clears the stored token rather than keeping a stale
            // one.
            if (FeatureChecks.isFenbeviaEnabled(preferences, userSettings, authStore)) {
                try {
                    ApiResponse<FenbeviaLoginResponse> r = integrationsApi.fenbeviaGetToken(userSettings.getUser().getSubProjectId());
                    if (r != null && r.data != null) {
                        authStore.setFenbeviaToken(r.data.token);
                    } else {
                        authStore.setFenbeviaToken(null);
                    }
                } catch (ApiException e) {
                    authStore.setFenbeviaToken(null);
                }
            }
        }

        // Membership settings are fetched only when magicline is not enabled, including when the
        // project or its settings are missing.
        boolean getMagicline = result.project == null || result.project.settings == null || !result.project.settings.enableMagicline;
        ProfileSettings memberSettings = null;
        Account a = null;

        if (force) {
            // A failed request reports false, so a network error can switch a locally muted video
            // back to unmuted.
            boolean musicMuted = appSettingsIsVideoMuted();
            if (musicMuted != userSettings.getCustomization().getSettings().isVideoMuted()) {
                userSettings.getCustomization().getSettings().setVideoMuted(musicMuted);
                result.pendingUpdateCustomization = true;
                // Marks the change as global so the caller can tell it apart from project-only
                // updates.
                result.hasGlobalMusicChanges = true;
            }
            // Passes null params, so getMembershipSettings builds default request params itself.
            memberSettings = getMagicline ? safeApiCall(() -> getMembershipSettings(null, projectApi, userSettings, null), errors) : null;

            if (BooleanConstants.categoryTitlesEnabled && newProjectSettings != null) {
                String lcCountry = language.localeCountry;
                // These lookups use the single-argument wrapper, so failures are dropped silently
                // and the title is left unchanged.
                BaseIdTitleModel q = safeApiCall(() -> projectApi.loadCategoryTitle("cat::6e275e52-e40a-492e-958d-a2463d190860", lcCountry).data);
                if (q != null) {
                    newProjectSettings.nutritionCatTitle = q.title;
                }
                q = safeApiCall(() -> projectApi.loadCategoryTitle("cat::4833e587-9ad8-4699-89e1-c9500889ceeb", lcCountry).data);
                if (q != null) {
                    newProjectSettings.trainingCatTitle = q.title;
                }
            }
        } else {
            // The non-forced path only reloads membership settings; mute and category titles are
            // skipped.
            if (getMagicline) {
                RequestParams newParams = new RequestParams(11, userSettings);
                if (!newParams.equals(requestParams)) {
                    memberSettings = safeApiCall(() -> getMembershipSettings(null, projectApi, userSettings, newParams), errors);
                }
            }
        }
        if (result.project != null && result.project.settings != null && result.project.settings.enableMilon) {
            // Any failure is treated as no account, which disables sync.
            a = safeApiCall(() -> integrationsApi.milonGetStatus().data);
            if (a == null || a.customer == null) {
                profileStore.setSyncEnabled(false);
            } else {
                profileStore.setSyncEnabled(true);
                // Collect milon tokens.
                List<String> ids = new ArrayList<>();
                // A customer without data or tokens still enables sync, with an empty pending id
                // list.
                if (a.customer.customer_data != null && a.customer.customer_data.tokens != null) {
                    for (Token token : a.customer.customer_data.tokens) {
                        ids.add(token.token);
                    }
                }
                profileStore.setPendingIds(ids);
            }
        }
        // Each present introduction media is tagged with params, which is null or empty when no
        // poi was requested.
        if (result.introduction_at_every_checkin != null) {
            result.introduction_at_every_checkin.src = params;
        }
        if (result.introduction_at_first_checkin != null) {
            result.introduction_at_first_checkin.src = params;
        }
        if (result.introduction_at_first_login != null) {
            result.introduction_at_first_login.src = params;
        }
        // Receives the three values even when they are null, so missing media are passed through
        // as null.
        profileStore.setIntroductionMedia(result.introduction_at_every_checkin, result.introduction_at_first_checkin, result.introduction_at_first_login);

        // Customization is saved once here, after every step that may have set the flag.
        if (result.pendingUpdateCustomization) {
            userSettings.getCustomization().save();
        }

        // Settings are applied last so they include all changes made above; newProjectSettings is
        // null on non-forced loads.
        result.hasProjectChanges = userSettings.updateProjectSettings(result.project, newProjectSettings, memberSettings);
        // Clears the stored utilization when no poi was loaded.
        userSettings.setStudioUtilization(poi != null ? poi.studio_utilization : null);
        return poi;
    }

    /**
     * Calls a callable and returns the result. Exceptions are collected in errors, or rethrown if errors is null.
     */
    private <T> T safeApiCall(Callable<T> api, List<Throwable> errors) {
        // Only Exception is caught, so Errors always propagate.
        try {
            return api.call();
        } catch (Exception e) {
            if (errors == null) {
                // With no error list the failure aborts the caller, wrapped in ApiException.
                throw new ApiException(e);
            } else {
                // With an error list the failure is recorded and null is returned, letting the
                // load continue.
                errors.add(e);
            }

        }
        return null;
    }

    /**
     * Swallows every Throwable, including Errors, and reports null; use it only where a missing
     * value is harmless.
     */
    private <T> T safeApiCall(Callable<T> api) {
        try {
            return api.call();
        } catch (Throwable throwable) {
            return null;
        }
    }

    private boolean appSettingsIsVideoMuted() {
        try {
            VideoSettings data = api.getAppSettings().data;
            // A null response or a null flag counts as not muted; only an explicit true returns
            // true.
            return data == null ? false : Boolean.TRUE.equals(data.is_video_muted);
        } catch (ApiException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Loads the routine types if requested.
     */
    private void loadRoutineTypes(boolean load, Preferences preferences, ProjectApi projectApi, String project_id, String sub_project_id) {
        // Does nothing when not requested, so preferences keep their saved list.
        if (!load) {
            return;
        }
        // A failed request returns null, and that null is what gets saved.
        preferences.saveList(safeApiCall(() -> projectApi.getRoutineTypes(project_id, sub_project_id).data));
    }

    /**
     * Search approved poi titles
     */
    public List<Poi> searchApprovedPoiTitles(SearchPoiTitlesJob.SearchPoiTitlesJobParams params) {
        // The locale is regex-escaped before sending, and results are sorted by title; a null
        // limit falls back to DEFAULT_SEARCH_LIMIT.
        return api.getApprovedPois(params.userId, TextHelper.escapeRegex(params.locale), params.page, params.limit == null ? DEFAULT_SEARCH_LIMIT : params.limit,
                params.password, params.projectId, params.notify, params.query, params.userToken, SortOption.TITLE.getSort()).data;
    }

    /**
     * Search poi titles
     */
    public List<Poi> searchPoiTitles(SearchPoiTitlesJob.SearchPoiTitlesJobParams params) {
        // Same as the approved search but hits the general title endpoint and escapes query2
        // instead of the locale.
        return api.searchPoiTitles(params.pushKey, TextHelper.escapeRegex(params.query2), params.page, params.limit == null ? DEFAULT_SEARCH_LIMIT : params.limit,
                params.password, params.projectId, params.notify, params.query, params.userToken, SortOption.TITLE.getSort()).data;
    }

    public List<Poi> searchPois(SearchPoisJob.SearchPoisJobParams params) {
        // With a country set the search becomes a single lookup: it returns a list of one poi, or
        // null when nothing is found.
        if (!EmptyChecks.isEmptyString(params.country)) {
            // Category handling mirrors getById: a projectId containing "category" with notify
            // unset uses the category endpoint.
            if (params.projectId != null && params.notify == null && params.projectId.contains("category")) {
                PoiWithCat poiWithCat = api.searchPoiWithCat(params.country, params.projectId, params.password).data;
                return PoiWithCat.toPoiList(poiWithCat);
            }
            Poi resultPoi = api.getById(params.country, params.projectId, params.email, params.notify, params.autoRetry, params.password, params.query).data;
            if (resultPoi == null) {
                return null;
            }
            List<Poi> pois = new ArrayList<>(1);
            pois.add(resultPoi);
            return pois;

        }
        if (params.projectId != null && params.notify == null && params.projectId.contains("category")) {
            // Locale.US fixes the decimal point, so a rating of 4 is sent as "$gte:4.0" whatever
            // the device locale; a null rating sends no filter.
            List<PoiWithCat> poiWithCats = api.searchPoiWithCat(params.locale, params.userId, params.token, params.limit, params.page, params.projectId, params.location2,
                    params.minRating == null ? null : String.format(Locale.US, "$gte:%.1f", params.minRating), params.openNow, params.keywords, params.searchCity, params.searchRegion, params.savedCity,
                    params.savedRegion, params.onlyFavorites, params.includeHidden, params.radius, params.categories, params.query, params.userToken, params.password).data;
            return PoiWithCat.toPoiList(poiWithCats);

        }

        // The general search path; it also passes notify, which the category call above does not.
        return api.searchPoi(params.locale, params.userId, params.token, params.limit, params.page, params.projectId, params.notify, params.location2,
                params.minRating == null ? null : String.format(Locale.US, "$gte:%.1f", params.minRating), params.openNow, params.keywords,
                params.searchCity, params.searchRegion, params.savedCity, params.savedRegion, params.onlyFavorites, params.includeHidden, params.radius, params.categories,
                params.query, params.userToken, params.password).data;
    }

    /**
     * Remove poi from user likes
     */
    public void unfavoritePoi(String poiId) {
        api.removePoiFromFavorites(poiId);
    }

    /**
     * Get count
     */
    public int getCount(SearchPoisJob.SearchPoisJobParams params) {
        // Counts with the same filters as searchPois but ignores paging.
        return api.getCount(params.locale, params.userId, params.tagIds, params.location2, params.includeHidden, params.radius, params.query).data;
    }

    /**
     * Get locations
     */
    public List<Poi> get(int page, int limit, String q, double[] coords, Integer radius, String sports, SortOption sortBy) {
        String coordsStr = null;
        // Joins coordinates with commas, e.g. {52.5, 13.4} gives "52.5,13.4"; a null or empty
        // array sends null.
        if (coords != null) {
            for (double coord : coords) {
                if (coordsStr != null) {
                    coordsStr += "," + String.valueOf(coord);
                } else {
                    coordsStr = String.valueOf(coord);
                }
            }
        }
        // sortBy must be non-null because its sort value is read.
        return api.get(page, limit, q, coordsStr, radius, sports, sortBy.getSort()).data;
    }

    /**
     * Get locations
     */
    public List<Poi> get(JobParams params) {
        // The flag is unboxed, so the query is dropped whenever skipPoiQuery is true.
        String query = !BooleanConstants.skipPoiQuery.booleanValue() ? params.query : null;
        return api.get(params.password, params.email, params.token, query, params.page, params.limit).data;
    }

    /**
     * Searches Pois with advanced settings.
     */
    public ApiResponse<List<Poi>> searchPois(AdvancedGymSearchModel s, int page, int pageSize) {
        // Without a place the search is by coordinates and category; with a place the other
        // endpoint takes the place and drops the category.
        if (EmptyChecks.isEmptyString(s.getPoiPlace())) {
            // A null name searches no fields; otherwise title and desc are matched, the default
            // location sends no coordinates, and services are joined with '+' or sent as null when
            // empty.
            return api.searchPois(s.getPoiName(), s.getPoiName() == null ? null : "title,desc",
                    s.isDefaultLocation() ? null : TextHelper.joinObjects(',', s.getLatitude(), s.getLongitude()),
                    s.getDistance(), EmptyChecks.isEmptyCollection(s.getServices()) ? null : TextHelper.joinChar('+', s.getServices()),
                    s.getCategoryId(), page, pageSize);
        }
        return api.searchPois(s.getPoiName(), s.getPoiName() == null ? null : "title,desc", s.getPoiPlace(),
                s.isDefaultLocation() ? null : TextHelper.joinObjects(',', s.getLatitude(), s.getLongitude()),
                s.getDistance(), EmptyChecks.isEmptyCollection(s.getServices()) ? null : TextHelper.joinChar('+', s.getServices()),
                page, pageSize);
    }
}
