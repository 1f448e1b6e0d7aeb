/*
 * Builder typed over Result and itself, seeded with Result's shared default instance; the
 * BuilderParent argument is ignored.
 */
package barcode.model;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.f3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.p4_2;

public final class ResultBuilder
        extends f3_2<Result, ResultBuilder>
        implements p4_2 {
    ResultBuilder(final BuilderParent builderParent) {
        super(Result.DEFAULT_INSTANCE);
    }
}
