/*
 * Builder for Metadata2 messages, seeded with Metadata2's shared default instance; the
 * BuilderParent argument is ignored.
 */
package barcode.model;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.f3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.p4_2;

public final class ListBuilder
        extends f3_2
        implements p4_2 {
    ListBuilder(final BuilderParent builderParent) {
        super(Metadata2.DEFAULT_INSTANCE);
    }
}
