package app.health.convert;

import android.health.connect.datatypes.SpeedRecord;

import j$.time.TimeConversions;
import j$.time.ZoneOffset;

public final class SpeedStartOffsetReader {

   public static ZoneOffset startZoneOffsetOf(final SpeedRecord record) {
      // Converts the start offset of a speed record to the app's j$.time type.
      return TimeConversions.convert(record.getStartZoneOffset());
   }
}
