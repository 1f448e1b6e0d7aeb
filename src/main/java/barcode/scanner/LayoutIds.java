/*
 * Constant int values named for the scanner activity layout and the barcode overlay view.
 */
package barcode.scanner;

public final class LayoutIds {
    public static final int activityScanner = 2131558554;
    public static final int viewBarcodeOverlay = 2131558841;
}
