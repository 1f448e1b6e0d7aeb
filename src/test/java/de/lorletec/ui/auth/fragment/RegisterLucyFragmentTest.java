/*
 * Walks the contract-based registration on the sign-in screen and then the web login that returns
 * to the app. After choosing a studio, the test fills mail, contract number and birth date,
 * accepts privacy and registers. Success is checked by the toast and by a profile query for the
 * entered address. The login button then opens a dialog with a WebView. Instead of rendering the
 * page, the test fetches the page's last URL over OkHttp with contract and birthday parameters,
 * pulls the redirect link out of the response and hands it to the WebView's client. It then waits
 * for MainActivity to start, builds it, accepts cookie consent and looks for the studio name on
 * screen.
 */
package de.lorletec.ui.auth.fragment;

import static de.lorletec.MemberSession.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.util2.TimeFormat;
import de.aiFitness.R;
import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.auth.RegisterActivity;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A member registers with the studio's contract data, then signs in through the studio's web login, which
 * sends the app back through its redirect link.
 */
public class RegisterLucyFragmentTest extends MemberTestBase {

    @Test
    public void contractRegistrationThenWebLoginOpensHome() throws Exception {
        FragmentActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        settle(5);
        // The lucy button opens the contract path, and the helper then chooses the studio by
        // "Mitte". The form's studio field must show the full name afterwards.
        register.findViewById(R.id.lucy).performClick();
        MemberSession.pickStudio(register, "Mitte");

        Fragment lucy = register.getSupportFragmentManager().findFragmentById(R.id.root_view);
        View form = lucy.requireView();
        assertEquals("Fitness Club Mitte", ((TextView) form.findViewById(R.id.studio)).getText().toString());
        // This first register click comes before any field is filled, and the test carries on
        // without checking its outcome.
        form.findViewById(R.id.register).performClick();
        ((EditText) form.findViewById(R.id.email)).setText("contract@example.org");
        ((EditText) form.findViewById(R.id.contract_number)).setText("C-1001");
        long now = SystemClock.uptimeMillis();
        // The birth-date field is opened with a synthetic ACTION_UP touch at (1,1), using the
        // current uptime as both down and event time, rather than a click.
        form.findViewById(R.id.birthdate).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        settle(2);
        DialogFragment picker = (DialogFragment) lucy.getChildFragmentManager().findFragmentByTag("SUBLIME_PICKER");
        MemberSession.button((ViewGroup) picker.requireView(), register.getString(android.R.string.ok)).performClick();
        form.findViewById(R.id.privacy).performClick();
        form.findViewById(R.id.register).performClick();
        settle(20);
        assertEquals(register.getString(R.string.registered_successfully), ShadowToast.getTextOfLatestToast());
        // the new member's profile carries the e-mail entered
        String token = MemberSession.login(MemberSession.newMember(), MemberSession.PASSWORD).get("token").getAsString();
        assertEquals(1, MemberSession.call(token, "GET", "api/profile?email=contract@example.org", null).getAsJsonArray().size());

        form.findViewById(R.id.login).performClick();
        settle(20);
        // The web-login dialog has no tag to look up, so it is taken as the last fragment in the
        // child manager.
        DialogFragment web = (DialogFragment) lucy.getChildFragmentManager().getFragments().get(lucy.getChildFragmentManager().getFragments().size() - 1);
        WebView page = web.requireView().findViewById(R.id.webview);
        // The member fills in the studio's login page, which sends the browser back to the app.
        Calendar birthday = Calendar.getInstance();
        // The birthday sent is ten years before now with the time of day cleared by
        // TimeFormat.clearHours, then written as an ISO date.
        birthday.add(Calendar.YEAR, -10);
        TimeFormat.clearHours(birthday);
        String login = shadowOf(page).getLastLoadedUrl() + "?contract=C-1001&birthday=" + TimeFormat.formatIsoDate(birthday.getTime());
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(login).build()).execute()) {
            // Captures everything after "url=" up to the next double quote. If find fails,
            // group(1) throws IllegalStateException.
            Matcher back = Pattern.compile("url=([^\"]+)\"").matcher(r.body().string());
            back.find();
            // Passing the extracted link to shouldOverrideUrlLoading stands in for the WebView
            // following the redirect back into the app.
            shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, back.group(1));
        }
        Intent main = null;
        // Polls up to 100 rounds for the next started activity. If none starts, main stays null
        // and the assertion below fails with a NullPointerException.
        for (int i = 0; i < 100 && main == null; i++) {
            settle(1);
            main = shadowOf(register).getNextStartedActivity();
        }
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        // Home opens signed in, with the picked studio.
        MainActivity home = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        settle(10);
        ((DialogFragment) home.getSupportFragmentManager().findFragmentByTag("CookiesSettingsFragment")).requireDialog().findViewById(R.id.allow).performClick();
        settle(10);
        String shown = MemberSession.shown(home);
        // The shown text doubles as the failure message, so a mismatch prints what was actually on
        // screen.
        assertTrue(shown, shown.contains("Fitness Club Mitte"));
    }
}
