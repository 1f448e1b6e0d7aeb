package app.health.convert;

import android.health.connect.datatypes.BloodGlucoseRecord;

import j$.time.TimeConversions;
import j$.time.ZoneOffset;

public final class BloodGlucoseZoneOffsetReader {

   public static ZoneOffset zoneOffsetOf(final BloodGlucoseRecord record) {
      // Blood glucose records carry a single zone offset rather than separate start and end
      // offsets.
      return TimeConversions.convert(record.getZoneOffset());
   }
}
