/*
 * Starts a weight record builder from metadata, the measurement instant and a Mass; the builder is
 * returned unbuilt, so the caller must still call build().
 */
package app.health.convert;

import android.health.connect.datatypes.Metadata;
import android.health.connect.datatypes.WeightRecord;
import android.health.connect.datatypes.units.Mass;

import java.time.Instant;

public final class WeightRecordBuilderFactory {

   public static WeightRecord.Builder createWeightRecordBuilder(
         final Metadata metadata, final Instant time, final Mass mass) {
      return new WeightRecord.Builder(metadata, time, mass);
   }
}
