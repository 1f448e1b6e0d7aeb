/*
 * Returns the measurement instant of a body temperature record, read straight from its getter.
 */
package app.health.convert;

import android.health.connect.datatypes.BodyTemperatureRecord;

import java.time.Instant;

public final class BodyTemperatureTimeReader {

   public static Instant timeOf(final BodyTemperatureRecord record) {
      return record.getTime();
   }
}
