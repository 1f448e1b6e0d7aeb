/*
 * A single test patches a member's profile to hold two coach subscriptions under the project key,
 * signs in and checks which coach the sign-in selected. It then opens the switch sheet from the
 * home, picks the other coach's row and confirms. After waiting for the sheet to close, it rereads
 * the selection from the backend. The helper at the end reads the selection under the project key.
 */
package de.lorletec.ui.professionals;

import static de.lorletec.MemberSession.settle;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.annotation.Config;

import de.aiFitness.R;
import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;
import de.lorletec.ui.MainActivity;

/** A member with two AI coaches switches to the other one from the home's coach block. */
@Config(qualifiers = "w400dp-h3000dp")
public class SwitchProfessionalsFragmentTest extends MemberTestBase {
    /**
     * This is the professional id of the coach the test switches to, paired in the patch with the
     * project the final check expects.
     */
    private static final String AILEAN = "prf::5a1e7c0b-2f4d-4e8a-9b6c-3d2e1f0a9b8c";
    /**
     * This profile key holds the selected coach, one entry per project key.
     */
    private static final String SELECTED = "app_professional_selected";

    @Test
    public void theMemberSwitchesToTheOtherCoach() throws Exception {
        String member = MemberSession.aiCoachedMember();
        // as the backend records the purchase of two coaches' plans
        String profile = MemberSession.patchProfile(member, "{\"app_professional_subscription_access\":{\"" + MemberSession.PROJECT
                + "\":[{\"professional\":\"" + AILEAN + "\",\"professional_project\":\"prj::coach-ailean\","
                + "\"poi\":\"poi::cdab2d94-8dc4-4c7e-b097-f10f12c00423\"},{\"professional\":\"prf::8c3d1e5f-6a7b-4c2d-9e0f-1a2b3c4d5e6f\","
                + "\"professional_project\":\"prj::coach-mira\",\"poi\":\"poi::4f8e2b61-7c3a-4d95-a0b1-6e2c9d8f7a53\"}]}}");
        MainActivity home = MemberSession.home(member);
        assertEquals("prj::coach-mira", selected(member, profile)); // the sign-in selects the last coach bought

        home.findViewById(R.id.switch_professional).performClick();
        settle(10);
        DialogFragment sheet = null;
        // The sheet is a child fragment, so each added top-level fragment's child manager is
        // searched. The last match wins, and sheet stays null if none is found.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f.isAdded() && f.getChildFragmentManager().findFragmentByTag("SwitchProfessionalsFragment") != null) {
                sheet = (DialogFragment) f.getChildFragmentManager().findFragmentByTag("SwitchProfessionalsFragment");
            }
        }
        RecyclerView list = sheet.requireDialog().findViewById(R.id.professionals_list);
        // The list is measured at an exact size so its rows are bound before row() searches them
        // by text.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        MemberSession.row(list, "Ailean").performClick();
        // Picking a row raises a confirmation that must be accepted before the choice is saved.
        MemberSession.confirm();
        // The copy is effectively final, so the lambda can capture it, because sheet is reassigned
        // inside the loop.
        DialogFragment closing = sheet;
        MemberSession.await(() -> closing.getDialog() == null); // closed once the choice is saved
        assertEquals("prj::coach-ailean", selected(member, profile));
    }

    /**
     * This follows the profile's selection object, then the project key, then
     * professional_project. A missing level throws instead of returning null.
     */
    private static String selected(String member, String profile) throws Exception {
        return MemberSession.read(member, profile).getAsJsonObject().getAsJsonObject(SELECTED).getAsJsonObject(MemberSession.PROJECT)
                .get("professional_project").getAsString();
    }
}
