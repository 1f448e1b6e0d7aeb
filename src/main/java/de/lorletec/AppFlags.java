package de.lorletec;

import app.eventindex.BooleanConstants;

/**
 * Build flags read by the screens. Like the named flags in BooleanConstants, the modules of the
 * club network's own member app are on and the variants (project, compact or branded builds) are
 * off.
 */
public final class AppFlags {
    public static final Boolean PROJECT_MODE = BooleanConstants.flag02;
    public static final Boolean NO_PROJECT = BooleanConstants.flag02;
    public static final Boolean COMPACT_HOME = BooleanConstants.flag02;
    public static final Boolean STYLE_AUTH_BUTTONS = BooleanConstants.customBranding;
    public static final Boolean TRIAL_URL_FROM_CONFIGURATION = BooleanConstants.flag02;
    public static final Boolean SHOW_REGISTRATION_OPTIONS = BooleanConstants.flag01;
    public static final Boolean NEWS_CATEGORIES = BooleanConstants.categoriesEnabled;
    public static final Boolean CUSTOM_CATEGORY_TITLES = BooleanConstants.categoryTitlesEnabled;
    public static final Boolean FENBEVIA_SUPPORTED = BooleanConstants.fenbeviaSupported;

    private AppFlags() {
    }

    /**
     * The studio button on the home screen belongs to the studio's own app.
     */
    public static boolean isStudioButtonEnabled() {
        return BooleanConstants.isStudioLocation;
    }
}
