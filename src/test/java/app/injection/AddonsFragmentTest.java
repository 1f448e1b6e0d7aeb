/*
 * Builds the member's state through the backend API, then opens the add-ons page from the profile
 * hub and looks for the add-on's title with its status. The state is a completed onboarding record
 * linked to the profile, one add-on, and a membership that carries that add-on.
 */
package app.injection;

import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.Config;

import de.aiFitness.R;
import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;
import de.lorletec.ui.profile.edit.main.EditProfileActivity;
import de.lorletec.ui.profile.edit.membership.MembershipFragmentTest;

/** The member of a cancelled membership, done with the nutrition onboarding, sees the membership's add-ons. */
@Config(qualifiers = "w400dp-h3000dp")
public class AddonsFragmentTest extends MemberTestBase {

    @Test
    public void addonsAreListed() throws Exception {
        String member = MemberSession.newMember();
        JsonObject login = MemberSession.login(member, MemberSession.PASSWORD);
        String token = login.get("token").getAsString();
        // The _id from the POST response is what the next step writes into the profile, linking
        // the record to it.
        String onboarding = MemberSession.call(token, "POST", "api/prob", "{\"quiz_completed\":\"2026-01-01T00:00:00.000Z\"}")
                .getAsJsonObject().get("_id").getAsString();
        MemberSession.patchProfile(member, "{\"profile_onboarding\":\"" + onboarding + "\"}");
        // The add-on's id is kept so the membership's addon_settings entry can point at it.
        String addon = MemberSession.call(token, "POST", "api/addon", "{\"title\":\"Sauna\"}").getAsJsonObject().get("_id").getAsString();
        // The membership carries a cancellation date inside its term and one add-on entry with
        // status active, which the page should render as the "(Active)" suffix after the title.
        MembershipFragmentTest.memberOf(member, "\"start_date\":\"2026-01-01T00:00:00.000Z\",\"expiration_date\":\"2036-01-01T00:00:00.000Z\","
                + "\"cancellation_date\":\"2031-01-01T00:00:00.000Z\",\"addon_settings\":[{\"addon\":\"" + addon + "\",\"addon_status\":\"active\","
                + "\"fee\":9.9,\"discount\":{\"value\":0},\"join_date\":\"2026-01-01T00:00:00.000Z\",\"expiration_date\":\"2031-01-01T00:00:00.000Z\"}]");
        EditProfileActivity hub = MembershipFragmentTest.open(member, R.string.addons);
        // The check runs on all text the hub shows, so title and status must appear together in
        // one string.
        assertTrue(MemberSession.shown(hub).contains("Sauna (Active)"));
    }
}
