/*
 * Starts a cardio session on the Training tab and pushes a heart rate through the sensor service's
 * binder. The test expects the value shown live and charted, and the finished session saved on the
 * server. The service is created and bound by hand, and the service starts the app queued are
 * replayed into onStartCommand, because the test environment does not run them by itself. Time is
 * advanced both on the wall clock and on the main looper before the display is checked.
 */
package de.lorletec.ui.importData.blocks;

import static de.lorletec.MemberSession.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Intent;
import android.location.LocationManager;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;
import java.time.Instant;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import de.aiFitness.R;
import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;
import de.lorletec.beacons.BleBeaconsService;
import de.lorletec.ui.MainActivity;

/**
 * On the Training tab's cardio block the member starts a session; the heart rate that the sensor service
 * hands on is shown live and charted, and the finished session is saved as a workout.
 */
@Config(qualifiers = "w400dp-h3000dp")
public class CardioChartBlockTest extends MemberTestBase {

    @Test
    public void heartRateIsChartedAndTheSessionSaved() throws Exception {
        // Taken before anything runs, as the lower bound for the saved workout's occurred_at.
        long started = System.currentTimeMillis();
        String member = MemberSession.newMember();
        MainActivity home = MemberSession.home(member);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(app.getSystemService(LocationManager.class)).setLocationEnabled(true);
        BleBeaconsService service = Robolectric.setupService(BleBeaconsService.class);
        // The binder is registered for the service's component so the app's bind receives it, and
        // is kept so the test can push heart rates.
        IBinder binder = service.onBind(new Intent(app, BleBeaconsService.class));
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BleBeaconsService.class), binder);

        // button2 and then the cardio icon lead to the cardio block; each click is followed by a
        // settle for its screen to load.
        home.findViewById(R.id.button2).performClick();
        settle(10);
        home.findViewById(R.id.cardio_icon).performClick();
        settle(5);
        // The service must have handled its start commands before play is clicked.
        deliverStarts(service);
        home.findViewById(R.id.play).performClick();
        settle(5);
        ((BleBeaconsService.ServiceBinder) binder).updateHeartRate(142f);
        // Lets more than a second pass on the system clock and then one second on the main looper,
        // so updates from either clock have run before the display is read.
        Thread.sleep(1100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The float 142 is shown without decimals.
        assertEquals("142", ((TextView) home.findViewById(R.id.bpm)).getText().toString());
        assertEquals(View.VISIBLE, home.findViewById(R.id.chart).getVisibility());

        home.findViewById(R.id.finish).performClick();
        MemberSession.confirm();
        settle(20);
        String me = MemberSession.login(member, MemberSession.PASSWORD).get("profileId").getAsString();
        // Reads the member's first workout; it must contain the heart rate 142, a duration of at
        // least one second, and an occurred_at not earlier than the start of the test.
        JsonObject saved = MemberSession.read(member, "api/act?activity_type=workout&target=" + me).getAsJsonArray().get(0).getAsJsonObject();
        assertTrue(saved.toString(), saved.toString().contains("142"));
        // the session's length in seconds, saved now (the reading's slots as the workout's)
        assertTrue(saved.toString(), Integer.parseInt(saved.get("duration").getAsString()) >= 1
                && Instant.parse(saved.get("occurred_at").getAsString()).toEpochMilli() >= started);
    }

    /** Hands the service the commands the app started it with, as Android does. */
    private static void deliverStarts(BleBeaconsService service) {
        // Pops each started-service intent until none is left and hands it to onStartCommand with
        // flags 0 and start id 1.
        for (Intent start; (start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            service.onStartCommand(start, 0, 1);
        }
    }
}
