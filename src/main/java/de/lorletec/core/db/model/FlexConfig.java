/*
 * Holds one branding and feature-switch record as a DBFlow model and exposes it through the
 * FeatureFlags interface. Most interface methods return a field unchanged. A few combine fields:
 * hasAnyFeature and hasAnyShow OR groups of flags together, isNotEditable negates editable, and
 * isSubSubProject compares projectType with a fixed string. The PreferenceStore constructor moves
 * values kept under preference keys into a new record: it copies them into fields, queues an
 * asynchronous insert, and then removes the keys. Setters change only the object; asyncUpdate
 * writes later changes back.
 */
package de.lorletec.core.db.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.Set;

import app.callback.FeatureFlags;
import app.nav.PreferenceStore;

public class FlexConfig extends BaseModel implements FeatureFlags {
    long rowId;

    public boolean enabled;
    public boolean autoSync;
    /**
     * isSubSubProject compares this case-sensitively with subSubProjects; any other value, null
     * included, yields false.
     */
    public String projectType;
    public boolean visibleInMenu;
    public boolean pinned;
    public boolean archived;
    public boolean hasNews;
    public boolean expanded;

    /**
     * hasAnyShow ORs all seven flags in this group together with showBookings; showContact,
     * showShare and the other footer flags do not count.
     */
    public boolean showAds;
    public boolean showBanner;
    public boolean showMap;
    public boolean showCalendar;
    public boolean showVideo;
    public boolean showChat;
    public boolean showGallery;

    /**
     * hasAnyFeature ORs eight of these ten flags; featureR and featureWeb are read only through
     * their own getters.
     */
    public boolean featureSelected;
    public boolean featureW;
    public boolean featureX;
    public boolean featureY;
    public boolean featureZ;
    public boolean featureUpdated;
    public boolean featureTagged;
    public boolean featureR;
    public boolean featureVisible;
    public boolean featureWeb;

    public String title;
    public String subtitle;
    public String footerText;
    public String primaryTitle;
    /**
     * Filled from FLEX_COLOR_PRIMARY by the PreferenceStore constructor.
     */
    public int primaryColor2;
    /**
     * The training menu switch (column menuTraining); the primary colour is primaryColor2.
     */
    public boolean primaryColor;
    public boolean premium;
    /**
     * Returned by daypassEnabled, the only method here that reads it.
     */
    public boolean disableMatrixForBodycheckResults;
    public int secondaryColor;
    public int buttonTextColor;
    /**
     * button title
     */
    @com.google.gson.annotations.SerializedName("customButtonTitle")
    public String customButtonTitle;
    @com.google.gson.annotations.SerializedName("customButtonUrl")
    public String customButtonUrl;
    @com.google.gson.annotations.SerializedName("customButtonServiceUrl")
    public String customButtonServiceUrl;
    @com.google.gson.annotations.SerializedName("customButtonOwnServiceUrl")
    public boolean customButtonOwnServiceUrl;

    public boolean editable;
    public boolean removable;

    public String contactText;
    public String shareText;
    public String supportText;
    public String privacyText;
    public String legalText;

    @Deprecated
    public boolean legacyPinned;
    @Deprecated
    public boolean legacyVisible;
    @Deprecated
    public boolean legacyLocked;
    @Deprecated
    public boolean legacyHidden;
    @Deprecated
    public boolean legacyArchived;

    public String logoUrl;
    public String shopUrl;
    /**
     * Boxed, so it stays null unless it is set; the migration constructor sets it to whether
     * FLEX_HIDE_SHOP exists, not to the value stored under that key.
     */
    public Boolean hideShop;
    public String brandName;

    public boolean showContact;
    public boolean showLegal;
    public boolean showPrivacy;
    public boolean showTerms;
    public boolean showShare;
    public boolean showSupport;
    public boolean showFaq;
    public boolean showHelp;
    public boolean showBookings;
    public boolean extraFlag;
    /** Feed videos play by themselves (application_settings.video_autoplay; not stored in the table). */
    public boolean videoAutoplay;
    /** The news categories home, sport and exercise the branding hides (hide_cat_*; not stored in the table). */
    public boolean catHomeHidden;
    public boolean catSportHidden;
    public boolean catExerciseHidden;

    /**
     * Filled from getFlexMainGymIds by the migration constructor; pendingKeys is not assigned
     * anywhere in this class.
     */
    public Set knownKeys;
    public Set pendingKeys;


    public FlexConfig() {
    }

    /**
     * Queues an update of this row through BaseModel.async() and returns without waiting for the
     * write.
     */
    public void asyncUpdate() {
        async().update();
    }

    public FlexConfig(PreferenceStore s) {
        // A null store leaves every field at its default and inserts nothing.
        if (s==null) {
            return;
        }

        primaryColor2 = s.getInt("FLEX_COLOR_PRIMARY");
        secondaryColor = s.getInt("FLEX_COLOR_SECONDARY");
        buttonTextColor = s.getInt("FLEX_COLOR_BUTTON_TEXT");
        customButtonTitle = s.getUserName("FLEX_C_B_T");
        customButtonUrl = s.getUserName("FLEX_C_B_U");
        // The text keys pass an empty string as the fallback when read.
        legalText = s.getString("FLEX_LEGAL", "");
        privacyText = s.getString("FLEX_PRIVACY", "");
        contactText = s.getString("FLEX_CONTACT", "");
        shareText = s.getString("SHARE_TXT", "");
        // Only the key's presence matters here: a stored false under FLEX_HIDE_SHOP still gives
        // hideShop true.
        hideShop = s.hasKey("FLEX_HIDE_SHOP");
        logoUrl = s.getString("FLEX_LOGO_URL", "");

        Set st = s.getFlexMainGymIds();
        knownKeys = st;
        // Queued after all the fields above are filled; the write runs asynchronously, so the row
        // may not exist yet when the constructor returns.
        async().insert();

        // Keys are dropped only after their values have been copied and the insert queued, so a
        // later start does not migrate them again; FLEX_BOTTOM_LOGO_URL is removed as well,
        // although no field takes its value.
        s.edit()
                .remove("FLEX_COLOR_PRIMARY")
                .remove("FLEX_COLOR_SECONDARY")
                .remove("FLEX_COLOR_BUTTON_TEXT")
                .remove("FLEX_C_B_T")
                .remove("FLEX_C_B_U")
                .remove("FLEX_LEGAL")
                .remove("FLEX_PRIVACY")
                .remove("FLEX_CONTACT")
                .remove("SHARE_TXT")
                .remove("FLEX_HIDE_SHOP")
                .remove("FLEX_LOGO_URL")
                .remove("FLEX_BOTTOM_LOGO_URL")
                .apply();
    }

    @Override
    public boolean isPinned() {
        return pinned;
    }

    @Override
    public boolean isArchived() {
        return archived;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public boolean isAutoSync() {
        return autoSync;
    }

    @Override
    public boolean isNotEditable() {
        // Inverts editable, so a record whose editable is false, as after the no-argument
        // constructor, reports true.
        return !editable;
    }

    @Override
    public boolean isRemovable() {
        return removable;
    }

    @Override
    public boolean hasAnyFeature() {
        // featureR and featureWeb are left out of this OR.
        return featureSelected || featureW || featureZ || featureY || featureX
                || featureUpdated || featureTagged || featureVisible;
    }

    @Override
    public boolean hasAnyShow() {
        return showAds || showBanner || showMap || showCalendar || showVideo || showChat || showGallery || showBookings;
    }

    @Override
    public boolean hasNews() {
        return hasNews;
    }

    @Override
    public boolean isFeatureX() {
        return featureX;
    }

    @Override
    public boolean isFeatureY() {
        return featureY;
    }

    @Override
    public boolean isFeatureZ() {
        return featureZ;
    }

    @Override
    public boolean isShowAds() {
        return showAds;
    }

    @Override
    public boolean isShowBanner() {
        return showBanner;
    }

    @Override
    public boolean isShowMap() {
        return showMap;
    }

    @Override
    public boolean isShowCalendar() {
        return showCalendar;
    }

    @Override
    public boolean isShowVideo() {
        return showVideo;
    }

    @Override
    public boolean isShowChat() {
        return showChat;
    }

    @Override
    public boolean isShowGallery() {
        return showGallery;
    }

    @Override
    public boolean isShowBookings() {
        return showBookings;
    }

    @Override
    public boolean isFeatureSelected() {
        return featureSelected;
    }


    @Override
    public boolean isFeatureW() {
        return featureW;
    }



    @Override
    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public boolean isFeatureUpdated() {
        return featureUpdated;
    }

    @Override
    public boolean isFeatureTagged() {
        return featureTagged;
    }

    @Override
    public boolean isFeatureR() {
        return featureR;
    }

    @Override
    public boolean isFeatureVisible() {
        return featureVisible;
    }

    @Override
    public boolean isFeatureWeb() {
        return featureWeb;
    }

    @Override
    public boolean isSubSubProject() {
        // Written with the constant first, so a null projectType returns false instead of
        // throwing.
        return "subSubProjects".equals(projectType);
    }

    @Override
    public boolean isShowShare() {
        return showShare;
    }

    @Override
    public boolean isShowContact() {
        return showContact;
    }

    @Override
    public boolean isVisibleInMenu() {
        return visibleInMenu;
    }

    @Override
    public String getProjectType() {
        return projectType;
    }

    @Override
    public String getShopUrl() {
        return shopUrl;
    }

    @Override
    public Boolean getHideShop() {
        // May return null, because hideShop is a boxed Boolean.
        return hideShop;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getSubtitle() {
        return subtitle;
    }

    @Override
    public String getBrandName() {
        return brandName;
    }

    @Override
    public void setEnabled(boolean b) {
        // Changes only this object; call asyncUpdate to store the change.
        enabled = b;
    }

    @Override
    public void setHideShop(Boolean b) {
        this.hideShop = b;
    }

    @Override
    public boolean daypassEnabled() {
        // Reports disableMatrixForBodycheckResults.
        return disableMatrixForBodycheckResults;
    }

    @Override
    public boolean isVideoAutoplay() {
        return videoAutoplay;
    }

    @Override
    public boolean isCatHomeHidden() {
        return catHomeHidden;
    }

    @Override
    public boolean isCatSportHidden() {
        return catSportHidden;
    }

    @Override
    public boolean isCatExerciseHidden() {
        return catExerciseHidden;
    }

    @Override
    public void setProjectType(String n) {
        this.projectType = n;
    }
}
