/*
 * Creates one power sample pairing a Power value with its instant; the constructor takes the power
 * first, then the time.
 */
package app.health.convert;

import android.health.connect.datatypes.PowerRecord;
import android.health.connect.datatypes.units.Power;

import java.time.Instant;

public final class PowerSampleFactory {

   public static PowerRecord.PowerRecordSample createPowerSample(
         final Power power, final Instant time) {
      return new PowerRecord.PowerRecordSample(power, time);
   }
}
