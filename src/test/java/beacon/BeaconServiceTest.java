package beacon;

import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.ble.scan.BeaconDevice;
import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;

/** Job 34: the beacon search finds a studio's beacon, and the member is checked in there once. */
public class BeaconServiceTest extends MemberTestBase {
    private static final String STUDIO = "poi::0b7c41d2-58e4-4f3a-9c1e-2a6d8f0e5b17";

    @Test
    public void studioBeaconChecksTheMemberInOnce() throws Exception {
        String member = MemberSession.newMember();
        MemberSession.signIn(member, MemberSession.PASSWORD);
        MemberSession.startWorkManager(RuntimeEnvironment.getApplication());
        BeaconService search = Robolectric.setupService(BeaconService.class);

        String inside = "\"current_checkins_number\":1";
        search.onBeaconEvent(2, new BeaconDevice("f7826da6-4fa2-4e98-8024-bc5b71e0893e", 1, 7));
        for (int i = 0; i < 50 && !MemberSession.read(member, "api/poi-populartimes?poi=" + STUDIO).toString().contains(inside); i++) {
            MemberSession.settle(2);
        }
        // the next search window finds the same beacon: the member stays checked in
        search.onBeaconEvent(2, new BeaconDevice("f7826da6-4fa2-4e98-8024-bc5b71e0893e", 1, 7));
        MemberSession.settle(20);
        assertTrue(MemberSession.read(member, "api/poi-populartimes?poi=" + STUDIO).toString().contains(inside));
    }
}
