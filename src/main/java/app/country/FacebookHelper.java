package app.country;

import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;

public class FacebookHelper {
    /**
     * Does nothing while the Facebook SDK is not initialised.
     */
    public static void logOut() {
        if (FacebookSdk.isInitialized()) {
            LoginManager.getInstance().logOut();
        }
    }

    /**
     * Returns null while the Facebook SDK is not initialised. onActivityResult accepts that null.
     */
    public static CallbackManager getCallbackManager() {
        if (!FacebookSdk.isInitialized()) {
            return null;
        }
        return CallbackManager.Factory.create();
    }

    public static void onActivityResult(CallbackManager callbackManager, int requestCode, int resultCode, Intent intent) {
        if (callbackManager != null && FacebookSdk.isInitialized()) {
            callbackManager.onActivityResult(requestCode, resultCode, intent);
        }
    }
}
