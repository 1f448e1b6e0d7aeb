package app.health.convert;

import android.health.connect.datatypes.BodyTemperatureRecord;

import j$.time.TimeConversions;
import j$.time.ZoneOffset;

public final class BodyTemperatureOffsetReader {

   public static ZoneOffset zoneOffsetOf(final BodyTemperatureRecord record) {
      // Reads the single zone offset that body temperature records carry.
      return TimeConversions.convert(record.getZoneOffset());
   }
}
