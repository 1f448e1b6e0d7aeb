/*
 * Makes three beacon check-in calls for a signed-in member, then adds the check-in history
 * fragment to the member's activity. It waits until the year title shows the current year followed
 * by ": 2".
 */
package cynetec;

import static de.lorletec.MemberSession.STUDIO;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;

import java.util.Calendar;

import de.aiFitness.R;
import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;
import de.lorletec.SignedInMember;

/** The check-in history counts the member's visits of this year. */
public class CyneTecFragmentTest extends MemberTestBase {

    @Test
    public void twoVisitsAreCountedForTheYear() throws Exception {
        SignedInMember member = new SignedInMember(STUDIO);
        for (int call = 0; call < 3; call++) {
            // Three calls are made here, and the title checked below expects a count of 2 after
            // them.
            member.call("GET", "api/profile/beaconcheckin/" + STUDIO, null);
        }

        CyneTecFragment history = new CyneTecFragment();
        member.activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, history).commitNow();
        // The year comes from the device clock at run time, so the expected text follows whatever
        // year the test runs in.
        String total = Calendar.getInstance().get(Calendar.YEAR) + ": 2";
        TextView year = history.requireView().findViewById(R.id.year_title);
        // await polls for up to 200 settle rounds; the assertion after it then reports the text
        // actually shown if it never matched.
        MemberSession.await(() -> year.getText().toString().equals(total));
        assertEquals(total, year.getText().toString());
    }
}
