// Stand-in for ML Kit's BarcodeScanner (com.google.mlkit:barcode-scanning), which Maven Central
// does not serve. The camera stand-in delivers no frames, so it never has anything to decode.
package com.google.mlkit.vision.barcode;

import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.interfaces.Detector;

import java.util.List;

public interface BarcodeScanner extends Detector<List<Barcode>> {
}
