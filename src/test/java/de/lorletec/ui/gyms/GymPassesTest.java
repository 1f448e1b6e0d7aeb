package de.lorletec.ui.gyms;

import static de.lorletec.MemberSession.settle;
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

/** Job 107: a studio that sells them offers its guest pass, ten-card and online membership pages on its details. */
public class GymPassesTest extends MemberTestBase {
    public static final String STUDIO = "poi%3A%3Aaa5d6481-1a0c-46d7-bd55-947b0f714acf";

    @Test
    public void theStudiosPassesOpenTheirPurchasePages() throws Exception {
        MainActivity home = MemberSession.home(MemberSession.newMember(), "poi::aa5d6481-1a0c-46d7-bd55-947b0f714acf");
        TextView poi = home.findViewById(R.id.poi);
        ((Spanned) poi.getText()).getSpans(0, poi.length(), ClickableSpan.class)[0].onClick(poi);
        GymDetailsActivity gym = Robolectric.buildActivity(GymDetailsActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        settle(20);
        gym.findViewById(R.id.guestpass_bottom).performClick();
        settle(5);
        String guestPass = gym.getSupportFragmentManager().findFragmentByTag("WebViewBottomDialogFragment").requireArguments().getString("EXTRA_URL");
        assertTrue(guestPass.contains("/studio-android/" + STUDIO + "/form/guest-v2"));
        assertTrue(page(gym, gym.findViewById(R.id.tencards_bottom)).contains("/tencards-widget-android/" + STUDIO));
        assertTrue(page(gym, gym.findViewById(R.id.online_membership_bottom)).contains("/online-membership-widget-v3/" + STUDIO));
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
