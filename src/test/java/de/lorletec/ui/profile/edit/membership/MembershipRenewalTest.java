package de.lorletec.ui.profile.edit.membership;

import static de.lorletec.MemberSession.settle;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import de.aiFitness.R;
import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;
import de.lorletec.ui.profile.edit.main.EditProfileActivity;
import de.lorletec.ui.webview.WebViewActivity;

/** The member of a membership outside the studio software renews it or pays its open fees on their web pages. */
@Config(qualifiers = "w400dp-h3000dp")
public class MembershipRenewalTest extends MemberTestBase {

    /** The member of an expired membership taps renew and gets the studio's online membership page. */
    @Test
    public void renewalOpensTheMembershipPage() throws Exception {
        String member = MembershipFragmentTest.memberOf(MemberSession.newMember(),
                "\"start_date\":\"2024-01-01T00:00:00.000Z\",\"expiration_date\":\"2025-01-01T00:00:00.000Z\"");
        EditProfileActivity hub = MembershipFragmentTest.open(member, R.string.membership_renew);
        assertTrue(page(hub).startsWith("https://www.web-portal.example/en/online-membership-widget-v3/fitness-club?os=android&token="));
    }

    /** The member of a cancelled membership with an open fee taps open fees and gets the page to pay it. */
    @Test
    public void openFeesOpenThePaymentPage() throws Exception {
        String member = MembershipFragmentTest.memberOf(MemberSession.newMember(),
                "\"start_date\":\"2026-01-01T00:00:00.000Z\",\"expiration_date\":\"2036-01-01T00:00:00.000Z\",\"cancellation_date\":\"2031-01-01T00:00:00.000Z\"");
        MemberSession.call(MemberSession.login(member, MemberSession.PASSWORD).get("token").getAsString(), "POST", "api/shop/order",
                "{\"type\":\"membership\",\"status\":\"payable\"}");
        EditProfileActivity hub = MembershipFragmentTest.open(member, R.string.open_fees);
        assertTrue(page(hub).startsWith("https://www.web-portal.example/en/customer-portal/membership-payable-history?os=android&token="));
    }

    /** The address of the web page that the hub opened last. */
    private static String page(EditProfileActivity hub) throws Exception {
        Intent intent = shadowOf(hub).getNextStartedActivity();
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        settle(5);
        WebView web = page.findViewById(R.id.webview);
        return shadowOf(web).getLastLoadedUrl();
    }
}
