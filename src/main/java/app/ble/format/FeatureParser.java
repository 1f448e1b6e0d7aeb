/*
 * Turns a fitness feature value into a newline-separated list of supported capabilities. The first
 * 4 bytes are matched against featureNames, and for the 8-byte form the next 4 bytes are matched
 * against targetNames, using BaseParser.listFlags. listFlags reads each 4-byte group as a
 * little-endian int and emits "* name" for each table key whose bit is set. Any other length is
 * rejected.
 */
package app.ble.format;

import android.util.SparseArray;

import java.util.Arrays;

import app.util2.EmptyChecks;
import app.util2.TextHelper;

public class FeatureParser extends BaseParser {
    /**
     * Each key is a single bit mask, and set bits that have no entry in the table are silently
     * skipped.
     */
    private static final SparseArray<String> featureNames = new SparseArray<>();
    private static final SparseArray<String> targetNames = new SparseArray<>();

    static {
        featureNames.put(0x1, "Average Speed Supported");
        featureNames.put(0x2, "Cadence Supported");
        featureNames.put(0x4, "Total Distance Supported");
        featureNames.put(0x8, "Inclination Supported");
        featureNames.put(0x10, "Elevation Gain Supported");
        featureNames.put(0x20, "Pace Supported");
        featureNames.put(0x40, "Step Count Supported");
        featureNames.put(0x80, "Resistance Level Supported");
        featureNames.put(0x100, "Stride Count Supported");
        featureNames.put(0x200, "Expended Energy Supported");
        featureNames.put(0x400, "Heart Rate Measurement Supported");
        featureNames.put(0x800, "Metabolic Equivalent Supported");
        featureNames.put(0x1000, "Elapsed Time Supported");
        featureNames.put(0x2000, "Remaining Time Supported");
        featureNames.put(0x4000, "Power Measurement Supported");
        featureNames.put(0x8000, "Force on Belt and Power Output Supported");
        featureNames.put(0x10000, "User Data Retention Supported");
        targetNames.put(0x1, "Speed Target Setting Supported");
        targetNames.put(0x2, "Inclination Target Setting Supported");
        targetNames.put(0x4, "Resistance Target Setting Supported");
        targetNames.put(0x8, "Power Target Setting Supported");
        targetNames.put(0x10, "Heart Rate Target Setting Supported");
        targetNames.put(0x20, "Targeted Expended Energy Configuration Supported");
        targetNames.put(0x40, "Targeted Step Number Configuration Supported");
        targetNames.put(0x80, "Targeted Stride Number Configuration Supported");
        targetNames.put(0x100, "Targeted Distance Configuration Supported");
        targetNames.put(0x200, "Targeted Training Time Configuration Supported");
        targetNames.put(0x400, "Targeted Time in Two Heart Rate Zones Configuration Supported");
        targetNames.put(0x800, "Targeted Time in Three Heart Rate Zones Configuration Supported");
        targetNames.put(0x1000, "Targeted Time in Five Heart Rate Zones Configuration Supported");
        targetNames.put(0x2000, "Indoor Bike Simulation Parameters Supported");
        targetNames.put(0x4000, "Wheel Circumference Configuration Supported");
        targetNames.put(0x8000, "Spin Down Control Supported");
        targetNames.put(0x10000, "Targeted Cadence Configuration Supported");
    }

    public FeatureParser(String s) {
        super(s);
    }

    @Override
    public String parseBytes(byte[] by) {
        if (EmptyChecks.isEmptyBytes(by)) {
            return "";
        }
        // listFlags reads a full int from each group, so only exact 4- or 8-byte values are
        // accepted. Rejected input is not stored in value.
        if (by.length != 4 && by.length != 8) {
            return "";
        }
        this.value = by;
        if (by.length == 8) {
            // Example: bytes 03 00 00 00 00 00 00 00 give "* Average Speed Supported\n* Cadence
            // Supported" followed by a newline and an empty target list.
            return TextHelper.joinWith(listFlags(Arrays.copyOf(by, 4), featureNames), "\n") + "\n" +
                    TextHelper.joinWith(listFlags(Arrays.copyOfRange(by, 4, 8), targetNames), "\n");
        }
        // The 4-byte form lists features only.
        return TextHelper.joinWith(listFlags(by, featureNames), "\n");
    }
}
