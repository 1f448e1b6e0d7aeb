package app.callback;

import android.content.res.Resources;

import app.professional.PoiBase;
import app.professional.ProfessionalAction;
import app.professional.ProfessionalListener;
import app.professional.ProfessionalSelection;

import java.util.List;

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

    default boolean isLoggedIn() {
        return hasProfile();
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

    default boolean handleResult(ProfessionalListener listener, Object obj, Object obj2) {
        return updateProject(listener, obj, obj2);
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
     * The session token the AI and integration requests send; the same value as getSessionToken().
     */
    default String authToken() {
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
}
