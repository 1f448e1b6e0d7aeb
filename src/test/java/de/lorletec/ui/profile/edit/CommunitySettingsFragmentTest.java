package de.lorletec.ui.profile.edit;

import static de.lorletec.MemberSession.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.Config;

import app.health.ProfileField;
import de.aiFitness.R;
import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;
import de.lorletec.ui.profile.edit.main.EditProfileActivity;

/** The member turns on the search for a training partner and fills in the community data; the page shows
 * what was saved when reopened, also after a logout and a new sign-in, and a later save keeps the rest. */
@Config(qualifiers = "w400dp-h3000dp")
public class CommunitySettingsFragmentTest extends MemberTestBase {

    @Test
    public void partnerSearchIsSaved() throws Exception {
        String member = MemberSession.newMember();
        EditProfileActivity hub = MemberSession.accountHub(member);
        ProfileEditBaseFragment page = ChangePasswordFragmentTest.open(hub, R.string.community);
        ((ViewGroup) ChangePasswordFragmentTest.row(page, ProfileField.training_looking_for_partner)
                .findViewById(R.id.value_switch)).getChildAt(1).performClick();
        shadowOf(hub).clickMenuItem(R.id.done);
        settle(20);
        assertTrue(MemberSession.login(member, MemberSession.PASSWORD).getAsJsonObject("profile")
                .getAsJsonObject("settings").getAsJsonObject("workout").get("seekForTrainingPartner").getAsBoolean());
        type(hub, ProfileField.community_weight, "72.5");
        type(hub, ProfileField.community_nutrition, "vegan");
        page = ChangePasswordFragmentTest.open(hub, R.string.community);
        assertEquals("72.5", value(page, ProfileField.community_weight).getText().toString());
        assertEquals("vegan", value(page, ProfileField.community_nutrition).getText().toString());
        // after a logout and a new sign-in the page shows the saved data, and a save keeps what it leaves
        hub.findViewById(R.id.logout).performClick();
        settle(20);
        hub = MemberSession.accountHub(member);
        page = ChangePasswordFragmentTest.open(hub, R.string.community);
        assertEquals("72.5", value(page, ProfileField.community_weight).getText().toString());
        type(hub, ProfileField.community_height, "180");
        JsonObject data = MemberSession.read(member, "api/profile/" + MemberSession.profileId(member))
                .getAsJsonObject().getAsJsonObject("community_data");
        assertEquals(72.5, data.get("weight").getAsDouble(), 0);
        assertEquals("vegan", data.get("nutrition").getAsString());
    }

    /** Types the text into the field's row of the page as it is shown (open or opened now) and saves. */
    private static void type(EditProfileActivity hub, ProfileField field, String text) throws Exception {
        Object shown = hub.getSupportFragmentManager().findFragmentById(R.id.content);
        value(shown instanceof CommunitySettingsFragment ? (ProfileEditBaseFragment) shown
                : ChangePasswordFragmentTest.open(hub, R.string.community), field).setText(text);
        shadowOf(hub).clickMenuItem(R.id.done);
        settle(20);
    }

    private static EditText value(ProfileEditBaseFragment page, ProfileField field) {
        return ChangePasswordFragmentTest.row(page, field).findViewById(R.id.value_editable);
    }
}
