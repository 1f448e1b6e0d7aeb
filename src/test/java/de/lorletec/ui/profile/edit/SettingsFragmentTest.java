/*
 * Gives a new member a birthdate and gender through the API, opens the basic settings in the
 * account hub, checks the username label, appends "x" to the name and saves. A login with the new
 * name must then succeed and return that username.
 */
package de.lorletec.ui.profile.edit;

import static de.lorletec.MemberSession.settle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.Config;

import app.health.ProfileField;
import de.aiFitness.R;
import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;
import de.lorletec.ui.profile.edit.main.EditProfileActivity;

/** The member changes the username in the basic settings, and the stand-in holds the new name. */
@Config(qualifiers = "w400dp-h3000dp")
public class SettingsFragmentTest extends MemberTestBase {

    @Test
    public void usernameChangeIsSaved() throws Exception {
        String member = MemberSession.newMember();
        JsonObject stored = MemberSession.login(member, MemberSession.PASSWORD);
        // The token and profileId from the first login are used for a direct PATCH before any page
        // opens.
        MemberSession.call(stored.get("token").getAsString(), "PATCH", "api/profile/" + stored.get("profileId").getAsString(),
                "{\"birthdate\":\"1990-05-01T00:00:00.000Z\",\"settings\":{\"gender\":\"f\"}}");
        EditProfileActivity hub = MemberSession.accountHub(member);
        View username = ChangePasswordFragmentTest.row(ChangePasswordFragmentTest.open(hub, R.string.settings), ProfileField.username);
        // The field is labelled by its word, marked as required.
        assertEquals("Username *", ((TextView) username.findViewById(R.id.label)).getText().toString());
        ((EditText) username.findViewById(R.id.value_editable)).setText(member + "x");
        shadowOf(hub).clickMenuItem(R.id.done);
        settle(20);
        // Only the new name is used to log in. A successful login under it shows that the server
        // renamed the account.
        JsonObject signIn = MemberSession.login(member + "x", MemberSession.PASSWORD);
        assertEquals(member + "x", signIn.getAsJsonObject("profile").get("username").getAsString());
    }
}
