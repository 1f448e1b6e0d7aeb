/*
 * Covers the e-mail and password forms reached from the settings page, and supplies helpers other
 * page tests share. open taps a hub menu row by its label and returns the new content fragment,
 * and row maps a field to its row through the page's data source. Each change is checked by
 * logging in with the new credentials over the API. The forms are driven by child index: the
 * e-mail form has its field at 0 and its button at 1; the password form has three fields at 0 to 2
 * and its button at 3.
 */
package de.lorletec.ui.profile.edit;

import static de.lorletec.MemberSession.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.health.ProfileField;
import de.aiFitness.R;
import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;
import de.lorletec.ui.base.ProgressHost;
import de.lorletec.ui.profile.edit.main.EditProfileActivity;

/**
 * From the basic settings the member changes the account's e-mail address or the password, and signs in with
 * the new one; a wrong old password or a repetition that differs changes nothing.
 */
@Config(qualifiers = "w400dp-h3000dp")
public class ChangePasswordFragmentTest extends MemberTestBase {

    @Test
    public void emailChangeIsSaved() throws Exception {
        String member = MemberSession.newMember();
        EditProfileActivity hub = MemberSession.accountHub(member);
        row(open(hub, R.string.settings), ProfileField.account_email).performClick();
        settle(5);
        RecyclerView form = hub.getSupportFragmentManager().findFragmentById(R.id.content).getView().findViewById(R.id.main_list);
        ((EditText) form.getChildAt(0).findViewById(R.id.value_editable)).setText(member + "@new.example.org");
        form.getChildAt(1).performClick();
        settle(20);
        // A successful login with the new address shows the change reached the server; the
        // password is unchanged.
        assertNotNull(MemberSession.login(member + "@new.example.org", MemberSession.PASSWORD));
    }

    /** An address another member holds is refused: the error is shown, with no success dialog and no progress left. */
    @Test
    public void takenEmailIsRefused() throws Exception {
        // The test relies on other's address being other + "@example.org", which is typed below as
        // the taken one.
        String other = MemberSession.newMember();
        String member = MemberSession.newMember();
        EditProfileActivity hub = MemberSession.accountHub(member);
        row(open(hub, R.string.settings), ProfileField.account_email).performClick();
        settle(5);
        ProfileEditBaseFragment page = (ProfileEditBaseFragment) hub.getSupportFragmentManager().findFragmentById(R.id.content);
        RecyclerView form = page.getView().findViewById(R.id.main_list);
        ((EditText) form.getChildAt(0).findViewById(R.id.value_editable)).setText(other + "@example.org");
        form.getChildAt(1).performClick();
        settle(20);
        assertNotNull(ShadowToast.getTextOfLatestToast());
        // A success dialog would be a child fragment of the page, so an empty child list shows
        // that none was added; the cast relies on the hub being a ProgressHost.
        assertTrue(page.getChildFragmentManager().getFragments().isEmpty());
        assertNotEquals(View.VISIBLE, ((ProgressHost) hub).getProgressBar().getVisibility());
    }

    @Test
    public void passwordChangeIsSaved() throws Exception {
        String member = MemberSession.newMember();
        EditProfileActivity hub = MemberSession.accountHub(member);
        row(open(hub, R.string.settings), ProfileField.account_password).performClick();
        settle(5);
        RecyclerView form = hub.getSupportFragmentManager().findFragmentById(R.id.content).getView().findViewById(R.id.main_list);
        // The two failing attempts are checked at once, without settling, so their toasts must
        // appear on the tap itself; only the last, valid attempt is settled.
        type(form, "wrong-one", "Changed123", "Changed123");
        assertEquals(hub.getString(R.string.invalid_password), ShadowToast.getTextOfLatestToast());
        type(form, MemberSession.PASSWORD, "Changed123", "Changed124");
        assertEquals(hub.getString(R.string.new_password_do_not_match), ShadowToast.getTextOfLatestToast());
        type(form, MemberSession.PASSWORD, "Changed123", "Changed123");
        settle(20);
        assertNotNull(MemberSession.login(member, "Changed123"));
        // login returns null for the old password once the change has been saved.
        assertNull(MemberSession.login(member, MemberSession.PASSWORD));
    }

    /** Types the old, new and repeated password into the form and taps its button. */
    private static void type(RecyclerView form, String... typed) {
        // Fills children from 0 in order, so callers pass exactly three values; a fourth would
        // land on the button row at 3.
        for (int i = 0; i < typed.length; i++) {
            ((EditText) form.getChildAt(i).findViewById(R.id.value_editable)).setText(typed[i]);
        }
        form.getChildAt(3).performClick();
    }

    /** Opens the page of the hub's menu row and returns the page shown. */
    public static ProfileEditBaseFragment open(EditProfileActivity hub, int label) throws InterruptedException {
        // The menu row is matched by its label text, so label must be a string the hub's main list
        // shows.
        MemberSession.row(hub.findViewById(R.id.main_list), hub.getString(label)).performClick();
        settle(5);
        return (ProfileEditBaseFragment) hub.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    /** The row of the page's field. */
    public static View row(ProfileEditBaseFragment page, ProfileField field) {
        RecyclerView list = page.getView().findViewById(R.id.main_list);
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // the field's row must be on screen; the tall screen qualifier on these test classes makes
        // room for it.
        return list.findViewHolderForAdapterPosition(page.dataSource.indexOfField(field)).itemView;
    }
}
