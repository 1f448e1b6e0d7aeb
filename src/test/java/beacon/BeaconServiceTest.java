package beacon;

import static de.lorletec.MemberSession.STUDIO;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.fragment.app.Fragment;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.ble.scan.BeaconDevice;
import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.workouts.WorkoutInvitationFragment;

/** Job 34: the beacon search finds a studio's beacon, and the member, at home, is checked in there once. */
public class BeaconServiceTest extends MemberTestBase {
    @Test
    public void studioBeaconChecksTheMemberInOnce() throws Exception {
        String member = MemberSession.newMember();
        MainActivity home = MemberSession.home(member);
        MemberSession.startWorkManager(RuntimeEnvironment.getApplication());
        BeaconService search = Robolectric.setupService(BeaconService.class);

        int before = checkedIn(member);
        search.onBeaconEvent(2, new BeaconDevice("f7826da6-4fa2-4e98-8024-bc5b71e0893e", 1, 7));
        for (int i = 0; i < 50 && checkedIn(member) == before; i++) {
            MemberSession.settle(2);
        }
        // the next search window finds the same beacon: the member stays checked in
        search.onBeaconEvent(2, new BeaconDevice("f7826da6-4fa2-4e98-8024-bc5b71e0893e", 1, 7));
        MemberSession.settle(20);
        assertEquals(before + 1, checkedIn(member));
        // a studio's beacon invites to no workout
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            assertFalse(f instanceof WorkoutInvitationFragment);
        }
    }

    /** How many members the stand-in counts as checked in at the studio now. */
    private static int checkedIn(String member) throws java.io.IOException {
        return MemberSession.read(member, "api/poi-populartimes?poi=" + STUDIO).getAsJsonArray().get(0).getAsJsonObject()
                .get("current_checkins_number").getAsInt();
    }
}
