package app.bluetooth;

public final class BooleanConstants {
    /**
     * The shared boxed false, so identity checks against Boolean.FALSE hold.
     */
    public static final Boolean FALSE = Boolean.FALSE;

    /**
     * Off: devices are found by BLE scans; on, by the adapter's classic discovery broadcasts.
     */
    public static final boolean CLASSIC_DISCOVERY = false;
}
