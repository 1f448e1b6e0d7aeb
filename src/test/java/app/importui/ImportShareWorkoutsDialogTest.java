/*
 * Opens the import share dialog over a home screen set to the member's studio, presses its yes
 * button and reads which stream the target of the workout handed to the callback names.
 */
package app.importui;

import static de.lorletec.MemberSession.settle;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import de.aiFitness.R;
import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.woym.model.WOYM;

/** Imported workouts shared to the gym timeline go to the member's studio. */
public class ImportShareWorkoutsDialogTest extends MemberTestBase {

    @Test
    public void gymTimelineTargetsTheMembersStudio() throws Exception {
        MainActivity home = MemberSession.home(MemberSession.newMember(), MemberSession.STUDIO);
        // A one-slot array lets the lambda store the workout it receives, since a lambda may only
        // capture effectively final locals.
        WOYM[] shared = new WOYM[1];
        ImportShareWorkoutsDialog.show(home.getSupportFragmentManager(), new String[] {"a1,1000"},
                false, false, false, false, true, true, workout -> shared[0] = workout);
        // Gives the dialog time to appear before its yes button is looked up.
        settle(5);
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertEquals(MemberSession.STUDIO, shared[0].show_target.poi_stream);
    }
}
