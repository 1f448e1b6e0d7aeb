/*
 * Opens the home for a new member and waits until a coach named Ailean is shown, then taps book on
 * the coaches list's first card. In the plans dialog it taps buy on the Ailean row. It then checks
 * that the payment dialog's web view loaded a page on the web portal host, and that the member's
 * profile has no professional subscription field. dialog() finds each dialog by searching the
 * child fragment managers of the activity's fragments, because both dialogs are held by a fragment
 * rather than by the activity's own manager.
 */
package de.lorletec.ui.home.blocks.ai;

import static de.lorletec.MemberSession.settle;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.annotation.Config;

import de.aiFitness.R;
import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;
import de.lorletec.ui.MainActivity;

/**
 * A member without AI coaching finds the coach on the home, picks one of the coach's plans and is shown
 * its payment page; nothing is bought until the payment is made.
 */
@Config(qualifiers = "w400dp-h3000dp")
public class AiComingSoonBlockTest extends MemberTestBase {

    @Test
    public void aCoachPlanOpensItsPaymentPage() throws Exception {
        String member = MemberSession.newMember();
        MainActivity home = MemberSession.home(member);
        // Waits on the shown text rather than a fixed settle, so the coach list has content before
        // its first child is used.
        MemberSession.await(() -> MemberSession.shown(home).contains("Ailean"));
        RecyclerView coaches = home.findViewById(R.id.coming_soon_list);
        // Takes the first child as the coach card, which relies on the list having already created
        // its rows.
        coaches.getChildAt(0).findViewById(R.id.book_now).performClick();
        settle(10);
        DialogFragment plans = (DialogFragment) dialog(home, "BuyProSubscriptionDialog");
        RecyclerView list = plans.requireDialog().findViewById(R.id.plans);
        // Measures and lays out the plans list at an exact 1000 by 2000, so it creates rows and
        // row() can find AI coach Ailean.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        MemberSession.row(list, "AI coach Ailean").findViewById(R.id.buy).performClick();
        settle(5);
        DialogFragment payment = (DialogFragment) dialog(home, "WebViewBottomDialogFragment");
        WebView page = payment.requireDialog().findViewById(R.id.webview);
        // Only the prefix of the loaded address is checked, so any page path on that host passes.
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith("https://www.web-portal.example"));
        // The field's absence shows that opening the payment page granted nothing.
        assertFalse(MemberSession.read(member, "api/profile/" + MemberSession.profileId(member)).getAsJsonObject()
                .has("has_professional_subscription_access"));
    }

    /**
     * Searches only fragments that are added. It returns the first tagged child found, or null
     * when none has the tag; a caller's cast then passes, and its requireDialog throws a
     * NullPointerException.
     */
    private static Fragment dialog(MainActivity home, String tag) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f.isAdded() && f.getChildFragmentManager().findFragmentByTag(tag) != null) {
                return f.getChildFragmentManager().findFragmentByTag(tag);
            }
        }
        return null;
    }
}
