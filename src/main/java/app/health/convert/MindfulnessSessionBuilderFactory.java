/*
 * Creates a mindfulness session record builder from metadata, start and end instants and a session
 * type, packed by MindfulnessArgsPacker and cast back by index.
 */
package app.health.convert;

import java.time.Instant;

public final class MindfulnessSessionBuilderFactory {
  public MindfulnessSessionBuilderFactory() {}

  public static
  android.health.connect.datatypes.MindfulnessSessionRecord.Builder
      createMindfulnessSessionBuilder(
          android.health.connect.datatypes.Metadata metadata, Instant startTime,
          Instant endTime, int mindfulnessSessionType) {
    Object[] args = MindfulnessArgsPacker.toArgumentArray(
        metadata, startTime, endTime, mindfulnessSessionType);
    // Index 3 holds the boxed session type, so the Integer cast matches what the packer stored.
    return new android.health.connect.datatypes.MindfulnessSessionRecord.Builder(
        (android.health.connect.datatypes.Metadata) args[0],
        (java.time.Instant) args[1],
        (java.time.Instant) args[2],
        (Integer) args[3]);
  }
}
