/*
 * Marks a new member as professional, opens the professional profile in the account hub, chooses
 * personal trainer as the type from a popup menu, types a contact email and saves. The saved
 * profile is then read back through the path that patchProfile returned, and the test checks
 * profession and profession_data.email.
 */
package de.lorletec.ui.profile.edit;

import static de.lorletec.MemberSession.settle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.PopupMenu;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPopupMenu;

import app.health.ProfileField;
import de.aiFitness.R;
import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;
import de.lorletec.ui.profile.edit.main.EditProfileActivity;

/** A trainer fills in the professional profile from the account hub, and the stand-in holds it. */
@Config(qualifiers = "w400dp-h3000dp")
public class ProfessionalSettingsFragmentTest extends MemberTestBase {

    @Test
    public void professionalContactIsSaved() throws Exception {
        String member = MemberSession.newMember();
        // Birthdate, gender and is_professional are patched in before the hub opens. The returned
        // string is later handed to read to get the saved profile.
        String profile = MemberSession.patchProfile(member, "{\"birthdate\":\"1990-05-01T00:00:00.000Z\",\"settings\":{\"gender\":\"m\"},\"is_professional\":true}");
        EditProfileActivity hub = MemberSession.accountHub(member);
        ProfileEditBaseFragment page = ChangePasswordFragmentTest.open(hub, R.string.professional_edit_profile);
        ChangePasswordFragmentTest.row(page, ProfileField.pro_type).performClick();
        // The type row opens a popup menu. The latest one is taken and its listener is called
        // directly with the item whose id is the personal_trainer string resource.
        PopupMenu types = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(types).getOnMenuItemClickListener().onMenuItemClick(types.getMenu().findItem(R.string.personal_trainer));
        settle(1);
        ((EditText) ChangePasswordFragmentTest.row(page, ProfileField.pro_email).findViewById(R.id.value_editable)).setText("coach@example.org");
        shadowOf(hub).clickMenuItem(R.id.done);
        settle(20);
        // The page shows the choice as a menu title, but the server stores it as the key
        // personal_trainer.
        JsonObject saved = MemberSession.read(member, profile).getAsJsonObject();
        assertEquals("personal_trainer", saved.get("profession").getAsString());
        assertEquals("coach@example.org", saved.getAsJsonObject("profession_data").get("email").getAsString());
    }
}
