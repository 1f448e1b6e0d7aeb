/*
 * Packs metadata, start instant, end instant and energy into a four-element Object array at
 * indices 0 to 3, the order TotalCaloriesBurnedBuilderFactory reads them back in.
 */
package app.health.convert;

import java.time.Instant;

public final class EnergyRecordArgsPacker {
  public EnergyRecordArgsPacker() {}

  public static Object[] toArgumentArray(
      android.health.connect.datatypes.Metadata metadata, Instant startTime, Instant endTime,
      android.health.connect.datatypes.units.Energy energy) {
    java.time.Instant start;
    start = startTime;

    java.time.Instant end;
    end = endTime;

    Object[] result;
    result = new Object[4];
    result[0] = metadata;
    result[1] = start;
    result[2] = end;
    result[3] = energy;

    return result;
  }
}
