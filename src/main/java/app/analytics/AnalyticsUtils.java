/*
 * Static helpers over a TrackableScreen: the enabled and disabled checks return fixed answers
 * (true and false) for any screen, getScreenEvent returns null, and the name helpers read the
 * runtime class's simple name or delegate to getScreenName.
 */
package app.analytics;

import androidx.annotation.NonNull;

public final class AnalyticsUtils {

    public static boolean isTrackingEnabled(AnalyticsTracker.TrackableScreen screen) {
        return true;
    }

    public static boolean isTrackingDisabled(AnalyticsTracker.TrackableScreen screen) {
        return false;
    }

    @NonNull
    public static String getSimpleClassName(AnalyticsTracker.TrackableScreen screen) {
        return screen.getClass().getSimpleName();
    }

    @NonNull
    public static String getScreenNameOf(AnalyticsTracker.TrackableScreen screen) {
        return screen.getScreenName();
    }

    public static ScreenEvent getScreenEvent(AnalyticsTracker.TrackableScreen screen) {
        return null;
    }
}
