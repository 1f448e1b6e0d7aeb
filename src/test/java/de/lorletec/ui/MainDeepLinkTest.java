/*
 * Each push goes through FCMService.onMessageReceived as a deep_link message. The notification it
 * leaves is tapped by starting MainActivity with the intent saved in its contentIntent. Any cookie
 * consent is allowed, then the alert dialog is confirmed. open() returns the main screen so each
 * case can check the fragment or the activity that the link's target_type and target produced.
 */
package de.lorletec.ui;

import static de.lorletec.MemberSession.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import de.aiFitness.R;
import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;
import de.lorletec.core.notifications.FCMService;
import de.lorletec.ui.webview.WebViewActivity;

/** A deep link push, tapped and confirmed, opens its target once home shows. */
public class MainDeepLinkTest extends MemberTestBase {

    @Test
    public void deepLinkPushesOpenTheirTargets() throws Exception {
        MemberSession.signIn(MemberSession.newMember(), MemberSession.PASSWORD);
        // Notification permission is granted so the pushes can be shown and read back below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");

        // A news-category link hands its target on unchanged as the EXTRA_CATEGORY_ID argument of
        // the fragment shown.
        MainActivity home = open("news-category", "ncat::running", "Running");
        assertEquals("ncat::running", home.getCurrentFragment().requireArguments().getString("EXTRA_CATEGORY_ID"));

        home = open("shop-product", "pro::bottle", "Bottle");
        // The colons in the product id are percent-encoded as %3A in the product URL, which is why
        // the check looks for %3A%3A.
        assertTrue(home.getCurrentFragment().requireArguments().getString("TAG_URL").contains("/product/pro%3A%3Abottle"));
        // a product link without its product opens nothing: home stays
        assertEquals("HomeFragment", open("shop-product", "", "Bottle").getCurrentFragment().getTag());

        // An open-web-url link starts WebViewActivity instead of changing the fragment, carrying
        // the URL as key_url and the push title as KEY_TITLE.
        Intent page = shadowOf(open("open-web-url", "https://www.example.org/summer", "Summer party")).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://www.example.org/summer", page.getStringExtra("key_url"));
        assertEquals("Summer party", page.getStringExtra("KEY_TITLE"));
    }

    /** Receives a deep link push, opens the main screen from its tap and confirms its message. */
    private static MainActivity open(String type, String target, String title) throws Exception {
        Robolectric.setupService(FCMService.class).onMessageReceived(new RemoteMessage(Map.of("category", "deep_link",
                "target_type", type, "target", target, "topic_target_title", title, "message", "Have a look")));
        settle(5);
        // The last notification in the list is taken as the one from this push, since earlier
        // calls to open() leave their own notifications behind.
        List<Notification> shown = shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        MainActivity home = Robolectric.buildActivity(MainActivity.class,
                shadowOf(shown.get(shown.size() - 1).contentIntent).getSavedIntent()).setup().get();
        settle(5);
        // The consent dialog is looked up by tag and is not always present, so it is allowed only
        // when found, before the link's own dialog is confirmed.
        DialogFragment cookies = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("CookiesSettingsFragment");
        if (cookies != null) {
            cookies.requireDialog().findViewById(R.id.allow).performClick();
            settle(5);
        }
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(5);
        return home;
    }
}
