/*
 * Decodes a cycling measurement that carries cumulative wheel and crank revolution counts, and
 * turns successive samples into speed, distance, cadence and a gear ratio. parseBytes reads the
 * flag byte and checks the length. It then builds a CharacteristicValue from the field definitions
 * for the blocks that are present and produces the display text. Next it passes each block's
 * cumulative count and event time to updateWheel or updateCrank. Those methods keep the previous
 * sample in fields, so state carries across calls, and the first sample of each kind only seeds
 * that state. getFloat returns the stored derived values.
 */
package app.ble.format;

import app.util2.EmptyChecks;
import app.fitness.CharacteristicValue;
import app.fitness.FeatureType;
import app.fitness.FieldDef;
import app.fitness.FieldSelection;
import app.fitness.Unit2;

public class CyclingSpeedCadenceParser extends BaseParser {
    /**
     * The byte widths 4 and 2 for the wheel block and 2 and 2 for the crank block add up to the 6
     * and 4 bytes that the length check in parseBytes requires.
     */
    private final FieldDef cumulativeWheelRevsField = new FieldDef("Cumulative Wheel Revolutions", FeatureType.cumulative_wheel_revolutions, false, Unit2.count, 4, 1);
    private final FieldDef wheelEventTimeField = new FieldDef("Last Wheel Event Time", FeatureType.last_wheel_event_time, false, Unit2.second, 2, 1);
    private final FieldDef cumulativeCrankRevsField = new FieldDef("Cumulative Crank Revolutions", FeatureType.cumulative_crank_revolutions, false, Unit2.count, 2, 1);
    private final FieldDef crankEventTimeField = new FieldDef("Last Crank Event Time", FeatureType.last_crank_event_time, false, Unit2.second, 2, 1);

    /**
     * A value of -1 means no sample has been seen yet, and updateCrank and updateWheel only
     * compute rates once a previous count is stored.
     */
    private int crankEventTime = -1;
    private int crankRevs = -1;
    private int wheelEventTime = -1;

    private long wheelRevs = -1;

    /**
     * Set from the first wheel sample, so distanceDelta measures distance travelled since parsing
     * began.
     */
    private long baseWheelRevs = -1;
    /**
     * Wheel revolutions per minute from the last wheel update; updateCrank divides it by crank
     * cadence to get gear.
     */
    private float cadenceNumerator = -1;
    private float cadence = -1;

    public CyclingSpeedCadenceParser(String s) {
        super(s);
    }

    private float totalDistance = -1;
    private float distanceDelta = -1;
    private float speed = -1;
    private float gear;

    /**
     * Converts metres per second to km/h, for example 5 m/s gives 18 km/h.
     */
    private float toKmh(float speed_ms) {
        return speed_ms * 3.6f;
    }

    @Override
    public float getFloat(FeatureType trackUnit) {
        // Values not yet computed come back as their -1 initial value, and current_speed passes
        // that through toKmh.
        switch (trackUnit) {
            case current_speed:
                return toKmh(speed);
            case total_distance:
                return totalDistance;
            case instantaneous_cadence:
            case cranc_cadence:
                return cadence;
            case gear:
                return gear;
            default:
                break;
        }
        return 0;
    }

    /**
     * A repeated event time means a repeated notification, so it returns without touching state.
     * Example: previous time 65000 and new time 500 wrap to 500+65536-65000=1036 ticks, which is
     * about 1.012 s. Revolutions going from 10 to 12 give 2*60/1.012, about 118.6 rpm.
     */
    public void updateCrank(int totalValue, int val) {
        if (crankEventTime == val) {
            return;
        }
        if (crankRevs >= 0) {
            // crank event time, unit/1024 seconds, wrapping at 16 bits
            float timeDiff = (float) ((val < crankEventTime)
                    ? val + 65536 - crankEventTime
                    : val - crankEventTime) / 1024F;


            float speed = ((totalValue < crankRevs)
                    ? totalValue + 65536 - crankRevs
                    : totalValue - crankRevs) * 60.0f / timeDiff;
            cadence = speed;
            // Gear only updates when cadence is positive, which avoids dividing by zero and keeps
            // the last gear while the pedals are idle.
            if (speed > 0) {
                // this is some sort of a hack to compute gear size...
                gear = cadenceNumerator >= 0 ? cadenceNumerator / cadence : 0;
            }
        }
        // Stored even on the first call so that the next call has a baseline.
        crankRevs = totalValue;
        crankEventTime = val;
    }

    /**
     * Wheel revolutions are held as a long and are not wrapped, unlike event time. Example: counts
     * 100 to 103 over 1 s give 3*2109/1000=6.327 m, so speed is 6.327 m/s and cadenceNumerator is
     * 180.
     */
    public void updateWheel(long totalValue, int val) {
        if (wheelEventTime == val) { // nothing to do
            return;
        }
        if (wheelRevs >= 0) {
            // wheel event time, unit/1024 seconds, wrapping at 16 bits
            float timeDiff = (float) ((val < wheelEventTime)
                    ? val + 65536 - wheelEventTime
                    : val - wheelEventTime) / 1024F;
            // 2.109 m travelled per wheel revolution
            float speed = (totalValue - wheelRevs) * 2109F / 1000F;

            // With no wheel movement the previous speed is kept rather than set to zero.
            if (speed > 0) {
                this.speed = speed / timeDiff;
            }
            cadenceNumerator = (float) (totalValue - wheelRevs) * 60F / timeDiff;
        }
        // Computed from the absolute counter, so 1000 revolutions give 2109 m.
        totalDistance = totalValue * 2109F / 1000F;
        distanceDelta = (totalValue - baseWheelRevs) * 2109F / 1000F;
        wheelRevs = totalValue;
        wheelEventTime = val;
    }

    @Override
    public String parseBytes(byte[] by) {
        // Stored before the length checks, so getValue also returns input that was rejected.
        value = by;
        if (EmptyChecks.isEmptyBytes(by)) {
            return "";
        } else if (by.length < 3) {
            return "";
        }
        // A fresh decoder is built on each call because the set of fields depends on this sample's
        // flags.
        decoder = new CharacteristicValue(1);

        // flag bit 0: wheel revolution data present, bit 1: crank revolution data present
        int flag = by[0];

        // by[0] is a signed byte, but only its two low bits are tested, so sign extension has no
        // effect.
        boolean revolutionPresent = (flag & 0x01) != 0;
        boolean crankPresent = (flag & 0x02) != 0;

        // Example: flag 0x03 needs 1+6+4=11 bytes, and anything shorter returns an empty string
        // with no state change.
        if (by.length < 1 + (revolutionPresent ? 6 : 0) + (crankPresent ? 4 : 0)) { // too short for the flagged fields
            return "";
        }
        if (revolutionPresent) {
            decoder.add(new FieldSelection(cumulativeWheelRevsField));
            decoder.add(new FieldSelection(wheelEventTimeField));
        }
        if (crankPresent) {
            decoder.add(new FieldSelection(cumulativeCrankRevsField));
            decoder.add(new FieldSelection(crankEventTimeField));
        }
        // Returned when neither block is flagged.
        String out = "-";
        if (!decoder.isEmpty()) {
            out = decoder.parseValue(by);
        }
        if (revolutionPresent) {
            long totalValue = (long) decoder.getValue(FeatureType.cumulative_wheel_revolutions);
            int val = (int) decoder.getValue(FeatureType.last_wheel_event_time);
            // Only the first wheel sample sets the baseline used for distanceDelta.
            if (baseWheelRevs < 0) {
                baseWheelRevs = totalValue;
            }
            updateWheel(totalValue, val);
        }
        if (crankPresent) { // crank: means the pedals
            int totalValue = (int) decoder.getValue(FeatureType.cumulative_crank_revolutions);
            int val = (int) decoder.getValue(FeatureType.last_crank_event_time);
            updateCrank(totalValue, val);
        }
        return out;
    }
}
