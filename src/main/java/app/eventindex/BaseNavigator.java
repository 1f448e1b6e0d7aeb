/*
 * Holds one static helper, inherited by AppNavigator, that opens the privacy policy page in the
 * in-app web view under a localized title.
 */
package app.eventindex;

import android.app.Activity;

import de.aiFitness.R;
import de.lorletec.ui.webview.WebViewActivity;

public class BaseNavigator {

    public static void showHcPrivacyPolicy(Activity activity) {
        WebViewActivity.start(activity, activity.getString(R.string.privacy_policy2),
                "https://www.gym-operator.example/en/datenschutz", null);
    }

}
