package de.lorletec.ui.profile.edit;

import static de.lorletec.MemberSession.settle;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;

import org.junit.Test;
import org.robolectric.annotation.Config;

import app.health.ProfileField;
import de.aiFitness.R;
import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;
import de.lorletec.ui.profile.edit.main.EditProfileActivity;

/** Job 53: the member turns on the search for a training partner in the community settings; the profile keeps it. */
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
    }
}
