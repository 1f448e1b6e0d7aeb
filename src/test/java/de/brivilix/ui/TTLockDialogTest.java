/*
 * Registers a member, sets its studio through a profile PATCH, signs in, opens the web view and
 * answers its QR scan with a locker code for that studio. The test then polls until the
 * TTLockDialog fragment lists "Spind 12", picks it, and waits until the confirm button is enabled
 * and reads the unlock text before pressing it. It checks the dialog's done message and that the
 * backend now lists an active locker key with lock id 4711.
 */
package de.brivilix.ui;

import static de.lorletec.MemberSession.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import de.aiFitness.R;
import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;
import de.lorletec.ui.webview.WebViewActivity;

/** The studio's locker code opens the locker dialog; the member takes a free locker and unlocks it over Bluetooth. */
public class TTLockDialogTest extends MemberTestBase {
    private static final String STUDIO = "poi::0b7c41d2-58e4-4f3a-9c1e-2a6d8f0e5b17";

    @Test
    public void memberTakesAFreeLockerAndUnlocksIt() throws Exception {
        String member = MemberSession.newMember();
        JsonObject login = MemberSession.login(member, MemberSession.PASSWORD);
        String token = login.get("token").getAsString();
        // The studio is set over HTTP before the app signs in, so the profile the app fetches at
        // sign-in already names it.
        MemberSession.call(token, "PATCH", "api/profile/" + login.get("profileId").getAsString(), "{\"poi\":\"" + STUDIO + "\"}");
        MemberSession.signIn(member, MemberSession.PASSWORD);
        WebViewActivity screen = Robolectric.buildActivity(WebViewActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                WebViewActivity.class).putExtra("key_url", "https://www.web-portal.example/shop")).setup().get();
        // startQrScan starts a scanner activity; the test answers that intent with a
        // VISION_RESULT_CODE of type locker carrying the studio id.
        screen.startQrScan();
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("VISION_RESULT_CODE", "{\"type\":\"locker\",\"id\":\"" + STUDIO + "\"}"));

        View spind = null;
        // Each of up to 100 rounds advances the main looper 50 ms and then settles. spind stays
        // null until the dialog exists, has a view, and its list shows the row.
        for (int i = 0; i < 100 && spind == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            settle(1);
            TTLockDialog dialog = (TTLockDialog) screen.getSupportFragmentManager().findFragmentByTag("TTLockDialog");
            spind = dialog == null || dialog.getView() == null ? null : MemberSession.row(dialog.requireView().findViewById(R.id.itemList), "Spind 12");
        }
        View dialog = screen.getSupportFragmentManager().findFragmentByTag("TTLockDialog").requireView();
        spind.performClick();
        TextView button = dialog.findViewById(R.id.confirmButton);
        // Up to 100 settle rounds, until the button is both enabled and labelled with the unlock
        // string; both conditions must hold before the click.
        for (int i = 0; i < 100 && !(button.isEnabled() && screen.getString(R.string.unlock).contentEquals(button.getText())); i++) {
            settle(1);
        }
        button.performClick();
        settle(5);

        assertEquals(screen.getString(R.string.lock_action_done), ((TextView) dialog.findViewById(R.id.messageText)).getText().toString());
        // Reads the studio's active locker keys as the member and searches the raw JSON text for
        // lock_id "4711".
        assertTrue(MemberSession.call(token, "GET", "api/ttlock/" + STUDIO + "/locker_keys?is_active=true", null).toString()
                .contains("\"lock_id\":\"4711\""));
    }
}
