package app.callback;

import app.professional.ProfessionalSelection;

import java.util.Date;
import java.util.List;

public interface UserData {
    /**
     * Returns the BodycheckData contract, which also declares weight and BMR accessors.
     */
    BodycheckData getBodycheck();
    boolean matchesKey(Object key);
    void setData(Object data);
    boolean isEmpty();
    /**
     * java.util.Date is mutable, so a Date passed in or returned can still be changed by whoever
     * holds it.
     */
    void setBirthDate(Date birthDate);
    Date getBirthDate();
    void setMiddleName(String middleName);
    String getMiddleName();
    String getPhoto();
    void setPhotoUrl(String url);
    String getTitle();
    List<?> getItemsFor(Object key);
    boolean isAdult();
    boolean isUnder16();
    void setSessionKey(String key);
    String getSessionKey();
    long getLastLogin();
    boolean isPhoneVerified();
    String getReference();
    String getCountry();
    String getCity();
    String getStreet();
    String getPostcode();
    /**
     * push and sms are both booleans, so swapping them at a call site still compiles.
     */
    void setNotifications(boolean push, boolean sms);
    void setMarketingOptIn(boolean optIn);
    void setNickname(String nickname);
    void setAddress(String fullAddress);
    void setAge(int age);
    void setCompany(String company);
    String getCompany();
    Object getAvatar();
    void setLanguage(String value);
    String getLanguage();
    String getName();
    String getFullName();
    String getNickname();
    int getPhoneCount();
    void setEmail(String email);
    boolean isLegacy();
    @Deprecated
    String getLegacyId();
    void setPhone(String phone);
    boolean hasRole(String role);
    String getGroup();
    void applyFIDProfile();
    int getLevel();
    float getScore();
    void setRegion(String region);
    void setConsent(boolean consent);
    boolean isProfileComplete();
    void setGender(String gender);
    /**
     * The default is a boxed Integer but the result is Object, so callers must cast the value they
     * get back.
     */
    Object getOrDefault(Object key, Integer defaultValue);
    void setStatus(int value);
    String getLocale();
    void setAvatarUrl(String url);
    String getEmail();
    boolean isSetUp();
    void setFirstName(String firstName);
    void setDisplayName(String displayName);
    void setLastName(String lastName);
    void setSubscribed(boolean subscribed);
    void setPayload(Object payload);
    boolean isAnonymous();
    void setSessionToken(String token);
    String getUsername();
    boolean matches(Object key, boolean create);
    boolean isActivated();
    boolean isOptedIn();
    boolean isAllowed(boolean startIsTrusted);
    String getTimezone();
    void setPublic(boolean isPublic);
    void setTimeZoneOffset(int value);
    int getAccountType();
    boolean isPending();
    void setUsername(String username);
    int getVersion();
    boolean isSelectionValid(ProfessionalSelection selection);
    boolean isPublicProfile();
    String getSessionToken();
    List<String> getRolesFor(Object key);
    /**
     * A list followed by two positional booleans; mixing up replace and landscape still compiles.
     */
    void setRoles(List<String> roles, boolean replace, boolean landscape);
    void setVerified(boolean isVerified);
    void setState(String state);
    boolean isBlocked();
    boolean isGuest();
    void setActive(boolean active);
    boolean isFullProfile();
    Date getCreatedDate();
    boolean isLocked();
    boolean isSuspended();
    void putPair(Object key, Object value);
    int getStreakDays();
    boolean hasShopOpenPayments();
    /**
     * The list comes first and the key second, unlike getItemsFor and getRolesFor, which take only
     * a key.
     */
    void setTagsFor(List<?> tags, String key);
    boolean isMember();
    boolean isValid(String value);
    String getReceiptEmail();
    boolean isEmailVerified();
    boolean hasTag(String tag);
    boolean hasField(String pushNotification);
    boolean hasValue(String key);
    boolean matchesValue(Object value);
}
