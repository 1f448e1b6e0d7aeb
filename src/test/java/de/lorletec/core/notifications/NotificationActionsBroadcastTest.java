/*
 * Signs a member in at the studio with WorkManager running and checks in through the backend's
 * beacon check-in call. It then sends the checkout_leave action with the studio id to
 * NotificationActionsBroadcast. Finally, it waits until the studio's checked-in count is back at
 * its starting value.
 */
package de.lorletec.core.notifications;

import static de.lorletec.MemberSession.STUDIO;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;

import app.notifications.ActionType;
import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;
import de.lorletec.SignedInMember;

/** "Leave" on the check-out notification checks the member out of the studio. */
public class NotificationActionsBroadcastTest extends MemberTestBase {

    @Test
    public void leaveChecksTheMemberOut() throws Exception {
        SignedInMember member = new SignedInMember(STUDIO);
        member.startWorkManager();
        // Counts are compared against this starting value, not against zero.
        int before = member.checkedIn(STUDIO);
        member.call("GET", "api/profile/beaconcheckin/" + STUDIO, null);
        // The direct check-in must raise the count by exactly one before the checkout is tried.
        assertEquals(before + 1, member.checkedIn(STUDIO));

        // The intent action is the constant's name from ActionType, and the studio id goes in
        // EXTRA_TARGET_ID.
        new NotificationActionsBroadcast().onReceive(member.activity, new Intent(ActionType.checkout_leave.name())
                .putExtra("EXTRA_TARGET_ID", STUDIO));

        // await's result is not asserted; the assertEquals below reports the failure if the count
        // never returns.
        MemberSession.await(() -> member.checkedIn(STUDIO) == before);
        assertEquals(before, member.checkedIn(STUDIO));
    }
}
