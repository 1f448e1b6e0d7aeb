/*
 * These tests feed QR payloads into WebViewActivity's scan flow as if the scanner activity had
 * returned them. Effects are checked either through the text of the resulting VisionResultDialog
 * or on the backend through the signed-in member's own API calls. Before each test, signIn builds
 * a fresh member for STUDIO and a web screen. scanCode injects a code, and scan also finds the
 * result dialog, reads one view's text and dismisses the dialog again.
 */
package app.vision;

import static de.lorletec.MemberSession.STUDIO;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.atomic.AtomicReference;

import checkin.result.VisionResultDialog;
import de.aiFitness.R;
import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;
import de.lorletec.SignedInMember;
import de.lorletec.ui.webview.WebViewActivity;

/** Studio QR codes scanned in the app (here from a web page's scan button) start their jobs. */
public class VisionManagerTest extends MemberTestBase {

    private SignedInMember member;
    private WebViewActivity screen;

    @Before
    public void signIn() throws Exception {
        member = new SignedInMember(STUDIO);
        member.startWorkManager();
        screen = Robolectric.buildActivity(WebViewActivity.class, new Intent(member.activity, WebViewActivity.class)
                .putExtra("key_url", "https://www.web-portal.example/shop")).setup().get();
    }

    @Test
    public void studioCodeChecksInAndTheNextScanChecksOut() throws Exception {
        // Counts are compared with the starting value, so check-ins left over from earlier runs do
        // not matter.
        int before = member.checkedIn(STUDIO);
        assertEquals(screen.getString(R.string.checked_in_success), scan("{\"poi_id\":\"" + STUDIO + "\"}"));
        assertEquals(before + 1, member.checkedIn(STUDIO));

        // The same studio code scanned a second time checks out, which brings the count back to
        // the starting value.
        assertEquals(screen.getString(R.string.checked_out_success), scan("{\"poi_id\":\"" + STUDIO + "\"}"));
        assertEquals(before, member.checkedIn(STUDIO));
    }

    @Test
    public void courseRoomCodeWithoutABookingIsRefused() throws Exception {
        // Uses the overload that reads the dialog's title view instead of its message.
        assertEquals("You have no course booked in this room today",
                scan("{\"room_id\":\"crm::2a9f6c3e-1d7b-4e58-b0a4-6f3c8e1d2b95\"}", R.id.title));
    }

    @Test
    public void solariumCodeWithoutATicketOffersToBuyOne() throws Exception {
        assertEquals(screen.getString(R.string.you_dont_have_access_buy_tickets),
                scan("{\"type\":\"solarium_access\",\"id\":\"fdv::5e1b7a93-2c4d-4f86-a0e9-3b6d1c8f7a20\"}"));
    }

    @Test
    public void productCodePutsTheProductIntoTheCartAndOpensIt() throws Exception {
        scanCode("{\"type\":\"pay_mobile\",\"id\":\"" + STUDIO + "\",\"product_id\":\"pro::8c2d5f41-7a3b-4e9c-b1d6-0f4e2a9c7b53\"}");
        AtomicReference<Intent> cart = new AtomicReference<>();
        // getNextStartedActivity consumes the intent, so compareAndSet keeps the first one found.
        // The lambda is true only on the poll that stores it, and if none arrives the later
        // cart.get() is null.
        MemberSession.await(() -> cart.compareAndSet(null, shadowOf(screen).getNextStartedActivity()) && cart.get() != null);
        String held = member.call("GET", "api/shop/cart/own", null);
        assertTrue(held.contains("pro::8c2d5f41-7a3b-4e9c-b1d6-0f4e2a9c7b53"));
        // The cart's data holds the URL of the page that was opened, which ties that page to this
        // cart.
        assertTrue(held.contains(cart.get().getStringExtra("key_url")));
    }

    @Test
    public void terminalCodeSignsTheMemberInThere() throws Exception {
        scanCode("{\"type\":\"qr-login\",\"token\":\"5f0c2e9a7b3d4c18\"}");
        AtomicReference<String> terminal = new AtomicReference<>("");
        // updateAndGet keeps the latest response on each poll, so the assertion afterwards reads
        // the body that satisfied the wait.
        MemberSession.await(() -> terminal.updateAndGet(old -> member.call("GET",
                "api/terminal/trm::6a4e2b8d-0c1f-4b37-9e5a-7d2c4f1b8e96", null)).contains(member.profileId));
        assertTrue(terminal.get().contains("\"profile\":\"" + member.profileId + "\""));
    }

    @Test
    public void couponLinkActivatesTheCouponForTheMember() throws Exception {
        scanCode("https://www.web-portal.example/coupon?coupon_id=cpn::3f9a1c6e-8b2d-4d70-a5e4-1c7b9f2d6e08");
        AtomicReference<String> coupon = new AtomicReference<>("");
        MemberSession.await(() -> coupon.updateAndGet(old -> member.call("GET",
                "api/coupon/cpn::3f9a1c6e-8b2d-4d70-a5e4-1c7b9f2d6e08", null)).contains("activated_by"));
        assertTrue(coupon.get().contains("\"activated_by\":\"" + member.profileId + "\""));
    }

    /** The scanner, opened from the page, hands back the code it read. */
    private void scanCode(String code) {
        // Starts the scanner activity. Its intent is then answered through receiveResult with
        // RESULT_OK and the code under VISION_RESULT_CODE.
        screen.startQrScan();
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("VISION_RESULT_CODE", code));
    }

    /** Scans the code and returns the message of the result dialog it leads to. */
    private String scan(String code) throws Exception {
        return scan(code, R.id.message);
    }

    /** Scans the code and returns the text of the result dialog's view it leads to. */
    private String scan(String code, int view) throws Exception {
        scanCode(code);
        AtomicReference<VisionResultDialog> dialog = new AtomicReference<>();
        MemberSession.await(() -> {
            // Each poll walks every fragment and keeps the last VisionResultDialog it finds, or
            // the earlier one if there is none.
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                dialog.set(f instanceof VisionResultDialog ? (VisionResultDialog) f : dialog.get());
            }
            return dialog.get() != null;
        });
        String shown = ((TextView) dialog.get().requireView().findViewById(view)).getText().toString();
        // Dismissing and idling removes the dialog before the next scan. Otherwise the second scan
        // in the check-in test would find the old dialog and read its text.
        dialog.get().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        return shown;
    }
}
