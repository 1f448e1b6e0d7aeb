/*
 * Static helper that returns the measurement instant of a bone mass record.
 */
package app.health.convert;

import java.time.Instant;

public final class BoneMassTimeReader {
  public BoneMassTimeReader() {}

  public static Instant getTime(android.health.connect.datatypes.BoneMassRecord record) {
    return record.getTime();
  }
}
