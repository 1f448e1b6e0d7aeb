/*
 * Sets the start zone offset on a mindfulness session record builder and returns the setter's
 * result for chaining further calls.
 */
package app.health.convert;

import java.time.ZoneOffset;

public final class MindfulnessStartOffsetSetter {
  public MindfulnessStartOffsetSetter() {}

  public static android.health.connect.datatypes.MindfulnessSessionRecord.Builder
      setStartZoneOffset(
          android.health.connect.datatypes.MindfulnessSessionRecord.Builder builder,
          ZoneOffset zoneOffset) {
    return builder.setStartZoneOffset(zoneOffset);
  }
}
