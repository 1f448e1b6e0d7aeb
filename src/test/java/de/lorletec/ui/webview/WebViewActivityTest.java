/*
 * Robolectric tests that drive WebViewActivity through the MemberSession helpers. Each test signs
 * a member in or builds one, starts the screen with a "key_url" extra, and lets pending work run
 * with settle. It then acts on the WebView's shadow, reading the last loaded URL or calling the
 * "ZFNMobile" JavaScript interface the way page script would, and checks which activities were
 * started. The pay-link test passes intents along by handing each started intent to the next
 * activity it builds, and carries results back with receiveResult.
 */
package de.lorletec.ui.webview;

import static de.lorletec.MemberSession.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import android.net.Uri;
import android.webkit.WebView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;

import app.util2.WebEventBridge;
import de.aiFitness.R;
import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;
import de.lorletec.ui.profile.edit.main.EditProfileActivity;
import de.tornevia.CustomTabMainActivity;
import de.tornevia.DeepLinkActivity;

/** Web pages in the app: the account hub's pages, and a pay link the page hands over, finished in a custom tab. */
@Config(qualifiers = "w400dp-h3000dp")
public class WebViewActivityTest extends MemberTestBase {

    @Test
    public void accountHubPageOpensInTheWebScreen() throws Exception {
        // accountHub gives the profile edit screen of a fresh member; the row whose label is the
        // accessibility string is the entry to the web page.
        EditProfileActivity hub = MemberSession.accountHub(MemberSession.newMember());
        MemberSession.row(hub.findViewById(R.id.main_list), hub.getString(R.string.accessibility)).performClick();
        // The click only records the start; building the activity from this exact intent runs the
        // web screen with the extras the hub put in.
        Intent page = shadowOf(hub).getNextStartedActivity();
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        settle(5);
        // The screen's title comes from the "KEY_TITLE" extra, which the hub fills with the row's
        // own label.
        assertEquals(hub.getString(R.string.accessibility), page.getStringExtra("KEY_TITLE"));
        // The WebView loads exactly the URL the hub passed, with no rewriting.
        assertEquals(page.getStringExtra("key_url"), shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void payLinkFinishedInACustomTabLoadsItsResultPage() throws Exception {
        MemberSession.signIn(MemberSession.newMember(), MemberSession.PASSWORD);
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                WebViewActivity.class).putExtra("key_url", "https://www.web-portal.example/shop")).setup().get();
        settle(5);
        WebView page = web.findViewById(R.id.webview);
        // The bridge is fetched as Object and called by reflection with an event name and a JSON
        // payload, the same shape the page's script passes to toMobile.
        Object bridge = shadowOf(page).getJavascriptInterface("ZFNMobile");
        bridge.getClass().getMethod("toMobile", String.class, String.class)
                .invoke(bridge, "open-pay-link", "{\"link\":\"https://pay.example/checkout?order=7\"}");
        settle(2);
        // The pay link does not open in the WebView; it starts the custom tab screen, whose intent
        // is captured here.
        Intent tab = shadowOf(web).getNextStartedActivity();
        ActivityController<CustomTabMainActivity> tabScreen = Robolectric.buildActivity(CustomTabMainActivity.class, tab).setup();
        // The link already has "?order=7", so the appended mobileBrowser parameter is joined with
        // "&".
        assertEquals("https://pay.example/checkout?order=7&mobileBrowser=com.example.app",
                shadowOf(tabScreen.get()).getNextStartedActivity().getDataString());
        // Pausing and stopping the tab screen stands for the browser covering it while the member
        // pays.
        tabScreen.pause().stop();

        // the payment page, done, sends the browser to the app's redirect link
        DeepLinkActivity redirect = Robolectric.buildActivity(DeepLinkActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("lftsqt://com.example.app/result?open=https://www.web-portal.example/shop/paid"))).setup().get();
        // The deep link screen forwards the redirect to a second CustomTabMainActivity instead of
        // handling it itself.
        Intent forward = shadowOf(redirect).getNextStartedActivity();
        Robolectric.buildActivity(CustomTabMainActivity.class, forward).setup();
        // The forwarded screen reports RESULT_CANCELED back to the deep link screen.
        shadowOf(redirect).receiveResult(forward, Activity.RESULT_CANCELED, null);
        settle(1);
        // The first tab screen then receives the intent started next, which carries the redirect,
        // and sets its own result from it.
        tabScreen.newIntent(shadowOf(tabScreen.get()).getNextStartedActivity());
        // The web screen gets the tab screen's result code and data, as if the tab it started had
        // finished.
        shadowOf(web).receiveResult(tab, shadowOf(tabScreen.get()).getResultCode(), shadowOf(tabScreen.get()).getResultIntent());
        settle(2);
        // The WebView ends on the URL from the redirect's "open" parameter.
        assertEquals("https://www.web-portal.example/shop/paid", shadowOf(page).getLastLoadedUrl());
    }

    /** A page of another site, reached by a link, gets no pay link from the bridge. */
    @Test
    public void linkedPageOfAnotherSiteCannotUseTheBridge() throws Exception {
        MemberSession.signIn(MemberSession.newMember(), MemberSession.PASSWORD);
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                WebViewActivity.class).putExtra("key_url", "https://www.web-portal.example/shop")).setup().get();
        settle(5);
        WebView page = web.findViewById(R.id.webview);
        // onPageStarted reports a navigation to an http page of another host, so the bridge call
        // below comes from that page's origin.
        shadowOf(page).getWebViewClient().onPageStarted(page, "http://other-site.example/offer", null);
        ((WebEventBridge) shadowOf(page).getJavascriptInterface("ZFNMobile"))
                .toMobile("open-pay-link", "{\"link\":\"https://pay.example/checkout?order=7\"}");
        settle(2);
        // Nothing is started, so the pay link sent from the foreign page is dropped.
        assertNull(shadowOf(web).getNextStartedActivity());
    }

    /** Express checkout on a device that can verify no one is refused, not confirmed. */
    @Test
    public void expressCheckoutWithoutScreenLockIsRefused() throws Exception {
        MemberSession.signIn(MemberSession.newMember(), MemberSession.PASSWORD);
        ((ShadowBiometricManager) Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class)))
                .setCanAuthenticate(false);
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                WebViewActivity.class).putExtra("key_url", "https://www.web-portal.example/shop")).setup().get();
        settle(5);
        WebView page = web.findViewById(R.id.webview);
        ((WebEventBridge) shadowOf(page).getJavascriptInterface("ZFNMobile")).toMobile("check-face-id", "{\"type\":\"express-checkout\"}");
        settle(2);
        // The reply goes back to the page as a loaded URL, and that URL also serves as the
        // assertion's message when the check fails.
        assertTrue(shadowOf(page).getLastLoadedUrl(), shadowOf(page).getLastLoadedUrl().contains("\"status\":\"error\""));
    }

    /** A turned screen keeps its one web page, and one back press leaves it. */
    @Test
    public void turnedScreenKeepsItsPage() throws Exception {
        MemberSession.signIn(MemberSession.newMember(), MemberSession.PASSWORD);
        ActivityController<WebViewActivity> web = Robolectric.buildActivity(WebViewActivity.class, new Intent(
                RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("key_url", "https://www.web-portal.example/shop")).setup();
        settle(5);
        // recreate destroys the activity and builds it again, as a screen rotation does.
        web.recreate();
        settle(5);
        assertFalse(web.get().isFinishing());
        // Exactly one back stack entry shows the page fragment was restored rather than added a
        // second time.
        assertEquals(1, web.get().getSupportFragmentManager().getBackStackEntryCount());
        web.get().onBackPressed();
        // A single back press finishes the activity, so no second copy of the page is left beneath
        // it.
        assertTrue(web.get().isFinishing());
    }
}
