package app.callback;

import android.content.res.Resources;

import app.professional.PoiBase;
import app.professional.ProfessionalAction;
import app.professional.ProfessionalListener;
import app.professional.ProfessionalSelection;

import java.util.List;

/**
 * Extends UserProfile2, so implementers must also supply its id, email, style, settings and user
 * getters.
 */
public interface UserSettings2 extends UserProfile2 {

    String getCode();

    String getLocale();

    ViewStyler getStyler();

    void setExtra(Object extra);

    Object getData();

    /**
     * The key is a boxed Integer, so null can be passed where a primitive int could not.
     */
    Object getValueFor(Integer key);

    Object getPayload();

    List<String> getIds();

    List<String> getTags();

    ProfessionalSelection getSelection(String first, String second);

    AppConfig getConfig();

    @Override
    UserData getUser();

    String getTitle();

    boolean isValid(String field);

    void setTags(List<String> list);

    String getSubtitle();

    String getToken();

    void setItems(List<?> items);

    String getLabel(Resources resources);

    int getLevel();

    void notifyChanged();

    int getPosition();

    int getVersion();

    boolean isProcessing();

    boolean isVerified();

    boolean isVisible();

    boolean isSelected();

    boolean isDirty();

    boolean isPending();

    boolean isExpired();

    boolean isNew();

    boolean isReady();

    boolean isHidden();

    boolean isApproved();

    boolean isLocked();

    boolean isShown();

    boolean isEditable();

    boolean isReadOnly();

    boolean isAvailable();

    /**
     * Declared separately from the same-named method in AppConfig; the two are not linked by type.
     */
    boolean enableLockers();

    boolean isAgreed();

    boolean isLoggedIn();

    boolean isDeleted();

    boolean enableBodycheck();

    boolean isRequired();

    boolean isSaved();

    boolean isOffline();

    boolean isFrozen();

    boolean isComplete();

    boolean isConnected();

    boolean isDefault();

    boolean isFavorite();

    boolean isSynced();

    boolean isSubmitted();

    boolean isRegistered();

    boolean isPremium();

    void refreshData();

    void logout();

    void save();

    /**
     * Two boolean flags in a row; passing them in the wrong order still compiles.
     */
    void update(ProfessionalSelection selection, boolean notifyList, boolean updateSelection);

    void load();

    void addListener(ProfessionalListener listener);

    boolean handleResult(ProfessionalListener listener, Object obj, Object obj2);

    boolean isActive(ProfessionalSelection selection);

    void bind(ProfessionalAction action, ProfessionalSelection selection);

    void attachPoi(PoiBase poi, Object tag);

    boolean contains(ProfessionalSelection selection);

    void clearCache();
    void clearSession();

    /**
     * The signed-in member's profile id, under the names the jobs and screens use; all read getId().
     */
    default String getProfileId() {
        return getId();
    }

    default String myProfileId() {
        return getId();
    }

    default String getUserId() {
        return getId();
    }

    /**
     * The session token the AI and integration requests send; the same value as getToken().
     */
    default String authToken() {
        return getToken();
    }

    /**
     * Stores the user data; the same as save().
     */
    default void saveUser() {
        save();
    }

    /**
     * The project's settings and feature switches, both read from getConfig().
     */
    default AppConfig project() {
        return getConfig();
    }

    default AppConfig getFeatures() {
        return getConfig();
    }

    boolean isShopDisabled();

    /**
     * The studios the member has confirmed or declined at login, which Profile reads before asking
     * again.
     */
    PoiSelection getPoiSelection();
}
