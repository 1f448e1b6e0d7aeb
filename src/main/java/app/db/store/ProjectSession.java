/*
 * Keeps the selected profile and project in memory and answers, for the rest of the app, which
 * features the current user and studio may use. Three lazily created objects share the state:
 * userProfile and projectData come from DbRepository or start empty, and settings (the workout
 * data) is normally the same object as userProfile.cachedProfile. The profile, poi and project
 * callbacks change these objects and write them back through their own save or async-update
 * methods. clearData drops all three, and the next getter reloads them. Each feature check
 * combines the project's AppConfig, flags in the workout data, build constants and the
 * ThemeManager.
 */
package app.db.store;

import android.content.Context;
import android.content.res.Resources;

import com.google.gson.Gson;

import de.aiFitness.R;
import de.lorletec.BaseApp;
import de.lorletec.api.modelnoproguard.project.ProjectSettings;
import de.lorletec.core.api.ProjectManager;
import de.lorletec.core.db.model.CachedProfile;
import de.lorletec.core.db.model.ProjectData;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.core.model.media.MediaContainer;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.user.User;

import java.util.List;
import java.util.Set;

import app.country.ThemeManager;
import app.eventindex.BooleanConstants;
import app.nav.PreferenceStore;
import app.profile.ProfileStore;
import app.ui.widget.ThemedViewStyler;
import app.util2.EmptyChecks;
import app.util2.Equality;
import app.callback.AppConfig;
import app.callback.PoiSelection;
import app.callback.ThemeStyle;
import app.callback.UserData;
import app.callback.UserSettings2;
import app.callback.WorkoutData;
import app.professional.PoiBase;
import app.professional.ProfessionalSelection;
import app.professional.ProfessionalListener;
import app.professional.ProfessionalAction;
import app.model3.BodyMeasures;
import app.model4.ProfileSettings;
import app.config.Project;
import layout.Dimensions;
import config.ConfigValues;
import onboarding.NutritionAnswers;

/**
 * Tracks relevant information for the profile/project that is currently selected
 */
public class ProjectSession implements UserSettings2 {
    /**
     * Read for the nutrition totals, the single-poi flag, the forced poi selection and the pusher
     * flag; the constructor also takes the first profileId from its legacy token.
     */
    private final PreferenceStore settingsSource;
    /**
     * Backs profile presence, device id, session token, version, routines and the professional
     * cache; clearData wipes it.
     */
    private final ProfileStore session;
    private final Gson gson;
    /**
     * Holds the legacy token until onProfileChanged sets it; clearData sets it to an empty string,
     * not null.
     */
    private String profileId;
    /**
     * Null until setFlaggedIds is called; isFlagged treats null and empty the same and reports
     * nothing as flagged.
     */
    private Set<String> flaggedIds;
    private UserProfile userProfile;
    private ProjectData projectData;
    /**
     * Usually the same object as userProfile.cachedProfile, so writes through either reference
     * reach one object; ensureSettings can leave it as a separate empty CachedProfile when the
     * stored profile is empty.
     */
    private de.lorletec.core.db.model.CachedProfile settings;
    private final ThemeManager appHost;
    /**
     * Built once in the constructor and kept for the session's lifetime; getStyler returns this
     * instance.
     */
    private final app.callback.ViewStyler themeConfig;

    public ProjectSession(Context context, PreferenceStore preferenceStore, ProfileStore session, ThemeManager appHost, Gson gson) {
        profileId = preferenceStore.getLegacyToken();
        this.settingsSource = preferenceStore;
        this.session = session;
        this.appHost = appHost;
        this.gson = gson;
        // The styler must exist before the next line so that it can be registered with the theme
        // manager as its listener.
        this.themeConfig = new ThemedViewStyler(context, appHost, R.color.primary, R.color.primary_light, R.color.primary_dark, R.color.register_button_accent_text_color, BooleanConstants.contentRestricted);
        appHost.setListener(themeConfig);
    }

    @Override
    public void onProfileRefresh(ProfessionalSelection profile, boolean fromMagicline, boolean updatePhotos) {
        // The cast requires a Profile; another ProfessionalSelection type throws
        // ClassCastException, while null passes the cast and refreshProfile then ignores it.
        refreshProfile((Profile) profile, fromMagicline, updatePhotos);
    }


    /**
     * Merges a fetched profile into the stored one and writes it asynchronously only when
     * applyProfile reports a change. settings is rebound in every case, so a separate empty
     * CachedProfile made earlier by ensureSettings is replaced by the profile's own cached
     * profile.
     */
    private void refreshProfile(Profile netProfile, boolean fromMagicline, boolean updatePhotos) {
        if (netProfile == null) {
            return;
        }

        // userProfile may be null before first use or after clearData, so it is loaded or created
        // before the merge.
        ensureUserProfile();

        // apply profile
        boolean modified;
        modified = userProfile.applyProfile(netProfile, true, true, fromMagicline, updatePhotos);

        if (modified) {
            updateUserProfileAsync();
        }
        settings = userProfile.cachedProfile;
    }

    @Override
    public void onPoiSelected(PoiBase poiBase, Object dimensions) {
        handlePoi((Poi) poiBase, (Dimensions) dimensions);
    }

    /**
     * With a null poi the poi fields are cleared, and a write happens only if clearFields reports
     * that something was removed; otherwise the poi is applied and written only when applyPoi
     * reports a change.
     */
    private void handlePoi(Poi poi, Dimensions dimensions) {
        if (poi == null) {
            if (getWorkoutData().clearFields()) {
                // clearCache does not discard anything: it writes the workout data asynchronously.
                clearCache();
            }
        } else {
            // update internals
            boolean modified = getWorkoutData().applyPoi(poi, true, dimensions);

            // if something changed, we need to update cached profile
            if (modified) {
                clearCache();
            }
        }
    }

    @Override
    public void onProfileChanged(ProfessionalAction user, ProfessionalSelection profile) {
        applyProfile((User) user, (Profile) profile);
    }

    /**
     * A null profile means logout, and it goes through clearData, which also wipes the
     * ProfileStore.
     */
    private void applyProfile(User user, Profile profile) {
        if (profile == null) {
            clearData();
        } else {
            // The previous profile is replaced in memory only: the rows this sign-in's first load
            // stored (the cached profile among them) stay; the logout deleted the last member's.
            profileId = profile._id;
            // The new UserProfile is built from the arguments and not read from DbRepository, so
            // any previous in-memory profile is dropped.
            userProfile = new UserProfile(profile, user);
            settings = userProfile.cachedProfile;
        }
    }

    @Override
    public String getProfileId() {
        return profileId;
    }

    /**
     * Falls back to an empty ProjectData when the database has none, so getAppConfig never returns
     * null; that empty object is written only by a later update or save call.
     */
    private void ensureProjectData() {
        if (projectData == null) {
            projectData = DbRepository.getAppProject();
            if (projectData == null) {
                projectData = new ProjectData();
            }
        }
    }

    /**
     * Same pattern for the profile: DbRepository first, then a new empty UserProfile, so getUser
     * never returns null.
     */
    private void ensureUserProfile() {
        if (userProfile == null) {
            userProfile = DbRepository.getUserProfile();
            if (userProfile == null) {
                userProfile = new UserProfile();
            }
        }
    }

    @Override
    public AppConfig getAppConfig() {
        ensureProjectData();
        return projectData;
    }

    /**
     * Every feature check below reads profile flags through this getter, so each one triggers lazy
     * loading of the workout data.
     */
    @Override
    public CachedProfile getWorkoutData() {
        ensureSettings();
        return settings;
    }

    @Override
    public void saveSettings() {
        ensureSettings();
        settings.save();
    }

    @Override
    public void updateProjectIntro(ProfessionalListener project) {
        updateIntro((Project) project);
    }

    private void updateIntro(Project project) {
        if (project == null) {
            return;
        }
        ensureProjectData();
        projectData.updateAsyncIntro(project);
    }

    @Override
    public void saveProjectAsync() {
        ensureProjectData();
        projectData.asyncUpdate();
    }

    /**
     * Three cases. If settings is unset and the stored profile is empty, a separate CachedProfile
     * is created and the early return skips loading it. If settings is unset but the profile has
     * data, the profile's cached profile is used. In both of the last two paths load runs while
     * its loaded flag is false. For example, after clearData with no stored profile, the first
     * call returns the new object unloaded; a second call loads it if its flag is still false.
     */
    private void ensureSettings() {
        if (settings == null) {
            ensureUserProfile();
            if (userProfile.isEmpty()) {
                settings = new CachedProfile();
                return;
            }
            settings = userProfile.cachedProfile;
        }
        if (!settings.loaded) {
            settings.load();
        }
    }

    /**
     * Does nothing without measures or with empty workout data. Each value is compared using
     * Equality.objectsEqual and copied only when it differs, and there is a single async write
     * even if both values change.
     */
    public void updateCounters(BodyMeasures measures) {
        if (measures == null || getWorkoutData().isEmpty()) {
            return;
        }
        boolean gotNewData = false;

        if (!Equality.objectsEqual(measures.getFat(), getWorkoutData().getBoneMass())) {
            // The field can be written directly because getWorkoutData on the line above has
            // already ensured that settings is set.
            settings.boneMass = measures.getFat();
            gotNewData = true;
        }

        if (!Equality.objectsEqual(measures.getHeight(), getWorkoutData().getMuscleMass())) {
            getWorkoutData().setMuscleMass(measures.getHeight());
            gotNewData = true;
        }

        if (gotNewData) {
            clearCache();
        }
    }

    @Override
    public boolean isActive(ProfessionalSelection profile) {
        // Null yields false; otherwise the result is whatever updateNames reports for the stored
        // profile.
        if (profile == null) {
            return false;
        }
        ensureUserProfile();
        return userProfile.updateNames((Profile) profile);
    }

    /**
     * Updates the before or after photo url of the cached profile if it changed
     *
     * @param body         media container with the images
     * @param afterDisplay whether the after image is updated
     */
    public void updateMedia(MediaContainer body, boolean afterDisplay) {
        if (getWorkoutData().isEmpty()) {
            return;
        }
        // A null container gives a null id, so a stored URL is then cleared. For example, with
        // afterDisplay true, body null and a stored after URL, the strings differ, so bodyAfterUrl
        // becomes null and one async write follows.
        String newImageId = body == null ? null : afterDisplay ? body.body_after.getNewImageUrl() : body.body_before.getNewImageUrl();
        if (afterDisplay) {
            // we need to update after picture
            if (!Equality.equalStrings(getWorkoutData().getBodyAfterUrl(), newImageId)) {
                settings.bodyAfterUrl = newImageId;
                clearCache();
            }
        } else {
            // we need to update before picture
            if (!Equality.equalStrings(getWorkoutData().getBodyBeforeUrl(), newImageId)) {
                settings.bodyBeforeUrl = newImageId;
                clearCache();
            }
        }
    }

    @Override
    public void clearCache() {
        // Persists rather than clears: the workout data is ensured and then written
        // asynchronously.
        ensureSettings();
        settings.asyncUpdate();
    }

    @Override
    public String getProjectKey() {
        // Without a profile in the ProfileStore there is no project key, and callers get null.
        return session.hasProfile() ? ProjectManager.APP_PROJECT : null;
    }

    @Override
    public String getAppProject() {
        return session.getAppProject();
    }

    @Override
    public String getTenantKey() {
        return "tnt::TENANT_ID";
    }

    @Override
    public String getPoiId() {
        return getWorkoutData().getPoiId();
    }

    @Override
    public boolean isAgreed() {
        // Along with the livestream config flag, its final group passes when the user holds the
        // agreement, when hasLivestreamAccess is false, or when the workout data enables this
        // livestream kind.
        return getAppConfig().isFnLivestreamsAllowed() && !EmptyChecks.isEmptyString("poi::POI_ID") && (getUser().hasAgreement("") || !hasLivestreamAccess() || getWorkoutData().isFnLivestream());
    }

    @Override
    public boolean hasUserKey() {
        return getUser().hasAgreement("");
    }

    @Override
    public boolean isVirtualCoachAvailable() {
        // Requires the config flag and a poi id. When member groups are enabled, the profile's own
        // virtual-coach flag must also be set.
        return (getAppConfig().enableVirtualCoach()
                && !hasNoPoiId() && (!getAppConfig().enableMemeberGroup() || getWorkoutData().isVirtualCoach())
        );
    }

    @Override
    public boolean hasNoPoiId() {
        return EmptyChecks.isEmptyString(getWorkoutData().getPoiId());
    }

    @Override
    public boolean isFitpointAvailable() {
        // fitpoint check
        if (!BooleanConstants.fitpointSupported) {
            return false;
        }

        // The checks run in a fixed order: build flag, then loaded profile, then project config,
        // then partner theme config. So with fitpoint supported and a profile present, this
        // returns true even when enableFitpoint is false.
        if (hasProfileLoaded()) {
            return true;
        }

        if (!getAppConfig().enableFitpoint()) {
            return false;
        }

        if (BooleanConstants.partnerBuild) {
            return this.appHost.getConfig().isFitpointEnabled();
        }

        return true;
    }

    @Override
    public boolean hasAnyFeature() {
        // Short-circuits in order, so later checks, and the lazy loads they trigger, run only
        // while the earlier ones are false.
        return isAgreed()
                || isLivestreamEnabled()
                || isFnRalveVexEnabled()
                || isLesMillsBaseEnabled()
                || isLesMillsCycleEnabled()
                || isLesMillsGfEnabled()
                || isLesMillsFullEnabled();
    }

    @Override
    public boolean isLivestreamEnabled() {
        return getAppConfig().isLivestreamsAllowed() && (!hasLivestreamAccess() || getWorkoutData().isGymLivestream());
    }

    @Override
    public boolean isFnRalveVexEnabled() {
        return getAppConfig().enableMemeberGroup() && getAppConfig().enableFnRalveVex() && getWorkoutData().isFnRalveVex();
    }

    @Override
    public boolean isProfileReady() {
        return hasProfileLoaded();
    }

    /**
     * Decides whether per-profile livestream flags apply at all. It needs a poi id, member groups
     * enabled, and at least one livestream kind allowed; isAgreed and isLivestreamEnabled skip the
     * profile flag when this is false.
     */
    public boolean hasLivestreamAccess() {
        return !hasNoPoiId() && getAppConfig().enableMemeberGroup() && (getAppConfig().isFnLivestreamsAllowed() || getAppConfig().isLivestreamsAllowed());
    }

    @Override
    public boolean isLesMillsBaseEnabled() {
        // Each member-group content check needs three things: member groups enabled, the project's
        // content flag, and the profile's matching flag.
        return getAppConfig().enableMemeberGroup() && getAppConfig().enableLesMillsBaseContent() && getWorkoutData().isLesMillsBase();
    }

    @Override
    public boolean isLesMillsCycleEnabled() {
        return getAppConfig().enableMemeberGroup() && getAppConfig().enableLesMillsCycleContent() && getWorkoutData().isLesMillsCycle();
    }

    @Override
    public boolean isLesMillsGfEnabled() {
        return getAppConfig().enableMemeberGroup() && getAppConfig().enableLesMillsGfContent() && getWorkoutData().isLesMillsGf();
    }

    @Override
    public boolean isLesMillsFullEnabled() {
        return getAppConfig().enableMemeberGroup() && getAppConfig().enableLesMillsFullContent() && getWorkoutData().isLesMillsFull();
    }

    @Override
    public boolean isOnlineWorkoutAvailable() {
        // Open to everyone unless member groups are enabled; in that case the profile must carry
        // the flag.
        return !getAppConfig().enableMemeberGroup() || getWorkoutData().isOnlineWorkout();
    }

    @Override
    public boolean isEgymTrainingCircleEnabled() {
        return getAppConfig().enableMemeberGroup() && getWorkoutData().isEgymTrainingCircle();
    }

    @Override
    public boolean isBodycheckAvailable() {
        // The || binds tighter than ?:, so this reads as (partnerBuild || health sync) ?
        // showHealthScoreInHome : true. With neither set, the result is simply enableBodycheck.
        return getAppConfig().enableBodycheck() && (BooleanConstants.partnerBuild || BaseApp.isHealthSyncEnabled() ? this.appHost.showHealthScoreInHome() : true);
    }

    @Override
    public boolean isRalveVexEnabled() {
        return !BooleanConstants.contentRestricted && getAppConfig().enableMemeberGroup() && getAppConfig().enableRalveVex() && getWorkoutData().isRalveVex();
    }

    @Override
    public boolean enableBodycheck() {
        return !BooleanConstants.contentRestricted && getAppConfig().enableBodycheck();
    }

    @Override
    public boolean enableLockers() {
        return getAppConfig().enableLockers();
    }

    @Override
    public boolean isEventEnabled() {
        return getAppConfig().enableEvent();
    }

    @Override
    public boolean hasShop() {
        // Partner builds decide by the project shop and the theme's visibility; beta builds prefer
        // that with a poi id and otherwise use hasOwnShopFn; all other builds use hasOwnShop
        // alone.
        if (BooleanConstants.partnerBuild) {
            return getAppConfig().hasOwnShop() && this.appHost.isShopVisible();
        }

        if (BaseApp.isBetaBuild()) {
            // check if the user has a valid Shop for the project / poi
            if (!hasNoPoiId() && getAppConfig().hasOwnShop() && this.appHost.isShopVisible()) {
                return true;
            }
            return getAppConfig().hasOwnShopFn();
        } else {
            return getAppConfig().hasOwnShop();
        }
    }

    @Override
    public boolean hasAppointment() {
        // The && binds tighter than ||: the result is (isDirty and the first appointment flag) or
        // (enableAppointment and the theme manager reporting booking for the current poi id).
        return isDirty() && getAppConfig().enableEsolutionAppt()
                || getAppConfig().enableAppointment() && this.appHost.hasAppointmentBooking(getWorkoutData().getPoiId());
    }

    @Override
    public boolean hasMembershipOrAppt() {
        return getAppConfig().enableMembershipManagement() && (getUser().isMembershipValid() || getUser().hasContract());
    }

    @Override
    public boolean isDirty() {
        // the project is connected to eSolution api and esolution id is set
        return getAppConfig().enableEsolution() && !EmptyChecks.isEmptyString(getWorkoutData().getEsolutionId());
    }

    @Override
    public boolean hasMembership() {
        return getAppConfig().enableMembershipManagement() && getUser().isMembershipValid();
    }

    public boolean hasMagiclineOrMembership() {
        // The first config flag alone is enough; otherwise membership management must be enabled
        // and the membership valid.
        return getAppConfig().enableMagicline() || getAppConfig().enableMembershipManagement() && getUser().isMembershipValid();
    }

    @Override
    public void setUnauthorizedUser() {
        // Builds a placeholder profile and cached profile with the same profile id and saves both
        // asynchronously, the cached profile first. profileId is left unchanged.
        userProfile = new UserProfile();
        userProfile.profileId = "Unauthorized";
        userProfile.project = "prj::PROJECT_ID";
        userProfile.username = "Unauthorized";
        userProfile.cachedProfile = new CachedProfile();
        userProfile.cachedProfile.profileId = "Unauthorized";
        userProfile.cachedProfile.async().save();
        userProfile.async().save();
        settings = userProfile.cachedProfile;
    }

    @Override
    public void clearData() {
        // The store is wiped first; the references are then nulled so that the next getter reloads
        // from DbRepository or creates empty objects.
        session.clearAll();

        userProfile = null;
        projectData = null;
        settings = null;
        profileId = "";
    }

    @Override
    public boolean hasProfile() {
        return session.hasProfile();
    }

    @Override
    public String getProfessionalId() {
        return session.hasProfile() ? session.getCurrentProfessional().professional : null;
    }

    @Override
    public boolean hasMembershipManagement() {
        return getAppConfig().enableMembershipManagement() && getUser().hasContract();
    }

    @Override
    public app.callback.ViewStyler getStyler() {
        return themeConfig;
    }

    @Override
    public ThemeStyle getThemeStyle() {
        return appHost;
    }

    @Override
    public String getDeviceId() {
        return session.getDeviceId();
    }

    @Override
    public boolean updateProfile(ProfessionalSelection me) {
        return session.updateProfile(me);
    }

    @Override
    public String getSessionToken() {
        return session.getSessionToken();
    }

    @Override
    public ProfessionalSelection createProfile(String avatarUrl, String firstName) {
        // The device id serves as the profile key; without one the result is null. The new Profile
        // is only returned here, not saved.
        String sessionToken = session.getDeviceId();
        if (EmptyChecks.isEmptyString(sessionToken)) {
            return null;
        }
        Profile profile = new Profile(sessionToken);
        profile.first_name = firstName;
        profile.avatarUrl = avatarUrl;
        return profile;
    }

    @Override
    public String getProfessionalsTitle(Resources resources) {
        // A non-empty locale string from the store overrides the default title resource.
        String title = session.getLocale();
        if (EmptyChecks.isEmptyString(title)) {
            return resources.getString(R.string.professionals);
        }
        return title;
    }

    @Override
    public boolean updateProject(ProfessionalListener project, Object configValues, Object styleConfig) {
        // A null project returns false without loading projectData; other values are cast, and the
        // result is whatever updateAsync reports.
        if (project == null) {
            return false;
        }
        ensureProjectData();
        return projectData.updateAsync((Project) project, (ProjectSettings) configValues, (ProfileSettings) styleConfig);
    }

    @Override
    public UserProfile getUser() {
        ensureUserProfile();
        return userProfile;
    }

    @Override
    public Object getUserDataValue(Integer key) {
        return getUser().findGroupMembership(gson, key);
    }

    @Override
    public Object getProfessionalPairs() {
        return session.getProfessionalPairs();
    }

    @Override
    public void setProfessionalCache(List<?> data) {
        // pro Cache will be used only if based on magicline
        if (getAppConfig().enableMagiclineStudioUtilization()) {
            // When the config flag is off, null is saved in place of the list.
            session.saveCache(data);
        } else {
            session.saveCache(null);
        }

    }

    @Override
    public void updateUserProfileAsync() {
        ensureUserProfile();
        userProfile.asyncUpdate();
    }

    @Override
    public void saveProfile() {
        ensureUserProfile();
        userProfile.save();
    }

    @Override
    public boolean isFlagged(String profileId) {
        // The emptiness checks come first, so contains is reached only with a non-empty set and a
        // non-empty id.
        return !EmptyChecks.isEmptyCollection(flaggedIds)
                && !EmptyChecks.isEmptyString(profileId)
                && flaggedIds.contains(profileId);
    }

    @Override
    public void setFlaggedIds(Object values) {
        // The cast checks only that the value is a Set; element types are not checked when stored,
        // only when they are read.
        flaggedIds = (Set<String>) values;
    }

    @Override
    public void setRoutines(List<String> data) {
        session.setRoutines(data);
    }

    @Override
    public boolean hasUser() {
        return getUser().isAuthorized();
    }

    @Override
    public List<String> getUserPoiKeys() {
        return getUser().getGroupNames(gson);
    }

    @Override
    public boolean hasProfileLoaded() {
        // The same as hasProfile; isProfileReady and the fitpoint shortcut both depend on it.
        return hasProfile();
    }

    @Override
    public boolean isGymChainVisible() {
        // Beta builds never show the gym chain; otherwise the theme manager decides, given whether
        // the user has a membership id.
        if (BaseApp.isBetaBuild()) {
            return false;
        }
        return appHost.isGymChainVisible(!EmptyChecks.isEmptyString(getUser().getMembershipId()));
    }

    @Override
    public int getTotalCaloric() {
        return NutritionAnswers.loadTotalCaloric(settingsSource);
    }

    @Override
    public int getTotalCaloricRequirements() {
        return NutritionAnswers.loadTotalCaloricRequirements(settingsSource);
    }

    @Override
    public boolean isSingleContent() {
        return settingsSource.hasSingleFlexPoi();
    }

    @Override
    public boolean isGymEnabled() {
        // Checked in order: build support, then a poi id; beta builds then use
        // hasMagiclineOrMembership, and other builds ask the theme manager.
        if (!BooleanConstants.gymSupported) {
            return false;
        }
        if (EmptyChecks.isEmptyString(getPoiId())) {
            return false;
        }
        if (BaseApp.isBetaBuild()) {
            return hasMagiclineOrMembership();
        }
        return appHost.isGymVisible(!EmptyChecks.isEmptyString(getUser().getMembershipId()));
    }

    @Override
    public Object getConfigValues() {
        // userProfile is read directly below, so it must be loaded first.
        ensureUserProfile();
        ConfigValues values = new ConfigValues();
        if (BooleanConstants.partnerBuild && getThemeStyle().getConfig().isProfilePhotoRequired() && EmptyChecks.isEmptyString(userProfile.getAvatarUrl())) {
            values.enabled = true;
            values.level = R.string.profile_photo_is_mandatory;
        }
        // Runs after the photo check, so its level overwrites that one. For example, a partner
        // build missing both avatar and phone ends with level mandatory_fields_info.
        if (EmptyChecks.isEmptyString(userProfile.getFirstName())
                || EmptyChecks.isEmptyString(userProfile.getLastName())
                || EmptyChecks.isNullOrEpoch(userProfile.getBirthDate())
                || EmptyChecks.isEmptyString(userProfile.getGenderName())
                || EmptyChecks.isEmptyString(userProfile.getAddress())
                || EmptyChecks.isEmptyString(userProfile.getEmail())
                || EmptyChecks.isEmptyString(userProfile.phone)
        ) {
            values.enabled = true;
            values.level = R.string.mandatory_fields_info;
        }
        // magicline data not loaded yet
        if (getAppConfig().enableMagicline() && userProfile.membershipList == null) {
            values.visible = true;
        }

        return values;
    }

    @Override
    public boolean isPro() {
        return getUser().isPro;
    }

    @Override
    public boolean isProfessional() {
        return getUser().has_professional_subscription_access;
    }

    @Override
    public boolean hasBodycheckId() {
        // A null appearance yields false instead of reading its bodycheck id.
        return getUser().getAppearance() != null && !EmptyChecks.isEmptyString(getUser().getAppearance().bodycheckId());
    }

    @Override
    public int getVersion() {
        return session.getVersion();
    }

    @Override
    public List<String> getRoutineIds() {
        return session.getRoutineIds();
    }

    /**
     * The only stored answer is the preference store's forced selection at login, which marks any
     * studio as not selected; otherwise nothing is stored.
     */
    @Override
    public PoiSelection getPoiSelection() {
        // The preference is read each time the returned selection is asked, not when this method
        // runs.
        return poi -> settingsSource.isForceSelectPoiAtLogin() ? Boolean.FALSE : null;
    }

    @Override
    public List<?> membershipItems() {
        return getUser().getMembershipItems(gson);
    }

    @Override
    public boolean isPusherEnabled() {
        return settingsSource.getBoolean();
    }
}
