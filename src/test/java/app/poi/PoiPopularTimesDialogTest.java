/*
 * Turns on the project setting that shows check-in counts in the app, checks a member into the
 * studio, and compares home's figure with the fill computed from the backend's popular-times data.
 * After a second check-in it opens the dialog from the figure, waits for its bar chart to hold
 * data, and looks for a bar at 100. It then checks the figure again after dismissing the dialog.
 * The finally block turns the setting off once the body has run, whether it passed or threw.
 */
package app.poi;

import static de.lorletec.MemberSession.STUDIO;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;

import org.junit.Test;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

import de.aiFitness.R;
import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;
import de.lorletec.ui.MainActivity;

/**
 * Home's studio figure tells how full the member's studio is; it opens the popular times, which chart the
 * check-ins by hour, and reads again after them.
 */
public class PoiPopularTimesDialogTest extends MemberTestBase {

    @Test
    public void aCheckInMakesItsHourTheBusiestBar() throws Exception {
        String token = MemberSession.login(MemberSession.newMember(), MemberSession.PASSWORD).get("token").getAsString();
        // Format template for the setting: %b becomes true to turn it on and false to turn it off
        // again.
        String shown = "{\"settings\":{\"displayNumberOfCheckInsInMobApp\":%b}}";
        MemberSession.call(token, "PATCH", "api/project/" + MemberSession.PROJECT, String.format(shown, true));
        try {
            String member = MemberSession.newMember();
            checkIn(member);
            MainActivity home = MemberSession.home(member, STUDIO);
            TextView figure = home.findViewById(R.id.poi_checkins_values);
            // Home must show the same one-decimal percentage that full computes from the backend's
            // current count.
            assertEquals(full(member), figure.getText().toString());

            // A second member checks in before the dialog opens, so the later read of the figure
            // has two check-ins to count.
            checkIn(MemberSession.newMember());
            figure.performClick();
            AtomicReference<BarData> charted = new AtomicReference<>();
            AtomicReference<PoiPopularTimesDialog> dialog = new AtomicReference<>();
            // Polls until the dialog is found by its tag, has a view, and its chart holds data;
            // each pass looks the dialog up again.
            MemberSession.await(() -> {
                dialog.set((PoiPopularTimesDialog) home.getSupportFragmentManager().findFragmentByTag("PoiPopularTimesDialog"));
                charted.set(dialog.get() == null || dialog.get().getView() == null ? null
                        : ((BarChart) dialog.get().getView().findViewById(R.id.hours)).getData());
                return charted.get() != null;
            });
            boolean busiest = false;
            // Passes when any hour's bar is exactly 100.
            for (BarEntry hour : charted.get().getDataSets().get(0).getEntries()) {
                busiest |= hour.getY() == 100f;
            }
            assertTrue(busiest);
            dialog.get().dismiss();
            MemberSession.settle(2);
            // After dismissal the figure must match a fresh computation, which now counts both
            // check-ins.
            assertEquals(full(member), figure.getText().toString());
        } finally {
            MemberSession.call(token, "PATCH", "api/project/" + MemberSession.PROJECT, String.format(shown, false));
        }
    }

    private static void checkIn(String member) throws Exception {
        // Reading the beacon check-in path for the studio checks the member in there.
        MemberSession.read(member, "api/profile/beaconcheckin/" + STUDIO);
    }

    /** The studio's fill as home shows it: the members checked in now of its 80 places. */
    private static String full(String member) throws Exception {
        int in = MemberSession.read(member, "api/poi-populartimes?poi=" + STUDIO).getAsJsonArray().get(0)
                .getAsJsonObject().get("current_checkins_number").getAsInt();
        // For example, 2 members in gives 2 * 100 / 80 = 2.5, shown as "2.5%"; Locale.ROOT keeps
        // the decimal separator a dot.
        return String.format(Locale.ROOT, "%.1f%%", in * 100f / 80);
    }
}
