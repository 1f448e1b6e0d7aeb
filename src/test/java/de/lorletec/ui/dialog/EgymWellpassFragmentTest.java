/*
 * Enters a code in the integration dialog on the account hub and saves it. The test then logs in
 * for the profile id and reads the profile back, expecting the code under wellpass_tan.
 */
package de.lorletec.ui.dialog;

import static de.lorletec.MemberSession.settle;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import org.junit.Test;

import app.health.ProfileField;
import de.aiFitness.R;
import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;
import de.lorletec.ui.profile.edit.main.EditProfileActivity;

/** The integrations' Wellpass row opens the code dialog on the account hub; the saved code is on the member's profile. */
public class EgymWellpassFragmentTest extends MemberTestBase {

    @Test
    public void enteredCodeIsSavedOnTheProfile() throws Exception {
        String member = MemberSession.newMember();
        // Opens the account hub for the member with this profile field's command.
        EditProfileActivity hub = MemberSession.hubCommand(member, ProfileField.egym_wellpass, false);
        View dialog = hub.getSupportFragmentManager().findFragmentByTag("EgymWellpassFragment").requireView();
        ((EditText) dialog.findViewById(R.id.egym_wellpass)).setText("WP-4711");
        dialog.findViewById(R.id.save).performClick();
        // Gives the save time to reach the backend before the profile is read.
        settle(20);
        // A fresh login supplies the profile id needed for the profile path.
        String profileId = MemberSession.login(member, MemberSession.PASSWORD).get("profileId").getAsString();
        assertEquals("WP-4711", MemberSession.read(member, "api/profile/" + profileId).getAsJsonObject().get("wellpass_tan").getAsString());
    }
}
