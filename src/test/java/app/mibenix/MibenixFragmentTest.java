package app.mibenix;

import static de.lorletec.MemberSession.settle;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;
import de.lorletec.ui.MainActivity;

/** Job 23: the main challenge shows the studio's running photo challenge. */
public class MibenixFragmentTest extends MemberTestBase {

    @Test
    public void showsTheRunningChallenge() throws Exception {
        MainActivity home = MemberSession.home(MemberSession.newMember());
        home.openMainChallenge(null);
        settle(30);
        assertTrue(MemberSession.shown(home).contains("December squat challenge"));
    }
}
