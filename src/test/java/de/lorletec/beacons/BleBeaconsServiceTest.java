/*
 * Runs BleBeaconsService under Robolectric beside the livestream screens, against the backend
 * MemberSession serves. The first test binds the service into the join flow and delivers its start
 * intent by hand. It then checks the notification's target and which heart rates reach the
 * livestream before and after the Disconnect action. The second test attaches a GATT link on a
 * shadow Bluetooth device and checks that the stop action drops it.
 */
package de.lorletec.beacons;

import static de.lorletec.MemberSession.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.content.ComponentName;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.ble.device.BleGattDevice;
import de.aiFitness.R;
import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;
import de.lorletec.ui.livestreams.LivestreamDetailActivity;
import de.lorletec.ui.livestreams.LivestreamsListActivityTest;

/**
 * The livestream screen starts and binds the sensor service, which keeps running and hands the sensor's heart
 * rate on to the livestream; its notification leads back to the livestream, and its Disconnect action stops that, while
 * the service runs on.
 */
public class BleBeaconsServiceTest extends MemberTestBase {

    @Test
    public void heartRateIsSharedUntilDisconnectedFromTheNotification() throws Exception {
        String member = MemberSession.newMember();
        RecyclerView list = LivestreamsListActivityTest.open(member);
        Application app = RuntimeEnvironment.getApplication();
        BleBeaconsService service = Robolectric.buildService(BleBeaconsService.class).create().get();
        BleBeaconsService.ServiceBinder sensor = (BleBeaconsService.ServiceBinder) service.onBind(null);
        // Makes bindService for this component hand back the binder taken above, so the livestream
        // screen talks to the same service instance the test drives.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BleBeaconsService.class), sensor);
        list.getChildAt(0).findViewById(R.id.join).performClick();
        LivestreamDetailActivity live = Robolectric.buildActivity(LivestreamDetailActivity.class,
                shadowOf((Activity) list.getContext()).getNextStartedActivity()).setup().get();
        live.findViewById(R.id.leave).performClick(); // join
        settle(20);
        // Robolectric only records started services, so the start intent is read back and passed
        // to onStartCommand directly.
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals("ACTION_BIND_SERVICE", start.getAction());
        service.onStartCommand(start, 0, 1);

        // the member's sensor, paired on home, is searched: the service's notification leads back to the livestream
        sensor.searchHrDevice("1234567C");
        // 104 is the id under which the service's notification is expected; its content intent
        // must open LivestreamDetailActivity.
        Notification shown = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(104);
        assertEquals(LivestreamDetailActivity.class.getName(), shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());

        sensor.updateHeartRate(72);
        settle(20);
        assertEquals(72, sharedHeartRate(member));

        // After the Disconnect action the later 150 must not reach the livestream, so the shared
        // rate stays at 72, and the service must not have stopped itself.
        service.onStartCommand(new Intent(app, BleBeaconsService.class).setAction("ACTION_DISCONNECT_FROM_PUSHER"), 0, 2);
        sensor.updateHeartRate(150);
        settle(20);
        assertEquals(72, sharedHeartRate(member));
        assertFalse(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void stopFromTheNotificationDisconnectsTheCardioMachine() {
        Application app = RuntimeEnvironment.getApplication();
        BleBeaconsService service = Robolectric.buildService(BleBeaconsService.class).create().get();
        BleBeaconsService.ServiceBinder binder = (BleBeaconsService.ServiceBinder) service.onBind(null);
        BluetoothDevice bike = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
        binder.attachGatt(new BleGattDevice("bike", bike.getAddress(), -60, new ArrayList<>(), bike));
        // The shadow device records each GATT link opened on it; the first recorded one is taken
        // as the service's link.
        BluetoothGatt link = shadowOf(bike).getBluetoothGatts().get(0);
        link.connect(); // the machine answers

        service.onStartCommand(new Intent(app, BleBeaconsService.class).setAction("ACTION_STOP_FROM_USER"), 0, 1);
        // The stop action must leave that link disconnected.
        assertFalse(shadowOf(link).isConnected());
    }

    /** The heart rate the livestream holds for the member. */
    private static int sharedHeartRate(String member) throws Exception {
        // profileId is read back through a fresh login of the member.
        JsonElement profile = MemberSession.login(member, MemberSession.PASSWORD).get("profileId");
        int hr = 0;
        for (JsonElement joined : MemberSession.read(member, LivestreamsListActivityTest.LIVESTREAM).getAsJsonObject().getAsJsonArray("members")) {
            // Keeps the hr of the last joined entry whose profile equals the member's profileId;
            // with no match the result stays 0.
            hr = profile.equals(joined.getAsJsonObject().get("profile")) ? joined.getAsJsonObject().get("hr").getAsInt() : hr;
        }
        return hr;
    }
}
