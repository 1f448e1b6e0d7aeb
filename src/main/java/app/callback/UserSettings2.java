package app.callback;

import android.content.res.Resources;

import app.professional.PoiBase;
import app.professional.ProfessionalAction;
import app.professional.ProfessionalListener;
import app.professional.ProfessionalSelection;
import app.util2.EmptyChecks;

import java.util.List;
import java.util.Set;

/**
 * Extends UserProfile2, whose id, email, style and settings getters read the members below.
 */
public interface UserSettings2 extends UserProfile2 {

    ViewStyler getStyler();

    default void setExtra(Object extra) {
        setFlaggedIds(extra);
    }

    /**
     * The key is a boxed Integer, so null can be passed where a primitive int could not.
     */
    default Object getValueFor(Integer key) {
        return getUserDataValue(key);
    }

    default List<String> getIds() {
        return getUserPoiKeys();
    }

    default List<String> getTags() {
        return getRoutineIds();
    }

    default ProfessionalSelection getSelection(String first, String second) {
        return createProfile(first, second);
    }

    default AppConfig getConfig() {
        return getAppConfig();
    }

    @Override
    UserData getUser();

    default boolean isValid(String field) {
        return isFlagged(field);
    }

    default void setTags(List<String> list) {
        setRoutines(list);
    }

    default String getToken() {
        return getSessionToken();
    }

    default void setItems(List<?> items) {
        setProfessionalCache(items);
    }

    default String getLabel(Resources resources) {
        return getProfessionalsTitle(resources);
    }

    default void notifyChanged() {
        updateUserProfileAsync();
    }

    int getVersion();

    boolean isDirty();

    default boolean isReady() {
        return isProfileReady();
    }

    /**
     * Declared separately from the same-named method in AppConfig; the two are not linked by type.
     */
    boolean enableLockers();

    boolean isAgreed();

    /** A member is signed in while the session holds the member's profile id. */
    default boolean isLoggedIn() {
        return !EmptyChecks.isEmptyString(getProfileId());
    }

    boolean enableBodycheck();

    default void save() {
        saveProfile();
    }

    /**
     * Two boolean flags in a row; passing them in the wrong order still compiles.
     */
    default void update(ProfessionalSelection selection, boolean notifyList, boolean updateSelection) {
        onProfileRefresh(selection, notifyList, updateSelection);
    }

    default void addListener(ProfessionalListener listener) {
        updateProjectIntro(listener);
    }

    default boolean handleResult(ProfessionalListener listener, Object projectSettings, Object profileSettings) {
        return updateProject(listener, projectSettings, profileSettings);
    }

    boolean isActive(ProfessionalSelection selection);

    default void bind(ProfessionalAction action, ProfessionalSelection selection) {
        onProfileChanged(action, selection);
    }

    default void attachPoi(PoiBase poi, Object tag) {
        onPoiSelected(poi, tag);
    }

    default boolean contains(ProfessionalSelection selection) {
        return updateProfile(selection);
    }

    void clearCache();
    default void clearSession() {
        clearData();
    }

    /**
     * The signed-in member's profile id, under the names the jobs and screens use; all read
     * getProfileId().
     */
    String getProfileId();

    @Override
    default String getId() {
        return getProfileId();
    }

    default String myProfileId() {
        return getProfileId();
    }

    default String getUserId() {
        return getProfileId();
    }

    @Override
    default String getEmail() {
        return getUser().getEmail();
    }

    @Override
    default ThemeStyle getStyle() {
        return getThemeStyle();
    }

    @Override
    default WorkoutData getSettings() {
        return getWorkoutData();
    }

    /**
     * The member's profile id, which the AI training requests send (profile path, owner, profile).
     */
    default String authToken() {
        return getProfileId();
    }

    default String accessToken() {
        return getSessionToken();
    }

    /**
     * Stores the user data; the same as saveProfile().
     */
    default void saveUser() {
        saveProfile();
    }

    /**
     * The project's settings and feature switches, both read from getAppConfig().
     */
    default AppConfig project() {
        return getAppConfig();
    }

    default AppConfig getFeatures() {
        return getAppConfig();
    }

    default boolean isShopDisabled() {
        return !hasShop();
    }

    /**
     * The cached workout profile under the names the jobs use; all read getWorkoutData().
     */
    default WorkoutData getCachedProfile() {
        return getWorkoutData();
    }

    default WorkoutData currentProfile() {
        return getWorkoutData();
    }

    default WorkoutData getCheckins() {
        return getWorkoutData();
    }

    /** The cached profile that holds the bodycheck's health score. */
    default WorkoutData getBodycheckProfile() {
        return getStudioSettings();
    }

    default WorkoutData getStudioSettings() {
        return getWorkoutData();
    }

    /**
     * The signed-in user under the names the screens use; both read getUser().
     */
    default UserData getCurrentUser() {
        return getUser();
    }

    default UserData getCurrentProfile() {
        return getUser();
    }

    /**
     * The project data the settings load compares before and after; the same as getAppConfig().
     */
    default AppConfig getProjectData() {
        return getAppConfig();
    }

    /**
     * The news list adds the studio category only when a poi is set.
     */
    default boolean isPoiCategoryHidden() {
        return hasNoPoiId();
    }

    /**
     * The studio the category lists are scoped to: its category is added when one is set.
     */
    default String getCategoryScope() {
        return getPoiId();
    }

    /**
     * Stores the user profile after the server marked it for an update.
     */
    default void refreshUser() {
        updateUserProfileAsync();
    }

    default boolean isVcWorkoutEnabled() {
        return isVirtualCoachAvailable();
    }

    default boolean hasRalveVex() {
        return isRalveVexEnabled();
    }

    default boolean isFitpointsSettingsEnabled() {
        return isFitpointAvailable();
    }

    /**
     * Whether the member's account is a professional one.
     */
    boolean isPro();

    default boolean isProUser() {
        return isPro();
    }

    /**
     * Whether the member has access to the professionals' subscription.
     */
    boolean isProfessional();

    default boolean professionalUser() {
        return isProfessional();
    }

    default boolean hasProfessionalsSubscription() {
        return isProfessional();
    }

    /**
     * The project id the routine and poi loads send; the same as getProjectKey().
     */
    default String getProjectId() {
        return getProjectKey();
    }

    /**
     * The theme host under the names the jobs and adapters use; all read getThemeStyle().
     */
    default ThemeStyle getThemeManager() {
        return getThemeStyle();
    }

    default ThemeStyle getCustomization() {
        return getThemeStyle();
    }

    default ThemeStyle getBranding() {
        return getThemeStyle();
    }

    default ThemeStyle colorScheme() {
        return getThemeStyle();
    }

    void onProfileRefresh(ProfessionalSelection profile, boolean fromMagicline, boolean updatePhotos);

    void onPoiSelected(PoiBase poiBase, Object dimensions);

    void onProfileChanged(ProfessionalAction user, ProfessionalSelection profile);

    AppConfig getAppConfig();

    WorkoutData getWorkoutData();

    void saveSettings();

    void updateProjectIntro(ProfessionalListener project);

    void saveProjectAsync();

    String getProjectKey();

    String getAppProject();

    String getTenantKey();

    /** The countries request's tenant (ProfileApi.getCountries' "teenant" query). */
    default String countriesRequestParam() {
        return getTenantKey();
    }

    String getPoiId();

    boolean hasUserKey();

    boolean isVirtualCoachAvailable();

    boolean hasNoPoiId();

    boolean isFitpointAvailable();

    boolean hasAnyFeature();

    boolean isLivestreamEnabled();

    boolean isFnRalveVexEnabled();

    boolean isProfileReady();

    boolean isLesMillsBaseEnabled();

    boolean isLesMillsCycleEnabled();

    boolean isLesMillsGfEnabled();

    boolean isLesMillsFullEnabled();

    boolean isOnlineWorkoutAvailable();

    boolean isEgymTrainingCircleEnabled();

    boolean isBodycheckAvailable();

    boolean isRalveVexEnabled();

    boolean isEventEnabled();

    boolean hasShop();

    boolean hasAppointment();

    boolean hasMembershipOrAppt();

    boolean hasMembership();

    void setUnauthorizedUser();

    void clearData();

    boolean hasProfile();

    boolean hasMembershipManagement();

    ThemeStyle getThemeStyle();

    String getDeviceId();

    boolean updateProfile(ProfessionalSelection me);

    String getSessionToken();

    ProfessionalSelection createProfile(String avatarUrl, String firstName);

    String getProfessionalsTitle(Resources resources);

    boolean updateProject(ProfessionalListener project, Object configValues, Object styleConfig);

    Object getUserDataValue(Integer key);

    Object getProfessionalPairs();

    void setProfessionalCache(List<?> data);

    void updateUserProfileAsync();

    void saveProfile();

    boolean isFlagged(String profileId);

    void setFlaggedIds(Object values);

    /** The enabled country codes (CacheManager) are the flagged ids; isCountrySupported reads them. */
    default void setEnabledCountryCodes(Set<String> codes) {
        setFlaggedIds(codes);
    }

    default boolean isCountrySupported(String countryCode) {
        return isFlagged(countryCode);
    }

    void setRoutines(List<String> data);

    boolean hasUser();

    List<String> getUserPoiKeys();

    boolean hasProfileLoaded();

    boolean isGymChainVisible();

    int getTotalCaloric();

    int getTotalCaloricRequirements();

    boolean isSingleContent();

    boolean isGymEnabled();

    Object getConfigValues();

    boolean hasBodycheckId();

    List<String> getRoutineIds();

    /**
     * The studios the member has confirmed or declined at login, which Profile reads before asking
     * again.
     */
    PoiSelection getPoiSelection();

    /**
     * The theme host under the further names the screens use; all read getThemeStyle().
     */
    default ThemeStyle configuration() {
        return getThemeStyle();
    }

    default ThemeStyle themeStyle() {
        return getThemeStyle();
    }

    default ThemeStyle userStyle() {
        return getThemeStyle();
    }

    default ThemeStyle themeConfig() {
        return getThemeStyle();
    }

    default ThemeStyle theme() {
        return getThemeStyle();
    }

    default ThemeStyle getTheme() {
        return getThemeStyle();
    }

    default ThemeStyle tabStyle() {
        return getThemeStyle();
    }

    default ThemeStyle getProgressStyle() {
        return getThemeStyle();
    }

    default ThemeStyle getProgressStyler() {
        return getThemeStyle();
    }

    default ThemeStyle getSkin() {
        return getThemeStyle();
    }

    default ThemeStyle customButtonFeature() {
        return getThemeStyle();
    }

    default ThemeStyle getColors() {
        return getThemeStyle();
    }

    default ThemeStyle homeConfig() {
        return getThemeStyle();
    }

    default ThemeStyle getAppSettings() {
        return getThemeStyle();
    }

    default ThemeStyle getStyleSettings() {
        return getThemeStyle();
    }

    /**
     * The project settings under the names the jobs and screens use; all read getAppConfig().
     */
    default AppConfig appFeatures() {
        return getAppConfig();
    }

    default AppConfig getLoginOptions() {
        return getAppConfig();
    }

    default AppConfig getCategories() {
        return getAppConfig();
    }

    default AppConfig getProfileSettings() {
        return getAppConfig();
    }

    default AppConfig getProjectSettings() {
        return getAppConfig();
    }

    default AppConfig getCalculateConfig() {
        return getAppConfig();
    }

    default AppConfig getUserProfile() {
        return getAppConfig();
    }

    default AppConfig getFeatureFlags() {
        return getAppConfig();
    }

    default AppConfig getBookingSettings() {
        return getAppConfig();
    }

    default AppConfig getCourseSettings() {
        return getAppConfig();
    }

    default AppConfig getStudioConfig() {
        return getAppConfig();
    }

    /**
     * The project row also holds the currency the prices are formatted with.
     */
    default PriceFormat getPriceFormat() {
        return (PriceFormat) getAppConfig();
    }

    /**
     * The signed-in user under the further names the jobs and screens use; all read getUser().
     */
    default UserData currentUser() {
        return getUser();
    }

    default UserData profile() {
        return getUser();
    }

    default UserData user() {
        return getUser();
    }

    default UserData userData() {
        return getUser();
    }

    default UserData getAccessIdSettings() {
        return getUser();
    }

    default UserData getUserPrefs() {
        return getUser();
    }

    default UserData userPrefs() {
        return getUser();
    }

    default UserData getUserData() {
        return getUser();
    }

    default UserData getAccount() {
        return getUser();
    }

    default boolean isGuest() {
        return getUser().isGuest();
    }

    /**
     * The member's own profile id: the profile stream compares it with the stream's profile, and
     * the partner search leaves it out. The country is getCountryCode().
     */
    default String getCountry() {
        return getProfileId();
    }

    default String getCountryCode() {
        return getUser().getCountry();
    }

    /**
     * The cached studio profile under the further names the jobs and screens use; all read
     * getWorkoutData().
     */
    default WorkoutData getProfile() {
        return getWorkoutData();
    }

    default WorkoutData getStudio() {
        return getWorkoutData();
    }

    default WorkoutData getPoiInfo() {
        return getWorkoutData();
    }

    default WorkoutData getProfileStore() {
        return getWorkoutData();
    }

    default WorkoutData getTrainingSettings() {
        return getWorkoutData();
    }

    default WorkoutData getPoiSettings() {
        return getWorkoutData();
    }

    default WorkoutData professionalSettings() {
        return getWorkoutData();
    }

    /**
     * The member's studio, as the cached profile holds it.
     */
    default PoiBase getPoi() {
        return getWorkoutData().getCallback();
    }

    default PoiBase getGym() {
        return getPoi();
    }

    default String projectId() {
        return getProjectKey();
    }

    default String getUserProject() {
        return getProjectKey();
    }

    default String userId() {
        return getProfileId();
    }

    default boolean hasPro() {
        return isPro();
    }

    default boolean isProfessionalEnabled() {
        return isProfessional();
    }

    default boolean hasSubscription() {
        return isProfessional();
    }

    default boolean hasSubscriptionAccess() {
        return isProfessional();
    }

    default boolean isSubscribed() {
        return isProfessional();
    }

    default boolean isPremium() {
        return isProfessional();
    }

    /** The studio's current utilization in percent, kept with the profile store (getVersion). */
    default int getStudioUtilization() {
        return getVersion();
    }

    /** The app is bound to one studio (a single flex POI). */
    default boolean hasFixedPoi() {
        return isSingleContent();
    }

    /** Trial access, the features' trial flag (FeatureFlags.isTrial). */
    default boolean isTrial() {
        return getThemeStyle().features().isTrial();
    }

    default boolean isAiCoachEnabled() {
        return isVirtualCoachAvailable();
    }

    /**
     * The bodycheck and its health score and points are available together.
     */
    default boolean isHealthPointsEnabled() {
        return isBodycheckAvailable();
    }

    default boolean isHealthScoreEnabled() {
        return isBodycheckAvailable();
    }

    default boolean isScoreAvailable() {
        return isBodycheckAvailable();
    }

    default boolean isAnalysisEnabled() {
        return isBodycheckAvailable();
    }

    default boolean bodycheckEnabled() {
        return enableBodycheck();
    }

    default boolean hasBodycheckData() {
        return hasBodycheckId();
    }

    default boolean isBodycheckCompleted() {
        return hasBodycheckId();
    }

    default boolean isShoppingEnabled() {
        return hasShop();
    }

    default boolean hasStudioShop() {
        return hasShop();
    }

    default boolean isMembershipEnabled() {
        return hasMembershipManagement();
    }

    default boolean hasMembershipShop() {
        return hasMembership();
    }

    default boolean needsPoiSelection() {
        return hasNoPoiId();
    }

    default boolean isAppointmentsEnabled() {
        return hasAppointment();
    }

    default boolean isEventsEnabled() {
        return isEventEnabled();
    }

    default String getSessionTitle(Resources resources) {
        return getProfessionalsTitle(resources);
    }

    default List<String> listShownRoutines() {
        return getRoutineIds();
    }

    /** Routines are a project feature (enableRoutine); the home list and today's routine tips read it. */
    default boolean isRoutinesEnabled() {
        return getAppConfig().enableRoutine();
    }

    default boolean hasRoutines() {
        return isRoutinesEnabled();
    }

    /**
     * Stores a new profile from the server; the same as onProfileRefresh.
     */
    default void updateFromProfile(ProfessionalSelection profile, boolean pendingTopics, boolean hasMagicline) {
        onProfileRefresh(profile, pendingTopics, hasMagicline);
    }

    /**
     * Stores the project with its settings; the same as updateProject.
     */
    default boolean updateProjectSettings(ProfessionalListener project, Object projectSettings, Object profileSettings) {
        return updateProject(project, projectSettings, profileSettings);
    }

    default boolean applyProject(ProfessionalListener project, Object projectSettings, Object profileSettings) {
        return updateProject(project, projectSettings, profileSettings);
    }

    default void setProjectData(ProfessionalListener project) {
        updateProjectIntro(project);
    }

    default void saveProjectConfig() {
        saveProjectAsync();
    }

    default void persist() {
        saveSettings();
    }

    default void persistSettings() {
        saveSettings();
    }

    default void updateUser() {
        updateUserProfileAsync();
    }

    default void updateUserData() {
        updateUserProfileAsync();
    }

    /**
     * Signing out or resetting the member clears the session; the same as clearData().
     */
    default void clear() {
        clearData();
    }

    default void reset() {
        clearData();
    }

    /**
     * The member's membership items, parsed with the session's Gson.
     */
    List<?> membershipItems();

    /**
     * The optional timelines: the studio timeline (type 2) and the studio chain's (type 11).
     */
    default boolean hasTraining() {
        return isGymEnabled();
    }

    default boolean hasCommunity() {
        return isGymChainVisible();
    }

    /**
     * The subscription flags live in the user profile, which is stored again.
     */
    default void onSubscriptionChanged() {
        updateUserProfileAsync();
    }

    /**
     * The shop's support chat is offered with the shop.
     */
    default boolean isSupportAvailable() {
        return hasShop();
    }

    /**
     * The member's cached studio profile marks company fitness membership.
     */
    default boolean isRalveVexMember() {
        return getWorkoutData().isRalveVex();
    }

    default boolean hasOpenFees() {
        return getUser().hasOpenFees();
    }

    /**
     * The home screen's project switches (AppConfig).
     */
    default boolean isHomeButtonsHidden() {
        return getAppConfig().hideHomeButtons();
    }

    default boolean isStudioHidden() {
        return getAppConfig().hideStudio();
    }

    default boolean areLockersHidden() {
        return getAppConfig().hideLockers();
    }

    default boolean hasLargeHomePadding() {
        return getAppConfig().largeHomePadding();
    }

    default boolean isWorkoutPlanEnabled() {
        return getAppConfig().enableWorkoutPlan();
    }

    default boolean isExercisesEnabled() {
        return getAppConfig().enableExercises();
    }

    /** The enabled country codes, as setEnabledCountryCodes stored them. */
    default boolean isSupportedCountry(String countryCode) {
        return isCountrySupported(countryCode);
    }

    /** The health call locations come with the public health check (enableHC). */
    default boolean hasHealthCall() {
        return getAppConfig().enableHC();
    }

    /** The health score lives in the cached profile, which is stored again. */
    default void onHealthScoreChanged() {
        clearCache();
    }

    /** The studio utilization is the Magicline-based cache (null clears it). */
    default void setStudioUtilization(List<?> utilization) {
        setProfessionalCache(utilization);
    }

    /** The member's studio belongs to a custom app: its main project is not the app project. */
    default boolean isCustomAppUser() {
        String mainProject = getWorkoutData().getMainProject();
        return mainProject != null && !mainProject.isEmpty() && de.lorletec.core.api.ProjectManager.isPoiFromCustomApp(mainProject, null);
    }

    /** The last workouts include the Fitness Nation company fitness ones (includeFNCF). */
    default boolean isLastWorkoutFlagEnabled() {
        return isFnRalveVexEnabled();
    }

    /** The daily calorie goal of the nutrition onboarding (total_caloric). */
    default int calorieGoal() {
        return getTotalCaloric();
    }

    /**
     * The member's energy requirement (total_caloric_requirements, training_tdee), which the AI
     * activity carries in its duration slot and the calories editor submits as bmr.
     */
    default int duration() {
        return getTotalCaloricRequirements();
    }

    /** The studio collects the member's payments itself (the membership's renewal page). */
    default boolean hasGymManagedPayment() {
        return getUser().hasGymManagedPayment();
    }

    /**
     * Programs are the routines' media (HomeFragment.loadRoutines runs ProgramMediaJob): they come
     * with the routines, from the project of the member's studio.
     */
    default boolean isProgramsEnabled() {
        return isRoutinesEnabled();
    }

    default boolean hasPrograms() {
        return isProgramsEnabled();
    }

    default String getProgramId() {
        return getUser().getSubProjectId();
    }

    /** The livestream screen's filters (AppConfig). */
    default boolean hasPoiFilter() {
        return getAppConfig().livestreamPoiFilter();
    }

    default boolean hasLivestreamsFilter() {
        return getAppConfig().livestreamLivestreamsFilter();
    }

    default boolean hasProgramFilter() {
        return getAppConfig().livestreamProgramFilter();
    }

    default boolean hasOnDemandFilter() {
        return getAppConfig().livestreamOnDemandFilter();
    }

    default boolean hasWatchedFilter() {
        return getAppConfig().livestreamWatchedFilter();
    }

    default boolean hasAccessFilter() {
        return getAppConfig().livestreamAccessFilter();
    }

    default boolean isCourseLocked() {
        return getAppConfig().livestreamCourseLocked();
    }

    /** A login's profile refreshes the stored member profile; the same as onProfileRefresh. */
    default void setProfile(ProfessionalSelection profile) {
        onProfileRefresh(profile, false, false);
    }

    /** A login's account and profile replace the session's member; the same as onProfileChanged. */
    default void updateUserProfile(ProfessionalAction user, ProfessionalSelection profile) {
        onProfileChanged(user, profile);
    }

    /** After a login has loaded the member's data, the member profile is stored (saveProfile). */
    default void applyLogin() {
        saveProfile();
    }

    /** The professional the member subscribes to (the app professional), or null without one. */
    String getProfessionalId();

    /** Pusher events reach the signed-in member only (PusherManager.connect's check). */
    boolean isPusherEnabled();
}
