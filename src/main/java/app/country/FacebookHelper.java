package app.country;

import android.content.Intent;

import social.CrashShieldFlags;
import social.LoginCallbacks;

public class FacebookHelper {
    /**
     * Does nothing while the flag is off.
     */
    public static void logOut() {
        if (CrashShieldFlags.isEnabled()) {
            com.facebook.login.z_2.d().e();
        }
    }

    /**
     * Returns null while the flag is off. onActivityResult accepts that null.
     */
    public static LoginCallbacks getCallbackManager() {
        if (!CrashShieldFlags.isEnabled()) {
            return null;
        }
        return LoginCallbacks.Factory.create();
    }

    public static void onActivityResult(LoginCallbacks callbackManager, int requestCode, int resultCode, Intent intent) {
        if (callbackManager != null && CrashShieldFlags.isEnabled()) {
            callbackManager.onActivityResult(requestCode, resultCode, intent);
        }
    }
}
