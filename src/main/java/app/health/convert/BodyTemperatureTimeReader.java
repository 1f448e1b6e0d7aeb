package app.health.convert;

import android.health.connect.datatypes.BodyTemperatureRecord;

import j$.time.Instant;
import j$.time.TimeConversions;

public final class BodyTemperatureTimeReader {

   public static Instant timeOf(final BodyTemperatureRecord record) {
      // Body temperature records carry one instant, read here through getTime rather than a start
      // or end accessor.
      return TimeConversions.convert(record.getTime());
   }
}
