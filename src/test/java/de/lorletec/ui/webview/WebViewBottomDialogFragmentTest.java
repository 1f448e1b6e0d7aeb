package de.lorletec.ui.webview;

import static de.lorletec.MemberSession.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Method;

import app.util2.WebEventBridge;

import de.aiFitness.R;
import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.auth.RegisterActivity;

/**
 * The phone login web page opens in a bottom sheet from the sign-in screen; the sign-in it hands back through
 * its script bridge takes the member home.
 */
public class WebViewBottomDialogFragmentTest extends MemberTestBase {

    @Test
    public void signInHandedBackByThePageOpensHome() throws Exception {
        String member = MemberSession.newMember();
        FragmentActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        settle(5);
        register.findViewById(R.id.login_phone).performClick();
        settle(5);
        Fragment select = register.getSupportFragmentManager().findFragmentById(R.id.root_view);
        WebView page = select.getChildFragmentManager().findFragmentByTag("WebViewBottomDialogFragment").requireView().findViewById(R.id.webview);
        assertNotNull(shadowOf(page).getLastLoadedUrl());

        // The page signs the member in with the phone and hands the sign-in over, as the web page's script does.
        Object bridge = shadowOf(page).getJavascriptInterface("ZFNMobile");
        Method toMobile = bridge.getClass().getMethod("toMobile", String.class, String.class);
        toMobile.invoke(bridge, "open-login", MemberSession.login(member));
        Intent main = null;
        for (int i = 0; i < 100 && main == null; i++) {
            settle(1);
            main = shadowOf(register).getNextStartedActivity();
        }
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    }

    /** A page of another site, reached by a link inside the sheet, cannot sign a member in through the bridge. */
    @Test
    public void linkedPageOfAnotherSiteCannotSignIn() throws Exception {
        String member = MemberSession.newMember();
        FragmentActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        settle(5);
        register.findViewById(R.id.login_phone).performClick();
        settle(5);
        Fragment select = register.getSupportFragmentManager().findFragmentById(R.id.root_view);
        WebView page = select.getChildFragmentManager().findFragmentByTag("WebViewBottomDialogFragment").requireView().findViewById(R.id.webview);
        shadowOf(page).getWebViewClient().onPageStarted(page, "http://other-site.example/offer", null);
        ((WebEventBridge) shadowOf(page).getJavascriptInterface("ZFNMobile")).toMobile("open-login", MemberSession.login(member));
        settle(30);
        for (Intent started; (started = shadowOf(register).getNextStartedActivity()) != null; ) {
            assertNotEquals(new ComponentName(register, MainActivity.class), started.getComponent());
        }
    }
}
