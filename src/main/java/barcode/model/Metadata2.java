/*
 * Message type holding a key string and a list of values, registered with the message runtime
 * through its default instance in the static block. The runtime calls F with an operation code,
 * and F answers with an initialized marker, a schema descriptor naming MetadataValue, a fresh
 * instance, a ListBuilder or the default instance.
 */
package barcode.model;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.k3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.p4_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.r3_2;

public final class Metadata2 extends k3_2 implements p4_2 {
    static final Metadata2 DEFAULT_INSTANCE = new Metadata2();
    private int bitField;
    private String key;
    private r3_2 values;

    static {
        k3_2.z(Metadata2.class,
                Metadata2.DEFAULT_INSTANCE);

    }

    private Metadata2() {
        this.key = "";
        this.values = k3_2.t();
    }

    // Operation dispatch used by the message runtime.
    @Override
    protected final Object F(final int n, final Object o, final Object o2) {
        // Codes are 1-based, so n of 1 lands in case 0; n of 2, or of 7 and above, falls to
        // default and yields null.
        switch (n - 1) {
            default: {
                return null;
            }
            case 0: {
                // Returns 1 unconditionally, unlike the memoized byte the other messages here
                // return.
                return (byte) 1;
            }
            case 2: {
                return k3_2.w(Metadata2.DEFAULT_INSTANCE, "", new Object[]{"", "", "", MetadataValue.class});
            }
            case 3: {
                return new Metadata2();
            }
            case 4: {
                return new ListBuilder(null);
            }
            case 5: {
                return Metadata2.DEFAULT_INSTANCE;
            }
        }
    }

}
