/*
 * Fills in and submits the sign-in screen's registration dialog under Robolectric and checks each
 * way it can end. openForm is shared and public. It opens the dialog from create_account, types
 * names, username, mail and PASSWORD, ticks the terms, confirms the birth-date picker and picks
 * the first gender, then returns the form unsent. Each test then submits the form its own way: by
 * the create button, after a local password refusal and a server refusal, or from the keyboard
 * with the terms unticked. The outcome is read from the started activity, toasts or a backend
 * login.
 */
package de.lorletec.ui.auth.fragment;

import static de.lorletec.MemberSession.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowToast;

import de.aiFitness.R;
import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.auth.RegisterActivity;

/** A new account is made on the sign-in screen's registration form, and the new member reaches home. */
public class RegisterFragmentTest extends MemberTestBase {
    /**
     * Meets the form's password rule (a capital letter and digits). The lowercase variant in
     * rejectedAccountKeepsTheFormOpen is refused locally, and the terms test uses this value to
     * try a login.
     */
    public static final String PASSWORD = "Secret12";

    @Test
    public void newAccountSignsInToHome() throws Exception {
        FragmentActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // The username and mail are fixed rather than generated, so this account must not already
        // exist on the backend.
        DialogFragment form = openForm(register, "newcomer1", "newcomer1@example.org");
        form.requireView().findViewById(R.id.create).performClick();
        // Polls up to 100 settle rounds and stops early once the sign-in activity finishes, which
        // is when it has handed over to home.
        for (int i = 0; i < 100 && !register.isFinishing(); i++) {
            settle(1);
        }
        Intent main = shadowOf(register).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    }

    @Test
    public void rejectedAccountKeepsTheFormOpen() throws Exception {
        // newMember already holds this username, so submitting it again must come back as taken
        // from the server.
        String member = MemberSession.newMember();
        FragmentActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        DialogFragment form = openForm(register, member, "other@example.org");
        EditText password = form.requireView().findViewById(R.id.password);
        // "secret12" differs from PASSWORD only by its missing capital, which isolates the local
        // password check.
        password.setText("secret12");
        form.requireView().findViewById(R.id.create).performClick();
        settle(20);
        // A toast count of zero shows the refusal happened before any request, because a server
        // answer would have shown a toast.
        assertEquals("a password without a capital is refused before any request", 0, ShadowToast.shownToastCount());
        password.setText(PASSWORD);
        form.requireView().findViewById(R.id.create).performClick();
        settle(20);
        // The second submit carries a valid password, so the only remaining refusal is the taken
        // username.
        assertEquals(register.getString(R.string.error_user_taken), ShadowToast.getTextOfLatestToast());
        // The form must still be attached and its fields enabled, so the member can correct the
        // entry and resend.
        assertTrue(form.isAdded() && password.isEnabled());
    }

    @Test
    public void formWithoutAcceptedTermsIsNotSentFromTheKeyboard() throws Exception {
        FragmentActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        DialogFragment form = openForm(register, "termsless1", "termsless1@example.org");
        // openForm has already ticked tos_cb, so this second click unticks it.
        form.requireView().findViewById(R.id.tos_cb).performClick();
        ((EditText) form.requireView().findViewById(R.id.password)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        settle(20);
        assertEquals(register.getString(R.string.mandatory_fields_info), ShadowToast.getTextOfLatestToast());
        // A null login result confirms no account exists under this name afterwards.
        assertNull("no account is made before the terms are accepted", MemberSession.login("termsless1", PASSWORD));
    }

    /** Opens the registration form from the sign-in screen and fills it in, birth date and gender through their pickers. */
    public static DialogFragment openForm(FragmentActivity register, String username, String email) throws Exception {
        // Gives the freshly set-up sign-in screen time to finish before its button is tapped.
        settle(5);
        register.findViewById(R.id.create_account).performClick();
        settle(2);
        Fragment select = register.getSupportFragmentManager().findFragmentById(R.id.root_view);
        // The registration form is expected as a DialogFragment tagged RegisterFragment in the
        // root fragment's child manager, and the cast fails otherwise.
        DialogFragment form = (DialogFragment) select.getChildFragmentManager().findFragmentByTag("RegisterFragment");
        View v = form.requireView();
        ((EditText) v.findViewById(R.id.first_name)).setText("New");
        ((EditText) v.findViewById(R.id.last_name)).setText("Comer");
        ((EditText) v.findViewById(R.id.username)).setText(username);
        ((EditText) v.findViewById(R.id.email)).setText(email);
        ((EditText) v.findViewById(R.id.password)).setText(PASSWORD);
        // Ticks the terms. Callers that click tos_cb again untick them.
        v.findViewById(R.id.tos_cb).performClick();
        v.findViewById(R.id.birthdate).performClick();
        settle(2);
        // The birth-date picker opens as a child dialog of the form, and OK accepts whatever date
        // it preselects.
        DialogFragment picker = (DialogFragment) form.getChildFragmentManager().findFragmentByTag("SUBLIME_PICKER");
        MemberSession.button((ViewGroup) picker.requireView(), register.getString(android.R.string.ok)).performClick();
        v.findViewById(R.id.gender).performClick();
        settle(2);
        // The gender choices come up in a list popup, and the adapter's first row view is clicked
        // directly.
        ListView genders = (ListView) ShadowListPopupWindow.getLatestListPopupWindow().getListView();
        genders.getAdapter().getView(0, null, genders).performClick();
        // The form comes back filled but unsent, so each caller decides how to submit it.
        return form;
    }
}
