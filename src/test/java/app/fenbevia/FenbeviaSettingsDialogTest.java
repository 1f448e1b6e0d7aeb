/*
 * Runs the partner-booking account form against live member accounts made by MemberSession.
 * openForm switches the partner login on in the profile hub, finds the dialog by its fragment tag
 * and types into its first two text fields. Each test then presses a button, waits with settle for
 * the reply, and checks both the dialog and the server's get-token answer for the member.
 */
package app.fenbevia;

import static de.lorletec.MemberSession.settle;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import app.health.ProfileField;
import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;
import de.lorletec.ui.profile.edit.main.EditProfileActivity;

/**
 * Switching the partner booking on opens its account form; a registered account is linked to the member, a
 * wrong password links nothing and leaves the form open for another try.
 */
public class FenbeviaSettingsDialogTest extends MemberTestBase {

    @Test
    public void registeredAccountIsLinked() throws Exception {
        // A new member has no partner account yet, so any token found afterwards was created by
        // this test.
        String member = MemberSession.newMember();
        AlertDialog dialog = openForm(member, member + "@partner.example", "partner12");
        // Pressing the neutral button on a login that is not yet registered must close the dialog
        // and leave the member with a partner token.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        settle(20);

        assertFalse(dialog.isShowing());
        assertNotNull(MemberSession.read(member, "api/fenbevia/account/get-token").getAsJsonObject().get("token"));
    }

    @Test
    public void wrongPasswordLeavesTheFormOpenAndLinksNothing() throws Exception {
        String owner = MemberSession.newMember();
        // The partner login is registered first under another member, with the password partner12,
        // so the next member's try with a different password fails.
        MemberSession.call(MemberSession.login(owner, MemberSession.PASSWORD).get("token").getAsString(), "POST",
                "api/fenbevia/account/register", "{\"login\":\"" + owner + "@partner.example\",\"password\":\"partner12\"}");
        String member = MemberSession.newMember();
        AlertDialog dialog = openForm(member, owner + "@partner.example", "wrong1234");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(20);

        // After the failure the form is still showing, and its positive button is enabled again
        // for another try.
        assertTrue(dialog.isShowing());
        assertTrue(dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());
        // get-token for the second member answers null, so nothing was linked.
        assertNull(MemberSession.call(MemberSession.login(member, MemberSession.PASSWORD).get("token").getAsString(), "GET",
                "api/fenbevia/account/get-token", null));
    }

    /** Switches the partner booking on in the account hub and fills its form. */
    private static AlertDialog openForm(String member, String login, String password) throws Exception {
        EditProfileActivity hub = MemberSession.hubCommand(member, ProfileField.fenbevia_login, true);
        // requireDialog throws if the fragment holds no dialog, so a form that did not open fails
        // here.
        AlertDialog dialog = (AlertDialog) ((DialogFragment) hub.getSupportFragmentManager().findFragmentByTag("FenbeviaSettingsDialog")).requireDialog();
        // Fields are taken in view-tree order, so this relies on the login field coming before the
        // password field in the dialog's layout.
        List<EditText> fields = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), fields);
        fields.get(0).setText(login);
        fields.get(1).setText(password);
        return dialog;
    }

    /**
     * Walks the tree depth first, adding a view before its children. The loop's instanceof test
     * stops it at once for views that are not ViewGroups.
     */
    private static void collect(View view, List<EditText> fields) {
        if (view instanceof EditText) {
            fields.add((EditText) view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), fields);
        }
    }
}
