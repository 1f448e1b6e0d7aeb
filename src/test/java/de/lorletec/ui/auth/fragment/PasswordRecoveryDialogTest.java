/*
 * Drives the sign-in screen's password-reset dialog under Robolectric and checks the result
 * against the reset requests the backend has recorded. openRecovery builds the sign-in activity
 * and passes it to tapForgotPassword. That method fires the "forgot password" link and returns the
 * child fragment manager of the fragment in root_view, where every dialog is then looked up by
 * tag. The first test counts the reset requests for one address across the recovery dialog and two
 * passes through the initial-registration dialog, expecting 1, then 2, then 3. The second test
 * checks that an unknown address leaves the dialog open and usable.
 */
package de.lorletec.ui.auth.fragment;

import static de.lorletec.MemberSession.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import de.aiFitness.R;
import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;
import de.lorletec.ui.auth.RegisterActivity;

/** A member who forgot the password, or signs up for the first time, asks for a reset mail from the sign-in screen. */
public class PasswordRecoveryDialogTest extends MemberTestBase {

    @Test
    public void resetIsRequestedForTheMembersMail() throws Exception {
        // The new member's name is reused as the local part of the mail address throughout, so
        // each reset query below targets only this member.
        String member = MemberSession.newMember();
        FragmentManager dialogs = openRecovery();
        // The activity is kept now because the dialog fragment is gone after the reset, and the
        // loop and tapForgotPassword below still need the activity.
        FragmentActivity register = dialogs.findFragmentByTag("PasswordRecoveryDialog").requireActivity();
        ((EditText) dialogs.findFragmentByTag("PasswordRecoveryDialog").requireView().findViewById(R.id.recovery_email))
                .setText(member + "@example.org");
        dialogs.findFragmentByTag("PasswordRecoveryDialog").requireView().findViewById(R.id.recovery_reset).performClick();
        settle(20);
        // A null lookup by tag means the dialog has been dismissed, not merely hidden.
        assertNull("the dialog closes once the mail is requested", dialogs.findFragmentByTag("PasswordRecoveryDialog"));
        // The backend lists reset requests per address, so an array of size 1 means exactly one
        // mail was asked for so far.
        assertEquals(1, MemberSession.read(member, "api/passwordreset?email=" + member + "@example.org").getAsJsonArray().size());

        // The initial registration asks for the same mail through its own dialog, twice.
        for (int sent = 2; sent <= 3; sent++) {
            // The initial-registration dialog opens in the same child manager as the recovery
            // dialog, so the same dialogs reference finds it.
            register.findViewById(R.id.initial_registration).performClick();
            settle(2);
            Fragment initial = dialogs.findFragmentByTag("RegisterMagiclineFragment");
            assertNotNull("opened again, the initial registration stays for the next mail", initial);
            ((EditText) initial.requireView().findViewById(R.id.email)).setText(member + "@example.org");
            initial.requireView().findViewById(R.id.create).performClick();
            settle(20);
            assertNull(dialogs.findFragmentByTag("RegisterMagiclineFragment"));
            // Each pass adds one request, so the count read here is 2 after the first pass and 3
            // after the second.
            assertEquals(sent, MemberSession.read(member, "api/passwordreset?email=" + member + "@example.org").getAsJsonArray().size());
        }

        // Reopening after a dismissal must produce a fresh dialog under the same tag.
        tapForgotPassword(register);
        assertNotNull("opened again, the dialog stays for the next mail", dialogs.findFragmentByTag("PasswordRecoveryDialog"));
    }

    @Test
    public void unknownMailIsToldAndTheDialogStays() throws Exception {
        FragmentManager dialogs = openRecovery();
        ((EditText) dialogs.findFragmentByTag("PasswordRecoveryDialog").requireView().findViewById(R.id.recovery_email))
                .setText("nobody@example.org");
        dialogs.findFragmentByTag("PasswordRecoveryDialog").requireView().findViewById(R.id.recovery_reset).performClick();
        settle(20);
        // Only the presence of a toast is checked, not its text.
        assertNotNull(ShadowToast.getTextOfLatestToast());
        // An enabled reset button after the failure shows the dialog was neither closed nor left
        // locked, so the member can try another address.
        assertTrue(dialogs.findFragmentByTag("PasswordRecoveryDialog").requireView().findViewById(R.id.recovery_reset).isEnabled());
    }

    /** Taps the sign-in screen's "forgot password" text and returns the fragment manager holding the dialog. */
    private static FragmentManager openRecovery() throws Exception {
        FragmentActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        settle(5);
        return tapForgotPassword(register);
    }

    /**
     * Precondition: the forget_password text must carry at least one ClickableSpan, because index
     * 0 is taken without a check. Calling that span's onClick stands in for a tap on the linked
     * words.
     */
    private static FragmentManager tapForgotPassword(FragmentActivity register) throws Exception {
        TextView forgot = register.findViewById(R.id.forget_password);
        ((Spanned) forgot.getText()).getSpans(0, forgot.length(), ClickableSpan.class)[0].onClick(forgot);
        settle(2);
        // The recovery dialog is hosted by the fragment currently in root_view, not by the
        // activity's own fragment manager, so its child manager is returned.
        Fragment select = register.getSupportFragmentManager().findFragmentById(R.id.root_view);
        return select.getChildFragmentManager();
    }
}
