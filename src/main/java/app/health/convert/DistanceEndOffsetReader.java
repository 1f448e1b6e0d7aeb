/*
 * Returns the end zone offset of a distance record; a null record throws NullPointerException.
 */
package app.health.convert;

import android.health.connect.datatypes.DistanceRecord;

import java.time.ZoneOffset;

public final class DistanceEndOffsetReader {

   public static ZoneOffset endZoneOffsetOf(final DistanceRecord distanceRecord) {
      return distanceRecord.getEndZoneOffset();
   }
}
