package cynetec;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Calendar;

import backend.BackendServer;
import de.aiFitness.R;
import de.lorletec.LorleTecApp;
import de.lorletec.SignedInMember;

/** The check-in history counts the member's visits of this year. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LorleTecApp.class)
public class CyneTecFragmentTest {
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
    public void twoVisitsAreCountedForTheYear() throws Exception {
        SignedInMember member = new SignedInMember(backend, STUDIO);
        for (int call = 0; call < 3; call++) {
            member.call("GET", "api/profile/beaconcheckin/" + STUDIO, null);
        }

        CyneTecFragment history = new CyneTecFragment();
        member.activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, history).commitNow();
        String total = Calendar.getInstance().get(Calendar.YEAR) + ": 2";
        TextView year = history.requireView().findViewById(R.id.year_title);
        SignedInMember.waitUntil(() -> year.getText().toString().equals(total));
        assertEquals(total, year.getText().toString());
    }
}
