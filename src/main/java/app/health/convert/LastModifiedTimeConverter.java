/*
 * Returns the last modified instant held in record metadata, read through getLastModifiedTime.
 */
package app.health.convert;

import android.health.connect.datatypes.Metadata;

import java.time.Instant;

public final class LastModifiedTimeConverter {
    public static Instant convert(Metadata metadata) {
        return metadata.getLastModifiedTime();
    }
}
