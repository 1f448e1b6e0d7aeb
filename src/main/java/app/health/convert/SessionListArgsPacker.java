/*
 * Packs metadata, start and end instants and a raw List into a four-element Object array, keeping
 * parameter order at indices 0 to 3.
 */
package app.health.convert;

import java.time.Instant;

import java.util.List;

public final class SessionListArgsPacker {
  public SessionListArgsPacker() {}

  public static Object[] toArgumentArray(android.health.connect.datatypes.Metadata metadata,
      Instant startTime,
      Instant endTime,
      List sessions) {
    java.time.Instant start;
    start = startTime;

    java.time.Instant end;
    end = endTime;

    Object[] result;
    result = new Object[4];
    result[0] = metadata;
    result[1] = start;
    result[2] = end;
    // The list reference is stored as given, not copied.
    result[3] = sessions;

    return result;
  }
}
