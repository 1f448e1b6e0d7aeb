/*
 * Creates a member with a membership through MembershipFragmentTest's helper and posts an account
 * record with a negative balance. It then opens the account balance entry from the profile hub and
 * looks for a row showing that balance.
 */
package app.profile.magicline;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.robolectric.annotation.Config;

import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;
import de.lorletec.ui.profile.edit.main.EditProfileActivity;
import de.lorletec.ui.profile.edit.membership.MembershipFragmentTest;

/** From the Membership page the member opens the account balance that the studio software keeps. */
@Config(qualifiers = "w400dp-h3000dp")
public class AccountBalanceFragmentTest extends MemberTestBase {

    @Test
    public void balanceIsShown() throws Exception {
        // The JSON is the membership's rate data handed to the helper.
        String member = MembershipFragmentTest.member("{\"rateName\":\"Premium\",\"price\":39.9,\"startDate\":\"2026-01-01T00:00:00.000Z\"}");
        // The account is posted with the member's own token, so it belongs to that member.
        MemberSession.call(MemberSession.login(member, MemberSession.PASSWORD).get("token").getAsString(), "POST", "api/account",
                "{\"account_balance\":-24.9,\"consumption_credit\":10.0,\"dunning_level\":\"NONE\"}");
        EditProfileActivity hub = MembershipFragmentTest.open(member, de.aiFitness.R.string.account_balance);
        // row returns null when no row shows the text, so the balance must appear as -24.9.
        assertNotNull(MemberSession.row(MembershipFragmentTest.list(hub), "-24.9"));
    }
}
