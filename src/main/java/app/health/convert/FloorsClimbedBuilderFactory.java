/*
 * Creates a floors climbed record builder from metadata, start and end instants and a floor count,
 * passing them through DurationArgsPacker first.
 */
package app.health.convert;

import java.time.Instant;

public final class FloorsClimbedBuilderFactory {
  public FloorsClimbedBuilderFactory() {}

  public static android.health.connect.datatypes.FloorsClimbedRecord.Builder
      createFloorsClimbedBuilder(
          android.health.connect.datatypes.Metadata metadata, Instant startTime, Instant endTime,
          double quantityValue) {
    Object[] args = DurationArgsPacker.pack(metadata, startTime, endTime, quantityValue);
    // The casts assume pack kept this order; an element of another type throws ClassCastException.
    return new android.health.connect.datatypes.FloorsClimbedRecord.Builder(
        (android.health.connect.datatypes.Metadata) args[0],
        (java.time.Instant) args[1],
        (java.time.Instant) args[2],
        (Double) args[3]);
  }
}
