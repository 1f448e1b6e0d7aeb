/*
 * Returns the zone offset stored on a blood glucose record; a null record throws
 * NullPointerException.
 */
package app.health.convert;

import android.health.connect.datatypes.BloodGlucoseRecord;

import java.time.ZoneOffset;

public final class BloodGlucoseZoneOffsetReader {

   public static ZoneOffset zoneOffsetOf(final BloodGlucoseRecord record) {
      return record.getZoneOffset();
   }
}
