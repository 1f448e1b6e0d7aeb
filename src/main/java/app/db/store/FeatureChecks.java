package app.db.store;

import app.nav.AuthDataStore;
import app.nav.PreferenceStore;
import app.eventindex.BooleanConstants;
import app.callback.Preferences;
import app.callback.UserSettings2;

public class FeatureChecks {


    /**
     * @return <code>true</code> - if the version is API 28 (Android 9 - Pie) or newer
     */
    public static boolean isAndroidPieOrLater() {
        return android.os.Build.VERSION.SDK_INT >= 28;
    }

    /**
     * @return <code>true</code> - if Health Connect can run here (Android 9 - Pie or newer)
     */
    public static boolean isHealthConnectAvailable() {
        return isAndroidPieOrLater();
    }


    /**
     * The build flag is checked first, so the other checks are skipped in builds without Fenbevia
     * support.
     */
    public static boolean isFenbeviaEnabled(Preferences preferenceStore, UserSettings2 project, AuthDataStore session) {
        return BooleanConstants.fenbeviaSupported
                && project.getAppConfig().enableFenbevia()
                && preferenceStore.contains("FENBEVIA_ENABLED")
                && session.isFenbeviaLoggedIn();
    }

    /**
     * Is booking supported for the current project and poi
     *
     * @return <code>true</code> if booking is possible
     */
    public static boolean isBookingEnabled(UserSettings2 project, PreferenceStore preferences, AuthDataStore session) {
        // && binds tighter than ||: eSolution booking needs a connected project, while the other
        // two sources are enough on their own.
        return project.isDirty() && project.getAppConfig().enableEsolutionBooking()
                || project.getAppConfig().isBookingAllowed()
                || isFenbeviaEnabled(preferences, project, session);
    }
}
