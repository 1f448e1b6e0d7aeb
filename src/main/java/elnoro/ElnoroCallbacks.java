/*
 * Empty callback hooks for connection state, messages, battery level, speed and found devices;
 * each does nothing unless a subclass overrides it.
 */
package elnoro;

import de.lorletec.elnoro.model.ElnoroDevice;

public class ElnoroCallbacks {

    public void onConnectionState(int state) {

    }

    public void onMessage(String msg) {

    }

    public void onBatteryLevel(int level) {

    }

    public void onSpeed(float speed) {

    }

    public void onDeviceFound(ElnoroDevice device) {

    }
}
