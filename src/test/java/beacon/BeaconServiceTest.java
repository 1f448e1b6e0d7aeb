package beacon;

import static de.lorletec.MemberSession.STUDIO;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.fragment.app.Fragment;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.workouts.WorkoutInvitationFragment;

/**
 * The beacon search finds a studio's beacon, though the member wears a heart-rate strap, and the member, at
 * home, is checked in there once.
 */
public class BeaconServiceTest extends MemberTestBase {
    /** The studio's iBeacon: its venue UUID f7826da6-4fa2-4e98-8024-bc5b71e0893e, major 1, minor 7. */
    private static final String STUDIO_BEACON = "0201061AFF4C000215F7826DA64FA24E988024BC5B71E0893E00010007C5";
    /** A heart-rate strap: the heart rate service 0x180D. */
    private static final String STRAP = "02010603030D18";

    @Test
    public void studioBeaconChecksTheMemberInOnce() throws Exception {
        String member = MemberSession.newMember();
        MainActivity home = MemberSession.home(member);
        MemberSession.startWorkManager(RuntimeEnvironment.getApplication());
        MemberSession.bluetoothOn();
        Robolectric.setupService(BeaconService.class);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1)); // the search starts half a second later
        MemberSession.settle(2);

        int before = checkedIn(member);
        // two search windows: the beacon and, nearer, the strap; the next beacon's advertisement ends the window
        for (int window = 0; window < 2; window++) {
            MemberSession.advertise("E8:5D:86:21:7A:04", -50, STRAP);
            MemberSession.advertise("D0:2B:4A:91:3C:17", -75, STUDIO_BEACON);
            ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
            MemberSession.advertise("D0:2B:4A:91:3C:17", -75, STUDIO_BEACON);
            for (int i = 0; i < 50 && checkedIn(member) == before; i++) {
                MemberSession.settle(2);
            }
        }
        MemberSession.settle(20);
        // the second window finds the same beacon: the member stays checked in once
        assertEquals(before + 1, checkedIn(member));
        // neither the studio's beacon nor the strap invites to a workout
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
