/*
 * Returns a freshly constructed metadata builder from its no-argument constructor on each call.
 */
package app.health.convert;

import android.health.connect.datatypes.Metadata;

public final class MetadataBuilderFactory {
    public static Metadata.Builder newBuilder() {
        return new Metadata.Builder();
    }
}
