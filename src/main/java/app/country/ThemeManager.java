/*
 * Holds the app's theme state, namely colors, legal and sharing texts, menu-button links, location
 * and booking keys and the login logo, and applies it to Android views. The constructor loads the
 * persisted FlexConfig `settings` and copies its values into fields. applyRemoteConfig later
 * compares a downloaded ApplicationSettings against those fields, writes any differences back into
 * `settings`, persists them asynchronously and fires ThemeCallback events for each kind of change.
 * Color changes go through setColors, which calls resetCachedTints so the lazily built
 * ColorStateList and blended-color caches are rebuilt from the new colors. tintView dispatches on
 * the runtime type of whatever object is passed and picks a color per widget kind, switching to
 * the primary color when BooleanConstants.primaryAccent is set.
 */
package app.country;

import app.config.ApplicationSettings;
import app.config.CustomMenuButton;
import app.config.NewsConfiguration;
import app.config.NewsSectionSettings;
import app.config.TimelineConfig;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

import de.aiFitness.R;
import de.lorletec.BaseApp;
import de.lorletec.common.views.viewpager2.TabLayoutAuto;
import de.lorletec.core.db.model.CustomButton;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.view.TintButton;
import de.lorletec.view.viewpager2.TabLayoutAuto2;

import app.db.store.DbRepository;
import app.eventindex.BooleanConstants;
import colors.ColorMixer;
import app.io.FileUtils;
import logging.Logger2;
import app.nav.PreferenceStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.util2.BitmapUtils;
import app.util2.ButtonStyler;
import app.util2.Equality;
import app.util2.ImageLoadListener;
import app.util2.ReflectUtils;
import app.util2.ViewTints;

import app.callback.ViewStyler;
import app.callback.TintSetter;
import app.callback.Preferences;
import app.callback.UserSettings2;
import app.callback.ThemeStyle;
import app.callback.FeatureFlags;
import app.callback.UserData;

import static app.util2.EmptyChecks.isEmptyArray;
import static app.util2.EmptyChecks.isEmptyCollection;
import static app.util2.EmptyChecks.isEmptyMap;
import static app.util2.EmptyChecks.isEmptyString;
import static app.util2.Equality.equalNonEmpty;
import static app.util2.Equality.equalStringCollections;
import static app.util2.Equality.equalStrings;

/**
 * Theme manager. Applies colors to various views.
 */
public class ThemeManager implements ThemeStyle {

    /**
     * Main brand color. It is filled from settings.primaryColor2 only when themed, so it stays 0
     * in the unbranded build unless setColors runs.
     */
    public int primaryColor;             //primary color
    /**
     * Set to the same value as baseColor in both init and setColors, and returned unchanged by
     * getTintColor.
     */
    public int tintColor;                //color used to tint views
    /**
     * Secondary brand color. It drives the tab, switch and checkbox tint lists, the hint tint and
     * every base blend getter.
     */
    private int baseColor;              //secondary color
    /**
     * Forced to Color.WHITE whenever BooleanConstants.primaryAccent is set. styleMaterialButton
     * may also overwrite it from a resource when the app is not themed.
     */
    public int buttonTextColor;          //button text color
    /**
     * These three are read from color resources in init only when themed and a context is given;
     * otherwise they remain 0, which then flows into the switch, checkbox and tab tint lists.
     */
    public int primaryTextColor;
    public int secondaryTextColor;
    public int inactiveColor;
    /**
     * Lazily computed blends of baseColor or primaryColor. A value of 0 means "not computed yet",
     * so a blend that really comes out as 0 is recomputed on every call. resetCachedTints sets all
     * five back to 0.
     */
    private int cachedWhiteAlpha50;
    private int cachedWhiteAlpha33;
    private int cachedDarkAlpha50;
    private int cachedDarkAlpha;
    private int cachedDarkAlpha2;
    /**
     * Legal, contact and sharing texts. When branded they come from settings and remote config.
     * When unbranded, the getters fill privacy, imprint and contact lazily from string resources.
     */
    public String imprintText;
    public String privacyText;
    public String contactText;
    public String termsText;
    public String appSharingText;
    /**
     * Cached tint lists, built on first use and cleared by resetCachedTints. The names do not
     * match their contents: primaryTint holds the highlight color, accentTint holds primaryColor,
     * and toolbarTint holds baseColor.
     */
    private ColorStateList primaryTint;
    private ColorStateList accentTint;
    private ColorStateList toolbarTint;
    private ColorStateList hintTint;
    private ColorStateList buttonTint;
    private ColorStateList tabTextTint;
    private ColorStateList switchTint;
    private ColorStateList checkboxTint;
    private ColorStateList disabledTint;

    /**
     * Receives applyTheme(this) at the end of each applyRemoteConfig that gets past the null
     * check, whether or not anything changed.
     */
    private ViewStyler listener;

    /**
     * The persisted configuration this object reads at start and writes into on every update. The
     * changes reach storage only through asyncUpdate, called from saveSettings or
     * applyRemoteConfig.
     */
    public de.lorletec.core.db.model.FlexConfig settings;
    /**
     * Decoded login logo. It is read from the storage dir at start, replaced by storeLoginLogo,
     * and becomes null if saving fails or the downloaded bitmap is null.
     */
    public Bitmap         logo;
    /**
     * Custom menu button values. They are copied from settings in init regardless of theming, and
     * kept in sync by updateMenuButton and updateServiceUrl.
     */
    public String         menuTitle;
    public String         menuUrl;
    public String         serviceUrl;
    public boolean        isOwnServiceUrl;
    /**
     * Copied from settings.primaryTitle and updated from as.default_gym_chat_poi in the branded
     * branch of applyRemoteConfig.
     */
    public String         gymChatPoi;
    /**
     * Location keys. The branded remote-config path keeps only non-empty entries that start with
     * "poi:". It is null or empty until themed data exists, and several methods treat empty as "no
     * filter".
     */
    public Set<String>    selectedLocations;
    /**
     * Keys of appointment_booking entries whose list is non-empty; hasAppointmentBooking looks
     * keys up here.
     */
    public Set<String>    bookingKeys;
    /**
     * Progress drawable shared by all styled MaterialButtons. It is created once and not cleared
     * by resetCachedTints, so it keeps the buttonTextColor it was built with.
     */
    private com.google.android.material.progressindicator.IndeterminateDrawable materialButtonRipple;

    /**
     * Creates a theme from the stored settings
     */
    public ThemeManager(Context context, PreferenceStore ps) {
        // All state comes from init. A null context skips color resources and the logo read, but
        // the settings and texts are still loaded.
        init(ps, context);
    }

    /**
     * check if the profile uses the theme
     */
    private boolean isProfileEnabled(UserProfile user) {

        // Profile theming is switched off by a build constant. When it is off, the profile is
        // never inspected, so a null profile is only dereferenced when the flag is on.
        if (!BooleanConstants.checkProfileTheme) {
            return false;
        }
        return user.hasCustomTheme();
    }

    private void init(PreferenceStore ps, Context c) {
        // Prefer the stored configuration and fall back to one built from the preference store, so
        // `settings` is non-null for every other method.
        this.settings = DbRepository.getSettings();
        if (settings == null){
            settings = new de.lorletec.core.db.model.FlexConfig(ps);
        }
        // The menu-button values are copied even when unthemed, because updateMenuButton and
        // updateServiceUrl compare against these fields in both branches of applyRemoteConfig.
        menuTitle = settings.customButtonTitle;
        menuUrl = settings.customButtonUrl;
        serviceUrl = settings.customButtonServiceUrl;
        isOwnServiceUrl = settings.customButtonOwnServiceUrl;

        // The color, text and location fields are filled only in the branded build; otherwise they
        // keep their defaults of 0 or null.
        if (isThemed()){
            primaryColor = settings.primaryColor2;
            baseColor = settings.secondaryColor;
            buttonTextColor = settings.buttonTextColor;
            imprintText = settings.legalText;
            privacyText = settings.privacyText;
            contactText = settings.contactText;
            termsText = settings.supportText;
            appSharingText = settings.shareText;
            gymChatPoi = settings.primaryTitle;
            selectedLocations = settings.knownKeys;
            bookingKeys = settings.pendingKeys;

            // A context is needed both for color resources and for the storage dir, so without one
            // the text colors stay 0 and no logo is read.
            if (c != null) {
                tintColor = baseColor;
                // primaryAccent overrides the stored button text color, mirroring the same rule in
                // setColors and updateColors.
                if (BooleanConstants.primaryAccent) {
                    buttonTextColor = Color.WHITE;
                }

                primaryTextColor = ContextCompat.getColor(c, R.color.primary_text);
                secondaryTextColor = ContextCompat.getColor(c, R.color.secondary_text);
                inactiveColor = ContextCompat.getColor(c, R.color.color_inactive_light);

                // The logo is read from the same file name that storeLoginLogo writes, so a
                // previously downloaded logo is shown without a network round trip.
                if (logo == null) {
                    File fileDir = FileUtils.getStorageDir(c, null);
                    FileInputStream stream = null;
                    try {
                        if (logo == null) {
                            File f = new File(fileDir, "assets_login_logo.jpg");
                            if (f.exists()) {
                                stream = new FileInputStream(f);
                                // A null Options argument decodes with default settings, at full
                                // resolution.
                                BitmapFactory.Options options = null;

                                // decodeStream returns null for unreadable data, which leaves logo
                                // null so that isLogoPending and loadLogo will try a download.
                                logo = BitmapFactory.decodeStream(stream, null, options);
                            }
                        }
                    } catch (OutOfMemoryError | FileNotFoundException e) {
                        // OutOfMemoryError is caught alongside FileNotFoundException, so a huge or
                        // missing file only leaves the logo unset instead of failing construction.
                        Logger2.logError(e);
                    } finally {
                        // Runs on every path, so the stream is closed even after a decode error;
                        // closeQuietly is handed null when the file does not exist.
                        FileUtils.closeQuietly(stream);
                    }
                }
            }

            // Clears any cached tints so they are built from the colors just loaded.
            resetCachedTints();
        }
    }

    /**
     * remove pois which are not in the selected locations
     */
    private void removeUnselectedPois(HashMap<String, Poi> pois) {
        // An explicit iterator is used so entries can be removed during traversal without a
        // ConcurrentModificationException. The map is modified in place.
        Iterator<Map.Entry<String, Poi>> iterator = pois.entrySet().iterator();
        while(iterator.hasNext()) {
            Map.Entry<String, Poi> entry = iterator.next();
            // selectedLocations must be non-null here; unlike filterPois, an empty set is not
            // treated as "keep all", so every entry is removed.
            if (!selectedLocations.contains(entry.getKey())) {
                iterator.remove();
            }
        }
    }

    /**
     * get app-name
     */
    public static String getAppName(ThemeStyle ts, Resources resources) {
        // The custom name is used only in the branded build and only when non-empty; otherwise the
        // app_name resource is returned.
        if (BooleanConstants.isBranded && ts.getFeatureFlags() != null && !(isEmptyString(ts.getFeatureFlags().getCustomAppName()))) {
            return ts.getFeatureFlags().getCustomAppName();
        }
        return resources.getString(R.string.app_name);
    }

    public static String getTimelineTitle(ThemeStyle ts, UserSettings2 userSettings, Resources resources) {
        // The checks run in priority order. In the branded build, a non-empty custom title wins
        // and the workout data title is the fallback. The unbranded build chooses among the
        // workout title, the menu title and the app name by constant, and the gym_timeline string
        // is the final default.
        if (BooleanConstants.isBranded && ts.getFeatureFlags() != null) {
            if (ts.getFeatureFlags() != null && !isEmptyString(ts.getFeatureFlags().getCustomTimelineTitle())) {
                return ts.getFeatureFlags().getCustomTimelineTitle();
            } else {
                return userSettings.getWorkoutData().getTitle();
            }
        } else if (BooleanConstants.timelineTitleFromSettings) {
            return userSettings.getWorkoutData().getTitle();
        } else if (BooleanConstants.timelineTitleFromMenu) {
            return ts.getMenuTitle();
        } else if (BooleanConstants.timelineTitleIsAppName) {
            return resources.getString(R.string.app_name);
        }

        return resources.getString(R.string.gym_timeline);
    }

    /**
     * Reads title and URL from the remote menu button; a missing button counts as both null, which
     * clears a previously set button.
     */
    private boolean updateMenuButton(ApplicationSettings as) {
        String menuTitle = null;
        String menuUrl = null;
        CustomMenuButton cmb = as.custom_menu_button;

        if (cmb != null) {
            menuTitle = cmb.title;
            menuUrl = cmb.url;
        }

        // If either value differs, both the fields and `settings` are overwritten together. The
        // return value only tells the caller to persist; nothing is saved here.
        if (!equalStrings(menuTitle, this.menuTitle) || !equalStrings(menuUrl, this.menuUrl)) {
            this.menuTitle = menuTitle;
            this.menuUrl = menuUrl;
            settings.customButtonTitle = menuTitle;
            settings.customButtonUrl = menuUrl;
            return true;
        }
        return false;
    }

    /**
     * A missing menu button resets the service URL to null and the own-URL flag to false.
     */
    private boolean updateServiceUrl(ApplicationSettings as) {
        String serviceUrl = null;
        boolean isOwnServiceUrl = false;
        CustomMenuButton cmb = as.custom_menu_button;

        if (cmb != null) {
            serviceUrl = cmb.service_url;
            isOwnServiceUrl = cmb.is_own_service_url;
        }

        // Both values are updated independently; the early return below happens only after the URL
        // has been applied, so nothing is skipped.
        boolean changed = false;
        if (!equalStrings(this.serviceUrl, serviceUrl)) {
            this.serviceUrl = serviceUrl;
            this.settings.customButtonServiceUrl = serviceUrl;
            changed = true;
        }

        // Example: if the URL is unchanged but is_own_service_url flips from false to true, the
        // flag is written and the method returns true even though `changed` is still false.
        if (this.isOwnServiceUrl != isOwnServiceUrl) {
            this.isOwnServiceUrl = isOwnServiceUrl;
            this.settings.customButtonOwnServiceUrl = isOwnServiceUrl;
            return true;
        }
        return changed;
    }

    private boolean updateColors(Context c, ApplicationSettings as) {
        // parseColor returns 0 for an empty value or a null context and BLACK for an unparsable
        // one, so a bad value still counts as a change if it differs from the current color.
        int primaryColor = parseColor(c, as.primary_color);
        int baseColor = parseColor(c, as.secondary_color);
        // White is used when primaryAccent is set or no button text color is sent, which matches
        // what setColors would force anyway.
        int buttonTextColor = BooleanConstants.primaryAccent || isEmptyString(as.button_text_color)
                ? Color.WHITE : parseColor(c, as.button_text_color);


        //update only if a color changed
        if (primaryColor != this.primaryColor ||
                baseColor != this.baseColor ||
                buttonTextColor != this.buttonTextColor
                ) {
            // All three colors are replaced together and the tint caches cleared, even if only one
            // of them differs.
            setColors(primaryColor, baseColor, buttonTextColor);
            return true;
        }

        return false;
    }

    private int parseColor(Context c, String color) {
        // 0 here is fully transparent black and is the "no color" value that the blend getters
        // check against.
        if (c == null || isEmptyString(color)) {
            return 0;
        }

        try {
            // Color.parseColor needs a leading "#". For example, "1e88e5" is retried as "#1e88e5"
            // and gives 0xFF1E88E5, and a 6-digit value gets full alpha.
            if (color.startsWith("#")) {
                return Color.parseColor(color);
            }
            return Color.parseColor("#" + color);

        } catch (IllegalArgumentException e) {
            try {
                // The user sees a short toast with the bad value. Toast failures are only logged,
                // because parseColor may run where a toast cannot be shown.
                Toast.makeText(c, "Incorrect color value: " + color, Toast.LENGTH_SHORT).show();
            } catch (Exception e2) {
                Logger2.logError(e2, "parseColor: " + color);
            }
        }

        // Reached only after a parse failure; the result is opaque black rather than 0.
        return Color.BLACK;
    }

    /**
     * Must run after any color change; every cached value is derived from primaryColor, baseColor,
     * buttonTextColor or the text colors.
     */
    private void resetCachedTints() {
        cachedWhiteAlpha50 = 0;
        cachedWhiteAlpha33 = 0;
        cachedDarkAlpha50 = 0;
        cachedDarkAlpha = 0;
        cachedDarkAlpha2 = 0;
        primaryTint = null;
        accentTint = null;
        toolbarTint = null;
        hintTint = null;
        buttonTint = null;
        tabTextTint = null;
        switchTint = null;
        checkboxTint = null;
        disabledTint = null;
    }

    /**
     * The second argument becomes the base color and the tint color at the same time.
     */
    private void setColors(int primaryColor, int accentColor, int buttonTextColor) {
        this.primaryColor = primaryColor;
        this.baseColor = accentColor;
        this.buttonTextColor = buttonTextColor;
        this.tintColor = accentColor;

        // The field is forced to white, but the setting below stores the caller's buttonTextColor
        // argument.
        if (BooleanConstants.primaryAccent) {
            this.buttonTextColor = Color.WHITE;
        }

        // Colors are written into `settings` but not persisted here; applyRemoteConfig persists
        // them through asyncUpdate.
        settings.primaryColor2 = primaryColor;
        settings.secondaryColor = accentColor;
        settings.buttonTextColor = buttonTextColor;
        // Clears the cached tints so the next getter call rebuilds them with the new colors.
        resetCachedTints();
    }

    ///////////////////////////////////////////////////////////////////////
    // ColorStateList stuff

    /**
     * Creates a tint for text fields
     */
    public ColorStateList getHintTint() {
        // A single color with no state variants: baseColor mixed with black at factor 0.5 via
        // ColorMixer.blend. It is used for TextInputLayout hints.
        if (hintTint == null) {
            hintTint = ColorStateList.valueOf(
                    ColorMixer.blend(baseColor, Color.BLACK, 0.5f)
            );
        }
        return hintTint;
    }

    /**
     * Checked/unchecked colors for tabs and navigation items
     */
    @Override
    public ColorStateList getTabTextColors() {
        // Pairs baseColor with secondaryTextColor through ViewTints.createCheckedColorList. It is
        // also passed to BottomNavigationView in tintView.
        if (tabTextTint == null) {
            tabTextTint = ViewTints.createCheckedColorList(baseColor, secondaryTextColor);
        }
        return tabTextTint;
    }

    @Override
    public ColorStateList getButtonTextTint() {
        // Cached from buttonTextColor at first use; a later change to that field only takes effect
        // after resetCachedTints.
        if (buttonTint == null) {
            buttonTint = ColorStateList.valueOf(buttonTextColor);
        }
        return buttonTint;
    }

    /**
     * Tint of the primary color
     */
    @Override
    public ColorStateList getBackgroundColor() {
        // Despite the getter name, this is a tint list of the primary color, stored in the
        // accentTint field.
        if (accentTint == null) {
            accentTint = ColorStateList.valueOf(primaryColor);
        }
        return accentTint;
    }

    /**
     * Tint of the base color
     */
    @Override
    public ColorStateList getBaseTint() {
        // Cached tint list of baseColor. tintViews passes it as the tint list for every view,
        // whatever color is passed as the int tint.
        if (toolbarTint == null){
            toolbarTint = ColorStateList.valueOf(baseColor);
        }
        return toolbarTint;
    }

    @Override
    public ColorStateList getHighlightTint() {
        // Follows getHighlightColor, so it contains primaryColor under primaryAccent and baseColor
        // otherwise.
        if (primaryTint == null) {
            primaryTint = ColorStateList.valueOf(getHighlightColor());
        }
        return primaryTint;
    }

    public boolean isGymVisible(boolean defaultVisibility) {
        // Unbranded is always visible. When branded: showFaq false gives false, showFaq and
        // showTerms both true give true, and otherwise the caller's default is used. These fields
        // come from gymEnabled and gym_visible_all in applyTimelineSettings.
        return BooleanConstants.isBranded ? (settings.showFaq ? (settings.showTerms ? true : defaultVisibility) : false) : true;
    }

    public boolean showHealthScoreInHome() {
        // Set in both branches of applyRemoteConfig from bodycheck.show_health_score_in_home; a
        // missing bodycheck gives false.
        return settings.showPrivacy;
    }

    public boolean isGymChainVisible(boolean defaultVisibility) {
        // Branded logic is the same as isGymVisible, using showSupport (gymChainEnabled) and
        // showLegal (gym_chain_visible_all). Unbranded defers to BaseApp.isHealthSyncEnabled.
        return BooleanConstants.isBranded ? (settings.showSupport ? (settings.showLegal ? true : defaultVisibility) : false) : BaseApp.isHealthSyncEnabled();
    }

    @Override
    public boolean isFitnessNationEnabled() {
        // False unless the fitnessNation constant is set. Branded builds then depend on showHelp,
        // which comes from the timeline's fitness_nation flag.
        return BooleanConstants.fitnessNation ? (BooleanConstants.isBranded ? settings.showHelp : true) : false;
    }

    @Override
    public void applyPrimaryTint(Object... views) {
        // Primary tinting is skipped entirely in unbranded builds, unlike applyBaseTint, which has
        // an unbranded case.
        if (!BooleanConstants.isBranded) {
            return;
        }

        // The base tint list is still passed for each view through tintViews, so widgets that use
        // the list get baseColor while those using the int get primaryColor.
        tintViews(primaryColor, views);
    }

    @Override
    public void applyBaseTint(Object... views) {
        // A null varargs array happens when a caller passes a single null array; it is ignored.
        if (views == null) {
            return;
        }

        // Unbranded builds only handle exactly one SwipeRefreshLayout, giving it the primary_dark
        // resource; any other call does nothing.
        if (BooleanConstants.isBranded) {
            tintViews(baseColor, views);
        } else if (views.length == 1 && views[0] instanceof SwipeRefreshLayout) {
            ((SwipeRefreshLayout) views[0]).setColorSchemeResources(R.color.primary_dark);
        }
    }

    @Override
    public void applyBaseTintList(Object... views) {
        if (views == null) {
            return;
        }

        // Has the same effect as applyBaseTint's branded path, because tintViews also passes
        // getBaseTint for each view.
        if (BooleanConstants.isBranded) {
            for (Object view : views) {
                // Each element goes through the type dispatch in tintView, and null elements are
                // skipped there.
                tintView(baseColor, getBaseTint(), view);
            }
        } else if (views.length == 1 && views[0] instanceof SwipeRefreshLayout) {
            ((SwipeRefreshLayout) views[0]).setColorSchemeResources(R.color.primary_dark);
        }
    }

    /**
     * Applies a color suited to the view's runtime type. `tint` is the single color and `tintList`
     * the state list for widgets that take one. Order matters in the instanceof chain: subclasses
     * such as ImageButton, SwitchCompat, AppCompatCheckBox and Button are tested before ImageView,
     * Button and TextView, so each gets its specific treatment instead of the generic one.
     */
    public void tintView(int tint, ColorStateList tintList, Object view) {
        if (view == null) {
            return;
        }

        // The three tab layout types are handled separately because they share no common type
        // here. primaryAccent colors both the indicator and the selected text with primaryColor;
        // otherwise only the indicator uses `tint`.
        if (view instanceof TabLayout) {
            TabLayout tt = (TabLayout) view;
            if (BooleanConstants.primaryAccent) {
                tt.setSelectedTabIndicatorColor(primaryColor);
                tt.setTabTextColors(ViewTints.createCheckedColorList(primaryColor, ContextCompat.getColor(tt.getContext(), R.color.material_secondary_text)));
            } else {
                tt.setSelectedTabIndicatorColor(tint);
            }
        } else if (view instanceof TabLayoutAuto) {
            TabLayoutAuto tt = (TabLayoutAuto) view;
            if (BooleanConstants.primaryAccent) {
                tt.setSelectedTabIndicatorColor(primaryColor);
                tt.setTabTextColors(ViewTints.createCheckedColorList(primaryColor, ContextCompat.getColor(tt.getContext(), R.color.material_secondary_text)));
            } else {
                tt.setSelectedTabIndicatorColor(tint);
            }
        } else if (view instanceof TabLayoutAuto2) {
            TabLayoutAuto2 tt = (TabLayoutAuto2) view;
            if (BooleanConstants.primaryAccent) {
                tt.setSelectedTabIndicatorColor(primaryColor);
                tt.setTabTextColors(ViewTints.createCheckedColorList(primaryColor, ContextCompat.getColor(tt.getContext(), R.color.material_secondary_text)));
            } else {
                tt.setSelectedTabIndicatorColor(tint);
            }
        } else if (view instanceof com.google.android.material.bottomnavigation.BottomNavigationView) {
            // Navigation items use the cached checked list of baseColor and secondaryTextColor,
            // whatever tint was passed.
            ViewTints.setNavigationTint((com.google.android.material.bottomnavigation.BottomNavigationView) view, getTabTextColors());
        } else {

            // Under primaryAccent the FAB background uses primaryColor; otherwise it uses the
            // passed list. The icon tint comes from buttonTextColor in both cases.
            if (view instanceof FloatingActionButton) {
                if (BooleanConstants.primaryAccent) {
                    ViewTints.setFabTint((FloatingActionButton) view, getBackgroundColor(), getButtonTextTint());
                } else {
                    ViewTints.setFabTint((FloatingActionButton) view, tintList, getButtonTextTint());
                }
            } else if (view instanceof TintSetter) {
                ((TintSetter) view).setDrawablesTint(buttonTextColor);
                ((TextView) view).setTextColor(buttonTextColor);

                // This is inside the TintSetter branch, which casts the view to TextView, so any
                // TintSetter passed here must also be a TextView. TintButton additionally gets a
                // background tint.
                if (view instanceof TintButton) {
                    ViewTints.setBackgroundColorTint(tint, (View) view);
                }
            } else if (view instanceof ImageButton) {
                // Tested before ImageView because ImageButton is a subclass: the icon uses the
                // button text color and the background uses the tint.
                ViewTints.setImageTintColor((ImageView) view, buttonTextColor);
                ViewTints.setBackgroundColorTint(tint, (View) view);
            } else if (view instanceof ImageView) {
                // Plain images take the color directly as their image tint; primaryAccent
                // substitutes primaryColor.
                if (BooleanConstants.primaryAccent) {
                    ViewTints.setImageTintColor((ImageView) view, primaryColor);
                } else {
                    ViewTints.setImageTintColor((ImageView) view, tint);
                }
            } else if (view instanceof SwitchCompat) {
                // Thumb and track share one checked/unchecked list of baseColor and inactiveColor,
                // which is built once.
                ensureSwitchTint();
                SwitchCompat switchCompat = (SwitchCompat) view;
                switchCompat.setThumbTintList(switchTint);
                switchCompat.setTrackTintList(switchTint);
            } else if (view instanceof AppCompatCheckBox) {
                // The checkbox list pairs baseColor when checked with primaryTextColor otherwise.
                ensureCheckboxTint();
                ViewTints.setCheckBoxTint((AppCompatCheckBox) view, checkboxTint);
            } else if (view instanceof Button) {
                // Reached only by Buttons that are not TintSetters, switches or checkboxes. With
                // primaryAccent the primary color and its list are used; otherwise the base list
                // is used and the passed tintList is ignored.
                if (BooleanConstants.primaryAccent) {
                    ViewTints.setTintStates(primaryColor, getBackgroundColor(), getButtonTextTint(), (Button) view);
                } else {
                    ViewTints.setTintStates(tint, getBaseTint(), getButtonTextTint(), (Button) view);
                }
            } else if (view instanceof Drawable) {
                // Drawables are accepted as well as views, which is why the parameter type is
                // Object.
                ViewTints.tintDrawable((Drawable) view, tint);
            } else if (view instanceof CollapsingToolbarLayout) {
                ((CollapsingToolbarLayout) view).setContentScrimColor(primaryColor);
            } else if (view instanceof TextView) {
                // Plain text views take the color as text tint; primaryAccent switches both the
                // color and the list to primary.
                if (BooleanConstants.primaryAccent) {
                    ViewTints.setTextTint(primaryColor, getBackgroundColor(), (TextView) view);
                } else {
                    ViewTints.setTextTint(tint, tintList, (TextView) view);
                }
            } else if (view instanceof Toolbar) {
                // The toolbar color needs an Activity for the status bar call, so a toolbar whose
                // context is not an Activity, such as a wrapped context, is left untouched.
                Context context = ((Toolbar) view).getContext();
                if (context instanceof Activity) {
                    ViewTints.setToolbarColor((Toolbar) view, (Activity) context, primaryColor, getPrimaryDarkColor());
                }
            } else if (view instanceof SwipeRefreshLayout) {
                ((SwipeRefreshLayout) view).setColorSchemeColors(getPrimaryDarkColor());
            } else if (view instanceof ProgressBar) {
                // Indeterminate bars take the single color; determinate bars take the state list
                // as their progress tint.
                ProgressBar pb = (ProgressBar) view;
                if (pb.isIndeterminate()) {
                    ViewTints.setProgressIndeterminateTint(pb, tint);
                } else {
                    pb.setProgressTintList(tintList);
                }
            } else if (view instanceof TextInputLayout) {
                // The hint uses the darkened base tint and the box stroke uses the passed color.
                final TextInputLayout til = (TextInputLayout) view;
                til.setHintTextColor(getHintTint());
                til.setBoxStrokeColor(tint);
            } else if (view instanceof androidx.cardview.widget.CardView) {
                // Cards always get the base color list, not the passed tint.
                androidx.cardview.widget.CardView cv = (androidx.cardview.widget.CardView) view;
                cv.setCardBackgroundColor(getBaseTint());
            } else if (view instanceof View) {
                // The fallback for every other View is a background tint. Objects that are not
                // Views and match no branch are ignored.
                ViewTints.setBackgroundColorTint(tint, (View) view);
            }
        }

    }

    /**
     * Every view receives the base tint list alongside the given color; see tintView for which
     * widgets use each.
     */
    public void tintViews(int tint, Object... views) {
        if (views != null) {
            for (Object view : views) {
                tintView(tint, getBaseTint(), view);
            }
        }
    }

    @Override
    public void applyToActivity(Activity a, View toolbar) {
        // The status bar parent is always colored as well.
        styleToolbar(a, toolbar, true);
    }

    @Override
    public void setBackgroundTints(Object... views) {
        // Non-View entries are skipped, and the base color is applied as a background tint even in
        // unbranded builds.
        if (isEmptyArray(views)) {
            return;
        }
        int tint = baseColor;
        for (Object view: views) {
            if (view instanceof View) {
                ViewTints.setBackgroundColorTint(tint, (View) view);
            }
        }
    }

    ////// View themes

    @Override
    public void styleToolbar(Activity activity, View toolbar, boolean statusBarColor) {
        // Nothing happens unless branded. A toolbar that is not a Toolbar still gets its parent
        // colored when statusBarColor is true.
        if (isThemed() && toolbar != null) {
            if (toolbar instanceof Toolbar) {
                ViewTints.setToolbarColor((Toolbar) toolbar, activity, primaryColor, getPrimaryDarkColor());
            }

            if (statusBarColor) {
                // The parent gets the primary color as a background tint, which colors the area
                // behind the toolbar.
                final ViewParent parent = toolbar.getParent();
                if (parent != null) {
                    ViewTints.setBackgroundColorTint(primaryColor, (View) parent);
                }
            }
        }
    }

    @Override
    public void tintAll(int tint, ColorStateList tintList, Object... views) {
        // Unlike tintViews, the caller picks the tint list and there is no null check on the
        // array.
        for (Object view : views) {
            tintView(tint, tintList, view);
        }
    }

    @Override
    public void styleMaterialButton(View view) {
        // Only MaterialButton instances are styled; anything else is ignored.
        if (!(view instanceof MaterialButton)) {
            return;
        }

        // The progress drawable is built once from the first view's context and then shared by
        // every later button.
        if (materialButtonRipple == null) {
            Context context = view.getContext();
            if (!isThemed()) {
                // In unbranded builds the shared buttonTextColor field itself is replaced with the
                // inverse primary text color before it is used.
                buttonTextColor = ContextCompat.getColor(context, R.color.primary_text_inverse);
            }
            materialButtonRipple = ButtonStyler.createProgress(context, buttonTextColor);
        }
        ButtonStyler.applyProgress((MaterialButton) view, materialButtonRipple);
    }

    @Override
    public boolean isEnabled() {
        // Reads the stored enabled flag directly; remote config does not set it in this class.
        return settings.enabled;
    }

    @Override
    public boolean isShopVisible() {
        // hideShop is a nullable Boolean, so null counts as visible.
        return settings.hideShop == null || !settings.hideShop;
    }

    public boolean hasAppointmentBooking(String key) {
        // An empty key never has booking.
        if (isEmptyString(key)) {
            return false;
        }

        // Unbranded builds allow booking for every non-empty key.
        if (!isThemed()) {
            return true;
        }

        // Branded with no booking keys means no booking anywhere.
        if (isEmptyCollection(bookingKeys)) {
            return false;
        }

        return bookingKeys.contains(key);
    }

    @Override
    public boolean hasPoiLocations() {
        // Only branded builds have location restrictions.
        if (!BooleanConstants.isBranded) {
            return false;
        }

        if (isEmptyCollection(selectedLocations)) {
            return false;
        }

        // Returns on the first "poi:" key; keys with other prefixes do not count.
        for (String poiKey : selectedLocations) {
            if (!isEmptyString(poiKey) && poiKey.startsWith("poi:")) {
                return true;
            }
        }

        return false;
    }

    @Override
    public String getFirstPoiLocation() {
        // Iteration order depends on the set implementation, so "first" means the first one the
        // set yields.
        if (!BooleanConstants.isBranded || isEmptyCollection(selectedLocations)) {
            return null;
        }

        for (String poiKey : selectedLocations) {
            if (!isEmptyString(poiKey) && poiKey.startsWith("poi:")) {
                return poiKey;
            }
        }
        return null;
    }

    @Override
    public Set<String> getPoiLocations() {
        if (!BooleanConstants.isBranded || isEmptyCollection(selectedLocations)) {
            return null;
        }

        // A new set is returned, so callers may change it without affecting selectedLocations.
        Set<String> ret = new HashSet<>(selectedLocations.size());
        for (String poiKey : selectedLocations) {
            if (!isEmptyString(poiKey) && poiKey.startsWith("poi:")) {
                ret.add(poiKey);
            }
        }
        return ret;
    }

    @Override
    public Boolean isLocationSelected(String poiId) {
        // Three outcomes: null when no locations were ever set, otherwise whether the id is
        // contained. An empty set gives false.
        return selectedLocations == null ? null : selectedLocations.contains(poiId);
    }

    public List<Poi> filterPois(List<Poi> pois) {
        // The list is changed in place and returned, so it must support Iterator.remove.
        if (isEmptyCollection(pois)) {
            return pois;
        }

        // No selection means no filtering, not "remove everything".
        if (isEmptyCollection(selectedLocations)) {
            return pois;
        }

        Poi poi;
        // Pois are matched by getId against the stored keys, which the branded config stores with
        // the "poi:" prefix.
        Iterator<Poi> it = pois.iterator();
        while (it.hasNext()) {
            poi = it.next();
            if (!selectedLocations.contains(poi.getId())) {
                it.remove();
            }
        }

        return pois;
    }

    @Override
    public boolean isProfileThemed(UserData profile) {
        // The cast requires the UserData to be a UserProfile, which isProfileEnabled then checks
        // only when profile theming is on.
        return isProfileEnabled((UserProfile) profile);
    }

    private void ensureSwitchTint() {
        if (switchTint != null) {
            return;
        }

        // ColorStateList takes the first matching state set, so the checked state must come before
        // the empty default set, which matches everything.
        int[][] states = new int[][] {
                new int[] {android.R.attr.state_checked},
                new int[0]
        };
        // Colors are read when the list is built and cached until resetCachedTints clears it.
        int[] colors = new int[] {
                baseColor,
                inactiveColor
        };
        switchTint = new ColorStateList(states, colors);
    }

    private void ensureCheckboxTint() {
        if (checkboxTint != null) {
            return;
        }

        // Same state layout as the switch tint, but unchecked boxes use primaryTextColor.
        int[][] states = new int[][] {
                new int[] {android.R.attr.state_checked},
                new int[0]
        };
        int[] colors = new int[] {
                baseColor,
                primaryTextColor
        };
        checkboxTint = new ColorStateList(states, colors);
    }

    ///////////////////////////////////////////////////////////////////////
    // various colors

    @Override
    public int getPrimaryColor() {
        return primaryColor;
    }

    @Override
    public int getHighlightColor() {
        // The base color is the highlight unless primaryAccent selects the primary color.
        return BooleanConstants.primaryAccent ? primaryColor : baseColor;
    }

    @Override
    public int getSecondaryColor() {
        return baseColor;
    }

    @Override
    public int getButtonTextColor() {
        return buttonTextColor;
    }

    @Override
    public int getPrimaryTextColor() {
        return primaryTextColor;
    }

    @Override
    public int getBaseDarkColor() {
        // baseColor mixed with black at factor 0.25, cached in cachedDarkAlpha2.
        if (cachedDarkAlpha2 == 0) {
            cachedDarkAlpha2 = ColorMixer.blend(baseColor, Color.BLACK, 0.25f);
        }
        return cachedDarkAlpha2;
    }

    @Override
    public int getPrimaryDarkColor() {
        // primaryColor mixed with black at factor 0.25. It is used for the toolbar's dark color
        // and for SwipeRefreshLayout.
        if (cachedDarkAlpha == 0) {
            cachedDarkAlpha = ColorMixer.blend(primaryColor, Color.BLACK, 0.25f);
        }
        return cachedDarkAlpha;
    }

    @Override
    public int getBaseDarkerColor() {
        // Stays 0 while baseColor is 0, so unbranded builds with no base color get 0 instead of a
        // blend.
        if (cachedDarkAlpha50 == 0 && baseColor != 0) {
            cachedDarkAlpha50 = ColorMixer.blend(baseColor, Color.BLACK, 0.5f);
        }
        return cachedDarkAlpha50;
    }

    @Override
    public int getBaseLightColor() {
        // baseColor mixed with white at factor 0.33; it is also guarded against an unset base
        // color.
        if (cachedWhiteAlpha33 == 0 && baseColor != 0) {
            cachedWhiteAlpha33 = ColorMixer.blend(baseColor, Color.WHITE, 0.33f);
        }
        return cachedWhiteAlpha33;
    }

    public int getWhiteAlpha50() {
        // No check on baseColor here, so a 0 base color is blended as well.
        if (cachedWhiteAlpha50 == 0) {
            cachedWhiteAlpha50 = ColorMixer.blend(baseColor, Color.WHITE, 0.5f);
        }
        return cachedWhiteAlpha50;
    }

    @Override
    public int getTintColor() {
        return tintColor;
    }

    @Override
    public void saveSettings() {
        // Persists the current settings without any comparison, so every call writes.
        settings.asyncUpdate();
    }

    /**
     * download the logo if it is not loaded yet
     */
    public void loadLogo(final Context c, final ThemeCallback listener) {
        // Skipped without a context, when a logo is already loaded, or when no URL is configured;
        // a stale logo is not replaced while `logo` is non-null.
        if (c == null || logo != null || isEmptyString(settings.logoUrl)) {
            return;
        }

        // preload fetches the bitmap through Glide without attaching it to a view; the result
        // arrives in handleResult.
        Glide.with(c).asBitmap().load(settings.logoUrl)
            .listener(new ImageLoadListener<Bitmap>() {

                @Override
                public boolean handleResult(Bitmap resource, Object model) {
                    // The result is kept only if equalNonEmpty holds for the requested URL and the
                    // current settings.logoUrl, so a download for a URL replaced in the meantime
                    // is dropped.
                    if (equalNonEmpty((String) model, settings.logoUrl)) {
                        storeLoginLogoAndNotify(ThemeManager.this, c, resource, listener);
                    }

                    return super.handleResult(resource, model);
                }
            })
            .preload();
    }

    @Override
    public boolean isLogoPending() {
        // True while a URL is set but no bitmap has been decoded or stored.
        return logo == null && !isEmptyString(settings.logoUrl);
    }

    /**
     * save bitmap (scaled down if too large) to the storage dir, or delete the file if there is no bitmap
     */
    private Bitmap saveBitmapToCache(Bitmap logo, String name, Context c) {
        // The returned bitmap becomes the in-memory logo, so a null result from any failure path
        // clears the logo.
        FileOutputStream fos = null;
        try {
            File file = new File(FileUtils.getStorageDir(c, null), name);
            // A null bitmap removes the cached file, so the next start does not load an outdated
            // logo.
            if (logo == null) {
                if (file.exists()){
                    file.delete();
                }
                return null;
            }

            Bitmap savedLogo;
            // Either side over 1000 pixels triggers scaling. For example, 2000x800 goes through
            // BitmapUtils.scale with 1000x1000 bounds, while 800x600 goes to createBitmap.
            if (logo.getWidth() > 1000 || logo.getHeight() > 1000){
                savedLogo = BitmapUtils.scale(logo, 1000, 1000);
            } else {
                savedLogo = Bitmap.createBitmap(logo);
            }

            fos = new FileOutputStream(file);
            // Written as PNG at quality 100 into the same file name that init decodes at startup.
            savedLogo.compress(Bitmap.CompressFormat.PNG, 100, fos);
            return savedLogo;
        } catch (IOException e) {
            // An IOException falls through to return null, so the logo is cleared even though a
            // bitmap was supplied.
            Logger2.logError(e);
        } finally {
            FileUtils.closeQuietly(fos);
        }
        return null;
    }

    private void storeLoginLogo(Context c, Bitmap logo, ThemeCallback listener) {
        // The logo is replaced before the listener is notified, so onLogoSaved sees the new value
        // through getLogo.
        setLogo(saveBitmapToCache(logo, "assets_login_logo.jpg", c));

        if (listener != null) {
            listener.onLogoSaved();
        }
    }

    /**
     * Static entry point used from the Glide listener to call the private storeLoginLogo on the
     * given theme.
     */
    static void storeLoginLogoAndNotify(ThemeManager theme, Context c, Bitmap logo, ThemeCallback listener) {
        theme.storeLoginLogo(c, logo, listener);
    }

    private void setLogo(Bitmap logo) {
        this.logo = logo;
    }

    @Override
    public Bitmap getLogo() {
        return logo;
    }

    @Override
    public boolean isThemed() {
        // Theming depends only on the build constant, not on the loaded settings.
        return BooleanConstants.isBranded;
    }

    @Override
    public String getPrivacyText(Context c) {
        // hideLegal suppresses the text in every build.
        if (BooleanConstants.hideLegal) {
            return null;
        }

        if (BooleanConstants.isBranded) {
            return privacyText;
        }

        // Unbranded builds load the resource once and cache it in the field; the context is used
        // only on that first call.
        if (privacyText == null) {
            privacyText = c.getString(R.string.privacy_custom_text);
        }

        return privacyText;
    }

    @Override
    public String getImprintText(Context c) {
        if (BooleanConstants.hideLegal) {
            return null;
        }

        if (BooleanConstants.isBranded) {
            return imprintText;
        }

        // Same lazy resource fallback as the privacy text; branded builds return the remote value,
        // which may be null.
        if (imprintText == null) {
            imprintText = c.getString(R.string.impressum_custom_text);
        }

        return imprintText;
    }

    @Override
    public String getTitle(Context c) {
        // Branded returns the remote contact text, which may be null. Otherwise the
        // contact_custom_text resource is cached on first use.
        if (BooleanConstants.isBranded) {
            return contactText;
        }

        if (contactText == null) {
            contactText = c.getString(R.string.contact_custom_text);
        }

        return contactText;
    }

    @Override
    public String getAppSharingText() {
        return appSharingText;
    }

    @Override
    public FeatureFlags getFeatureFlags() {
        // The settings object itself serves as the feature flags, so flag changes from
        // applyRemoteConfig are visible immediately.
        return settings;
    }

    @Override
    public String getBrandedImprintText() {
        // These three return null unless branded and legal texts are not hidden, without any
        // resource fallback.
        return BooleanConstants.isBranded && !BooleanConstants.hideLegal ? imprintText : null;
    }

    @Override
    public String getBrandedPrivacyText() {
        return BooleanConstants.isBranded && !BooleanConstants.hideLegal ? privacyText : null;
    }

    @Override
    public String getBrandedTermsText() {
        return BooleanConstants.isBranded && !BooleanConstants.hideLegal ? termsText : null;
    }

    @Override
    public Object createCustomButton(Preferences ps) {
        // The Preferences argument is passed straight to CustomButton along with this theme.
        return new CustomButton(this, ps);
    }

    public void filterPoiMap(Object selectedLocations) {
        // The argument must be a HashMap of Pois; it is filtered in place against
        // selectedLocations.
        removeUnselectedPois((HashMap<String, Poi>) selectedLocations);
    }

    @Override
    public boolean updateNewsConfiguration(Object gymEntry) {
        // The argument must be a NewsConfiguration or null; null resets every flag below to false.
        NewsConfiguration conf = (NewsConfiguration) gymEntry;

        boolean home_gyms = false;
        boolean home_gyms_subgyms = false;
        boolean home_gyms_public_gyms = false;
        boolean home_shop = false;
        boolean home_chat = false;
        boolean home_website = false;
        boolean home_facebook = false;
        boolean home_default_content = false;

        boolean news_gyms = false;
        boolean news_gyms_subgyms = false;
        boolean news_gyms_public_gyms = false;
        boolean news_shop = false;
        boolean news_chat = false;
        boolean news_website = false;
        boolean news_facebook = false;
        boolean news_default_content = false;

        // A missing home or news section leaves that section's eight values false, which switches
        // them off in settings.
        if (conf != null) {
            NewsSectionSettings home = conf.home;
            if (home != null) {
                home_gyms = home.appsProjectNews;
                home_gyms_subgyms = home.subSubProjectNews;
                home_gyms_public_gyms = home.locationNews;
                home_shop = home.videoTutorials;
                home_chat = home.videoTutorialsFN;
                home_website = home.ralveVex;
                home_facebook = home.ralveVexFN;
                home_default_content = home.departmentsNews;
            }

            NewsSectionSettings news = conf.news;
            if (news != null) {
                news_gyms = news.appsProjectNews;
                news_gyms_subgyms = news.subSubProjectNews;
                news_gyms_public_gyms = news.locationNews;
                news_shop = news.videoTutorials;
                news_chat = news.videoTutorialsFN;
                news_website = news.ralveVex;
                news_facebook = news.ralveVexFN;
                news_default_content = news.departmentsNews;
            }
        }

        // Home values map to the feature* fields and news values to the show* fields. Each field
        // is compared separately so that `updated` is true if any one differs.
        boolean updated = false;
        if (settings.featureSelected != home_gyms) {
            settings.featureSelected = home_gyms;
            updated = true;
        }
        if (settings.featureTagged != home_gyms_subgyms) {
            settings.featureTagged = home_gyms_subgyms;
            updated = true;
        }
        if (settings.featureUpdated != home_gyms_public_gyms) {
            settings.featureUpdated = home_gyms_public_gyms;
            updated = true;
        }
        if (settings.featureVisible != home_shop) {
            settings.featureVisible = home_shop;
            updated = true;
        }
        if (settings.featureWeb != home_chat) {
            settings.featureWeb = home_chat;
            updated = true;
        }
        if (settings.featureX != home_website) {
            settings.featureX = home_website;
            updated = true;
        }
        if (settings.featureY != home_facebook) {
            settings.featureY = home_facebook;
            updated = true;
        }
        if (settings.featureZ != home_default_content) {
            settings.featureZ = home_default_content;
            updated = true;
        }

        // The news section is mapped onto the show* fields in the same order as the home section
        // above.
        if (settings.showAds != news_gyms) {
            settings.showAds = news_gyms;
            updated = true;
        }
        if (settings.showBanner != news_gyms_subgyms) {
            settings.showBanner = news_gyms_subgyms;
            updated = true;
        }
        if (settings.showMap != news_gyms_public_gyms) {
            settings.showMap = news_gyms_public_gyms;
            updated = true;
        }
        if (settings.showCalendar != news_shop) {
            settings.showCalendar = news_shop;
            updated = true;
        }
        if (settings.showBookings != news_chat) {
            settings.showBookings = news_chat;
            updated = true;
        }
        if (settings.showChat != news_website) {
            settings.showChat = news_website;
            updated = true;
        }
        if (settings.showVideo != news_facebook) {
            settings.showVideo = news_facebook;
            updated = true;
        }
        if (settings.showGallery != news_default_content) {
            settings.showGallery = news_default_content;
            updated = true;
        }

        // Only reports change; the caller is responsible for persisting.
        return updated;
    }

    /**
     * called when the application settings were loaded
     */
    public void applyRemoteConfig(final ApplicationSettings as, Context c, final ThemeCallback listener) {
        // Call flow: apply timeline flags, snapshot `settings`, update fields depending on the
        // build, persist if anything changed, then diff the snapshot and notify the callback and
        // the ViewStyler.
        if (as == null) {
            return;
        }

        boolean changed = false;
        boolean colorChanged = false;
        // This runs before the field snapshot below, so timeline field changes are not among the
        // changed keys given to onRemoteConfigLoaded; they are reported through onThemeChanged
        // instead.
        boolean timelineChanged = applyTimelineSettings(as.timelines);
        boolean featuresChanged = false;
        boolean excludedLocationsChanged = false;
        boolean headerChanged = false;
        boolean healthScoreChanged = false;
        boolean guestPassOptionsChanged = false;
        //store previous values to find out which settings changed
        Map<String, Object> oldValues = ReflectUtils.getNamedFieldValues(de.lorletec.core.db.model.FlexConfig.class, settings);

        // Unbranded builds only sync the menu button, service URL and, when health sync is on, the
        // guest pass, daypass and health score flags.
        if (!BooleanConstants.isBranded) {
            changed = updateMenuButton(as);
            if (updateServiceUrl(as)) {
                changed = true;
            }

            // These flags are only synced while BaseApp.isHealthSyncEnabled holds.
            if (BaseApp.isHealthSyncEnabled()) {
                if (as.checkbox_guestpass_location != settings.expanded) {
                    settings.expanded = as.checkbox_guestpass_location;
                    changed = true;
                }
                if (as.checkbox_daypass_feature != settings.disableMatrixForBodycheckResults) {
                    settings.disableMatrixForBodycheckResults = as.checkbox_daypass_feature;
                    changed = true;
                }

                // The old value is kept because the assignment below always runs; a null bodycheck
                // sets the flag to false.
                boolean oldValue = settings.showPrivacy;
                settings.showPrivacy = as.bodycheck != null && as.bodycheck.show_health_score_in_home;
                if (settings.showPrivacy != oldValue) {
                    changed = true;
                }
            }

        } else {
            // The branded path updates field by field. An IllegalArgumentException part way leaves
            // the earlier updates in place, and the persist and notify steps below still run with
            // them.
            try {
                if (as.checkbox_guestpass_feature != settings.visibleInMenu) {
                    settings.visibleInMenu = as.checkbox_guestpass_feature;
                    changed = true;
                    guestPassOptionsChanged = true;
                }
                if (as.enable_bring_friend_feature != settings.premium) {
                    settings.premium = as.enable_bring_friend_feature;
                    changed = true;
                    guestPassOptionsChanged = true;
                }

                // The content flags mark featuresChanged as well as changed, so onFeaturesChanged
                // fires for them.
                if (as.content.training != settings.primaryColor) {
                    settings.primaryColor = as.content.training;
                    changed = true;
                    featuresChanged = true;
                }

                if (as.content.nutrition != settings.showContact) {
                    settings.showContact = as.content.nutrition;
                    changed = true;
                    featuresChanged = true;
                }

                if (as.content.company_fitness != settings.showShare) {
                    settings.showShare = as.content.company_fitness;
                    changed = true;
                    featuresChanged = true;
                }

                // The same health score rule as in the unbranded path; here it also sets
                // healthScoreChanged.
                boolean oldValue = settings.showPrivacy;
                boolean singleMatrix = false;
                settings.showPrivacy = as.bodycheck != null && as.bodycheck.show_health_score_in_home;
                if (settings.showPrivacy != oldValue) {
                    healthScoreChanged = true;
                    changed = true;
                }

                // With no bodycheck, singleMatrix stays false and clears a previously set flag.
                if (as.bodycheck != null) {
                    singleMatrix = as.bodycheck.disable_matrix_for_bodycheck_results;
                }
                if (singleMatrix != settings.editable) {
                    settings.editable = singleMatrix;
                    changed = true;
                }
                if (as.pendingFlag != settings.archived) {
                    settings.archived = as.pendingFlag;
                    changed = true;
                }
                if (as.checkbox_guestpass_location != settings.expanded) {
                    settings.expanded = as.checkbox_guestpass_location;
                    changed = true;
                }
                if (as.checkbox_daypass_feature != settings.disableMatrixForBodycheckResults) {
                    settings.disableMatrixForBodycheckResults = as.checkbox_daypass_feature;
                    changed = true;
                }

                // Missing mandatory_user_information or rename_item_names reset these values to
                // false or null, which is then written to settings.
                boolean syncFullName = false;
                boolean syncMemberId = false;
                boolean syncPicture = false;
                String sectionLeftName = null;
                String sectionRightName = null;

                if (as.mandatory_user_information != null) {
                    syncFullName = as.mandatory_user_information.full_name;
                    syncMemberId = as.mandatory_user_information.member_id;
                    syncPicture = as.mandatory_user_information.picture;

                }
                if (as.rename_item_names != null) {
                    sectionLeftName = as.rename_item_names.my_class_schedule;
                    sectionRightName = as.rename_item_names.class_booking;
                }

                if (syncFullName != settings.autoSync) {
                    settings.autoSync = syncFullName;
                    changed = true;
                }

                if (syncMemberId != settings.hasNews) {
                    settings.hasNews = syncMemberId;
                    changed = true;
                }

                if (syncPicture != settings.pinned) {
                    settings.pinned = syncPicture;
                    changed = true;
                }

                if (as.show_scoring_system != settings.removable) {
                    settings.removable = as.show_scoring_system;
                    changed = true;
                }
                if (as.video_autoplay != settings.videoAutoplay) {
                    settings.videoAutoplay = as.video_autoplay;
                    changed = true;
                }
                if (as.hide_cat_home != settings.catHomeHidden) {
                    settings.catHomeHidden = as.hide_cat_home;
                    changed = true;
                }
                if (as.hide_cat_sport != settings.catSportHidden) {
                    settings.catSportHidden = as.hide_cat_sport;
                    changed = true;
                }
                if (as.hide_cat_exercise != settings.catExerciseHidden) {
                    settings.catExerciseHidden = as.hide_cat_exercise;
                    changed = true;
                }

                // The two renamed section names are stored in settings.title and
                // settings.subtitle.
                if (!equalStrings(sectionLeftName, settings.title)) {
                    settings.title = sectionLeftName;
                    changed = true;
                }
                if (!equalStrings(sectionRightName, settings.subtitle)) {
                    settings.subtitle = sectionRightName;
                    changed = true;
                }

                // The shop settings are applied onto `settings` directly. Their changes are seen
                // only through shopSectionChanged and shopFromChanged below and through the field
                // diff.
                as.applyShopSettings(settings);
                headerChanged = updateNewsConfiguration(as.news_configuration);
                if (headerChanged) {
                    changed = true;
                }

                // The two flags are read after applyShopSettings has run.
                if (as.shopSectionChanged || as.shopFromChanged) {
                    changed = true;
                }

                // updateColors persists nothing itself; colorChanged triggers onColorsChanged
                // below.
                if (updateColors(c, as)) {
                    changed = true;
                    colorChanged = true;
                }

                // Only non-empty keys with the "poi:" prefix are kept. For example, ["poi:12", "",
                // "gym:3"] becomes {"poi:12"}.
                Set<String> selectedLocations = new HashSet<>();
                if (!isEmptyCollection(as.selected_locations)) {
                    for (String key : as.selected_locations) {
                        if (!isEmptyString(key) && key.startsWith("poi:")) {
                            selectedLocations.add(key);
                        }
                    }
                }

                // A key is included only if its list is non-empty. For example, {"a":["x"],
                // "b":[]} gives {"a"}.
                Set<String> bookingKeys = new HashSet<>();
                if (!isEmptyMap(as.appointment_booking)) {
                    for(Map.Entry<String, List<String>> entry : as.appointment_booking.entrySet()) {
                        if (!isEmptyCollection(entry.getValue())) {
                            bookingKeys.add(entry.getKey());
                        }
                    }
                }

                // The new set replaces both the field and settings.knownKeys, and
                // excludedLocationsChanged triggers onLocationsChanged with it.
                if (!equalStringCollections(this.selectedLocations, selectedLocations)) {
                    changed = true;
                    excludedLocationsChanged = true;
                    this.selectedLocations = selectedLocations;
                    settings.knownKeys = selectedLocations;
                }

                if (!equalStringCollections(this.bookingKeys, bookingKeys)) {
                    changed = true;
                    this.bookingKeys = bookingKeys;
                    settings.pendingKeys = bookingKeys;
                }

                if (!equalStrings(appSharingText, as.app_sharing)) {
                    changed = true;
                    appSharingText = as.app_sharing;
                    settings.shareText = as.app_sharing;
                }

                if (!equalStrings(gymChatPoi, as.default_gym_chat_poi)) {
                    changed = true;
                    gymChatPoi = as.default_gym_chat_poi;
                    settings.primaryTitle = as.default_gym_chat_poi;
                }

                // The URL is read before the menu-button updates but compared and stored only
                // after the legal texts.
                String introLogoLink = as.getIntroLogoUrl();
                if (updateMenuButton(as)) {
                    changed = true;
                }
                if (updateServiceUrl(as)) {
                    changed = true;
                }

                String imprint = null;
                String privacy = null;
                String contact = null;
                String terms = null;

                if (as.legal != null) {
                    imprint = as.legal.imprint;
                    privacy = as.legal.privacy;
                    contact = as.legal.contact;
                    terms = as.legal.terms_and_conditions;
                }
                // All four texts are replaced together if any one differs; a missing legal block
                // clears all of them.
                if (!equalStrings(imprint, imprintText) ||
                        !equalStrings(privacy, privacyText) ||
                        !equalStrings(contact, contactText) ||
                        !equalStrings(terms, termsText)) {

                    changed = true;
                    imprintText = imprint;
                    privacyText = privacy;
                    contactText = contact;
                    termsText = terms;

                    settings.legalText = imprint;
                    settings.privacyText = privacy;
                    settings.contactText = contact;
                    settings.supportText = terms;
                }

                // Compared with equalNonEmpty rather than equalStrings.
                if (!equalNonEmpty(settings.logoUrl, introLogoLink)) {
                    changed = true;
                    settings.logoUrl = introLogoLink;
                }

                // Called on every branded run; loadLogo itself returns early if a logo is already
                // present or no URL is set.
                loadLogo(c, listener);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }

        //did something change
        if (c != null && (changed || timelineChanged || headerChanged)) {
            //call statement async to back thread
            settings.asyncUpdate();
        }

        // Persistence above only happens with a context and a change, but the diff here compares
        // the current settings with the snapshot, so it also reflects in-memory changes that were
        // not persisted.
        if (listener != null) {
            //find out which values changed by comparing the previous data
            Map<String, Object> newVals = ReflectUtils.getNamedFieldValues(de.lorletec.core.db.model.FlexConfig.class, settings);
            // The changed field names are stored on the incoming object in its excludedLocations
            // field, and onRemoteConfigLoaded is called only when that collection is non-empty.
            as.excludedLocations = Equality.changedKeys(newVals, oldValues);
            //notify only if any value changed
            if (!isEmptyCollection(as.excludedLocations)) {
                listener.onRemoteConfigLoaded(as);
            }

            // Each callback matches its own flag; several can fire in one run.
            if (featuresChanged) {
                listener.onFeaturesChanged();
            }
            if (excludedLocationsChanged) {
                // Refers to the field, which the branded path has just replaced with the new set.
                listener.onLocationsChanged(selectedLocations);
            }
            if (colorChanged) {
                listener.onColorsChanged();
            }
            if (timelineChanged) {
                listener.onThemeChanged();
            }
            if (headerChanged) {
                listener.onHeaderChanged();
            }
            if (healthScoreChanged) {
                listener.onHealthScoreChanged();
            }
            if (guestPassOptionsChanged) {
                listener.onGuestPassChanged();
            }
        }

        // The ViewStyler is asked to re-apply the theme after every config that gets past the null
        // check, even when nothing changed.
        if (this.listener != null) {
            this.listener.applyTheme(this);
        }
    }

    private boolean applyTimelineSettings(TimelineConfig ct) {
        // Timelines are ignored in unbranded builds.
        if (!BooleanConstants.isBranded) {
            return false;
        }

        boolean ret = false;
        if (ct != null) {
            // Each flag is copied separately; ret becomes true when any one differs.
            if (ct.gymEnabled != settings.showFaq) {
                settings.showFaq = ct.gymEnabled;
                ret = true;
            }
            if (ct.gym_visible_all != settings.showTerms) {
                settings.showTerms = ct.gym_visible_all;
                ret = true;
            }


            if (ct.gym_chain_visible_all != settings.showLegal) {
                settings.showLegal = ct.gym_chain_visible_all;
                ret = true;
            }

            // The custom gym title is kept only while the gym timeline is enabled; disabling it
            // clears a stored title.
            if (settings.showFaq) {
                if (!Equality.equalStrings(settings.brandName, ct.getCustomGymTitle())) {
                    settings.brandName = ct.getCustomGymTitle();
                    ret = true;
                }
            } else {
                if (!isEmptyString(settings.brandName)) {
                    settings.brandName = null;
                    ret = true;
                }
            }

            if (ct.gymChainEnabled != settings.showSupport) {
                settings.showSupport = ct.gymChainEnabled;
                ret = true;
            }
            if (ct.fitness_nation != settings.showHelp) {
                settings.showHelp = ct.fitness_nation;
                ret = true;
            }

            // The chain title is stored in settings.shopUrl, kept only while the chain is enabled.
            // Returning true here is the same result ret would give.
            if (settings.showSupport) {
                if (!Equality.equalStrings(settings.shopUrl, ct.gymChainCustomTitle)) {
                    settings.shopUrl = ct.gymChainCustomTitle;
                    return true;
                }
            } else {
                if (!isEmptyString(settings.shopUrl)) {
                    settings.shopUrl = null;
                    return true;
                }
            }
        }
        return ret;
    }

    ///////////////////////////////////////////////////////////////////////
    // views

    public void setListener(ViewStyler listener) {
        // Replaces any previous styler; null disables the final applyTheme call in
        // applyRemoteConfig.
        this.listener = listener;
    }

    @Override
    public void tintTextViews(boolean text, boolean hint, View... views) {
        // Unbranded builds and empty input are ignored; only TextView instances are tinted.
        if (!isThemed() || isEmptyArray(views)) {
            return;
        }

        int primaryColor = getHighlightColor();
        ColorStateList tintList = getHighlightTint();
        // primaryAccent overrides the highlight with black for both the text color and the list.
        if (BooleanConstants.primaryAccent) {
            primaryColor = Color.BLACK;
            tintList = ColorStateList.valueOf(Color.BLACK);
        }

        for (View view : views) {
            if (view instanceof TextView) {
                TextView tv = (TextView) view;
                if (text) {
                    ViewTints.setTextTint(primaryColor, tintList, tv);
                }
                if (hint) {
                    ViewTints.setHintTint(tintList, tv);
                }
            }
        }
    }

    public boolean isOwnServiceUrlSet() {
        return isOwnServiceUrl;
    }

    public String getServiceUrl() {
        return serviceUrl;
    }

    public String getMenuTitle() {
        return menuTitle;
    }

    public String getMenuUrl() {
        return menuUrl;
    }

    public int getBaseColor() {
        return baseColor;
    }

    /**
     * Callback which is triggered for remote-config and theme
     *
     */
    public interface ThemeCallback {

        default void onThemeChanged() {}

        /**
         * some settings values changed
         */
        default void onRemoteConfigLoaded(ApplicationSettings as) {}

        /**
         * logo was stored
         */
        default void onLogoSaved() {}

        default void onFeaturesChanged() {}

        default void onLocationsChanged(Set<String> selectedLocations) {}

        default void onColorsChanged() {}

        default void onHeaderChanged() {}

        default void onHealthScoreChanged() {}

        /**
         * applyRemoteConfig ignores this return value.
         */
        default boolean onGuestPassChanged() { return false; }
    }
}
