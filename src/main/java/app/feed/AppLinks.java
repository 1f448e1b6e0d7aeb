package app.feed;

import android.app.Activity;
import android.content.res.Resources;

import de.aiFitness.R;

/**
 * Static utility class for app-level link resolution (web URL, iOS app ID).
 */
public class AppLinks {

    /** Returns the app's web URL from the activity's resources */
    public static String getWebUrl(Activity activity) {
        // Returns "" for a null activity, so callers can use isEmptyString on the result.
        if (activity == null) {
            return "";
        }
        return getWebUrlFromResources(activity.getResources());
    }

    /** Returns the app's web URL from resources */
    public static String getWebUrlFromResources(Resources res) {
        if (res == null) {
            return "";
        }
        return res.getString(R.string.web_url);
    }

    /** Returns the iOS app ID from the activity's resources */
    public static String getIosAppId(Activity activity) {
        if (activity == null) {
            return "";
        }
        // A null activity yields "", which buildStoreLinks treats as no iOS ID.
        return activity.getString(R.string.ios_app_id);
    }
}
