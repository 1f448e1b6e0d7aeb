/*
 * Packs metadata, start, end and volume into a new four-element Object array in that fixed order;
 * any code reading it must use the same indices.
 */
package app.health.convert;

import android.health.connect.datatypes.Metadata;
import android.health.connect.datatypes.units.Volume;

import java.time.Instant;

public final class VolumeMetadataArgsBuilder {

   public static Object[] buildRecordArgs(
         final Metadata metadata, final Instant startTime, final Instant endTime, final Volume volume) {
      return new Object[] { metadata, startTime,
         endTime, volume };
   }
}
