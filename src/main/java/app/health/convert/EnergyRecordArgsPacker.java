package app.health.convert;

import j$.time.Instant;
import j$.time.TimeConversions;

public final class EnergyRecordArgsPacker {
  public EnergyRecordArgsPacker() {}

  /**
   * Returns [metadata, start, end, energy]. TotalCaloriesBurnedBuilderFactory casts by these
   * indices, so this order must stay fixed.
   */
  public static Object[] toArgumentArray(
      android.health.connect.datatypes.Metadata metadata, Instant startTime, Instant endTime,
      android.health.connect.datatypes.units.Energy energy) {
    java.time.Instant start;
    start = TimeConversions.convert(startTime);

    java.time.Instant end;
    end = TimeConversions.convert(endTime);

    Object[] result;
    result = new Object[4];
    result[0] = metadata;
    result[1] = start;
    result[2] = end;
    result[3] = energy;

    return result;
  }
}
