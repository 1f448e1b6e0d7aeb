/*
 * Three view resource IDs as int constants that callers inline at compile time.
 */
package app.bluetooth2;

/**
 * View resource identifiers.
 */
public final class ViewIds {

    public static final int recyclerView = 0x7f0a04cb;

    public static final int sensorName = 0x7f0a08b3;

    public static final int toolbar = 0x7f0a08d2;
}
