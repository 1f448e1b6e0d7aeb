/*
 * Returns whatever getStartZoneOffset gives for the supplied StepsCadenceRecord.
 */
package app.health.convert;

import android.health.connect.datatypes.StepsCadenceRecord;

import java.time.ZoneOffset;

public final class StepsCadenceStartOffsetReader {
    public static ZoneOffset readStartZoneOffset(StepsCadenceRecord record) {
        return record.getStartZoneOffset();
    }
}
