/*
 * Message type for scan options with label and description strings, an enabled flag and a raw
 * format number, registered with the message runtime through its default instance. F answers the
 * runtime's operation codes, and its schema names PlacesAutocomplete.FORMAT_VALIDATOR. getFormat
 * converts the raw number through FormatConverter.
 */
package barcode.model;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.k3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.p4_2;

public final class ScanOptions
        extends k3_2
        implements p4_2 {
    static final ScanOptions DEFAULT_INSTANCE = new ScanOptions();

    private int bitField;
    private int formatBits;


    private boolean enabled;

    private byte memoizedIsInitialized;
    private String label;
    private String description;

    static {
        k3_2.z(ScanOptions.class,
                ScanOptions.DEFAULT_INSTANCE);

    }

    private ScanOptions() {
        // Starts at 2, a value distinct from the 0 or 1 that F's default branch stores.
        this.memoizedIsInitialized = 2;
        this.label = "";
        this.description = "";
    }

    public static ScanOptions getDefaultInstance() {
        return ScanOptions.DEFAULT_INSTANCE;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getLabel() {
        return this.label;
    }

    // Operation dispatch used by the message runtime.
    @Override
    protected final Object F(final int n, final Object o, final Object o2) {
        switch (n - 1) {
            default: {
                // Stores 1 when o is non-null and 0 when it is null; case 0 later returns this
                // byte.
                this.memoizedIsInitialized = (byte) (o == null ? 0 : 1);
                return null;
            }
            case 0: {
                return this.memoizedIsInitialized;
            }
            case 2: {
                return k3_2.w(ScanOptions.DEFAULT_INSTANCE,
                        "",
                        new Object[]{"", "", "", PlacesAutocomplete.FORMAT_VALIDATOR, "", ""});
            }
            case 3: {
                return new ScanOptions();
            }
            case 4: {
                return new ScanOptionsBuilder(null);
            }
            case 5: {
                return ScanOptions.DEFAULT_INSTANCE;
            }
        }
    }

    public final int getFormat() {
        // When FormatConverter.forNumber returns 0 the getter returns 1 instead, so callers never
        // see 0; any other result passes through unchanged.
        final int forNumber = FormatConverter.forNumber(this.formatBits);
        int n;
        if (forNumber == 0) {
            n = 1;
        } else {
            n = forNumber;
        }
        return n;
    }
}
