package de.lorletec.ui.auth;

import static de.lorletec.MemberSession.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowListPopupWindow;

import app.util2.WebEventBridge;
import de.aiFitness.R;
import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.auth.fragment.RegisterFragmentTest;

/**
 * After sign-up, home leads the member on to complete the profile (studio, address, country; the gender was
 * given at sign-up); the data is saved as the member's shop customer, and the payment card's web app follows; the page's own close leads home.
 */
public class CompleteProfileActivityTest extends MemberTestBase {

    @Test
    public void completedProfileIsSavedAsCustomer() throws Exception {
        String member = "signup" + System.nanoTime() % 1000000;
        FragmentActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        RegisterFragmentTest.openForm(register, member, member + "@example.org").requireView().findViewById(R.id.create).performClick();
        assertTrue(MemberSession.await(register::isFinishing));
        MainActivity home = Robolectric.buildActivity(MainActivity.class, shadowOf(register).getNextStartedActivity()).setup().get();
        settle(10);
        ((DialogFragment) home.getSupportFragmentManager().findFragmentByTag("CookiesSettingsFragment")).requireDialog().findViewById(R.id.allow).performClick();
        settle(10);
        // Home leads the member who just signed up on to the profile completion.
        Intent next = shadowOf(home).getNextStartedActivity();
        if (next.getComponent() == null) {
            next = shadowOf(home).getNextStartedActivity(); // after the system's question for notifications
        }
        assertEquals(CompleteProfileActivity.class.getName(), next.getComponent().getClassName());
        CompleteProfileActivity complete = Robolectric.buildActivity(CompleteProfileActivity.class, next).setup().get();
        settle(10);
        View form = ((DialogFragment) complete.getSupportFragmentManager().findFragmentByTag("CompleteProfileFragment")).requireView();
        // Each required field is named by what is stored from it, and marked; none reads "null *".
        assertEquals(complete.getString(R.string.studio) + " *", ((TextView) form.findViewById(R.id.label_14)).getHint().toString());
        assertEquals(complete.getString(R.string.street) + " *", ((TextView) form.findViewById(R.id.et_4)).getHint().toString());
        assertEquals(complete.getString(R.string.zip) + " *", ((TextView) form.findViewById(R.id.et_5)).getHint().toString());
        assertEquals(complete.getString(R.string.city) + " *", ((TextView) form.findViewById(R.id.et_1)).getHint().toString());
        assertEquals(complete.getString(R.string.country) + " *", ((TextView) form.findViewById(R.id.label_7)).getHint().toString());
        assertEquals(complete.getString(R.string.continue_text), ((TextView) form.findViewById(R.id.btn_primary)).getText().toString());
        assertNoNullHint(form);

        form.findViewById(R.id.label_14).performClick();
        settle(1);
        MemberSession.pickStudio(complete, "Mitte");

        ((EditText) form.findViewById(R.id.et_4)).setText("Hauptstrasse 2");
        ((EditText) form.findViewById(R.id.et_5)).setText("10115");
        ((EditText) form.findViewById(R.id.et_1)).setText("Berlin");
        form.findViewById(R.id.label_7).performClick();
        settle(5);
        ListView countries = ShadowListPopupWindow.getLatestListPopupWindow().getListView();
        countries.performItemClick(countries.getAdapter().getView(0, null, countries), 0, 0);
        form.findViewById(R.id.chb_tou).performClick();
        form.findViewById(R.id.btn_primary).performClick();
        settle(20);
        // The saved profile leads on to the payment card's web app, an outside payment service that is not rebuilt here.
        View card = ((DialogFragment) complete.getSupportFragmentManager().findFragmentByTag("WebPageDialog")).requireView();
        assertEquals(complete.getString(R.string.add_credit_card), ((TextView) card.findViewById(R.id.tv_description)).getText().toString());
        assertEquals(complete.getString(R.string.continue_text), ((TextView) card.findViewById(R.id.btn_intro)).getText().toString());
        assertEquals(complete.getString(R.string.close), ((TextView) card.findViewById(R.id.btn_primary)).getText().toString());
        JsonObject session = MemberSession.login(member, RegisterFragmentTest.PASSWORD);
        JsonObject customer = MemberSession.call(session.get("token").getAsString(), "GET", "api/shop/customers?profile="
                + session.get("profileId").getAsString(), null).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("Berlin", customer.getAsJsonArray("billing_address").get(0).getAsJsonObject().get("city").getAsString());
        // The card page's own close ends the completion: the WebView hands it in on a thread of its own; the member reaches home.
        WebEventBridge page = (WebEventBridge) shadowOf((WebView) card.findViewById(R.id.webView)).getJavascriptInterface("ZFNMobile");
        Thread webViewThread = new Thread(() -> page.toMobile(WebEventBridge.CLOSE_IFRAME, null));
        webViewThread.start();
        webViewThread.join();
        MemberSession.await(() -> shadowOf(complete).peekNextStartedActivity() != null);
        Intent started = shadowOf(complete).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started == null ? null : started.getComponent().getClassName());
    }

    private static void assertNoNullHint(View view) {
        if (view instanceof TextView && ((TextView) view).getHint() != null) {
            assertFalse(((TextView) view).getHint().toString(), ((TextView) view).getHint().toString().startsWith("null"));
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            assertNoNullHint(((ViewGroup) view).getChildAt(i));
        }
    }
}
