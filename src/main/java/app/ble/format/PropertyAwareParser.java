/*
 * Reads an unsigned int from byte offset 1 of the characteristic. It chooses 16-bit width when the
 * characteristic has the broadcast property and 8-bit width otherwise.
 */
package app.ble.format;

import android.bluetooth.BluetoothGattCharacteristic;

public class PropertyAwareParser extends BaseParser {
    public PropertyAwareParser(String s) {
        super(s);
    }

    @Override
    public Object parse(BluetoothGattCharacteristic ch) {
        if (ch.getValue() == null) {
            // A missing value is reported as the literal text "null".
            return "null";
        }
        var format = ((ch.getProperties() & BluetoothGattCharacteristic.PROPERTY_BROADCAST) != 0) ?
                BluetoothGattCharacteristic.FORMAT_UINT16 :
                BluetoothGattCharacteristic.FORMAT_UINT8;
        // Byte 0 is skipped, and the int is read from the byte or bytes after it.
        return ch.getIntValue(format, 1);
    }

    @Override
    public boolean isRaw() {
        return true;
    }
}
