/*
 * Captures the old-format generic response type the same way; ConnectedDevicesListener parses with
 * it when new-format parsing throws.
 */
package app.zalbelio;

import com.google.gson.reflect.TypeToken;

import de.lorletec.elnoro.model.MdsConnectedDevice;
import de.lorletec.elnoro.model.MdsDeviceInfoOldSw;
import de.lorletec.elnoro.model.MdsResponse;

class OldSwDeviceInfoType extends TypeToken<MdsResponse<MdsConnectedDevice<MdsDeviceInfoOldSw>>> {

    final ConnectedDevicesListener outer;

    OldSwDeviceInfoType(ConnectedDevicesListener outer) {
        this.outer = outer;
    }
}
