package de.lorletec.core.notifications;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;

import app.notifications.ActionType;
import de.lorletec.SignedInMember;
import de.lorletec.StudioMemberTestBase;

/** "Leave" on the check-out notification checks the member out of the studio. */
public class NotificationActionsBroadcastTest extends StudioMemberTestBase {

    @Test
    public void leaveChecksTheMemberOut() throws Exception {
        SignedInMember member = new SignedInMember(backend, STUDIO);
        member.startWorkManager();
        member.call("GET", "api/profile/beaconcheckin/" + STUDIO, null);
        String popular = "api/poi-populartimes?poi=" + STUDIO;
        assertTrue(member.call("GET", popular, null).contains("\"current_checkins_number\":1"));

        new NotificationActionsBroadcast().onReceive(member.activity, new Intent(ActionType.checkout_leave.name())
                .putExtra("EXTRA_TARGET_ID", STUDIO));

        SignedInMember.waitUntil(() -> member.call("GET", popular, null).contains("\"current_checkins_number\":0"));
        assertTrue(member.call("GET", popular, null).contains("\"current_checkins_number\":0"));
    }
}
