package app.poi;

import static org.junit.Assert.assertTrue;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

import backend.BackendServer;
import de.aiFitness.R;
import de.lorletec.LorleTecApp;
import de.lorletec.SignedInMember;

/** The popular times of the member's studio chart its check-ins by hour. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LorleTecApp.class)
public class PoiPopularTimesDialogTest {
    private static final String STUDIO = "poi::0b7c41d2-58e4-4f3a-9c1e-2a6d8f0e5b17";
    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = SignedInMember.startBackend();
    }

    @After
    public void releaseApp() throws Exception {
        SignedInMember.releaseApp();
    }

    @Test
    public void aCheckInMakesItsHourTheBusiestBar() throws Exception {
        SignedInMember member = new SignedInMember(backend, STUDIO);
        member.call("GET", "api/profile/beaconcheckin/" + STUDIO, null);

        PoiPopularTimesDialog.Companion.show(member.activity.getSupportFragmentManager());
        AtomicReference<BarData> charted = new AtomicReference<>();
        SignedInMember.waitUntil(() -> {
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
