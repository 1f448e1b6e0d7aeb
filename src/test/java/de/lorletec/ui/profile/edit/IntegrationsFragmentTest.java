/*
 * Drives the integrations page of the account hub for a new member and checks both the server's
 * state and the page's switches. The Polar tests flip the switch and then work with the
 * WebViewDialogFragment it opens: one fetches the sign-in address the dialog was given, and the
 * other calls the dialog's JavaScript bridge from a page of another host. The Milon test flips its
 * switch twice against the token list. The training ID tests go through saveTrainingId, which
 * opens the page, compares the field with what is expected, types a new ID and taps done.
 */
package de.lorletec.ui.profile.edit;

import static de.lorletec.MemberSession.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.health.ProfileField;
import app.util2.WebEventBridge;
import de.aiFitness.R;
import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.profile.edit.main.EditProfileActivity;
import de.lorletec.view.SwitchOnOff;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * In the integrations the member switches Polar on; Polar Flow's sign-in page opens in the app, and once
 * the member has signed in there, the switch shows the account connected. Milon is switched on and off, and the
 * studio training ID is saved, shown again and changed.
 */
@Config(qualifiers = "w400dp-h3000dp")
public class IntegrationsFragmentTest extends MemberTestBase {

    @Test
    public void polarFlowIsConnectedThroughItsSignInPage() throws Exception {
        String member = MemberSession.newMember();
        EditProfileActivity hub = MemberSession.accountHub(member);
        // The page and its rows are reached through ChangePasswordFragmentTest's open and row
        // helpers. The switch is a ViewGroup, and the click goes to its child at index 1, as it
        // does for every switch in these tests.
        ProfileEditBaseFragment page = ChangePasswordFragmentTest.open(hub, R.string.integrations);
        ((ViewGroup) ChangePasswordFragmentTest.row(page, ProfileField.polar_integration).findViewById(R.id.value_switch))
                .getChildAt(1).performClick();
        settle(10);

        // The dialog is found by its tag, and its EXTRA_URL argument is the sign-in address it was
        // opened with.
        DialogFragment polar = (DialogFragment) hub.getSupportFragmentManager().findFragmentByTag("WebViewDialogFragment");
        String signIn = polar.requireArguments().getString("EXTRA_URL");
        // the member signs in on Polar Flow's page, which the browser opens
        new OkHttpClient().newCall(new Request.Builder().url(signIn).build()).execute().close();
        polar.dismiss();
        settle(10);

        // The server's Polar status must read connected, and after the dialog is dismissed and
        // settle has run, the page's switch must also be checked.
        assertEquals("connected", MemberSession.read(member, "api/polar/status").getAsJsonObject().get("status").getAsString());
        assertTrue(((SwitchOnOff) ChangePasswordFragmentTest.row(page, ProfileField.polar_integration)
                .findViewById(R.id.value_switch)).isChecked());
    }

    /** A page of another site, reached by a link inside the sign-in dialog, cannot sign a member in through the bridge. */
    @Test
    public void linkedPageOfAnotherSiteCannotSignIn() throws Exception {
        String member = MemberSession.newMember();
        EditProfileActivity hub = MemberSession.accountHub(member);
        ProfileEditBaseFragment page = ChangePasswordFragmentTest.open(hub, R.string.integrations);
        ((ViewGroup) ChangePasswordFragmentTest.row(page, ProfileField.polar_integration).findViewById(R.id.value_switch))
                .getChildAt(1).performClick();
        settle(10);
        WebView web = hub.getSupportFragmentManager().findFragmentByTag("WebViewDialogFragment").requireView().findViewById(R.id.webview);
        // onPageStarted is called by hand, so the dialog's client is told that a page of another
        // host has started loading, without any network request.
        shadowOf(web).getWebViewClient().onPageStarted(web, "http://other-site.example/offer", null);
        ((WebEventBridge) shadowOf(web).getJavascriptInterface("ZFNMobile")).toMobile("open-login", MemberSession.login(member));
        settle(30);
        // The loop drains every activity the hub started and fails if any of them is MainActivity.
        // An empty queue passes.
        for (Intent started; (started = shadowOf(hub).getNextStartedActivity()) != null; ) {
            assertNotEquals(new ComponentName(hub, MainActivity.class), started.getComponent());
        }
    }

    @Test
    public void milonIsConnectedAndDisconnected() throws Exception {
        String member = MemberSession.newMember();
        // The member joins a studio before the integrations page is opened.
        MemberSession.joinStudio(member);
        ProfileEditBaseFragment page = ChangePasswordFragmentTest.open(MemberSession.accountHub(member), R.string.integrations);
        // The first click must leave exactly one Milon token on the server and the switch checked.
        milonSwitch(page).getChildAt(1).performClick();
        settle(10);
        JsonArray tokens = MemberSession.read(member, "api/milon/token").getAsJsonArray();
        assertEquals(1, tokens.size());
        assertTrue(((SwitchOnOff) milonSwitch(page)).isChecked());

        // Clicking the same child again switches Milon off, and the token list must then be empty.
        milonSwitch(page).getChildAt(1).performClick();
        settle(10);
        assertEquals(0, MemberSession.read(member, "api/milon/token").getAsJsonArray().size());
        assertFalse(((SwitchOnOff) milonSwitch(page)).isChecked());
    }

    @Test
    public void trainingIdIsSavedAndChanged() throws Exception {
        String member = MemberSession.newMember();
        // The first save starts from an empty field. The second save expects the first ID to be
        // shown back before it types the new one.
        saveTrainingId(member, "", "123456");
        saveTrainingId(member, "123456", "654321");
        // After two saves only one workout access ID may exist, so the second save replaced the
        // first instead of adding another.
        JsonArray ids = MemberSession.read(member, "api/accessid/own?access_type=workout").getAsJsonArray();
        assertEquals(1, ids.size());
        assertEquals("654321", ids.get(0).getAsJsonObject().get("access_code").getAsString());
    }

    /** The training ID's save ends like any other: the page closes with the saved message. */
    @Test
    public void savingTheTrainingIdClosesThePage() throws Exception {
        // The page returned by the helper is checked after the save: it must no longer be added,
        // and the latest toast must be the saved message.
        ProfileEditBaseFragment page = saveTrainingId(MemberSession.newMember(), "", "123456");
        assertFalse(page.isAdded());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.your_changes_saved), ShadowToast.getTextOfLatestToast());
    }

    /** Opens the integrations, checks the training ID shown and saves another one. */
    private static ProfileEditBaseFragment saveTrainingId(String member, String shown, String typed) throws Exception {
        EditProfileActivity hub = MemberSession.accountHub(member);
        ProfileEditBaseFragment page = ChangePasswordFragmentTest.open(hub, R.string.integrations);
        // settle gives the page time to fill the field with the stored ID before the field is
        // compared with the expected value.
        settle(5);
        EditText id = ChangePasswordFragmentTest.row(page, ProfileField.training_workout_id).findViewById(R.id.value_editable);
        assertEquals(shown, id.getText().toString());
        id.setText(typed);
        // The toolbar's done item saves the page. The page is returned so that callers can check
        // whether it closed.
        shadowOf(hub).clickMenuItem(R.id.done);
        settle(20);
        return page;
    }

    /**
     * The switch is looked up afresh on each call, so the checks after a click read the row as it
     * is at that moment.
     */
    private static ViewGroup milonSwitch(ProfileEditBaseFragment page) {
        return ChangePasswordFragmentTest.row(page, ProfileField.milon_integration).findViewById(R.id.value_switch);
    }
}
