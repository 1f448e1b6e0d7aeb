/*
 * Checks under Robolectric that the launcher intent resolves to IntroActivity inside LorleTecApp,
 * and that the activity's injected web helper is filled after setup. It also checks that a forced
 * studio pick at sign-in starts SelectPoiActivity while the intro stays open. After each test
 * MemberSession.endApp runs, so state held across the app does not reach the next test.
 */
package de.lorletec.ui.intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import de.lorletec.LorleTecApp;
import de.lorletec.ui.profile.SelectPoiActivity;

/** The start: the launcher is IntroActivity, and it opens through LorleTecApp and the DI component. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LorleTecApp.class)
public class IntroActivityTest {

    /**
     * Runs after every test of this class; a ReflectiveOperationException it throws goes to JUnit
     * and fails that test's teardown.
     */
    @After
    public void endApp() throws ReflectiveOperationException {
        de.lorletec.MemberSession.endApp();
    }

    @Test
    public void launcherOpensThroughTheAppAndItsComponent() {
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof LorleTecApp);

        // An ACTION_MAIN intent with the LAUNCHER category, limited to this package, is the one a
        // home screen starts; resolving it shows which activity the manifest marks as launcher.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        assertEquals(IntroActivity.class.getName(),
                app.getPackageManager().resolveActivity(main, 0).activityInfo.name);

        IntroActivity activity = Robolectric.buildActivity(IntroActivity.class).setup().get();
        // A non-null value after setup shows that the activity's injected field was filled when it
        // was created through the app.
        assertNotNull(activity.webUtils.get());
    }

    /** A forced studio pick at sign-in: the intro stays to receive the picker's result, which leads on. */
    @Test
    public void aForcedStudioPickKeepsTheIntroForItsResult() {
        ((LorleTecApp) RuntimeEnvironment.getApplication()).getPreferences().setForceSelectPoiAtLogin();
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        assertEquals(SelectPoiActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        // isFinishing being false means the intro is kept so it can receive the picker's result.
        assertFalse(intro.isFinishing());
    }
}
