/*
 * Creates a wheelchair pushes record builder through WheelchairPushesArgs, whose slots run
 * metadata, start, end, then count boxed as a Long; for a count of 12, slot 3 holds Long 12, which
 * is cast back here.
 */
package app.health.convert;

import android.health.connect.datatypes.Metadata;
import android.health.connect.datatypes.WheelchairPushesRecord;

import java.time.Instant;

public final class WheelchairPushesBuilderFactory {
    public static WheelchairPushesRecord.Builder create(Metadata metadata, Instant startTime, Instant endTime, long count) {
        Object[] args = WheelchairPushesArgs.toArray(metadata, startTime, endTime, count);
        return new WheelchairPushesRecord.Builder((Metadata)args[0], (java.time.Instant)args[1], (java.time.Instant)args[2], (Long)args[3]);
    }
}
