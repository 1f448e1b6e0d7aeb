/*
 * Wraps ConnectedDevicesListener in an RxJava Observable so the test can push notifications into
 * it by hand. The first notification has no deviceInfo and the second has one. The stream must
 * stay open, and the last emitted device must carry the MAC address from the second notification.
 */
package app.zalbelio;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import de.lorletec.elnoro.model.MdsConnectedDevice;
import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;

public class ConnectedDevicesListenerTest {

    @Test
    public void notificationWithoutDeviceInfoKeepsLaterConnectionsComing() {
        // A one-element array lets the create lambda hand the listener out, because a lambda
        // cannot assign a local variable.
        ConnectedDevicesListener[] listener = new ConnectedDevicesListener[1];
        // test() subscribes, and RxJava runs the create function on subscribe, so listener[0] is
        // set before the notifications below.
        TestObserver<MdsConnectedDevice> devices = Observable.<MdsConnectedDevice>create(
                emitter -> listener[0] = new ConnectedDevicesListener(ElnoroManager.Instance, emitter)).test();

        listener[0].onNotification("{\"Body\":{\"serial\":\"0C8CDC\"}}");
        listener[0].onNotification("{\"Body\":{\"deviceInfo\":{\"mac\":\"0C:8C:DC\",\"serial\":\"0C8CDC\"},\"connection\":{}}}");

        devices.assertNotComplete();
        assertEquals("0C:8C:DC", devices.values().get(devices.valueCount() - 1).getCompatDeviceInfo().mac);
    }
}
