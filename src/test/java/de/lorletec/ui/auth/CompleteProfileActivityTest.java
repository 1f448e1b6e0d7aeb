package de.lorletec.ui.auth;

import static de.lorletec.MemberSession.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowListPopupWindow;

import de.aiFitness.R;
import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;

/**
 * Job 10: after sign-up a member completes the profile (studio, gender, address, country); the data is saved as the
 * member's shop customer, and the payment card's web app follows.
 */
public class CompleteProfileActivityTest extends MemberTestBase {

    @Test
    public void completedProfileIsSavedAsCustomer() throws Exception {
        String member = MemberSession.newMember();
        MemberSession.signIn(member, MemberSession.PASSWORD);
        CompleteProfileActivity complete = Robolectric.buildActivity(CompleteProfileActivity.class).setup().get();
        settle(10);
        View form = ((DialogFragment) complete.getSupportFragmentManager().findFragmentByTag("CompleteProfileFragment")).requireView();

        form.findViewById(R.id.label_14).performClick();
        settle(1);
        MemberSession.pickStudio(complete, "Mitte");

        form.findViewById(R.id.label_10).performClick();
        settle(2);
        ListView genders = ShadowListPopupWindow.getLatestListPopupWindow().getListView();
        genders.getAdapter().getView(0, null, genders).performClick();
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
        String profile = MemberSession.read(member, "api/profile?username=" + member).getAsJsonArray().get(0).getAsJsonObject().get("_id").getAsString();
        JsonObject customer = MemberSession.read(member, "api/shop/customers?profile=" + profile).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("Berlin", customer.getAsJsonArray("billing_address").get(0).getAsJsonObject().get("city").getAsString());
    }
}
