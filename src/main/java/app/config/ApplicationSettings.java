/*
 * Gson maps the app's JSON settings object onto these public fields, by the key in each
 * @SerializedName. The helper methods then derive values from them: a logo URL, whether a location
 * is hidden, and whether exactly one "poi:" location is selected. applyShopSettings copies the
 * shop values into a FeatureFlags object and records which ones changed. The transient fields are
 * skipped by Gson, so they only hold state set at run time.
 */
package app.config;

import de.lorletec.api.modelnoproguard.base.MediaSimple;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.callback.FeatureFlags;
import app.util2.CdnUrlBuilder;
import app.util2.Equality;
import app.util2.EmptyChecks;
import com.google.gson.annotations.SerializedName;

public class ApplicationSettings {

    @SerializedName("app_sharing")
    public String app_sharing;
    @SerializedName("appointment_booking")
    public Map<String, List<String>> appointment_booking;
    @SerializedName("button_text_color")
    public String button_text_color;
    @SerializedName("checkbox_guestpass_location")
    public boolean checkbox_guestpass_location;
    @SerializedName("checkbox_guestpass_feature")
    public boolean checkbox_guestpass_feature;
    @SerializedName("checkbox_daypass_feature")
    public boolean checkbox_daypass_feature;
    @SerializedName("default_gym_chat_poi")
    public String default_gym_chat_poi;
    @SerializedName("enable_bring_friend_feature")
    public boolean enable_bring_friend_feature;
    @SerializedName("intro_logo")
    public MediaSimple intro_logo;
    @SerializedName("legal")
    public LegalLinks legal;
    @SerializedName("mandatory_user_information")
    public MandatoryUserInfo mandatory_user_information;
    @SerializedName("news_configuration")
    public NewsConfiguration news_configuration;
    @SerializedName("primary_color")
    public String primary_color;
    @SerializedName("secondary_color")
    public String secondary_color;
    @SerializedName("professionals")
    public List<String> professionals;
    @SerializedName("rename_item_names")
    public ItemRenameConfig rename_item_names;
    @SerializedName("shop_from")
    public String shop_from;
    @SerializedName("timelines")
    public TimelineConfig timelines;
    @SerializedName("show_scoring_system")
    public boolean show_scoring_system;
    @SerializedName("video_autoplay")
    public boolean video_autoplay;
    @SerializedName("hide_cat_home")
    public boolean hide_cat_home;
    @SerializedName("hide_cat_sport")
    public boolean hide_cat_sport;
    @SerializedName("hide_cat_exercise")
    public boolean hide_cat_exercise;
    /**
     * Because this is a set, a location string sent twice counts once, which matters for
     * hasSinglePoi.
     */
    @SerializedName("selected_locations")
    public HashSet<String> selected_locations;
    @SerializedName("content")
    public ProfileTab content;
    @SerializedName("bodycheck")
    public BodycheckConfig bodycheck;
    @SerializedName("custom_menu_button")
    public CustomMenuButton custom_menu_button;
    /**
     * Boxed so that a missing key stays null and applyShopSettings can tell "not sent" apart from
     * an explicit false. The primitive flags above become false when absent.
     */
    @SerializedName("hide_shop_section")
    public Boolean hide_shop_section;
    /**
     * Transient, so Gson never fills it. It stays null until code sets it, and while null no
     * location counts as hidden.
     */
    public transient Set<String> excludedLocations;

    @Deprecated
    public transient boolean shopSectionChanged;
    @Deprecated
    public transient boolean shopFromChanged;

    public transient boolean pendingFlag;

    /**
     * Returns null when no logo was sent. Otherwise it passes the media's cloudinary_name and
     * cloudinary_id to CdnUrlBuilder for a PNG URL.
     */
    public String getIntroLogoUrl() {
        if (intro_logo == null) {
            return null;
        }
        return CdnUrlBuilder.buildPngUrl(intro_logo.cloudinary_name, intro_logo.cloudinary_id);
    }

    public boolean isLocationHidden(String poiKey) {
        return excludedLocations != null && excludedLocations.contains(poiKey);
    }

    /**
     * Counts the entries that start with "poi:" and stops at the second one. {"poi:a","x:b"} gives
     * true, {"poi:a","poi:b"} gives false, and {"x:b"} gives false. A selection that EmptyChecks
     * judges empty returns FALSE at once.
     */
    public Boolean hasSinglePoi() {
        if (EmptyChecks.isEmptyCollection(selected_locations)) {
            return Boolean.FALSE;
        }

        boolean hasPoi = false;
        for (String value : selected_locations) {
            // Blank strings and entries without the "poi:" prefix are ignored, so they neither
            // count nor disqualify.
            if (EmptyChecks.isEmptyString(value) || !value.startsWith("poi:")) {
                continue;
            }

            // A second match means more than one POI, so the answer is false no matter what
            // follows in the set.
            if (hasPoi) {
                return Boolean.FALSE;
            }
            hasPoi = true;
        }
        // if we reached this point, then we have one or zero pois
        return hasPoi;
    }

    /**
     * Writes a value into the flags only when it differs from the current one. The matching
     * changed field is only ever set to true here, never back to false.
     */
    public void applyShopSettings(FeatureFlags settings) {
        if (!Equality.equalStrings(settings.getShopFrom(), shop_from)) {
            settings.setShopFrom(shop_from);
            shopFromChanged = true;
        }
        // A null hide_shop_section leaves the flag untouched. Otherwise Boolean.equals compares it
        // with the flag's current value.
        if (hide_shop_section != null && !hide_shop_section.equals(settings.getHideShopSection())) {
            settings.setHideShopSection(hide_shop_section);
            shopSectionChanged = true;
        }
    }
}
