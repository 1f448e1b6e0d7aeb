/*
 * Captures the full generic type MdsResponse<MdsConnectedDevice<MdsDeviceInfoNewSw>> through
 * TypeToken subclassing, so ConnectedDevicesListener can have Gson parse new-format device
 * notifications.
 */
package app.zalbelio;

import com.google.gson.reflect.TypeToken;

import de.lorletec.elnoro.model.MdsConnectedDevice;
import de.lorletec.elnoro.model.MdsDeviceInfoNewSw;
import de.lorletec.elnoro.model.MdsResponse;

class NewSwDeviceInfoType extends TypeToken<MdsResponse<MdsConnectedDevice<MdsDeviceInfoNewSw>>> {

    final ConnectedDevicesListener outer;

    NewSwDeviceInfoType(ConnectedDevicesListener outer) {
        this.outer = outer;
    }
}
