/*
 * Sets up a block over the API before the hub opens, then opens the blocked users page from the
 * privacy settings and taps unblock on the blocked member's row. It checks that the server's
 * blocking list is empty and that the row is gone from the list on screen.
 */
package de.lorletec.ui.profile.edit;

import static de.lorletec.MemberSession.settle;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.Config;

import app.health.ProfileField;
import de.aiFitness.R;
import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;
import de.lorletec.ui.profile.edit.main.EditProfileActivity;

/** The privacy page's blocked users list shows the member blocked; a tap unblocks them on the stand-in. */
@Config(qualifiers = "w400dp-h3000dp")
public class BlockedUsersFragmentTest extends MemberTestBase {

    @Test
    public void unblocksTheTappedMember() throws Exception {
        String other = MemberSession.newMember();
        String otherId = MemberSession.profileId(other);
        String member = MemberSession.newMember();
        JsonObject login = MemberSession.login(member, MemberSession.PASSWORD);
        // blocking is the member's own blocking collection; the PUT adds otherId to it, and the
        // final read expects it empty again.
        String blocking = "api/profile/" + login.get("profileId").getAsString() + "/blocking";
        MemberSession.call(login.get("token").getAsString(), "PUT", blocking + "/" + otherId, "{}");
        EditProfileActivity hub = MemberSession.accountHub(member);
        ChangePasswordFragmentTest.row(ChangePasswordFragmentTest.open(hub, R.string.privacy_policy_settings),
                ProfileField.account_blocked).performClick();
        RecyclerView list = null;
        // The list and its row may only appear after some passes, so each pass re-reads the
        // content fragment's list and stops once the other member's row shows, for at most 100
        // passes.
        for (int i = 0; i < 100 && (list == null || MemberSession.row(list, other) == null); i++) {
            settle(1);
            MemberSession.shown(hub);
            list = hub.getSupportFragmentManager().findFragmentById(R.id.content).getView().findViewById(R.id.main_list);
        }
        View row = MemberSession.row(list, other);
        row.findViewById(R.id.unblock).performClick();
        settle(20);
        assertEquals(0, MemberSession.read(member, blocking).getAsJsonArray().size());
        // The same list reference is checked, so the row must be removed from the list already
        // shown.
        assertEquals(null, MemberSession.row(list, other));
    }
}
