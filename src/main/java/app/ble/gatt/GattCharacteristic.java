package app.ble.gatt;

import java.util.UUID;

import app.ble.format.BaseParser;
import app.fitness.CharacteristicValue;

/**
 * A characteristic of a connected device and the parser that reads its notifications.
 */
public class GattCharacteristic {
    public final UUID uuid;
    public BaseParser parser;

    public GattCharacteristic(UUID uuid) {
        this.uuid = uuid;
    }

    /**
     * The decoded fields of the last value; null before the parser read one.
     */
    public CharacteristicValue getValue() {
        return parser != null ? parser.decoder : null;
    }
}
