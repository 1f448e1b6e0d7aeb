/*
 * Robolectric tests of WOActivity, the training plan screen that hosts a WebView. The page talks
 * to the app through the "ZFNMobile" bridge, and replies reach the page as loaded "javascript:"
 * URLs, so planUrl reads the WebView's last loaded URL to see them. The long test follows one plan
 * screen through several steps: beacon search and tracking, accelerometer samples from Mds counted
 * by a planted Timber tree, a group-playlist seat picked through dialogs, the keep-screen-on flag,
 * and a close that must not hang on a connecting thread. The other tests open the plan from
 * Milon's toolbar action and from a station beacon's invitation on home.
 */
package de.lorletec.ui.workouts;

import static de.lorletec.MemberSession.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Intent;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;

import java.lang.reflect.Method;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.ble.scan.BeaconDevice;
import app.eventindex.AppNavigator;
import beacon.BeaconService;
import com.elnoro.mds.Mds;
import de.lorletec.beacons.BleBeaconsService;
import de.aiFitness.R;
import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;
import de.lorletec.ui.MainActivity;
import timber.log.Timber;

/**
 * The studio's training plan web app with its group-playlist stations, the Milon circuit plan, and
 * a station beacon's invitation.
 */
@Config(qualifiers = "w400dp-h2000dp")
public class WOActivityTest extends MemberTestBase {

    @Test
    public void stationSeatIsTakenForTheGroupPlaylist() throws Exception {
        String member = MemberSession.newMember();
        ActivityController<WOActivity> plan = openPlan(member);
        WOActivity workout = plan.get();
        // The plan's page is served from the care host.
        assertTrue(planUrl(workout).startsWith("https://care.cloud-host.example"));

        // the page searches its station's beacon, which the phone hears, and later stops tracking it
        MemberSession.bluetoothOn();
        Application app = RuntimeEnvironment.getApplication();
        // Binding to BleBeaconsService returns the binder of a service that was actually set up,
        // so the activity's bindService connects to a live instance.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BleBeaconsService.class),
                Robolectric.setupService(BleBeaconsService.class).onBind(null));
        Object bridge = shadowOf((WebView) workout.findViewById(R.id.webview)).getJavascriptInterface("ZFNMobile");
        Method toMobile = bridge.getClass().getMethod("toMobile", String.class, String.class);
        // the WebView calls the bridge on its own thread; in the background the search stops, back the page searches again
        ExecutorService page = Executors.newSingleThreadExecutor();
        Callable<Object> search = () -> toMobile.invoke(bridge, "beacon-search-start", "[{\"uuid\":\"3d2f9a10-7c4b-4e21-9b5a-0c6e8d1f2a37\"}]");
        // get blocks until the call ends and rethrows any failure from the worker.
        page.submit(search).get();
        settle(5);
        plan.pause().stop();
        // With the screen stopped, no LE scan is left running.
        assertEquals(0, shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).getActiveScans().size());
        plan.restart().resume();
        // After restart and resume the page searches again, and tracking must still work.
        page.submit(search).get();
        page.shutdown();
        settle(5);
        // A fake station advertises from this address at RSSI -60 with the given raw payload.
        MemberSession.advertise("C4:7F:51:0A:11:02", -60, "0201061107372A1F8D6E0C5A9B214E4B7C109A2F3D");
        settle(5);
        // The found beacon reaches the page as a toWeb('beacon-found', ...) call carrying the
        // searched uuid.
        assertTrue(planUrl(workout), planUrl(workout).startsWith("javascript:window.ZFNMobile.toWeb('beacon-found','[{\"uuid\":\"3d2f9a10"));
        // it tracks the found station, asked twice: each move of the station's sensor reaches the page once, until the tracking stops
        toMobile.invoke(bridge, "beacon-track-start", null);
        settle(5);
        toMobile.invoke(bridge, "beacon-track-start", null);
        settle(5);
        // A one-element array lets the anonymous tree below change the count from inside.
        int[] counts = {0};
        Timber.Tree counter = new Timber.Tree() {
            @Override
            protected void log(int priority, String tag, String message, Throwable t) {
                // Only messages that start with "onRepeatFound" count as a move seen by the app.
                if (message.startsWith("onRepeatFound")) counts[0]++;
            }
        };
        Timber.plant(counter);
        String move = "{\"samples\":[{\"x\":0,\"y\":0,\"z\":9.8},{\"x\":0,\"y\":4,\"z\":13}]}";
        // Two accelerometer samples on "/Meas/Acc" for the tracked address make one move.
        Mds.measure("C4:7F:51:0A:11:02", "/Meas/Acc", move);
        settle(5);
        assertEquals("javascript:window.ZFNMobile.toWeb('beacon-track-count');", planUrl(workout));
        // One log and one "beacon-track-count" call, even though tracking was started twice.
        assertEquals(1, counts[0]);
        // stopped and at once started again, the next move counts once more
        toMobile.invoke(bridge, "beacon-track-stop", null);
        toMobile.invoke(bridge, "beacon-track-start", null);
        settle(5);
        Mds.measure("C4:7F:51:0A:11:02", "/Meas/Acc", move);
        settle(5);
        // After a stop followed at once by a start, the next move counts once, bringing the total
        // to 2.
        assertEquals(2, counts[0]);
        // a new search while it is tracked ends that tracking: a start then tracks the other station found, whose moves count alone
        search.call();
        settle(5);
        MemberSession.advertise("C4:7F:51:0A:11:03", -60, "0201061107372A1F8D6E0C5A9B214E4B7C109A2F3D");
        settle(5);
        toMobile.invoke(bridge, "beacon-track-start", null);
        settle(5);
        Mds.measure("C4:7F:51:0A:11:02", "/Meas/Acc", move);
        settle(5);
        // The old station's move is no longer counted.
        assertEquals(2, counts[0]);
        Mds.measure("C4:7F:51:0A:11:03", "/Meas/Acc", move);
        settle(5);
        // Only the newly tracked station's move counts, bringing the total to 3.
        assertEquals(3, counts[0]);
        toMobile.invoke(bridge, "beacon-track-stop", null);
        settle(5);
        ((WebView) workout.findViewById(R.id.webview)).loadUrl("about:blank");
        Mds.measure("C4:7F:51:0A:11:03", "/Meas/Acc", move);
        settle(5);
        Timber.uproot(counter);
        // After the stop, a move loads nothing new, so the page keeps about:blank.
        assertEquals("about:blank", planUrl(workout));
        Dialog shown = ShadowDialog.getLatestDialog();
        // Beacon tracking must not open the heart-rate search dialog.
        assertTrue("no heart-rate search", shown == null || !shown.isShowing());

        // the group scanner found the class's playlist
        workout.onWarning("pls::circuit,ABC");
        settle(10);
        // The first dialog lists the stations and the second lists seats, and each text is checked
        // before picking it.
        pick(0, "Rudern");
        settle(5);
        pick(1, "2"); // its second free seat
        settle(10);
        // The server records the taken seat under the member's profile with seat number 2.
        JsonObject seat = MemberSession.read(member, "api/playlists/pls::circuit").getAsJsonObject()
                .getAsJsonArray("taken_seats").get(0).getAsJsonObject();
        assertEquals(MemberSession.login(member, MemberSession.PASSWORD).get("profileId").getAsString(), seat.get("profile").getAsString());
        assertEquals(2, seat.get("seat_num").getAsInt());
        // the page's screensaver keeps the screen on until it stops
        toMobile.invoke(bridge, "screensaver-start", null);
        settle(5);
        // The flag is tested as a bit mask on the window's attributes.
        assertTrue((workout.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        toMobile.invoke(bridge, "screensaver-stop", null);
        settle(5);
        assertEquals(0, workout.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // the page tracks the station again and is closed at once: the close returns (a stuck one is interrupted after 5 s)
        Thread main = Thread.currentThread();
        CountDownLatch taken = new CountDownLatch(1), closing = new CountDownLatch(1);
        // The connection thread logs "connectMovementBeacon", opens taken, and holds until
        // onDestroy's log opens closing. It then polls up to 100 times at 10 ms until main is
        // WAITING, so the close meets a thread that is still connecting. Each await is capped at 1
        // s in case a log never comes.
        Timber.Tree gate = new Timber.Tree() { // the connection thread is still connecting when the close wakes it and joins it
            @Override
            protected void log(int priority, String tag, String message, Throwable t) {
                try {
                    if (message.equals("onDestroy: ")) {
                        taken.await(1, TimeUnit.SECONDS);
                        closing.countDown();
                    } else if (message.startsWith("connectMovementBeacon") && Thread.currentThread() != main) {
                        taken.countDown();
                        closing.await(1, TimeUnit.SECONDS);
                        for (int i = 0; i < 100 && main.getState() != Thread.State.WAITING; i++) Thread.sleep(10);
                    }
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
        };
        Timber.plant(gate);
        toMobile.invoke(bridge, "beacon-track-start", null);
        // After 5 s the watchdog interrupts the main thread, so a close stuck in its wait still
        // returns.
        Thread watchdog = new Thread(() -> {
            try {
                Thread.sleep(5000);
                main.interrupt();
            } catch (InterruptedException closed) {
            }
        });
        long start = System.nanoTime();
        watchdog.start();
        plan.pause().stop().destroy();
        // Stopping the watchdog here keeps it from interrupting a close that has already finished.
        watchdog.interrupt();
        Timber.uproot(gate);
        // Thread.interrupted also clears the flag, so a watchdog interrupt fails this test without
        // reaching later ones.
        assertTrue("the close waited for the connection thread", System.nanoTime() - start < 4_000_000_000L && !Thread.interrupted());
    }

    @Test
    public void milonConnectOpensTheCircuitPlan() throws Exception {
        String member = MemberSession.newMember();
        MemberSession.joinStudio(member);
        WOActivity workout = openPlan(member).get();
        ((Toolbar) workout.findViewById(R.id.toolbar)).getMenu().findItem(3).getActionView().findViewById(R.id.icon).performClick();
        MemberSession.confirm(); // enable Milon now
        settle(20);
        // Connecting stores exactly one Milon token for the member.
        assertEquals(1, MemberSession.read(member, "api/milon/token").getAsJsonArray().size());
        // The circuit plan opens at a "#!/wkt/wor::" route in the same page.
        assertTrue(planUrl(workout).contains("#!/wkt/wor::"));
    }

    @Test
    public void stationBeaconInvitesToTheWorkout() throws Exception {
        MainActivity home = MemberSession.home(MemberSession.newMember());
        // Event code 2 for a device address stands for the station beacon being seen.
        Robolectric.buildService(BeaconService.class).create().get().onBeaconEvent(2, new BeaconDevice("AA:BB:CC:DD:EE:FF"));
        settle(5);
        WorkoutInvitationFragment invitation = null;
        int invitations = 0;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof WorkoutInvitationFragment) {
                invitation = (WorkoutInvitationFragment) f;
                invitations++;
            }
        }
        // Exactly one invitation fragment is shown on home.
        assertEquals(1, invitations);
        // Accepting the invitation starts WOActivity, checked by its class name.
        invitation.requireView().findViewById(R.id.yes).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(WOActivity.class.getName(), started.getComponent().getClassName());
        WOActivity workout = Robolectric.buildActivity(WOActivity.class, started).setup().get();
        settle(5);
        assertTrue(planUrl(workout).startsWith("https://care.cloud-host.example"));
    }

    /** Opens the training plan from the home screen, as its workout button does. */
    private static ActivityController<WOActivity> openPlan(String member) throws Exception {
        MainActivity home = MemberSession.home(member);
        AppNavigator.openWorkout(home);
        // The intent the home screen started is used to build the plan screen.
        ActivityController<WOActivity> plan = Robolectric.buildActivity(WOActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        settle(5);
        return plan;
    }

    private static String planUrl(WOActivity workout) {
        // Bridge replies are loaded as URLs, so the last loaded URL shows both the page and the
        // latest reply.
        WebView web = workout.findViewById(R.id.webview);
        return shadowOf(web).getLastLoadedUrl();
    }

    /** Picks the dialog's item at position, after checking the text it shows. */
    private static void pick(int position, String text) {
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Each row's text is taken from the adapter's own view for that position.
        assertEquals(text, ((TextView) list.getAdapter().getView(position, null, list)).getText().toString());
        list.measure(0, 0);
        // The list is measured and laid out before the click, giving it a size.
        list.layout(0, 0, 400, 800);
        shadowOf(list).performItemClick(position);
    }
}
