/*
 * Reads instantaneous power from bytes 2 onward of a power measurement value and keeps it for
 * getFloat.
 */
package app.ble.format;

import app.util2.EmptyChecks;
import app.fitness.FeatureType;
import app.fitness.FieldDef;
import app.fitness.Unit2;

public class PowerParser extends BaseParser {
    private final FieldDef powerField = new FieldDef("Instantaneous Power", FeatureType.current_power_watt, true, Unit2.watt, 2, 1);
    private int power;

    public PowerParser(String s) {
        super(s);
    }

    @Override
    public float getFloat(FeatureType trackUnit) {
        switch (trackUnit) {
            case current_power_watt:
                return power;
            default:
                return 0;
        }
    }

    @Override
    public String parseBytes(byte[] bytes) {
        // Stored before validation, so short input is still kept in value.
        this.value = bytes;
        if (EmptyChecks.isEmptyBytes(bytes) || bytes.length < 3) {
            return "";
        }
        // Reads starting at offset 2, skipping the first two bytes.
        var lenPower = powerField.parse(bytes, 2);
        power = lenPower;
        return String.valueOf(lenPower);
    }
}
