/*
 * Shows LinkAccountsDialogFragment on RegisterActivity with a Facebook token and the mail of an
 * existing member. The test enters that member's password, then waits for MainActivity to start.
 * It then reads the user record to check that the token was stored.
 */
package de.lorletec.ui.auth.fragment;

import static de.lorletec.MemberSession.settle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import de.aiFitness.R;
import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.auth.RegisterActivity;

/**
 * A member whose Facebook mail already has an account links the two with the account's password and is
 * signed in; the Facebook sign-in itself is a service stand-in, so its token is given here.
 */
public class LinkAccountsDialogFragmentTest extends MemberTestBase {

    @Test
    public void linkWithThePasswordSignsIn() throws Exception {
        String member = MemberSession.newMember();
        FragmentActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        settle(5);
        // The mail matches the member made above, so the dialog links to that account rather than
        // making a new one.
        LinkAccountsDialogFragment.show(register.getSupportFragmentManager(), "fb-token-1", "Member", member + "@example.org", "link-1");
        settle(2);
        Fragment dialog = register.getSupportFragmentManager().findFragmentByTag("TAG_LINK_FRAGMENT");
        ((EditText) dialog.requireView().findViewById(R.id.link_password)).setText(MemberSession.PASSWORD);
        dialog.requireView().findViewById(R.id.link_continue).performClick();
        Intent main = null;
        // Waits up to 100 settle rounds for the start; if none comes, main stays null and the
        // assertion below fails.
        for (int i = 0; i < 100 && main == null; i++) {
            settle(1);
            main = shadowOf(register).getNextStartedActivity();
        }
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The account's facebook_token equal to the dialog's token shows that the link was saved
        // on the server.
        assertEquals("fb-token-1", MemberSession.read(member, "api/user?username=" + member).getAsJsonArray().get(0)
                .getAsJsonObject().get("facebook_token").getAsString());
    }
}
