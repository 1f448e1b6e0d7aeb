// Stand-in for the Facebook SDK (sign-in and sharing), a sign-in service the app does not rebuild.
// The SDK is never initialised here: no Facebook login or share is offered, and the callers take
// their "not available" paths.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {

    public interface InitializeCallback {
        void onInitialized();
    }

    private FacebookSdk() {
    }

    public static boolean isInitialized() {
        return false;
    }

    /** Initialisation ends at once, still without a Facebook session. */
    public static void sdkInitialize(Context context, InitializeCallback callback) {
        if (callback != null) {
            callback.onInitialized();
        }
    }
}
