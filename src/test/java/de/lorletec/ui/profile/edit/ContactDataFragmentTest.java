/*
 * Opens the contact data page directly through the hub command, types a new phone number into its
 * phone row and saves with done. It reads the member's profile from the server and expects the
 * number, as typed, under the address object rather than at the top level.
 */
package de.lorletec.ui.profile.edit;

import static de.lorletec.MemberSession.settle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import org.junit.Test;
import org.robolectric.annotation.Config;

import app.health.ProfileField;
import de.aiFitness.R;
import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;
import de.lorletec.ui.profile.edit.main.EditProfileActivity;

/** The member changes the phone number on the contact data page of the membership, and the profile holds it. */
@Config(qualifiers = "w400dp-h3000dp")
public class ContactDataFragmentTest extends MemberTestBase {

    @Test
    public void changedPhoneIsSavedInTheAddress() throws Exception {
        String member = MemberSession.newMember();
        EditProfileActivity hub = MemberSession.hubCommand(member, ProfileField.contact_data, false);
        ProfileEditBaseFragment page = (ProfileEditBaseFragment) hub.getSupportFragmentManager().findFragmentById(R.id.content);
        ((EditText) ChangePasswordFragmentTest.row(page, ProfileField.phone).findViewById(R.id.value_editable)).setText("030 1234567");
        shadowOf(hub).clickMenuItem(R.id.done);
        settle(20);
        // The profile is read by the id a fresh login returns, after the save has settled.
        String profileId = MemberSession.login(member, MemberSession.PASSWORD).get("profileId").getAsString();
        assertEquals("030 1234567", MemberSession.read(member, "api/profile/" + profileId).getAsJsonObject()
                .getAsJsonObject("address").get("phone").getAsString());
    }
}
