package de.lorletec.ui.profile.edit.membership;

import static de.lorletec.MemberSession.settle;
import static org.junit.Assert.assertNotNull;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.Config;

import de.aiFitness.R;
import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;
import de.lorletec.ui.profile.edit.main.EditProfileActivity;

/** A member of a studio run on the studio software sees the contract there under Membership. */
@Config(qualifiers = "w400dp-h3000dp")
public class MembershipFragmentTest extends MemberTestBase {
    static final String STUDIO = "poi::b9a45dfd-c01f-401d-b928-e2c250c84ee3";
    static final String WEST = "poi::e3a8f4b2-7c61-4d0e-9b5a-2f6c8d1e4a93";
    static final String PLAN = "mpl::7b2e9d14-3a6f-4c85-b0d1-e4f5a6c7d8e9";

    @Test
    public void contractIsShown() throws Exception {
        String member = member("{\"rateName\":\"Premium\",\"price\":39.9,\"startDate\":\"2026-01-01T00:00:00.000Z\",\"endDate\":\"2036-01-01T00:00:00.000Z\"}");
        EditProfileActivity hub = open(member, 0);
        assertNotNull(MemberSession.row(list(hub), hub.getString(R.string.membership_plan) + ": Premium"));
    }

    /** The member, made one of the studio Hafen, run without the studio software, holding a membership of its plan Gold with the fields given. */
    public static String memberOf(String member, String fields) throws Exception {
        JsonObject login = MemberSession.login(member, MemberSession.PASSWORD);
        String token = login.get("token").getAsString();
        String me = login.get("profileId").getAsString();
        String id = MemberSession.call(token, "POST", "api/membership", "{\"status\":\"active\",\"membership_plan\":\"" + PLAN
                + "\",\"profile\":\"" + me + "\"," + fields + "}").getAsJsonObject().get("_id").getAsString();
        MemberSession.call(token, "PATCH", "api/profile/" + me, "{\"poi\":\"" + WEST + "\",\"membership\":\"" + id + "\"}");
        return member;
    }

    /** The member's account hub with its Membership page open, and with the page's row of the label tapped (0: none). */
    public static EditProfileActivity open(String member, int label) throws Exception {
        EditProfileActivity hub = MemberSession.accountHub(member);
        MemberSession.row(hub.findViewById(R.id.main_list), hub.getString(R.string.membership)).performClick();
        settle(20);
        if (label != 0) {
            MemberSession.row(list(hub), hub.getString(label)).performClick();
            settle(20);
        }
        return hub;
    }

    /** The list of the page the hub shows. */
    public static RecyclerView list(EditProfileActivity hub) {
        return hub.getSupportFragmentManager().findFragmentById(R.id.content).getView().findViewById(R.id.main_list);
    }

    /** A new member of the studio with the contract that the studio software holds for it (null: none). */
    public static String member(String contract) throws Exception {
        String member = MemberSession.newMember();
        JsonObject login = MemberSession.login(member, MemberSession.PASSWORD);
        String token = login.get("token").getAsString();
        MemberSession.call(token, "PATCH", "api/profile/" + login.get("profileId").getAsString(), "{\"poi\":\"" + STUDIO + "\"}");
        if (contract != null) {
            MemberSession.call(token, "POST", "api/contract", contract);
        }
        return member;
    }
}
