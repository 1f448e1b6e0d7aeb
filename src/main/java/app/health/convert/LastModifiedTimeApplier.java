/*
 * Sets the last modified time on a metadata builder and returns the builder that
 * setLastModifiedTime gives back.
 */
package app.health.convert;

import android.health.connect.datatypes.Metadata;

import java.time.Instant;

public final class LastModifiedTimeApplier {
    public static Metadata.Builder applyLastModifiedTime(Metadata.Builder builder, Instant lastModifiedTime) {
        return builder.setLastModifiedTime(lastModifiedTime);
    }
}
