/*
 * Holds one constant int value, named for the scan hint text.
 */
package barcode.scanner;

public final class StringIds {
    public static final int scanHint = 2131952138;
}
