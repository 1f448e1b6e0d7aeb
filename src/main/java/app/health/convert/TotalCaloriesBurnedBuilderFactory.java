/*
 * Creates a total calories burned record builder from metadata, start and end instants and energy,
 * packing them with EnergyRecordArgsPacker and casting each back by index.
 */
package app.health.convert;

import java.time.Instant;

public final class TotalCaloriesBurnedBuilderFactory {
  public TotalCaloriesBurnedBuilderFactory() {}

  public static
  android.health.connect.datatypes.TotalCaloriesBurnedRecord.Builder
      createTotalCaloriesBurnedBuilder(
          android.health.connect.datatypes.Metadata metadata, Instant startTime,
          Instant endTime, android.health.connect.datatypes.units.Energy energy) {
    Object[] args = EnergyRecordArgsPacker.toArgumentArray(metadata, startTime, endTime, energy);
    // Indices 0 to 3 follow the packer's metadata, start, end, energy order; moving metadata or
    // energy to another index makes a cast throw ClassCastException.
    return new android.health.connect.datatypes.TotalCaloriesBurnedRecord.Builder(
        (android.health.connect.datatypes.Metadata) args[0],
        (java.time.Instant) args[1],
        (java.time.Instant) args[2],
        (android.health.connect.datatypes.units.Energy) args[3]);
  }
}
