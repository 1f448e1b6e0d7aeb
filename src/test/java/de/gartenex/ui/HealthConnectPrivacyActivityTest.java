/*
 * Checks that the Health Connect permissions-rationale intent, limited to the app's package,
 * resolves to HealthConnectPrivacyActivity. Starting the activity with that intent must start
 * WebViewActivity with the privacy policy URL and then finish.
 */
package de.gartenex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.robolectric.Robolectric;

import de.lorletec.MemberTestBase;
import de.lorletec.ui.webview.WebViewActivity;

/** Health Connect's "privacy policy" link opens the app's policy page in its web view and closes. */
public class HealthConnectPrivacyActivityTest extends MemberTestBase {
    @Test
    public void healthConnectsRationaleOpensThePrivacyPolicy() {
        // setPackage limits resolution to this app, so only its own manifest can answer the
        // action.
        Intent asked = new Intent("androidx.health.ACTION_SHOW_PERMISSIONS_RATIONALE")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Resolution goes through the app's manifest, so this fails if no intent filter for the
        // action points at the activity.
        assertEquals(HealthConnectPrivacyActivity.class.getName(), RuntimeEnvironment.getApplication()
                .getPackageManager().resolveActivity(asked, 0).activityInfo.name);
        HealthConnectPrivacyActivity page = Robolectric.buildActivity(HealthConnectPrivacyActivity.class, asked).setup().get();

        // The web view intent is the one started during setup; key_url is the extra that carries
        // WebViewActivity's page.
        Intent web = shadowOf(page).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://www.gym-operator.example/en/datenschutz", web.getStringExtra("key_url"));
        // The activity must already have finished after starting the web view, leaving only the
        // policy page open.
        assertTrue(page.isFinishing());
    }
}
