/*
 * Returns the instant of a resting heart rate record, read through getTime.
 */
package app.health.convert;

import android.health.connect.datatypes.RestingHeartRateRecord;

import java.time.Instant;

public final class RestingHeartRateTimeConverter {
    public static Instant convert(RestingHeartRateRecord record) {
        return record.getTime();
    }
}
