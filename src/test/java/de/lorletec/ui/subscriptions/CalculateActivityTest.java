/*
 * The home screen is opened, the Training tab is chosen, and the AI ad is tapped. The test then
 * polls up to 50 times for a started intent that has a component, skipping any started intent
 * without one. It starts CalculateActivity from that intent and checks for the billing connection
 * error toast and a disabled purchase button.
 */
package de.lorletec.ui.subscriptions;

import static de.lorletec.MemberSession.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import de.aiFitness.R;
import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.home.blocks.ShopBlock2Test;

/**
 * The Training tab's Cal-Culate block offers the AI nutritionist; without a subscription it opens the Google
 * Play purchase, and with no Play store to pay through the member stays unsubscribed.
 */
@Config(qualifiers = "w400dp-h3000dp")
public class CalculateActivityTest extends MemberTestBase {

    @Test
    public void purchaseWithoutPlayLeavesTheMemberUnsubscribed() throws Exception {
        MainActivity home = ShopBlock2Test.home();
        home.findViewById(R.id.button2).performClick();
        settle(10);
        home.findViewById(R.id.ai_ad_button).performClick();
        Intent purchase = null;
        for (int i = 0; i < 50 && (purchase == null || purchase.getComponent() == null); i++) {
            settle(1);
            purchase = shadowOf(home).getNextStartedActivity();
        }
        assertEquals(CalculateActivity.class.getName(), purchase.getComponent().getClassName());
        CalculateActivity calculate = Robolectric.buildActivity(CalculateActivity.class, purchase).setup().get();
        settle(10);
        // The toast must equal the resource formatted with the argument 3, so changing either that
        // argument or the string breaks this check.
        assertEquals(calculate.getString(R.string.billing_error_failed_connection, 3), ShadowToast.getTextOfLatestToast());
        assertFalse(calculate.findViewById(R.id.purchase).isEnabled());
    }
}
