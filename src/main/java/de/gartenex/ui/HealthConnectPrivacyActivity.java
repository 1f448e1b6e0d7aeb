/*
 * Looks up a static showHcPrivacyPolicy(Activity) method by class and method name at runtime and
 * calls it with this activity. It then finishes at once, so it never shows a screen of its own.
 */
package de.gartenex.ui;

import android.app.Activity;
import android.os.Bundle;

import java.lang.reflect.Method;

import app.util2.ReflectUtils;

public class HealthConnectPrivacyActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Method showHcPolicy = ReflectUtils.getMethodByName("app.eventindex.BaseNavigator",
                "showHcPrivacyPolicy", Activity.class);
        if (showHcPolicy != null) {
            try {
                // The receiver is null because the method is invoked as static. Any failure is
                // only printed, and finish still runs.
                showHcPolicy.invoke(null, this);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        finish();
    }
}
