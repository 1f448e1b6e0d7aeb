package de.lorletec.ui.intro;

import static de.lorletec.MemberSession.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.Robolectric;

import de.aiFitness.R;
import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.webview.WebViewActivity;

/**
 * Before registering, the intro's membership button opens the online membership page at the project's web
 * address, and its trial button the studio's trial page; the member that page signs up is handed back through its
 * script bridge and goes home.
 */
public class IntroTrialTrainingTest extends MemberTestBase {

    @Test
    public void trialPageSignsTheNewMemberIn() throws Exception {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        settle(30);
        intro.findViewById(R.id.online_membership).performClick();
        String membership = shadowOf(intro).getNextStartedActivity().getStringExtra("key_url");
        assertTrue(membership, membership.contains("/fitness-club?"));

        intro.findViewById(R.id.guest_pass).performClick();
        Intent trial = shadowOf(intro).getNextStartedActivity();
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, trial).setup().get();
        settle(5);
        WebView web = page.findViewById(R.id.webview);
        assertEquals("https://www.studio.example/probetraining", shadowOf(web).getLastLoadedUrl());

        // The page signs the trial member up and hands the sign-in over, as its script does.
        Object bridge = shadowOf(web).getJavascriptInterface("ZFNMobile");
        bridge.getClass().getMethod("toMobile", String.class, String.class).invoke(bridge, "open-login",
                MemberSession.login(MemberSession.newMember()));
        Intent main = null;
        for (int i = 0; i < 100 && main == null; i++) {
            settle(1);
            main = shadowOf(page).getNextStartedActivity();
        }
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    }
}
