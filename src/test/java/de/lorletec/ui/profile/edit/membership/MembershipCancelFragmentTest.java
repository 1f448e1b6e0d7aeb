/*
 * Withdraws a cancellation from the membership cancel page in two setups. With a studio software
 * contract, MembershipFragmentTest.member builds a member from contract JSON. Without one,
 * memberOf attaches membership fields to the profile and links an approved membership request.
 * Each test finds the list row by its cancellation date written as day.month.year, taps its change
 * button, confirms, and checks that the date is null on the server.
 */
package de.lorletec.ui.profile.edit.membership;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.annotation.Config;

import de.aiFitness.R;
import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;
import de.lorletec.ui.profile.edit.main.EditProfileActivity;

/** The member withdraws the cancellation of the contract, which the studio software then holds uncancelled. */
@Config(qualifiers = "w400dp-h3000dp")
public class MembershipCancelFragmentTest extends MemberTestBase {

    @Test
    public void cancellationIsWithdrawn() throws Exception {
        // The contract's cancelationDate, shown as day.month.year, is the text that finds the row
        // below. cancelationStatus marks it as ordinary.
        String member = MembershipFragmentTest.member("{\"rateName\":\"Premium\",\"price\":39.9,\"startDate\":\"2026-01-01T00:00:00.000Z\","
                + "\"endDate\":\"2036-01-01T00:00:00.000Z\",\"cancelationDate\":\"2030-06-30T00:00:00.000Z\",\"cancelationStatus\":\"ORDINARY\"}");
        EditProfileActivity hub = MembershipFragmentTest.open(member, R.string.membership_cancel);
        // The row is found by its date text in the list from MembershipFragmentTest.list, and only
        // its change button is clicked.
        MemberSession.row(MembershipFragmentTest.list(hub), "30.06.2030").findViewById(R.id.change).performClick();
        MemberSession.confirm();
        MemberSession.settle(20);
        // The first contract in the server's contract list must now have a JSON null
        // cancelationDate.
        assertTrue(MemberSession.read(member, "api/magicline/contract").getAsJsonArray().get(0).getAsJsonObject().get("cancelationDate").isJsonNull());
    }

    /** Without the studio software, the member withdraws the cancellation request of the membership. */
    @Test
    public void membershipCancellationIsWithdrawn() throws Exception {
        String member = MemberSession.newMember();
        String token = MemberSession.login(member, MemberSession.PASSWORD).get("token").getAsString();
        // An approved membership request is created first. Its _id is then written into the
        // membership's cancellation_request, which links the two.
        String request = MemberSession.call(token, "POST", "api/membershiprequest", "{\"approve_status\":\"approved\"}")
                .getAsJsonObject().get("_id").getAsString();
        MembershipFragmentTest.memberOf(member, "\"start_date\":\"2026-01-01T00:00:00.000Z\",\"expiration_date\":\"2036-01-01T00:00:00.000Z\","
                + "\"cancellation_date\":\"2031-01-01T00:00:00.000Z\",\"cancellation_request\":\"" + request + "\"");
        EditProfileActivity hub = MembershipFragmentTest.open(member, R.string.membership_cancel);
        MemberSession.row(MembershipFragmentTest.list(hub), "01.01.2031").findViewById(R.id.change).performClick();
        MemberSession.confirm();
        MemberSession.settle(20);
        // The membership is read through the profile with include and detach, and its
        // cancellation_date must be JSON null after the withdrawal.
        assertTrue(MemberSession.read(member, "api/profile/" + MemberSession.profileId(member) + "?include=membership&detach=true").getAsJsonObject()
                .getAsJsonObject("references").getAsJsonObject("membership").get("cancellation_date").isJsonNull());
    }
}
