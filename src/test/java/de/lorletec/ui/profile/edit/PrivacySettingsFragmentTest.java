/*
 * Walks the privacy page from start to finish for one new member. First the publish switch is
 * flipped and saved, and a fresh login must show hide_from_community as true. Then the page is
 * opened again, the delete_account row is tapped and the question is confirmed. After that the
 * toast must say the account was deleted, and logging in with the same password must return null.
 */
package de.lorletec.ui.profile.edit;

import static de.lorletec.MemberSession.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.view.ViewGroup;

import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowToast;

import org.junit.Test;
import org.robolectric.annotation.Config;

import app.health.ProfileField;
import de.aiFitness.R;
import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;
import de.lorletec.ui.intro.IntroActivity;
import de.lorletec.ui.profile.edit.main.EditProfileActivity;

/** The member hides the profile from the community, then deletes the account, which the stand-in no longer holds. */
@Config(qualifiers = "w400dp-h3000dp")
public class PrivacySettingsFragmentTest extends MemberTestBase {

    @Test
    public void privacySwitchIsSavedAndAccountDeleted() throws Exception {
        String member = MemberSession.newMember();
        EditProfileActivity hub = MemberSession.accountHub(member);
        ProfileEditBaseFragment page = ChangePasswordFragmentTest.open(hub, R.string.privacy_policy_settings);
        ((ViewGroup) ChangePasswordFragmentTest.row(page, ProfileField.privacy_allow_publish).findViewById(R.id.value_switch)).getChildAt(1).performClick();
        shadowOf(hub).clickMenuItem(R.id.done);
        settle(20);
        // A fresh login reads the profile as the server holds it, not as the page shows it.
        JsonObject profile = MemberSession.login(member, MemberSession.PASSWORD).getAsJsonObject("profile");
        assertTrue(profile.get("hide_from_community").getAsBoolean());

        // The logout that follows restarts the app by ending the process, unless there is no launcher to start.
        shadowOf(hub.getPackageManager()).removeActivity(new ComponentName(hub, IntroActivity.class));
        page = ChangePasswordFragmentTest.open(hub, R.string.privacy_policy_settings);
        ChangePasswordFragmentTest.row(page, ProfileField.delete_account).performClick();
        // confirm is called right after the click and before settle, to accept the question the
        // delete row raises.
        MemberSession.confirm();
        settle(20);
        assertEquals(hub.getString(R.string.account_deleted), ShadowToast.getTextOfLatestToast());
        // A null login is the proof that the account is gone on the server.
        assertNull(MemberSession.login(member, MemberSession.PASSWORD));
    }
}
