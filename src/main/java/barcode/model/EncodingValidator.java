/*
 * Accepts an int only when EncodingConverter.forNumber maps it to a nonzero value, through one
 * shared INSTANCE.
 */
package barcode.model;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o3_2;

final class EncodingValidator implements o3_2 {
    static final o3_2 INSTANCE = new EncodingValidator();

    private EncodingValidator() {
    }

    @Override
    public final boolean zza(int value) {
        return EncodingConverter.forNumber(value) != 0;
    }
}
