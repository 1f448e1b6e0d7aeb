/*
 * Lets the injection code assign the fragment's package-private theme manager and session, which
 * onCreate and onViewReady read.
 */
package app.mibenix;

import app.callback.UserSettings2;
import app.country.ThemeManager;

public final class MibenixFragmentInjector {
    public static void setPermissions(MibenixFragment instance, ThemeManager permissions) {
        instance.permissions = permissions;
    }

    public static void setSession(MibenixFragment instance, UserSettings2 session) {
        instance.session = session;
    }
}
