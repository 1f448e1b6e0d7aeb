// Stand-in for ML Kit's BarcodeScanning entry point (com.google.mlkit:barcode-scanning), which
// Maven Central does not serve.
package com.google.mlkit.vision.barcode;

public final class BarcodeScanning {
    private BarcodeScanning() {
    }

    public static BarcodeScanner getClient(BarcodeScannerOptions options) {
        return () -> {
        };
    }
}
