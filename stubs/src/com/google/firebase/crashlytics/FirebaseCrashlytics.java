// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics, not served here): a crash
// reporting service is not rebuilt; while collection is enabled, messages and exceptions go to the device log.
// Only the members the app calls.
package com.google.firebase.crashlytics;

import android.util.Log;

public final class FirebaseCrashlytics {
    private static final String TAG = "Crashlytics";
    private static FirebaseCrashlytics instance;
    private boolean enabled;
    private String userId;

    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) instance = new FirebaseCrashlytics();
        return instance;
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void log(String message) {
        if (enabled) Log.w(TAG, message);
    }

    public void recordException(Throwable throwable) {
        if (enabled) Log.e(TAG, "non-fatal" + (userId != null ? " user=" + userId : ""), throwable);
    }

    public void setUserId(String identifier) {
        userId = identifier;
    }
}
