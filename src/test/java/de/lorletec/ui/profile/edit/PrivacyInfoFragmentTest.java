package de.lorletec.ui.profile.edit;

import static de.lorletec.MemberSession.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.health.ProfileField;
import de.aiFitness.R;
import de.lorletec.LorleTecApp;
import de.lorletec.MemberSession;
import de.lorletec.ui.profile.edit.main.EditProfileActivity;

/** Job 59: from the privacy settings the member reads the information about personal data, the activity log and the privacy policy. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LorleTecApp.class, qualifiers = "w400dp-h3000dp")
public class PrivacyInfoFragmentTest {

    @BeforeClass
    public static void pointAppAtBackend() throws Exception {
        MemberSession.backend();
    }

    @After
    public void endApp() throws ReflectiveOperationException {
        MemberSession.endApp();
    }

    @Test
    public void privacyPagesOpen() throws Exception {
        EditProfileActivity hub = MemberSession.accountHub(MemberSession.newMember());
        ProfileEditBaseFragment page = ChangePasswordFragmentTest.open(hub, R.string.privacy_policy_settings);
        ChangePasswordFragmentTest.row(page, ProfileField.privacy_info_about_personal_data).performClick();
        settle(3);
        assertTrue(hub.getSupportFragmentManager().findFragmentByTag(hub.getString(R.string.info_about_personal_data)) instanceof PrivacyInfoFragment);

        ChangePasswordFragmentTest.row(page, ProfileField.privacy_activity_log).performClick();
        settle(10);
        assertTrue(hub.getSupportFragmentManager().findFragmentByTag(hub.getString(R.string.activity_log)) instanceof ActivityLogFragment);

        ChangePasswordFragmentTest.row(page, ProfileField.privacy_policy).performClick();
        Intent policy = shadowOf(hub).getNextStartedActivity();
        assertEquals(hub.getString(R.string.privacy_policy2), policy.getStringExtra("EXTRA_TITLE"));
    }
}
