/*
 * Constant int values named for the scanner's scan-line and frame icons.
 */
package barcode.scanner;

public final class DrawableIds {
    public static final int iconScanLine = 2131231187;
    public static final int iconScanFrame = 2131231188;
}
