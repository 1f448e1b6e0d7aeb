package de.lorletec.ui.dialog;

import static de.lorletec.MemberSession.settle;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.nav.PreferenceStore;
import de.aiFitness.R;
import de.lorletec.LorleTecApp;
import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;
import de.lorletec.ui.MainActivity;

/** The main screen's first start asks for cookie consent; the choice is kept and sent to the profile. */
public class CookieSettingsDialogFragmentTest extends MemberTestBase {

    @Test
    public void refusalIsSentToTheProfileAndKept() throws Exception {
        String member = MemberSession.newMember();
        Intent main = MemberSession.signIn(member, MemberSession.PASSWORD);
        MainActivity home = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        settle(10);
        DialogFragment cookies = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("CookiesSettingsFragment");
        cookies.requireView().findViewById(R.id.dont_allow).performClick();
        // The profile update runs on the job queue's own thread; the home screen behind the dialog is not laid out here.
        JsonObject settings = null;
        for (int i = 0; i < 50 && settings == null; i++) {
            Thread.sleep(100);
            settings = MemberSession.read(member, "api/profile?username=" + member).getAsJsonArray().get(0).getAsJsonObject()
                    .getAsJsonObject("settings");
        }
        assertTrue(settings.get("ga_disabled").getAsBoolean());
        PreferenceStore prefs = ((LorleTecApp) home.getApplication()).getPreferences();
        assertTrue(prefs.hasCookiesEnabledSetting() && !prefs.isCookiesEnabled());
    }
}
