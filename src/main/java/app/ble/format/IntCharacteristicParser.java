/*
 * Returns a one-byte characteristic as an unsigned 8-bit int, falls back to the hex-style base
 * formatting for other lengths, and returns 0 for empty values.
 */
package app.ble.format;

import android.bluetooth.BluetoothGattCharacteristic;

import app.util2.EmptyChecks;

public class IntCharacteristicParser extends BaseParser {
    public IntCharacteristicParser(String s) {
        super(s);
    }

    @Override
    public Object parse(BluetoothGattCharacteristic ch) {
        var by = ch.getValue();
        if (EmptyChecks.isEmptyBytes(by)) {
            return 0;
        }

        // Multi-byte values go to the inherited parseBytes instead of being read as an int.
        if (by.length != 1) {
            return parseBytes(by);
        }
        return ch.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 0);
    }

    @Override
    public boolean isRaw() {
        // Marks the result as the raw characteristic value.
        return true;
    }
}
