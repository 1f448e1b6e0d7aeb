package de.lorletec.ui.profile.edit;

import static de.lorletec.MemberSession.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;

import app.health.ProfileField;
import de.aiFitness.R;
import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;
import de.lorletec.ui.profile.edit.main.EditProfileActivity;
import de.lorletec.view.SwitchOnOff;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Job 96: in the integrations the member switches Polar on; Polar Flow's sign-in page opens in the app, and once
 * the member has signed in there, the switch shows the account connected.
 */
@Config(qualifiers = "w400dp-h3000dp")
public class IntegrationsFragmentTest extends MemberTestBase {

    @Test
    public void polarFlowIsConnectedThroughItsSignInPage() throws Exception {
        String member = MemberSession.newMember();
        EditProfileActivity hub = MemberSession.accountHub(member);
        ProfileEditBaseFragment page = ChangePasswordFragmentTest.open(hub, R.string.integrations);
        ((ViewGroup) ChangePasswordFragmentTest.row(page, ProfileField.polar_integration).findViewById(R.id.value_switch))
                .getChildAt(1).performClick();
        settle(10);

        DialogFragment polar = (DialogFragment) hub.getSupportFragmentManager().findFragmentByTag("WebViewDialogFragment");
        String signIn = polar.requireArguments().getString("EXTRA_URL");
        // the member signs in on Polar Flow's page, which the browser opens
        new OkHttpClient().newCall(new Request.Builder().url(signIn).build()).execute().close();
        polar.dismiss();
        settle(10);

        assertEquals("connected", MemberSession.read(member, "api/polar/status").getAsJsonObject().get("status").getAsString());
        assertTrue(((SwitchOnOff) ChangePasswordFragmentTest.row(page, ProfileField.polar_integration)
                .findViewById(R.id.value_switch)).isChecked());
    }
}
