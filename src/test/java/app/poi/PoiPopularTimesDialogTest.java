package app.poi;

import static de.lorletec.MemberSession.STUDIO;
import static org.junit.Assert.assertTrue;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;

import org.junit.Test;

import java.util.concurrent.atomic.AtomicReference;

import de.aiFitness.R;
import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;
import de.lorletec.SignedInMember;

/** The popular times of the member's studio chart its check-ins by hour. */
public class PoiPopularTimesDialogTest extends MemberTestBase {

    @Test
    public void aCheckInMakesItsHourTheBusiestBar() throws Exception {
        SignedInMember member = new SignedInMember(STUDIO);
        member.call("GET", "api/profile/beaconcheckin/" + STUDIO, null);

        PoiPopularTimesDialog.Companion.show(member.activity.getSupportFragmentManager());
        AtomicReference<BarData> charted = new AtomicReference<>();
        MemberSession.await(() -> {
            PoiPopularTimesDialog dialog = (PoiPopularTimesDialog) member.activity.getSupportFragmentManager()
                    .findFragmentByTag("PoiPopularTimesDialog");
            charted.set(dialog == null || dialog.getView() == null ? null : ((BarChart) dialog.getView().findViewById(R.id.hours)).getData());
            return charted.get() != null;
        });
        boolean busiest = false;
        for (BarEntry hour : charted.get().getDataSets().get(0).getEntries()) {
            busiest |= hour.getY() == 100f;
        }
        assertTrue(busiest);
    }
}
