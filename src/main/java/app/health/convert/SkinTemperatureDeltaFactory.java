/*
 * Creates one skin temperature delta entry pairing a temperature change with the instant it
 * applies to, with the delta first and the time second.
 */
package app.health.convert;

import android.health.connect.datatypes.SkinTemperatureRecord;
import android.health.connect.datatypes.units.TemperatureDelta;

import java.time.Instant;

public final class SkinTemperatureDeltaFactory {

   public static SkinTemperatureRecord.Delta createTemperatureDelta(
         final TemperatureDelta delta, final Instant time) {
      return new SkinTemperatureRecord.Delta(delta, time);
   }
}
