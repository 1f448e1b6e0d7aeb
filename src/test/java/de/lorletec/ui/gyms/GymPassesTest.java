package de.lorletec.ui.gyms;

import static de.lorletec.MemberSession.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import de.aiFitness.R;
import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;
import de.lorletec.ui.MainActivity;

/**
 * A studio that sells them offers its guest pass, ten-card and online membership pages on its details; one
 * that sells none offers none.
 */
public class GymPassesTest extends MemberTestBase {
    public static final String STUDIO = "poi%3A%3Aaa5d6481-1a0c-46d7-bd55-947b0f714acf";

    @Test
    public void theStudiosPassesOpenTheirPurchasePages() throws Exception {
        MainActivity home = MemberSession.home(MemberSession.newMember(), "poi::aa5d6481-1a0c-46d7-bd55-947b0f714acf");
        GymDetailsActivity gym = open(home);
        gym.findViewById(R.id.guestpass_bottom).performClick();
        settle(5);
        String guestPass = gym.getSupportFragmentManager().findFragmentByTag("WebViewBottomDialogFragment").requireArguments().getString("EXTRA_URL");
        assertTrue(guestPass.contains("/studio-android/" + STUDIO + "/form/guest-v2"));
        assertTrue(page(gym, gym.findViewById(R.id.tencards_bottom)).contains("/tencards-widget-android/" + STUDIO));
        assertTrue(page(gym, gym.findViewById(R.id.online_membership_bottom)).contains("/online-membership-widget-v3/" + STUDIO));

        // a studio that sells neither a ten-card nor an online membership offers neither
        GymDetailsActivity other = open(MemberSession.home(MemberSession.newMember(), MemberSession.STUDIO));
        assertEquals(View.GONE, other.findViewById(R.id.tencards_bottom).getVisibility());
        assertEquals(View.GONE, other.findViewById(R.id.online_membership_bottom).getVisibility());
    }

    /** Opens the details of the member's studio from home's studio link. */
    private static GymDetailsActivity open(MainActivity home) throws Exception {
        TextView poi = home.findViewById(R.id.poi);
        ((Spanned) poi.getText()).getSpans(0, poi.length(), ClickableSpan.class)[0].onClick(poi);
        GymDetailsActivity gym = Robolectric.buildActivity(GymDetailsActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        settle(20);
        return gym;
    }

    /** The address of the purchase page that the button opens in the host's web view screen. */
    public static String page(Activity host, View button) throws Exception {
        button.performClick();
        settle(5);
        Intent started;
        do {
            started = shadowOf(host).getNextStartedActivity();
        } while (started.getStringExtra("key_url") == null);
        return started.getStringExtra("key_url");
    }
}
