/*
 * Checks home's studio frame for a new member placed in one of two studios by id. Picking Nord
 * while in Mitte must change both the poi stored on the backend profile and the studio name the
 * frame shows. Tapping the course schedule quick button must start CoursesScheduleActivity.
 */
package de.lorletec.ui.home.blocks;

import static de.lorletec.MemberSession.settle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import de.aiFitness.R;
import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.gyms.courses.CoursesScheduleActivity;

/** Home's top frame switches the member's studio; its quick buttons open the studio's pages. */
public class StudioBlockTest extends MemberTestBase {
    /**
     * Ids of two studios on the backend; tests pass one as the member's starting studio, and Nord
     * is also picked by its display name.
     */
    private static final String MITTE = "poi::6d1f2a7c-0b3e-4c59-8a1d-5e7f9b2c4d60";
    private static final String NORD = "poi::0b7c41d2-58e4-4f3a-9c1e-2a6d8f0e5b17";

    @Test
    public void changeOnHomeSwitchesTheStudio() throws Exception {
        String member = MemberSession.newMember();
        MainActivity home = MemberSession.home(member, MITTE);
        home.findViewById(R.id.poi_change).performClick();
        MemberSession.pickStudio(home, "Nord");
        settle(5);
        // Reads the change back from the backend's profile list for the username; the first
        // entry's poi must be NORD's id.
        assertEquals(NORD, MemberSession.read(member, "api/profile?username=" + member).getAsJsonArray().get(0).getAsJsonObject().get("poi").getAsString());
        assertEquals("Studio Fitness Club Nord", ((TextView) home.findViewById(R.id.poi)).getText().toString());
    }

    @Test
    public void courseScheduleButtonOpensTheSchedule() throws Exception {
        MainActivity home = MemberSession.home(MemberSession.newMember(), NORD);
        RecyclerView buttons = home.findViewById(R.id.home_buttons);
        // The quick button's row is matched by its label text, and the click goes to the button
        // view inside it.
        MemberSession.row(buttons, home.getString(R.string.course_schedule_gym)).findViewById(R.id.button).performClick();
        // Only the started activity's class is checked, not its extras.
        assertEquals(CoursesScheduleActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
