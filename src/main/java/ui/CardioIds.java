package ui;

import de.aiFitness.R;

/**
 * View ids of the cardio device list row and the cockpit metric cell.
 */
public final class CardioIds {
    public static final int deviceName = R.id.device_name;
    public static final int deviceType = R.id.device_type;
    public static final int deviceMac = R.id.device_mac;
    public static final int deviceRssi = R.id.device_rssi;
    public static final int valueText = R.id.value_text;
}
