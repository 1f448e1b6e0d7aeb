/*
 * Holds one Bluetooth service UUID, parsed once into a ParcelUuid when the class loads.
 */
package app.connectivity;

import android.os.ParcelUuid;

@Deprecated
public class BluetoothConstants {
    public static final ParcelUuid sppUuid = ParcelUuid.fromString("00001101-0000-1000-8000-00805F9B34FB");
}
