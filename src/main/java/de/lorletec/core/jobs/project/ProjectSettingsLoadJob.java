/*
 * Reloads project data and, optionally, the user's profile, then reports what changed so callers
 * can react. Before the loads, compute snapshots settings flags, counts, list hashes and reflected
 * field values. Afterwards it compares them again and sets one change flag in a
 * ProjectSettingsLoadResult for each difference. Ads are fetched on request, and saveSettings
 * writes preference keys last through a lazily created editor. If the refreshed profile requires
 * choosing a location at login, compute returns early and skips the change checks, ads and saving.
 */
package de.lorletec.core.jobs.project;

import android.content.SharedPreferences;

import de.lorletec.BaseApp;
import de.lorletec.api.model.AdResult;
import de.lorletec.api.model.ProjectSettingsLoadResult;
import de.lorletec.core.api.RequestParams;
import de.lorletec.core.api.interfaces.IntegrationsApi;
import de.lorletec.core.api.interfaces.ProjectApi;
import de.lorletec.core.api.service.AdService;
import de.lorletec.core.api.service.HealthService;
import de.lorletec.core.api.service.PoiService;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.db.model.ProjectData;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.db.model.CachedProfile;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;
import de.lorletec.core.model.user.Profile;

import java.util.Map;

import org.joda.time.DateTime;

import app.ads.AdManager;
import app.cache2.CacheManager;
import app.config.Project;
import app.eventindex.BooleanConstants;
import app.country.CountrySettings;
import settings.ProjectSettingsLoader;
import app.message.ResultGuard;
import app.nav.AuthDataStore;
import app.nav.ProfileState;
import app.nav.SettingsManager;
import app.profile.ProfileStore;
import app.callback.UserSettings2;
import activity.TextHolder;
import app.patch.ApiPatchUtils;
import app.util2.EmptyChecks;
import app.util2.Equality;
import app.util2.ReflectUtils;

/**
 * Load project settings.
 */
@SuppressWarnings("ConstantConditions")
public class ProjectSettingsLoadJob extends AuthenticatedJob<ProjectSettingsLoadResult> {

    /**
     * Package-private dependencies used by compute and saveSettings; none is assigned in this
     * class.
     */
    ProjectApi projectApi;
    IntegrationsApi integrationsApi;
    PoiService poiService;
    ProfileService profileService;
    AdService adService;
    AdManager adUtils;
    SettingsManager settingsManager;
    ProfileStore prefsDb;
    CacheManager cache;
    HealthService healthService;
    AuthDataStore authDataStore;
    CountrySettings language;
    UserSettings2 settings;

    /**
     * Shared between compute and saveSettings and replaced with a new instance on each compute.
     */
    private ProjectSettingsLoadResult result;

    /**
     * Stays null until a write is needed, so saveSettings only applies when something was written.
     */
    private SharedPreferences.Editor editor;

    /**
     * Set once a refreshed profile has loaded; it makes saveSettings stamp MEMBERSHIP_LOADED with
     * the current time in milliseconds.
     */
    private boolean isMembershipLoaded;

    /**
     * Null unless flag05 is on during compute; saveSettings writes FLEX_POI_COUNT only when it was
     * set.
     */
    private Boolean isSingleGym;

    public static ProjectSettingsLoadParams createParams(String eventId) {
        return new ProjectSettingsLoadParams(eventId);
    }

    private SharedPreferences.Editor getEditor() {
        if (editor == null) {
            editor = prefs.edit();
        }
        return editor;
    }

    /**
     * Loads the ad list and, when one-time offers are enabled, the popups whose range bounds the
     * current date: to is "$lte:" plus the date and from is "$gte:" plus the date. Returns what
     * updateAds reports, and compute drops the whole ad result when that is false.
     */
    public static boolean fetchAds(AdManager adUtils, boolean isOneTimeOfferEnabled, AdService adService, AdResult adResult) {
        adResult.ads = adService.getAdList();
        if (isOneTimeOfferEnabled) {
            String time = ApiPatchUtils.currentDateString();
            String to = String.format("$lte:%s", time);
            String from = String.format("$gte:%s", time);
            adResult.popups = adService.getOneTimeOffers(to, from, "");
        }
        return adUtils.updateAds(adResult.ads, adResult.popups);
    }

    private void saveSettings(ProjectSettingsLoadParams p, TextHolder magiclineYourYear) {
        if (BooleanConstants.flag05) {
            if (isSingleGym != null) {
                // Stored as a count: 1 for a single gym, 0 otherwise.
                getEditor().putInt("FLEX_POI_COUNT", result.singleGym ? 1 : 0);
            }
            if (result.google_play_url != null) {
                getEditor().putString("SHARE_GPLAY", result.google_play_url);
            }
            if (result.itunes_url != null) {
                getEditor().putString("SHARE_ITUNES", result.itunes_url);
            }
        }

        if (BaseApp.isBetaBuild()) {
            // Replaces the editor with the returned one, which later writes through getEditor then
            // use.
            this.editor = prefs.fillBarmerData(this.editor, this.result.project);
        }

        if (isMembershipLoaded) {
            getEditor().putLong("MEMBERSHIP_LOADED", DateTime.now().getMillis());
        }

        if (p.refreshProfile) {
            // On a profile refresh the cached course categories are dropped, and the year text is
            // saved only if it differs from the stored one.
            if (prefs.contains("CATEGORIES_COURSES")) {
                getEditor().remove("CATEGORIES_COURSES");
            }

            if (magiclineYourYear != null && !Equality.equalStrings(prefs.getMagiclineYear(), magiclineYourYear.getText())) {
                getEditor().putString("magicline_your_year", magiclineYourYear.getText());
            }
        }

        if (p.refreshCache) {
            // The stored key's presence is compared with the project's allowed flag. On a mismatch
            // the flag is written and applied at once, and the language settings are re-applied.
            boolean isAllowedLanguage = prefs.hasKey("IS_COUNTRY_ALLOWED");
            boolean isAllowed = this.result.project != null && this.result.project.isCountryAllowed();
            if (isAllowedLanguage != isAllowed) {
                getEditor().putBoolean("IS_COUNTRY_ALLOWED", isAllowed).apply();
                language.applySettings(isAllowed, null, prefs);
            }
        }

        if (editor != null) {
            // if there is something to be saved
            editor.apply();
        }
    }

    @Override
    protected ResultGuard<ProjectSettingsLoadResult> createEvent() {
        return new ProjectSettingsLoader(eventId);
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    protected ProjectSettingsLoadResult compute() {
        Project project;
        TextHolder magiclineYourYear;
        ProjectSettingsLoadParams p = (ProjectSettingsLoadParams) jobParams;

        boolean isLoadAds = p.loadAds;
        String userId = p.userId3;

        project = projectApi.getProjectData(p.projectId2, p.password).data;
        // Health-call state before loading, forced to false when flag05 is on and the config
        // disallows health call; it is compared with the post-load state further down.
        boolean isHealthCallLocationsEnabled = settings.hasHealthCall() || settings.hasRalveVex();
        if (BooleanConstants.flag05 && !settings.getConfig().getFeatures().isHealthCallAllowed()) {
            isHealthCallLocationsEnabled = false;
        }
        // Snapshot of flags, counts, list hashes, shop request params and reflected field values
        // taken before any load, so the comparisons after loading can report what changed.
        boolean isHealthPointsEnabled = settings.isHealthPointsEnabled();
        boolean isEsolutionMemberEnabled = settings.isDirty();
        boolean isLiveStreamEnabled = settings.isLivestreamEnabled();
        boolean isShopEnabled = settings.hasShop();
        boolean isCompanyConfigsEnabled = settings.getAppConfig().enableMembershipManagement();
        final boolean isProfessional = settings.isProfessional();
        int savedProCount = prefsDb.getCount();
        int savedProPromoHash = prefsDb.getFavoriteProfessionals().hashCode();
        int savedProListHash = prefsDb.getProfessionals().hashCode();
        // Null when the shop is off before loading.
        final RequestParams shopParamsBefore = isShopEnabled ? RequestParams.shop(this.settings, null) : null;
        Map<String, Object> valuesBefore = ReflectUtils.getTrackedValues(ProjectData.class, this.settings.getProjectData());
        Map<String, Object> userValuesBefore = ReflectUtils.getNamedFieldValues(UserProfile.class, this.settings.getUser());

        this.result = new ProjectSettingsLoadResult();
        result.project = project;
        // Hands the project, stores and result to the POI service together with refreshCache,
        // which also triggers a country fetch below.
        poiService.loadProjectSettings(userId, p.projectId2, projectApi, authDataStore, settings, integrationsApi, prefs, prefsDb, result, p.refreshCache, null);
        if (p.refreshCache) {
            cache.fetchCountries();
        }

        String profileId = settings.getProfileId();
        // Profile work runs only when a profile id is stored; otherwise the year text stays null.
        if (!EmptyChecks.isEmptyString(profileId)) {

            if (p.refreshProfile) {
                // The courses-exist answer for the cached profile's course id is fed into the
                // user, and a true return marks changes that need the user saved.
                boolean hasHealthChoice = settings.getUser().updateCoursesExist(authService.coursesExist(this.settings.getCachedProfile().getCourseId()));
                if (hasHealthChoice) {
                    // if there were changes they need to be saved in user
                    this.result.hasHCChanges = true;
                    this.result.pendingUpdateUser = true;
                }
                final ProfileState profileState = settingsManager.loadSettings(null, profileId, false, true, true);
                Profile profile = profileState.getProfile();
                if (profile != null) {
                    // Returns at once with selectPoiAtLogin set, before any change comparison, ad
                    // loading or saveSettings.
                    if (profile.needSelectPoiAtLogin(this.settings)) {
                        prefs.setForceSelectPoiAtLogin();
                        this.result.selectPoiAtLogin = true;

                        return result;
                    }

                    if (BaseApp.isBetaBuild()) {
                        ((UserProfile) this.settings.getUser()).applyFavorites(profile);
                    }

                    this.isMembershipLoaded = true;

                    if (profileState.getSubscriptionChanged()) {
                        this.result.pendingUpdateUser = true;
                    }

                    if (profileState.getProfessionalChanged()) {
                        this.result.pendingUpdateUserData = true;
                    }

                    // check if is_approved changed
                    if (!Equality.sameBoolean(profile.is_approved, settings.getUser().getIsApproved())) {
                        ((UserProfile) this.settings.getUser()).approved = profile.is_approved;
                        this.result.hasIsApprovedChanges = true;
                        this.result.pendingUpdateUser = true;
                    }

                    profileService.updateFitpoints(profileId, (CachedProfile) this.settings.getCachedProfile(), this.result, this.result.project.isFitpointEnabled());
                    // Health points are refreshed only when enabled; a changed value marks user
                    // data for update, which clears the settings cache further down.
                    if (settings.isHealthPointsEnabled() && settings.getCachedProfile().updateHealthPoints(
                        healthService.getBodycheckHealthPoints()
                    )) {
                        // health points changed
                        this.result.pendingUpdateUserData = true;
                    }

                    // The returned year text is later compared with the stored one in
                    // saveSettings.
                    magiclineYourYear = authService.loadProfileRelatedData(this.settings, profile, userId, false);

                    this.result.changedMembershipFees = profile.changedMembershipFees;
                    this.result.changedShopOpenPayments = profile.changedShopOpenPayments;

                    if (profile.pendingUpdateUser) {
                        this.result.pendingUpdateUser = true;
                    }
                    authService.updateProfile(profile, true, false, null);
                    authService.loadBodycheck(profileId, true, true, null, false);
                } else {
                    magiclineYourYear = null;
                }
            } else {
                magiclineYourYear = null;
            }

            if (settings.isFitpointsSettingsEnabled()) {
                ProfileService.updateFromProject(this.result.project.settings, this.settings.getCachedProfile(), this.result);
            }

            // we need to save this data
            if (result.pendingUpdateUser) {
                // Saves once, after every step above that can set pendingUpdateUser.
                this.settings.saveUser();
            }
        } else {
            magiclineYourYear = null;
        }

        if (BooleanConstants.flag05) {
            if (this.result.project.application_settings != null && !EmptyChecks.isEmptyCollection(this.result.project.application_settings.selected_locations)) {
                // Single gym comes from the application settings when they list selected
                // locations; otherwise it is true only when exactly one POI is known, so a count
                // of 1 gives true and 0 or 2 give false.
                this.isSingleGym = this.result.project.application_settings.hasSinglePoi();
            } else {
                this.isSingleGym = poiService.getCount() == 1;
            }
            this.result.singleGym = this.isSingleGym;
        }

        if (result.pendingUpdateUserData) {
            // Any user-data change clears the settings cache before the post-load values are read.
            this.settings.clearCache();
        }

        boolean isHealthCallLocationsEnabledNow = this.settings.hasHealthCall() || this.settings.hasRalveVex();
        // the content of the application settings overrides the company fitness flag
        if (BooleanConstants.flag05 && this.result.project.application_settings != null && this.result.project.application_settings.content != null) {
            isHealthCallLocationsEnabledNow = this.result.project.application_settings.content.company_fitness;
        }

        // calculate changes
        if (this.settings.isHealthPointsEnabled() != isHealthPointsEnabled) {
            this.result.changedHealthPoints = true;
        }

        // Compares the adjusted state from the start of compute with the possibly overridden
        // current state.
        if (isHealthCallLocationsEnabledNow != isHealthCallLocationsEnabled) {
            this.result.hasRalveVexChanges = true;
        }

        if (this.settings.isDirty() != isEsolutionMemberEnabled) {
            this.result.changedEsolution = true;
        }

        if (this.settings.isLivestreamEnabled() != isLiveStreamEnabled) {
            this.result.changedLivestreams = true;
        }

        boolean isShopEnabledNow = this.settings.hasShop();
        if (isShopEnabledNow != isShopEnabled) {
            this.result.changedShopVisibility = true;
        }

        if (this.settings.getAppConfig().enableMembershipManagement() != isCompanyConfigsEnabled) {
            this.result.changedMembershipEnabled = true;
        }

        // Shop projects count as changed when the shop is on now and its request params differ
        // from the snapshot. This includes the case where the shop was off before, because the
        // snapshot is then null and equals returns false.
        if (isShopEnabledNow && !RequestParams.shop(this.settings, null).equals(shopParamsBefore)) {
            this.result.changedShopProjects = true;
        }

        if (this.settings.isProfessional() != isProfessional) {
            this.result.hasProSubscriptionChanges = true;
        }
        // The professional count and the hash codes of the favourite and full professional lists
        // are compared with their snapshots.
        if (savedProCount != prefsDb.getCount()) {
            this.result.hasProCurrentChanges = true;
        }
        if (savedProPromoHash != prefsDb.getFavoriteProfessionals().hashCode()) {
            this.result.hasProPromoChanges = true;
        }
        if (savedProListHash != prefsDb.getProfessionals().hashCode()) {
            this.result.hasProListChanges = true;
        }

        Map<String, Object> valuesAfter = ReflectUtils.getTrackedValues(ProjectData.class, this.settings.getProjectData());
        // Names of tracked project fields whose values differ between the two snapshots.
        this.result.changedFields = Equality.changedKeys(valuesAfter, valuesBefore);

        Map<String, Object> userValuesAfter = ReflectUtils.getNamedFieldValues(UserProfile.class, this.settings.getUser());
        this.result.changedFieldsUser = Equality.changedKeys(userValuesAfter, userValuesBefore);

        // Ad settings are applied from the project whether or not ads are loaded.
        adUtils.applySettings(result.project.settings);
        if (isLoadAds) {
            result.adResult = new AdResult();

            // One-time offers are fetched only when the project enables them, and a false return
            // from fetchAds leaves adResult null.
            if (!fetchAds(adUtils, settings != null && result.project.isOneTimeOfferEnabled(), adService, result.adResult)) {
                result.adResult = null;
            }
        }

        // save settings of project
        saveSettings(p, magiclineYourYear);

        return result;
    }

    /**
     * Private, so jobs are only made through ProjectSettingsLoadParams.createJob.
     */
    private ProjectSettingsLoadJob(JobParamsBuilder b) {
        super(b);
    }

    /**
     * Builder for the job: setIds sets project and user id together, and the three flags select
     * the extra loads and saves.
     */
    public static class ProjectSettingsLoadParams extends JobParamsBuilder {

        /**
         * project id.
         */
        public String projectId2;
        public String userId3;
        /**
         * if ads should be loaded.
         */
        public boolean loadAds;
        /**
         * if profile settings should be refreshed.
         */
        public boolean refreshProfile;
        /**
         * if project settings should be refreshed.
         */
        public boolean refreshCache;

        public ProjectSettingsLoadParams(String eventId) {
            super(eventId);
        }

        public ProjectSettingsLoadParams setLoadAds(boolean loadAds) {
            this.loadAds = loadAds;
            return this;
        }

        @Override
        public ProjectSettingsLoadJob createJob() {
            ProjectSettingsLoadJob job = new ProjectSettingsLoadJob(this);
            // Stickiness follows the inherited async flag of the params.
            job.setSticky(this.async);
            return job;
        }

        public ProjectSettingsLoadParams setRefreshProfile(boolean refreshProfile) {
            this.refreshProfile = refreshProfile;
            return this;
        }

        public ProjectSettingsLoadParams setRefreshCache(boolean refreshCache) {
            this.refreshCache = refreshCache;
            return this;
        }

        public ProjectSettingsLoadParams setIds(String projectId, String userId) {
            this.projectId2 = projectId;
            this.userId3 = userId;
            return this;
        }
    }
}
