/*
 * Static setters that each assign one dependency to a package-private field of an
 * ImportSelectDataFragment.
 */
package app.importui;

import app.country.ThemeManager;

import app.nav.PreferenceStore;

public final class ImportSelectDataFragmentInjector {

    public static void setImportSession(final ImportSelectDataFragment instance,
            final ThemeManager value) {
        instance.importSession = value;
    }

    public static void setUserRepo(final ImportSelectDataFragment instance,
            final PreferenceStore value) {
        instance.userRepo = value;
    }
}
