/*
 * Forwards log lines, exceptions and the user id to Firebase Crashlytics through static methods,
 * with no state of its own; the logging methods catch Crashlytics failures and report them locally
 * instead of throwing.
 */
package app.util2;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import logging.Logger2;

public class CrashLog {

    public static void enableCollection() {
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
    }

    /**
     * Only Log.ERROR gets the "E:" prefix; every other priority is tagged "W:", e.g. (ERROR,
     * "Net", "timeout") becomes "E:Net/timeout".
     */
    public static void logPriority(int priority, String tag, String message) {
        if (priority == Log.ERROR)
            logMessage("E:" + tag + "/" + message);
        else
            logMessage("W:" + tag + "/" + message);
    }

    public static void logMessage(String message) {
        try {
            FirebaseCrashlytics.getInstance().log(message);
            // Each call also records a new non-fatal exception, so every message produces its own
            // report carrying the log line.
            FirebaseCrashlytics.getInstance().recordException(new RuntimeException("Log exception"));
        }
        catch (Exception e) {
            Logger2.error(e);
        }
    }

    public static void logException(Throwable ex) {
        try {
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
        catch (Exception e) {
            Log.e("Crashlytics", "logException", e);
        }
    }

    public static void setUserIdentifier(String userId) {
        FirebaseCrashlytics.getInstance().setUserId(userId);
    }
}
