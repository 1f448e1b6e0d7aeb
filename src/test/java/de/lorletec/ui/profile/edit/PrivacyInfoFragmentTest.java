/*
 * Opens the privacy settings in the account hub and taps three rows in turn. The first two rows
 * add fragments, which are found by a tag equal to their title string, and the test checks their
 * types. The third row starts an activity, whose EXTRA_TITLE must equal the privacy policy title.
 * The activity log is given a longer settle than the information page before it is checked.
 */
package de.lorletec.ui.profile.edit;

import static de.lorletec.MemberSession.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.annotation.Config;

import app.health.ProfileField;
import de.aiFitness.R;
import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;
import de.lorletec.ui.profile.edit.main.EditProfileActivity;

/** From the privacy settings the member reads the information about personal data, the activity log and the privacy policy. */
@Config(qualifiers = "w400dp-h3000dp")
public class PrivacyInfoFragmentTest extends MemberTestBase {

    @Test
    public void privacyPagesOpen() throws Exception {
        EditProfileActivity hub = MemberSession.accountHub(MemberSession.newMember());
        ProfileEditBaseFragment page = ChangePasswordFragmentTest.open(hub, R.string.privacy_policy_settings);
        ChangePasswordFragmentTest.row(page, ProfileField.privacy_info_about_personal_data).performClick();
        settle(3);
        // The fragment's tag is the localized title string, so a change to that resource also
        // changes the lookup.
        assertTrue(hub.getSupportFragmentManager().findFragmentByTag(hub.getString(R.string.info_about_personal_data)) instanceof PrivacyInfoFragment);

        ChangePasswordFragmentTest.row(page, ProfileField.privacy_activity_log).performClick();
        settle(10);
        assertTrue(hub.getSupportFragmentManager().findFragmentByTag(hub.getString(R.string.activity_log)) instanceof ActivityLogFragment);

        ChangePasswordFragmentTest.row(page, ProfileField.privacy_policy).performClick();
        // No settle comes before this: the started activity is taken from the hub's queue right
        // after the click.
        Intent policy = shadowOf(hub).getNextStartedActivity();
        assertEquals(hub.getString(R.string.privacy_policy2), policy.getStringExtra("EXTRA_TITLE"));
    }
}
