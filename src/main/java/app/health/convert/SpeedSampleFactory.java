/*
 * Creates one SpeedRecord sample; the velocity comes before the time, matching the sample
 * constructor's parameter order.
 */
package app.health.convert;

import android.health.connect.datatypes.SpeedRecord;
import android.health.connect.datatypes.units.Velocity;

import java.time.Instant;

public final class SpeedSampleFactory {
    public static SpeedRecord.SpeedRecordSample createSpeedSample(Velocity velocity, Instant time) {
        return new SpeedRecord.SpeedRecordSample(velocity, time);
    }
}
