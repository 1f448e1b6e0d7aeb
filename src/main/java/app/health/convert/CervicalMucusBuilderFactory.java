/*
 * Creates a cervical mucus record builder from metadata, an instant and two int codes, packing
 * them with MetadataIntArgs and reading each back by index.
 */
package app.health.convert;

import java.time.Instant;

public final class CervicalMucusBuilderFactory {
  public CervicalMucusBuilderFactory() {}

  public static android.health.connect.datatypes.CervicalMucusRecord.Builder
      createCervicalMucusBuilder(
          android.health.connect.datatypes.Metadata metadata, Instant time, int appearance,
          int sensation) {
    Object[] args = MetadataIntArgs.toArray(metadata, time, appearance, sensation);
    // The casts assume toArray kept the parameter order.
    return new android.health.connect.datatypes.CervicalMucusRecord.Builder(
        (android.health.connect.datatypes.Metadata) args[0],
        (java.time.Instant) args[1],
        (Integer) args[2],
        (Integer) args[3]);
  }
}
