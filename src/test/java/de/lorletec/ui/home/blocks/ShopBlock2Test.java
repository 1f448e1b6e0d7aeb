/*
 * Drives two shop flows from a signed-in home. One opens the Shop tab, taps the Trinkflasche
 * product row, and checks that the web view in the content frame loaded an address containing the
 * product's path. The other opens a shop cart in WebViewActivity and calls the page's JavaScript
 * bridge the way a script on the page would, to start an EAN scan. It then returns a scanned code
 * as the scanner's result and expects the page to load the statistics URL. Both start from home(),
 * which is public and static so other tests can call it.
 */
package de.lorletec.ui.home.blocks;

import static de.lorletec.MemberSession.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import androidx.fragment.app.DialogFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import de.aiFitness.R;
import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.profile.edit.membership.MembershipFragmentTest;
import de.lorletec.ui.webview.WebViewActivity;

/**
 * The Shop tab lists the studio shop's products and a tapped product opens its shop page; on the web shop's
 * pages the scanner reads EAN codes and the scanned code opens its product lookup.
 */
@Config(qualifiers = "w400dp-h3000dp")
public class ShopBlock2Test extends MemberTestBase {
    /**
     * The product's URL-encoded path. It is only checked for containment, so any host or query
     * around it still passes.
     */
    private static final String PRODUCT = "shop/pro%3A%3Ac40e79de-4acd-4292-8e63-0b19860d689a";

    @Test
    public void productOpensItsShopPage() throws Exception {
        MainActivity home = home();
        // Opens the Shop tab; the settle gives the product list time to fill before a row is
        // looked up by its text.
        home.findViewById(R.id.button4).performClick();
        settle(20);
        MemberSession.row(home.findViewById(R.id.products_list), "Trinkflasche").performClick();
        settle(10);
        WebView page = home.getSupportFragmentManager().findFragmentById(R.id.content).requireView().findViewById(R.id.webview);
        assertTrue(shadowOf(page).getLastLoadedUrl().contains(PRODUCT));
    }

    @Test
    public void scannedEanOpensItsProductLookup() throws Exception {
        MainActivity home = home();
        WebViewActivity.openShopCart(home, "shc::1");
        // openShopCart only starts an activity from the home. Robolectric records the intent, and
        // building WebViewActivity from it runs the screen that intent would open.
        WebViewActivity shop = Robolectric.buildActivity(WebViewActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        settle(5);
        WebView page = shop.findViewById(R.id.webview);
        // The bridge object is fetched by the name it was registered under. Its toMobile method is
        // called through reflection, since only its signature is known here, with ean-scan-start
        // and a null second argument.
        Object bridge = shadowOf(page).getJavascriptInterface("ZFNMobile");
        bridge.getClass().getMethod("toMobile", String.class, String.class).invoke(bridge, "ean-scan-start", null);
        settle(2);
        Intent scan = shadowOf(shop).getNextStartedActivity();
        // 0 is the fallback when the extra is absent, so the assert also fails if the scanner
        // intent carries no mode.
        assertEquals(2, scan.getIntExtra("EXTRA_MODE", 0));
        // The code is handed back as the scanner's result. The whole loaded URL must then equal
        // the statistics URL built by the activity's own webUtils.
        shadowOf(shop).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("VISION_RESULT_CODE", "4006381333931"));
        settle(2);
        assertEquals(shop.webUtils.getStatisticsUrl(), shadowOf(page).getLastLoadedUrl());
    }

    /** A new member of the studio with the shop, at home with the cookie question answered. */
    public static MainActivity home() throws Exception {
        // member(null) creates the studio member, and signIn builds the intent MainActivity is
        // started with.
        String member = MembershipFragmentTest.member(null);
        MainActivity home = Robolectric.buildActivity(MainActivity.class, MemberSession.signIn(member, MemberSession.PASSWORD)).setup().get();
        // Gives the home time to show the cookie settings dialog, which is then found by its tag
        // and answered with allow.
        settle(10);
        ((DialogFragment) home.getSupportFragmentManager().findFragmentByTag("CookiesSettingsFragment"))
                .requireDialog().findViewById(R.id.allow).performClick();
        // Returns only after the answer has been processed, so callers begin from a home without
        // the dialog pending.
        settle(5);
        return home;
    }
}
