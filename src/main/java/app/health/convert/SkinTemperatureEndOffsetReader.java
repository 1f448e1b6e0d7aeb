package app.health.convert;

import android.health.connect.datatypes.SkinTemperatureRecord;

import j$.time.TimeConversions;
import j$.time.ZoneOffset;

public final class SkinTemperatureEndOffsetReader {

   public static ZoneOffset endZoneOffsetOf(final SkinTemperatureRecord record) {
      // Reads the skin temperature record end offset, not its start offset.
      return TimeConversions.convert(record.getEndZoneOffset());
   }
}
