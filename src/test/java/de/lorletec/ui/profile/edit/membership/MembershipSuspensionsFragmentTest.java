/*
 * Two tests seed a membership with one coming suspension through the backend API, open the
 * Membership page at its suspend row, tap the change control on the row labelled with that
 * period's dates, confirm, and read the stored data back to check that the period is gone. The
 * first builds the member with MembershipFragmentTest.memberOf, so the suspension sits on the
 * membership itself. The second uses MembershipFragmentTest.member, so the period sits in the
 * contract held by the studio software. Both wait with settle(20) after confirming, because the
 * withdrawal is sent from the UI before the data is read back.
 */
package de.lorletec.ui.profile.edit.membership;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.Config;

import de.aiFitness.R;
import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;
import de.lorletec.ui.profile.edit.main.EditProfileActivity;

/** The member withdraws a coming suspension, outside the studio software and under it. */
@Config(qualifiers = "w400dp-h3000dp")
public class MembershipSuspensionsFragmentTest extends MemberTestBase {

    /** The member of a cancelled membership withdraws a coming suspension, which the membership then no longer holds. */
    @Test
    public void suspensionIsWithdrawn() throws Exception {
        String member = MemberSession.newMember();
        String token = MemberSession.login(member, MemberSession.PASSWORD).get("token").getAsString();
        // The suspension created below points at this approved request by its _id, so the request
        // has to exist before the membership is made.
        String request = MemberSession.call(token, "POST", "api/membershiprequest", "{\"approve_status\":\"approved\"}")
                .getAsJsonObject().get("_id").getAsString();
        MembershipFragmentTest.memberOf(member, "\"start_date\":\"2026-01-01T00:00:00.000Z\",\"expiration_date\":\"2036-01-01T00:00:00.000Z\","
                + "\"cancellation_date\":\"2031-01-01T00:00:00.000Z\",\"suspensions\":[{\"start\":\"2030-02-01T00:00:00.000Z\","
                + "\"end\":\"2030-03-01T00:00:00.000Z\",\"membership_request\":\"" + request + "\"}]");
        EditProfileActivity hub = MembershipFragmentTest.open(member, R.string.membership_suspend);
        // The row label is the period's start and end in dd.MM.yyyy form, so 2030-02-01 to
        // 2030-03-01 becomes 01.02.2030 - 01.03.2030; a change to that date format breaks this
        // lookup.
        MemberSession.row(MembershipFragmentTest.list(hub), "01.02.2030 - 01.03.2030").findViewById(R.id.change).performClick();
        MemberSession.confirm();
        MemberSession.settle(20);
        // With include=membership and detach=true the membership is read as an object under
        // references, not as a bare id, so its suspensions array can be counted.
        JsonObject membership = MemberSession.read(member, "api/profile/" + MemberSession.profileId(member) + "?include=membership&detach=true")
                .getAsJsonObject().getAsJsonObject("references").getAsJsonObject("membership");
        assertEquals(0, membership.getAsJsonArray("suspensions").size());
    }

    /** Under the studio software, the member withdraws a coming idle period of the contract held there. */
    @Test
    public void magiclineIdlePeriodIsWithdrawn() throws Exception {
        String member = MembershipFragmentTest.member("{\"rateName\":\"Premium\",\"startDate\":\"2026-01-01T00:00:00.000Z\","
                + "\"endDate\":\"2036-01-01T00:00:00.000Z\",\"idlePeriods\":[{\"id\":\"ip1\",\"startDate\":\"2030-02-01\",\"endDate\":\"2030-03-01\"}]}");
        // The contract's _id is read before the UI runs, because the idle-period query at the end
        // is keyed by it.
        String contract = MemberSession.read(member, "api/magicline/contract").getAsJsonArray().get(0).getAsJsonObject().get("_id").getAsString();
        EditProfileActivity hub = MembershipFragmentTest.open(member, R.string.membership_suspend);
        MemberSession.row(MembershipFragmentTest.list(hub), "01.02.2030 - 01.03.2030").findViewById(R.id.change).performClick();
        MemberSession.confirm();
        MemberSession.settle(20);
        JsonObject periods = MemberSession.read(member, "api/magicline/get_contract_idle_period?contractId=" + contract).getAsJsonObject();
        assertEquals(0, periods.getAsJsonArray("currentAndUpcomingIdlePeriods").size());
    }
}
