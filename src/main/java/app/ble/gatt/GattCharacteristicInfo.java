package app.ble.gatt;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * A service of a device, by its short id and uuid, with the characteristics found on it.
 */
public class GattCharacteristicInfo {
    public final int serviceId;
    public final UUID uuid;
    public final List<GattCharacteristic> characteristics = new ArrayList<>();

    public GattCharacteristicInfo(int serviceId, UUID uuid) {
        this.serviceId = serviceId;
        this.uuid = uuid;
    }
}
