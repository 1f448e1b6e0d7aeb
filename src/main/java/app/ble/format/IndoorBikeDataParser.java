/*
 * Decodes an indoor bike data value. It reads a 16-bit little-endian flag word and picks the
 * fields it names, then lets a CharacteristicValue parse them in order. Speed is present when bit
 * 0 is clear. Each set bit from 1 to 12 adds its field from fieldsByFlag, and the expended energy
 * entry also adds two follow-on fields. The joined text comes from decoder.parseValue, or "-" if
 * no field was selected.
 */
package app.ble.format;

import android.util.SparseArray;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

import app.util2.EmptyChecks;
import app.fitness.CharacteristicValue;
import app.fitness.FeatureType;
import app.fitness.FieldDef;
import app.fitness.FieldSelection;
import app.fitness.Unit2;

public class IndoorBikeDataParser extends BaseParser {
    /**
     * Keyed by flag bit mask, with one field definition per bit.
     */
    private static final SparseArray<FieldDef> fieldsByFlag = new SparseArray<>();
    private static final FieldDef speedField = new FieldDef("Current Speed", FeatureType.current_speed, false, Unit2.km_h, 2, 0.01f);
    /**
     * The expended energy block goes on after its total with energy per hour and per minute.
     */
    private static final FieldDef energyPerHourField = new FieldDef("Energy Per Hour", FeatureType.expended_energy, false, Unit2.kcal, 2, 1);
    /**
     * Both follow-on fields use the same expended_energy type as the total.
     */
    private static final FieldDef energyPerMinuteField = new FieldDef("Energy Per Minute", FeatureType.expended_energy, false, Unit2.kcal, 1, 1);

    static {
        fieldsByFlag.put(1 << 1, new FieldDef("Average Speed", FeatureType.average_speed, false, Unit2.km_h, 2, 0.01f));
        fieldsByFlag.put(1 << 2, new FieldDef("Instantaneous Cadence (RPM)", FeatureType.instantaneous_cadence, false, Unit2.per_min, 2, 0.5F));
        fieldsByFlag.put(1 << 3, new FieldDef("Average Cadence", FeatureType.average_cadence, false, Unit2.per_min, 2, 0.5F));
        fieldsByFlag.put(1 << 4, new FieldDef("Total Distance", FeatureType.total_distance, false, Unit2.metre, 3, 1));
        fieldsByFlag.put(1 << 5, new FieldDef("Resistance Level (Gear)", FeatureType.resistance_level_gear, true, Unit2.unnamed, 2, 1));
        fieldsByFlag.put(1 << 6, new FieldDef("Current Power", FeatureType.current_power_watt, true, Unit2.watt, 2, 1));
        fieldsByFlag.put(1 << 7, new FieldDef("Average Power", FeatureType.average_power, true, Unit2.watt, 2, 1));
        fieldsByFlag.put(1 << 8, new FieldDef("Expended Energy", FeatureType.expended_energy, false, Unit2.kcal, 2, 1));
        fieldsByFlag.put(1 << 9, new FieldDef("Heart Rate", FeatureType.heart_rate, false, Unit2.beats_min, 1, 1));

        fieldsByFlag.put(1 << 10, new FieldDef("Metabolic Equivalent", FeatureType.metabolic_equivalent, false, Unit2.unnamed, 1, 0.1f));
        fieldsByFlag.put(1 << 11, new FieldDef("Elapsed Time", FeatureType.elapsed_time, false, Unit2.second, 2, 1));
        fieldsByFlag.put(1 << 12, new FieldDef("Remaining Time", FeatureType.remaining_time, false, Unit2.second, 2, 1));
    }

    public IndoorBikeDataParser(String s) {
        super(s);
    }

    @Override
    public String parseBytes(byte[] bytes) {
        // Requires the two flag bytes plus at least one data byte.
        if (EmptyChecks.isEmptyBytes(bytes) || bytes.length < 3) {
            return "";
        }
        this.value = bytes;
        // The argument 2 matches the length of the flag word read next.
        decoder = new CharacteristicValue(2);
        var subArray = Arrays.copyOf(bytes, 2);
        var readBuffer = ByteBuffer.wrap(subArray).order(ByteOrder.LITTLE_ENDIAN);
        // getChar gives an unsigned 16-bit value. Example: bytes 44 00 give flag 0x0044, so speed
        // (bit 0 clear), instantaneous cadence (bit 2) and current power (bit 6) are selected.
        char flag = readBuffer.getChar();

        if ((flag & 0x01) == 0) { // speed is present when bit 0 is cleared
            decoder.add(new FieldSelection(speedField));
        }
        // SparseArray iterates keys in ascending order, so fields are added in flag-bit order.
        // Every field whose bit is set is decoded, so later fields are read from the right offset.
        for (int s = 0; s < fieldsByFlag.size(); s++) {
            var field = fieldsByFlag.valueAt(s);
            if ((fieldsByFlag.keyAt(s) & flag) != 0) {
                decoder.add(new FieldSelection(field));
                // Per hour and per minute are added right after the total so that they follow it
                // in the byte order.
                if (field.type == FeatureType.expended_energy) {
                    decoder.add(new FieldSelection(energyPerHourField));
                    decoder.add(new FieldSelection(energyPerMinuteField));
                }
            }
        }
        if (!decoder.isEmpty()) {
            return decoder.parseValue(bytes);
        }
        // Reached when bit 0 is set and no other known bit is set.
        return "-";
    }

}
