/*
 * Drives the contact-data page of the profile hub. A phone edit saved with the done menu item only
 * leaves a pending change, and the stored profile keeps the old number. After the test approves
 * that change through the API, the sync page writes it into the profile. The test then adds an
 * address line and a mobile number, has the view model send the contact-data command again, and
 * checks how the fresh page fills its fields. Last, it checks that a typed street survives a
 * rebind of the list.
 */
package app.profile.magicline;

import static de.lorletec.MemberSession.settle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.health.ProfileField;
import de.aiFitness.R;
import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;
import de.lorletec.ui.profile.edit.ChangePasswordFragmentTest;
import de.lorletec.ui.profile.edit.ProfileEditBaseFragment;
import de.lorletec.ui.profile.edit.main.EditProfileActivity;
import de.lorletec.ui.profile.edit.main.ProfileEditViewModel;
import de.lorletec.ui.profile.edit.membership.MembershipFragmentTest;

/**
 * A member of a studio run on the studio software changes the phone number, which waits for the studio's
 * approval; once the studio approved it, the sync page brings it into the profile, and the contact page shows it
 * with the rest of the address.
 */
@Config(qualifiers = "w400dp-h3000dp")
public class SyncFragmentTest extends MemberTestBase {

    @Test
    public void syncBringsTheApprovedChange() throws Exception {
        String member = MembershipFragmentTest.member(null);
        // patchProfile returns the profile path that phone reads later.
        String profile = MemberSession.patchProfile(member, "{\"address\":{\"phone\":\"030 1111111\"}}");
        EditProfileActivity hub = MemberSession.hubCommand(member, ProfileField.contact_data, false);
        ProfileEditBaseFragment page = (ProfileEditBaseFragment) hub.getSupportFragmentManager().findFragmentById(R.id.content);
        ((EditText) ChangePasswordFragmentTest.row(page, ProfileField.phone).findViewById(R.id.value_editable)).setText("030 2222222");
        // Saves through the done menu item, the same action a member taps.
        shadowOf(hub).clickMenuItem(R.id.done);
        settle(20);
        // The toast reports a pending change, and the stored phone must still be the old number.
        assertEquals(hub.getString(R.string.profile_changes_pending), ShadowToast.getTextOfLatestToast());
        assertEquals("030 1111111", phone(member, profile));

        String token = MemberSession.login(member, MemberSession.PASSWORD).get("token").getAsString();
        // the studio approves the waiting changes in its software
        for (JsonElement change : MemberSession.call(token, "GET", "api/profilechange?status=new&profile=" + MemberSession.profileId(member), null).getAsJsonArray()) {
            // Every change with status new for this profile is set to approved.
            MemberSession.call(token, "PATCH", "api/profilechange/" + change.getAsJsonObject().get("_id").getAsString(), "{\"status\":\"approved\"}");
        }
        // The sync entry is opened from the hub's main list first, then the button with the same
        // label is pressed on the page that opens.
        MemberSession.row(hub.findViewById(R.id.main_list), hub.getString(R.string.sync_profile_selfservice)).performClick();
        settle(10);
        MemberSession.button(MembershipFragmentTest.list(hub), hub.getString(R.string.sync_profile_selfservice)).performClick();
        settle(20);
        assertEquals(hub.getString(R.string.sync_finished_successfully), ShadowToast.getTextOfLatestToast());
        // Only after the sync does the stored phone carry the approved number.
        assertEquals("030 2222222", phone(member, profile));

        // reopened, the contact page shows the whole address that the studio holds, as a save would send it again
        MemberSession.patchProfile(member, "{\"address\":{\"address\":\"Karl-Theodor-Strasse - 3a\",\"mobile\":\"0170 1234567\"}}");
        // Sending the contact_data command through the hub's view model builds the contact page
        // again from the patched profile.
        new ViewModelProvider(hub).get(ProfileEditViewModel.class).sendCommand(ProfileField.contact_data, false, null);
        settle(10);
        // The fragment is looked up again, so the checks read the page now held in R.id.content.
        page = (ProfileEditBaseFragment) hub.getSupportFragmentManager().findFragmentById(R.id.content);
        // The single stored address line must come out split into separate street and house
        // fields.
        assertEquals("Karl-Theodor-Strasse", shown(page, ProfileField.street));
        assertEquals("3a", shown(page, ProfileField.house));
        assertEquals("0170 1234567", shown(page, ProfileField.mobile));
        assertEquals("030 2222222", shown(page, ProfileField.phone));

        // a street typed in stays when the rows are bound again
        ((EditText) ChangePasswordFragmentTest.row(page, ProfileField.street).findViewById(R.id.value_editable)).setText("Neue Strasse");
        ((RecyclerView) page.getView().findViewById(R.id.main_list)).getAdapter().notifyDataSetChanged();
        // After notifyDataSetChanged binds the rows again, the typed street must not be
        // overwritten by the stored one, and the house field keeps its loaded value.
        settle(5);
        assertEquals("Neue Strasse", shown(page, ProfileField.street));
        assertEquals("3a", shown(page, ProfileField.house));
    }

    /**
     * Reads the editable text of a field's row, which ChangePasswordFragmentTest.row finds on the
     * page.
     */
    private static String shown(ProfileEditBaseFragment page, ProfileField field) {
        return ((EditText) ChangePasswordFragmentTest.row(page, field).findViewById(R.id.value_editable)).getText().toString();
    }

    /**
     * Reads the phone from the backend's profile, not from the page, so it shows what the server
     * holds.
     */
    private static String phone(String member, String profile) throws Exception {
        return MemberSession.read(member, profile).getAsJsonObject().getAsJsonObject("address").get("phone").getAsString();
    }
}
