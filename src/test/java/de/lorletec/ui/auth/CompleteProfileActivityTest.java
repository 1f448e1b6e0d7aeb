package de.lorletec.ui.auth;

import static de.lorletec.MemberSession.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowListPopupWindow;

import de.aiFitness.R;
import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.auth.fragment.RegisterFragmentTest;

/**
 * Job 10: after sign-up, home leads the member on to complete the profile (studio, address, country; the gender was
 * given at sign-up); the data is saved as the member's shop customer, and the payment card's web app follows.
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
        // The empty studio field is named, and marked as required.
        assertEquals(complete.getString(R.string.studio) + " *", ((TextView) form.findViewById(R.id.label_14)).getHint().toString());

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
        assertNotNull(complete.getSupportFragmentManager().findFragmentByTag("WebPageDialog"));
        JsonObject session = MemberSession.login(member, RegisterFragmentTest.PASSWORD);
        JsonObject customer = MemberSession.call(session.get("token").getAsString(), "GET", "api/shop/customers?profile="
                + session.get("profileId").getAsString(), null).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("Berlin", customer.getAsJsonArray("billing_address").get(0).getAsJsonObject().get("city").getAsString());
    }
}
