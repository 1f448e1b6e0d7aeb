/*
 * Describes a member's profile: identity and contact fields, membership and payment state, consent
 * and onboarding flags, counters, favourites, blockings and the attached bodycheck data. The
 * abstract members carry the data, and the defaults are aliases that forward to them, often
 * several names to one target. Setter-like aliases pass their arguments on unchanged. Where the
 * target returns a boolean, some aliases return it and some drop it.
 */
package app.callback;

import app.professional.ProfessionalSelection;

import java.util.Date;
import java.util.List;

/**
 * The signed-in member's profile, as UserProfile holds it. The other names its callers use read
 * the members below.
 */
public interface UserData {
    /**
     * getBodycheck, getLatestWeight, getBodyProfile and getProfile each return whatever
     * getAppearance returns, so callers can use them interchangeably.
     */
    default BodycheckData getBodycheck() {
        return getAppearance();
    }
    default BodycheckData getLatestWeight() {
        return getAppearance();
    }
    boolean isEmpty();
    void setBirthDate(Date birthDate);
    Date getBirthDate();
    boolean isAdult();
    boolean isUnder16();
    String getCountry();
    String getCity();
    void setAddress(String fullAddress);
    default String getAvatar() {
        return getAvatarUrl();
    }
    String getLanguage();
    default String getName() {
        return getDisplayName();
    }
    String getDisplayName();
    void setEmail(String email);
    /**
     * The score is the float from getBioAge; no other scoring is computed.
     */
    default float getScore() {
        return getBioAge();
    }
    void setGender(Object gender);
    String getEmail();
    void setFirstName(String firstName);
    void setLastName(String lastName);
    String getUsername();
    /**
     * Blocking is checked per profile id through hasBlocking; the whole list is replaced through
     * setBlockings.
     */
    default boolean isBlocked(String profileId) {
        return hasBlocking(profileId);
    }
    /**
     * The "Unauthorized" placeholder profile is the guest; any other is a signed-in member.
     */
    default boolean isGuest() {
        // isValid returns isAuthorized directly, so for the same state isGuest() is always the
        // negation of isValid().
        return !isAuthorized();
    }
    default boolean isValid() {
        return isAuthorized();
    }
    Date getCreatedDate();
    boolean hasShopOpenPayments();
    boolean isMember();
    /**
     * The category id is passed unchanged to hasFnAccess.
     */
    default boolean hasAgreement(String categoryId) {
        return hasFnAccess(categoryId);
    }
    default boolean hasContract() {
        // A contract counts as present when EmptyChecks.isEmptyString reports the membership id as
        // not empty.
        return !app.util2.EmptyChecks.isEmptyString(getMembershipId());
    }
    /**
     * The gson argument and the group name's hash go to findGroupMembership; the group is looked
     * up by hash, not by name.
     */
    default Object getValue(Object gson, Integer groupNameHash) {
        return findGroupMembership(gson, groupNameHash);
    }
    default List<String> getPoiKeys(Object gson) {
        return getGroupNames(gson);
    }
    default String getPhone() {
        return getContactPhone();
    }
    /**
     * getId reads the profile id, while getUserId and getAccountId read getUserRef, which is a
     * separate identifier.
     */
    default String getId() {
        return getProfileId();
    }
    default String getUserId() {
        return getUserRef();
    }
    default boolean isPrivateProfile() {
        return isHiddenFromCommunity();
    }
    default String getAccountId() {
        return getUserRef();
    }
    default String getSubProjectId() {
        return getSubProject();
    }
    default void setSubProjectId(String subProject) {
        setSubProject(subProject);
    }
    default BodycheckData getBodyProfile() {
        return getAppearance();
    }
    default BodycheckData getProfile() {
        return getAppearance();
    }
    default void refreshProfile() {
        loadAppearance();
    }
    /**
     * A single scan goes to updateBodycheck, whereas setBodycheckData passes both of its objects
     * to updateAppearance.
     */
    default void setBodycheck(Object scan) {
        updateBodycheck(scan);
    }
    default void setBodycheckData(Object bodyCheck, Object measurement) {
        updateAppearance(bodyCheck, measurement);
    }
    default String getGenderStr() {
        return getGenderName();
    }
    default boolean getIsApproved() {
        return isApproved();
    }
    default String getRoutineGoal() {
        return getRoutineType();
    }
    default void addFavoritePoi(String poiId) {
        addFavorite(poiId);
    }
    default void removeFavoritePoi(String poiId) {
        removeFavorite(poiId);
    }
    /**
     * updateBlockedUsers and setBlockedProfiles both call setBlockings with the list and both
     * flags unchanged.
     */
    default void updateBlockedUsers(List<String> blockedProfiles, boolean save, boolean forceSave) {
        setBlockings(blockedProfiles, save, forceSave);
    }
    default void setBlockedProfiles(List<String> blockedProfiles, boolean save, boolean forceSave) {
        setBlockings(blockedProfiles, save, forceSave);
    }
    /**
     * Returns updateMembership's result; updateMembershipStatus is a separate member that takes
     * the same parameter type.
     */
    default boolean updateMagiclineMemberships(ProfessionalSelection profile) {
        return updateMembership(profile);
    }

    /**
     * Whether the membership is active, as the profile reads it; returns whether that changed.
     */
    boolean updateMembershipStatus(ProfessionalSelection profile);
    default void setShopOpenPayments(boolean shopOpenPayments) {
        setHasShopOpenPayments(shopOpenPayments);
    }
    /**
     * Returns updateAvatarFromObject's boolean, with save passed through unchanged.
     */
    default boolean setAvatar(Object avatar, boolean save) {
        return updateAvatarFromObject(avatar, save);
    }
    default void removeSuspensionRequest(String suspension) {
        removeSuspension(suspension);
    }
    /**
     * Cancellation requests go to cancelCancellation, while removeSuspensionRequest uses
     * removeSuspension.
     */
    default void removeCancellationRequest(String cancellationRequest) {
        cancelCancellation(cancellationRequest);
    }
    boolean updateAvatarFromObject(Object avatar, boolean save);
    void updateStatus(boolean appearance_profile_step, boolean nutritionOnboarding);
    void cancelCancellation(String cancellation_Request);
    boolean updateFeatures(Object profile);
    void addFirstCheckin(String poiId);
    void addFirstLogin(String poiId);
    String getProject();
    void setProject(String project);
    void loadAppearance();
    String getMembershipId();
    boolean isMultiOwner();
    void updateAppearance(Object bodyCheck, Object measurement);
    boolean isMembershipValid();
    boolean hasTemp();
    void setTemp(boolean temp);
    boolean setActive(boolean active);
    int getRank();
    void setRank(int rank);
    boolean hasNutritionOnboardingDate();
    void setNutritionOnboardingDate(boolean nutritionOnboarding);
    boolean isOnHold();
    boolean updateMembership(ProfessionalSelection selected);
    boolean updateNutritionOnboarding(Object profile);
    boolean hasPending();
    void setHasPending(boolean hasPending);
    void setBlockings(List<String> blocking_profiles, boolean save, boolean forceSave);
    boolean isAuthorized();
    String getZipCode();
    void setZipCode(String zipCode);
    String getProfileId();
    String getUserRef();
    String getAvatarUrl();
    String getFirstName();
    String getLastName();
    int getFirstLoginCount();
    boolean hasFirstLogin(String poiId);
    int getFirstCheckinCount();
    boolean hasFirstCheckin(String poiId);
    void updateBodycheck(Object scan);
    float getBioAge();
    String getSubProject();
    /** The member's studio as the news filters read it: its poi id, and its sub-sub project. */
    String getPoi();
    String getPoiId();
    /** The project the member's profile belongs to below the app project (the sub project). */
    default String getProfessionalProject() {
        return getSubProject();
    }
    void setSubProject(String subProject);
    String getContactEmail();
    String getContactPhone();
    String getAddress();
    void setCity(String city);
    void setCountry(String country);
    String getComment();
    void setComment(String comment);
    boolean isHiddenFromCommunity();
    boolean isApproved();
    boolean isShareDataToGym();
    void setShareDataToGym(boolean shareDataToGym);
    boolean isMarketingConsent();

    /** Whether the user allowed AI profiling (ProfileField.ai_consent_privacy); hasAiProfiling(). */
    default boolean isAiConsentGiven() {
        return hasAiProfiling();
    }

    /**
     * isAiConsentGiven, hasAiConsent and isTrainingAiOnboardingCompleted all read hasAiProfiling,
     * so consent and the training onboarding are one flag here.
     */
    default boolean hasAiConsent() {
        return hasAiProfiling();
    }
    void setMarketingConsent(boolean marketingConsent);
    String getValidityType();
    int getTotalPeriods();
    float getMembershipFee();
    float getOriginalFee();
    BodycheckData getAppearance();
    void setHasShopOpenPayments(boolean shopOpenPayments);
    boolean hasAiProfiling();
    // The member's display and access flags the profile load brings (compact_timeline ...).
    boolean isCompactTimeline();
    boolean hasMembershipNote();
    boolean isMembershipNew();
    boolean isNewsEnabled();
    boolean hasMoreNews();
    boolean hasTrainingAccess();
    boolean hasNutritionAccess();
    boolean isExternalPayment();
    boolean hasGymManagedPayment();

    /** Stores the AI onboarding flags: nutrition (its onboarding date); training is read from the backend. */
    void setAiKeys(boolean aiProfiling, boolean nutritionOnboarding);
    void setDailyCheckins(int dailyCheckins);
    int getDailyCheckins();
    void setRoutineType(String routineType);
    String getRoutineType();
    boolean hasFnAccess(String categoryId);
    boolean isLapsed();
    long getCreatedDateMillis();
    String getWellpassTan();
    boolean isActive();
    int getVisitsCount();
    void setVisitsCount(int visitsCount);
    String getCurrency();
    boolean isPayInAdvance();
    boolean hasFnSubscriptionAccess();
    String getReferralCode();
    void setReferralCode(String referralCode);
    List<String> getGroupNames(Object gson);
    Object findGroupMembership(Object gson, Integer groupNameHash);
    void addFavorite(String poiId);
    void removeFavorite(String poiId);
    boolean hasFavorite(String poiId);
    void removeSuspension(String suspension);
    boolean hasBlocking(String chatPartner);
    void setMembershipItems(List<?> membershipItems, String membershipItemsJson);
    List<?> getMembershipItems(Object gson);
    String getGenderName();
    Object getGenderObject();
    boolean hasOpenFees();
    void setOpenFees(boolean openFees);
    String getPassportNumber();
    void setPassportNumber(String passportNumber);
    boolean updateCoursesExist(boolean coursesExist);
    boolean isCourseScheduleEnabled();
    /**
     * setCoursesExist drops updateCoursesExist's boolean, while updateHasCourses and setHcwg
     * return it.
     */
    default void setCoursesExist(boolean coursesExist) {
        updateCoursesExist(coursesExist);
    }
    default boolean updateHasCourses(boolean coursesExist) {
        return updateCoursesExist(coursesExist);
    }
    /**
     * isHcwg reads isCourseScheduleEnabled, not the value that setHcwg stores through
     * updateCoursesExist.
     */
    default boolean isHcwg() {
        return isCourseScheduleEnabled();
    }
    default boolean setHcwg(boolean coursesExist) {
        return updateCoursesExist(coursesExist);
    }
    String getPendingProjectId();
    int getTrainTogetherCount();
    void setTrainTogetherCount(int trainTogetherCount);
    int getPhotosCount();
    void setPhotosCount(int photosCount);
    int getVideosCount();
    void setVideosCount(int videosCount);
    boolean isTrainTogetherEnabled();
    void setAccessId(String accessCode, String id);
    /**
     * This is the negation of isTrainTogetherEnabled.
     */
    default boolean hideTrain2Gether() {
        return !isTrainTogetherEnabled();
    }
    default String getProfileUsername() {
        return getUsername();
    }
    default String getProfileAvatar() {
        return getAvatarUrl();
    }
    default String getHeaderName() {
        return getDisplayName();
    }
    default boolean isTrainingAiOnboardingCompleted() {
        return hasAiProfiling();
    }
    default boolean isNutritionAiOnboardingCompleted() {
        return hasNutritionOnboardingDate();
    }
    /** The AI training plan is done with the training onboarding (has_ai_profiling). */
    default void setTrainingAiPlanCompleted(boolean completed) {
        // The current nutrition state is passed back unchanged so only the training flag moves;
        // with a nutrition date present, setTrainingAiPlanCompleted(true) calls setAiKeys(true,
        // true).
        setAiKeys(completed, hasNutritionOnboardingDate());
    }
    void setPendingProjectId(String pendingProjectId);

    /**
     * The time the last notification was received, which the notifications list syncs from.
     */
    default long getLastNotificationsSync() {
        return getCreatedDateMillis();
    }
}
