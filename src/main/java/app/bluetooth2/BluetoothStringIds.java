/*
 * Holds four resource IDs as compile-time constants, which each caller copies in when it is
 * compiled.
 */
package app.bluetooth2;

/**
 * Android resource identifiers.
 */
public final class BluetoothStringIds {

    public static final int stringIdA = 0x7f1300e1;

    public static final int stringIdB = 0x7f130280;

    public static final int stringIdC = 0x7f130403;

    public static final int stringIdD = 0x7f1308d1;
}
