package app.callback;

import app.professional.PoiBase;

/**
 * The member's cached profile and studio, as CachedProfile holds it. The other names its callers
 * use read the members below.
 */
public interface WorkoutData {
    /**
     * Returns a PoiBase, the same type that applyPoi accepts as its first argument.
     */
    PoiBase getCallback();
    boolean isEmpty();
    default String getSubProject() {
        return getSubprojectId();
    }
    default String getSubSubProject() {
        return getSubSubprojectId();
    }
    default String getMainProject() {
        return getPrimaryProjectId();
    }
    default String getParentProject() {
        return getProject();
    }
    default String getStudioId() {
        return getPoiId();
    }
    boolean applyReferences(Object references);
    /**
     * Takes a PoiBase, a boolean flag and an untyped Object, so the compiler cannot check the last
     * argument.
     */
    boolean applyPoi(PoiBase p, boolean checkins, Object o);
    boolean clearFields();
    String getTitle();
    String getNewImageUrl();
    String getPoiId();
    void setPoiId(String id);
    String getEmail();
    String getProject();
    String getSubprojectId();
    String getSubprojectIdOrNull();
    String getSubSubprojectId();
    String getBestProjectId();
    String getPrimaryProjectId();
    String getEsolutionId();
    String getCity();
    String getLocation();
    String getTrainingLevel();
    int getCheckinsNumber();
    int getMaximumCheckinsNumber();
    boolean isStudioAllowChat();
    void setStudioAllowChat(boolean value);
    boolean isBeaconsEnabled();
    void setBeaconsEnabled(boolean value);
    void setCheckins(int checkins, int max);
    int getStrengthScore();
    int getCardioScore();
    int getFlexScore();
    int getBalanceScore();
    int getCoreScore();
    int getEndurance();
    int getFitpointNumber();
    String getPolarDevice();
    String getSensorId();
    /** The BLE device the cardio cockpit connects to without a scan. */
    default String getSavedDeviceAddress() { return getSensorId(); }
    boolean isSeekingPartner();
    int getTrainingHeartRate();
    float getMuscleMass();
    float getBoneMass();
    int getSessionCount();
    void setSessionCount(int sessionCount);
    void setPolarDevice(String polarDevice);
    void setSensorId(String sensorId);
    void updateLocation(String latitude, String longitude);
    void setMuscleMass(float massInKg);
    void setTrainingHeartRate(int trainingHeartRate);
    void setSeekingPartner(boolean selected);
    boolean isGymLivestream();
    boolean isFnLivestream();
    String getGenderPreferenceName();
    boolean isOnlineWorkout();
    boolean isVirtualCoach();
    boolean isLesMillsBase();
    boolean isLesMillsGf();
    boolean isLesMillsFull();
    boolean isLesMillsCycle();
    boolean isRalveVex();
    boolean isFnRalveVex();
    boolean isEgymTrainingCircle();
    float getDistance();
    boolean setDistance(float newDistance);
    void setLocationText(String location);
    void setTrainingLevelText(String trainingLevel);
    String getBodyAfterUrl();
    String getBodyBeforeUrl();
    void setCheckinsNumber(int number);
    default boolean updateHealthScore(float healthScore) {
        return setDistance(healthScore);
    }
    default boolean updateHealthPoints(float healthPoints) {
        return setDistance(healthPoints);
    }
    /** The stored health score of the last bodycheck (written by updateHealthScore). */
    default float getBodyScore() {
        return getDistance();
    }
    default String getCourseProject() {
        return getLocation();
    }
    default int getCourseProjectLevel() {
        return getSessionCount();
    }
    default String getCourseSubProject() {
        return getSubprojectIdOrNull();
    }
    default String getCourseId() {
        return getPoiId();
    }
    default boolean isChatEnabled() {
        return isStudioAllowChat();
    }
    default void setChatEnabled(boolean value) {
        setStudioAllowChat(value);
    }
    boolean hasPendingChanges();

    // Further names the screens and jobs use for the studio and the body photos.
    default String getName() {
        return getTitle();
    }
    default PoiBase getPoi() {
        return getCallback();
    }
    default String getGymId() {
        return getPoiId();
    }
    default String getChainId() {
        return getSubprojectId();
    }
    default int getCapacity() {
        return getMaximumCheckinsNumber();
    }
    default int getCheckinCount() {
        return getCheckinsNumber();
    }
    default int getCheckinsCount() {
        return getCheckinsNumber();
    }
    default void setCheckinsNumbers(int checkins, int max) {
        setCheckins(checkins, max);
    }
    default void setTrainingLevel(String trainingLevel) {
        setTrainingLevelText(trainingLevel);
    }
    default boolean updateReferences(Object references) {
        return applyReferences(references);
    }
    default boolean update(Object references) {
        return applyReferences(references);
    }
    default String getPhotoBeforeUrl() {
        return getBodyBeforeUrl();
    }
    default String getPhotoAfterUrl() {
        return getBodyAfterUrl();
    }
    default void selectPoi(String poiId) {
        setPoiId(poiId);
    }
    default boolean updatePoi(PoiBase poi, boolean checkins, Object o) {
        return applyPoi(poi, checkins, o);
    }
    default int getMaxHeartRate() {
        return getTrainingHeartRate();
    }
    default boolean isBeaconAllowed() {
        return isBeaconsEnabled();
    }
    default String getProjectId() {
        return getProject();
    }

    /** The shop customer's project (the store CustomerJob creates customers in). */
    default String getCustomerToken() {
        return getBestProjectId();
    }

    /**
     * The fitpoints scoring as ProfileService.updateFitpoints caches it: the level
     * (shop_discount_level), the fitpoints, the level's bounds and the shop discount in percent.
     */
    default int getLevel() {
        return getStrengthScore();
    }
    default int getScore() {
        return getFitpointNumber();
    }
    default int getLevelMin() {
        return getCoreScore();
    }
    default int getLevelMax() {
        return getEndurance();
    }
    default int getProgressPercent() {
        return getCardioScore();
    }
}
