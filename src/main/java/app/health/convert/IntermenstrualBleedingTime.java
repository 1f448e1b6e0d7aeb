/*
 * Returns the instant stored on an intermenstrual bleeding record, read through getTime().
 */
package app.health.convert;

import android.health.connect.datatypes.IntermenstrualBleedingRecord;

import java.time.Instant;

public final class IntermenstrualBleedingTime {
    public static Instant convert(IntermenstrualBleedingRecord record) {
        return record.getTime();
    }
}
