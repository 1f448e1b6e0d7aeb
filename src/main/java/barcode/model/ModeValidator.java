/*
 * Accepts an int only when ModeConverter.forNumber maps it to a nonzero value; the static block
 * creates the one shared INSTANCE.
 */
package barcode.model;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o3_2;

final class ModeValidator
        implements o3_2 {
    static final o3_2 INSTANCE;

    private ModeValidator() {
    }

    @Override
    public final boolean zza(int forNumber) {
        forNumber = (ModeConverter.forNumber(forNumber) != 0 ? 1 : 0);
        return forNumber != 0;
    }

    static {
        INSTANCE = new ModeValidator();
    }
}
