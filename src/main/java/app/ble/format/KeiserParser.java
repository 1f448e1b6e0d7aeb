/*
 * Decodes a Keiser broadcast payload. It keeps only digits and the separators ';', '.' and ',',
 * then hands the filtered text and the raw bytes to BeaconTrackData, whose resistance and power
 * getFloat exposes.
 */
package app.ble.format;

import app.ble.BeaconTrackData;
import app.fitness.FeatureType;

import app.util2.EmptyChecks;

public class KeiserParser extends BaseParser {
    /**
     * Null until the first non-empty payload is parsed, and getFloat returns 0 while it is null.
     */
    public BeaconTrackData parsed;

    public KeiserParser() {
        super("Keiser Parser");
    }

    private boolean isValidChar(char b) {
        return (b >= '0' && b <= '9') ||
               b == ';' ||
               b == '.' ||
               b == ',';
    }

    @Override
    public float getFloat(FeatureType trackUnit) {
        if (parsed == null) {
            return 0;
        }
        switch (trackUnit) {
            case resistance_level_gear:
                return parsed.resistance;
            case current_power_watt:
                return parsed.power;
        }
        return 0;
    }

    @Override
    public String parseBytes(byte[] by) {
        value = by;

        if (EmptyChecks.isEmptyBytes(by)) {
            return "";
        }
        StringBuilder buf = new StringBuilder(by.length);
        for (byte a : by) {
            // Bytes above 0x7F become large char values after the cast and are rejected along with
            // every other character outside the allowed set.
            if (!isValidChar((char) a)) {
                continue;
            }
            buf.append((char) a);
        }
        var str = buf.toString();
        parsed = new BeaconTrackData(str, by);
        // The display text is always empty, so results are read through parsed or getFloat.
        return "";
    }
}
