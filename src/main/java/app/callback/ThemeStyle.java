/*
 * Exposes a project's visual theme to screens: colours, tint lists, branded texts, poi locations
 * and view-styling actions. Most default methods are one-line aliases that hand their arguments
 * unchanged to one of the abstract members. An implementer therefore supplies only the abstract
 * set, and every alias follows it. Several aliases carry names unrelated to their target:
 * getTextSize yields the primary colour, and parseColor checks a poi location. The static
 * systemBarHeight reads Android's own dimension resources for the inset helpers.
 */
package app.callback;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.view.View;

import java.util.Set;

/**
 * Aliases that share a target always return what that target returns; getFlags, getConfig,
 * features, getTexts, getSettings and getData, for instance, all give getFeatureFlags' object.
 */
public interface ThemeStyle {
    default String getFontName() { return getFirstPoiLocation(); }
    default String getShadowColor() { return getAppSharingText(); }
    default String getFontFamily() { return getBrandedImprintText(); }
    /**
     * Returns the int colour from getPrimaryColor, just as getMaxLines returns getTintColor and
     * getDensity returns getBaseLightColor.
     */
    default int getTextSize() { return getPrimaryColor(); }
    default String getAlignment() { return getBrandedPrivacyText(); }
    default int getGravity() { return getHighlightColor(); }
    Bitmap getLogo();
    default boolean isItalic() { return isFitnessNationEnabled(); }
    default boolean isBold() { return isEnabled(); }
    default FeatureFlags getFlags() { return getFeatureFlags(); }
    default FeatureFlags getConfig() { return getFeatureFlags(); }
    default String getTypeface() { return getBrandedTermsText(); }
    default int getTextStyle() { return getSecondaryColor(); }
    /**
     * Passes on getTabTextColors' state list as is; no colour is built here, so whatever the
     * implementer returns, null included, reaches the caller.
     */
    default ColorStateList getStrokeColor() { return getTabTextColors(); }
    default int getElevation() { return getButtonTextColor(); }
    default int getCornerRadius() { return getPrimaryTextColor(); }
    default boolean isDarkTheme() { return isThemed(); }
    default int getLineHeight() { return getBaseDarkColor(); }
    default int getStrokeWidth() { return getPrimaryDarkColor(); }
    default int getIconRes() { return getBaseDarkerColor(); }
    default ColorStateList getAccentColor() { return getHighlightTint(); }
    /**
     * The varargs array is forwarded as the same array, not wrapped again, so applyPrimaryTint
     * receives the views in the caller's order.
     */
    default void applyStyle(Object... values) { applyPrimaryTint(values); }
    /**
     * The hex string is passed unchanged as the poi id to isLocationSelected; the result is a
     * boxed Boolean, so unboxing it in a condition needs a non-null value.
     */
    default Boolean parseColor(String hexString) { return isLocationSelected(hexString); }
    /**
     * Calls saveSettings, the same target save() uses, so this alias itself resets nothing.
     */
    default void clearStyle() { saveSettings(); }

    default void updateStyle(Object... params) { applyBaseTint(params); }

    ColorStateList getBackgroundColor();

    default int getDensity() { return getBaseLightColor(); }

    default ColorStateList getIconTint() { return getButtonTextTint(); }

    default int getMaxLines() { return getTintColor(); }

    default Set<String> getClasses() { return getPoiLocations(); }

    default ColorStateList getTint() { return getBaseTint(); }

    /**
     * resolvedId goes in as tintAll's tint int and backgroundTint as its tint list; applyTints and
     * applyToViews use the same argument order.
     */
    default void applyColor(int resolvedId, ColorStateList backgroundTint, Object... params) { tintAll(resolvedId, backgroundTint, params); }

    default boolean isTransparent() { return isShopVisible(); }

    default void applyDefaults(Object... defaults) { applyBaseTintList(defaults); }

    void applyToActivity(Activity activity, View view);

    default void decorate(View view) { styleMaterialButton(view); }

    default String getHint(Context target) { return getPrivacyText(target); }

    default String getSubtitle(Context target) { return getImprintText(target); }

    default boolean isUnderlined() { return hasPoiLocations(); }

    default boolean isRounded() { return isLogoPending(); }

    default boolean isCompatible(UserData user) { return isProfileThemed(user); }

    String getTitle(Context target);

    /**
     * enabled becomes styleToolbar's third argument, named statusBarColor there.
     */
    default void applyToView(Activity activity, View view, boolean enabled) { styleToolbar(activity, view, enabled); }

    default boolean isApplicable(Object target) { return updateNewsConfiguration(target); }

    default Object resolve(Preferences prefs) { return createCustomButton(prefs); }

    /**
     * enabled maps to tintTextViews' text flag and clickable to its hint flag; the views array
     * passes through unchanged.
     */
    default void setEnabledFor(boolean enabled, boolean clickable, View... views) { tintTextViews(enabled, clickable, views); }

    default void applyOverrides(Object... targets) { setBackgroundTints(targets); }

    // The names ThemeManager implements; the members above hand on to them.
    ColorStateList getTabTextColors();
    ColorStateList getButtonTextTint();
    ColorStateList getBaseTint();
    ColorStateList getHighlightTint();
    boolean isFitnessNationEnabled();
    void applyPrimaryTint(Object... views);
    void applyBaseTint(Object... views);
    void applyBaseTintList(Object... views);
    void setBackgroundTints(Object... views);
    void styleToolbar(Activity activity, View toolbar, boolean statusBarColor);
    void tintAll(int tint, ColorStateList tintList, Object... views);
    void styleMaterialButton(View view);
    boolean isEnabled();
    boolean isShopVisible();
    boolean hasPoiLocations();
    String getFirstPoiLocation();
    Set<String> getPoiLocations();
    Boolean isLocationSelected(String poiId);
    boolean isProfileThemed(UserData profile);
    int getPrimaryColor();
    int getHighlightColor();
    int getSecondaryColor();
    int getButtonTextColor();
    int getPrimaryTextColor();
    int getBaseDarkColor();
    int getPrimaryDarkColor();
    int getBaseDarkerColor();
    int getBaseLightColor();
    int getTintColor();
    void saveSettings();
    boolean isLogoPending();
    boolean isThemed();
    String getPrivacyText(Context c);
    String getImprintText(Context c);
    String getAppSharingText();
    FeatureFlags getFeatureFlags();
    String getBrandedImprintText();
    String getBrandedPrivacyText();
    String getBrandedTermsText();
    /**
     * resolve, loadCustomButton and loadSettings all reach this with the caller's Preferences
     * unchanged.
     */
    Object createCustomButton(Preferences ps);
    /**
     * Takes an untyped entry; isApplicable forwards its target here, so any object type reaches
     * the implementer.
     */
    boolean updateNewsConfiguration(Object gymEntry);
    void tintTextViews(boolean text, boolean hint, View... views);
    String getMenuTitle();

    // Further names the screens use. Each guard reads isThemed(); views are tinted through
    // applyPrimaryTint, refresh layouts through applyBaseTint, and colour-first calls through
    // tintAll.
    default boolean isActive() { return isThemed(); }
    default boolean isCustomized() { return isThemed(); }
    default boolean isCustom() { return isThemed(); }
    default boolean isCustomStyle() { return isThemed(); }
    default boolean isCustomBranding() { return isThemed(); }
    default boolean isBrandingEnabled() { return isThemed(); }
    default boolean hasColors() { return isThemed(); }
    default boolean hasCustomColor() { return isThemed(); }
    default boolean hasCustomStyle() { return isThemed(); }
    default boolean isAccentEnabled() { return isThemed(); }
    default boolean isThemeReady() { return isThemed(); }
    default boolean tintCounters() { return isThemed(); }
    /** The app's own look, with no project theme. */
    default boolean isDefaultTheme() { return !isThemed(); }
    default void applyToButtons(Object... buttons) { applyPrimaryTint(buttons); }
    default void applyTo(Object... views) { applyPrimaryTint(views); }
    default void applyTo(Activity activity, View toolbar) { applyToActivity(activity, toolbar); }
    default void styleViews(Object... views) { applyPrimaryTint(views); }
    default void styleButton(Object... views) { applyPrimaryTint(views); }
    default void styleLine(Object... views) { applyPrimaryTint(views); }
    default void styleTextView(Object... views) { applyPrimaryTint(views); }
    default void applyButtonStyle(Object... views) { applyPrimaryTint(views); }
    default void applyAccent(Object... views) { applyPrimaryTint(views); }
    default void applyRefreshStyle(Object... views) { applyBaseTint(views); }
    default void styleRefreshLayout(Object... views) { applyBaseTint(views); }
    default void applyTints(int tint, ColorStateList tintList, Object... views) { tintAll(tint, tintList, views); }
    default void applyToViews(int tint, ColorStateList tintList, Object... views) { tintAll(tint, tintList, views); }
    /**
     * Only the title is passed on to tintTextViews, with the text flag set and the hint flag
     * cleared.
     */
    default void applyTitleColors(android.widget.TextView title, View root) { tintTextViews(true, false, title); }
    /**
     * Styles the button through styleMaterialButton, the same target decorate uses.
     */
    default void showButtonProgress(View button) { styleMaterialButton(button); }
    /**
     * primaryColor, mainColor, getToolbarColor and getActiveColor all return getPrimaryColor, so
     * they change together.
     */
    default int primaryColor() { return getPrimaryColor(); }
    default int mainColor() { return getPrimaryColor(); }
    default int getToolbarColor() { return getPrimaryColor(); }
    default boolean hasCustomColors() { return isThemed(); }
    default int badgeColor() { return getHighlightColor(); }
    default int badgeTextColor() { return getButtonTextColor(); }
    default ColorStateList tintList() { return getBaseTint(); }
    default ColorStateList getTextColors() { return getBaseTint(); }
    default ColorStateList getAccentColors() { return getHighlightTint(); }
    default FeatureFlags features() { return getFeatureFlags(); }
    default Object loadCustomButton(Preferences prefs) { return createCustomButton(prefs); }
    default Object loadSettings(Preferences prefs) { return createCustomButton(prefs); }
    /**
     * isShopEnabled and isTransparent both read isShopVisible.
     */
    default boolean isShopEnabled() { return isShopVisible(); }
    default void save() { saveSettings(); }
    /** The branding limits the studios to its selected locations. */
    default boolean isLimitedList() { return hasPoiLocations(); }
    /**
     * isUnderlined, isLimitedList, isPoiSelectionRequired and shouldResetPaging all read
     * hasPoiLocations, so all four flip together.
     */
    default boolean isPoiSelectionRequired() { return hasPoiLocations(); }
    /** The main timeline (type 0), the fitness nation one. */
    default boolean isFeedVisible() { return isFitnessNationEnabled(); }
    default boolean isStyled() { return isThemed(); }
    default void tintIcons(Object... views) { applyPrimaryTint(views); }
    default void applyToLayout(Object... views) { applyBaseTint(views); }
    /**
     * applyToTopFrame and applyOverrides go to setBackgroundTints rather than applyPrimaryTint.
     */
    default void applyToTopFrame(Object... views) { setBackgroundTints(views); }
    default boolean isTintEnabled() { return isThemed(); }
    default int getIconTintColor() { return getHighlightColor(); }
    /** The active (selected) colour is the primary one, the collapsed status bar the dark one. */
    default int getActiveColor() { return getPrimaryColor(); }
    /**
     * The primary dark colour, the same int getStrokeWidth returns.
     */
    default int getStatusBarColor() { return getPrimaryDarkColor(); }
    /** The project's renamed labels, held by the feature flags (e.g. the class booking label). */
    default FeatureFlags getTexts() { return getFeatureFlags(); }
    /** A themed screen reaches under both system bars: its bars keep clear by their heights. */
    default int topInset() { return systemBarHeight("status_bar_height"); }
    /**
     * Same lookup as topInset with the navigation bar's dimension name; where the platform defines
     * no such resource it yields 0.
     */
    default int bottomInset() { return systemBarHeight("navigation_bar_height"); }
    /** A branding limited to its selected locations loads all studios at once (filterPois). */
    default boolean shouldResetPaging() { return hasPoiLocations(); }
    /** The customization row itself (shop section, global music switch). */
    default FeatureFlags getSettings() { return getFeatureFlags(); }
    /** The project's renamed labels under the name the home buttons use (getFeatureFlags). */
    default FeatureFlags getData() { return getFeatureFlags(); }
    /** The member's own (profile) timeline is offered to every user with a profile, guests too. */
    default boolean isVisibleFor(UserData user) { return user != null && !user.isEmpty(); }
    /** Feed videos start by themselves when the branding switches autoplay on (video_autoplay). */
    default boolean isPlaybackEnabled() { return getFeatureFlags().isVideoAutoplay(); }
    /**
     * Needs getFeatureFlags to return an object, since isPlaybackEnabled calls isVideoAutoplay on
     * it.
     */
    default boolean getPlayerMode() { return isPlaybackEnabled(); }
    /**
     * Reads the platform's own resources, not the app's, so no Context is needed.
     */
    static int systemBarHeight(String name) {
        android.content.res.Resources res = android.content.res.Resources.getSystem();
        // getIdentifier returns 0 when the "android" package has no dimension of that name, hence
        // the id > 0 check.
        int id = res.getIdentifier(name, "dimen", "android");
        // Example: a found status_bar_height gives its size in pixels for the device; a missing
        // name gives 0, so the inset adds no padding.
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
