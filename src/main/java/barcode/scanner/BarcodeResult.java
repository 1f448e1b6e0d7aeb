/*
 * Pairs scanned text with a BarcodeFormat chosen from an integer format flag.
 */
package barcode.scanner;

import formats.BarcodeFormat;

public class BarcodeResult {
    public String text;
    public BarcodeFormat format;

    public BarcodeResult(String text, int intentFormat) {
        this.text = text;
        // Each known flag is a single bit, from 0x01 for CODE_128 up to 0x1000 for AZTEC. Only
        // exact values match, so a combined value such as 0x03, or any unlisted number, falls to
        // the default, QR_CODE.
        switch (intentFormat) {
            case 0x01: format = BarcodeFormat.CODE_128; break;
            case 0x02: format = BarcodeFormat.CODE_39; break;
            case 0x04: format = BarcodeFormat.CODE_93; break;
            case 0x08: format = BarcodeFormat.CODABAR; break;
            case 0x10: format = BarcodeFormat.DATA_MATRIX; break;
            case 0x20: format = BarcodeFormat.EAN_13; break;
            case 0x40: format = BarcodeFormat.EAN_8; break;
            case 0x80: format = BarcodeFormat.ITF; break;
            case 0x100: format = BarcodeFormat.QR_CODE; break;
            case 0x200: format = BarcodeFormat.UPC_A; break;
            case 0x400: format = BarcodeFormat.UPC_E; break;
            case 0x800: format = BarcodeFormat.PDF_417; break;
            case 0x1000: format = BarcodeFormat.AZTEC; break;
            default: format = BarcodeFormat.QR_CODE;
        }
    }
}
