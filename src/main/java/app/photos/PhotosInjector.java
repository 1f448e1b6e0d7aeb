/*
 * Static setters that fill five collaborator fields of a BasePhotosFragment by direct writes:
 * theme, image loader, session store, date formatter and user settings. onCreate can read
 * imageLoader, the options menu reads sessionManager, and the upload dialog uses themeManager.
 * These setters therefore need to run before those lifecycle calls.
 */
package app.photos;

import app.country.ThemeManager;
import app.callback.UserSettings2;
import app.nav.PreferenceStore;
import app.feed.DateFormatter;
import images.GlideUtils;

public final class PhotosInjector {
    public static void injectThemeManager(BasePhotosFragment target, ThemeManager value) {
        target.themeManager = value;
    }

    public static void injectImageLoader(BasePhotosFragment target, GlideUtils value) {
        target.imageLoader = value;
    }

    public static void injectSessionManager(BasePhotosFragment target, PreferenceStore value) {
        target.sessionManager = value;
    }

    public static void injectProfileSettings(BasePhotosFragment target, DateFormatter value) {
        target.profileSettings = value;
    }

    public static void injectUserApi(BasePhotosFragment target, UserSettings2 value) {
        target.userApi = value;
    }
}
