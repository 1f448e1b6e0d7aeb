/*
 * Packs metadata, start and end instants and an int into a four-element Object array, keeping
 * parameter order at indices 0 to 3.
 */
package app.health.convert;

import java.time.Instant;

public final class MindfulnessArgsPacker {
  public MindfulnessArgsPacker() {}

  public static Object[] toArgumentArray(android.health.connect.datatypes.Metadata metadata,
      Instant startTime,
      Instant endTime,
      int appearance) {
    java.time.Instant start;
    start = startTime;

    java.time.Instant end;
    end = endTime;

    Object[] result;
    result = new Object[4];
    result[0] = metadata;
    result[1] = start;
    result[2] = end;
    // The int is boxed to Integer when stored here.
    result[3] = appearance;

    return result;
  }
}
