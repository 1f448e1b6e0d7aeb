/*
 * Returns the instant of a single power sample within a power record.
 */
package app.health.convert;

import android.health.connect.datatypes.PowerRecord;

import java.time.Instant;

public final class PowerSampleTimeReader {

   public static Instant sampleTimeOf(final PowerRecord.PowerRecordSample sample) {
      return sample.getTime();
   }
}
