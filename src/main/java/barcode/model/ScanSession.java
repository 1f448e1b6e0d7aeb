/*
 * Message type for a scan session: raw mode and encoding numbers, nested option and profile
 * messages, lists of ScanStep entries, byte strings and presence bits, registered with the message
 * runtime through its default instance. Getters for nested messages fall back to the matching
 * default instance when the field is null. Enum getters convert raw numbers and return 1 in place
 * of 0. SessionBuilder, in the same package, writes the package-private steps field directly.
 */
package barcode.model;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.j2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.k3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.p4_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.q3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.r1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.r3_2;

import java.util.List;

public final class ScanSession
        extends k3_2
        implements p4_2 {
    static final ScanSession DEFAULT_INSTANCE = new ScanSession();

    /**
     * Presence bits tested by the hasFlag methods, e.g. 0x1000 by hasFlagOne and 0x20 by
     * hasFlagThree.
     */
    private int bitField;
    private double score;
    /**
     * Raw number read by getModeEnum through ModeConverter.
     */
    private int mode;
    /**
     * Raw number read by getModeValue through EncodingConverter.
     */
    private int resultCount;
    private Metadata2 header;
    private boolean enabled;
    private ProjectProfileJob settings;
    private ProfileTab trace;
    private ProfileSettingsJob diagnostics;
    private Extras extras;
    private ScanOptions options;
    private UrlBuilder location;
    private WindowUtils timing;
    /**
     * Read by getGeometry, which falls back to r1_2.H() when this is null.
     */
    private r1_2 metrics;
    private MultimemberAdapter summary;
    private Timing timingInfo;
    private byte memoizedIsInitialized;
    private j2_2 encoding;
    private String name;
    /**
     * Package-private so SessionBuilder.setStep can swap in the list returned by k3_2.u before
     * writing an element.
     */
    r3_2 steps;
    private q3_2 points;
    private String flags;
    private r3_2 geometry;
    private j2_2 tag;

    static {
        k3_2.z(ScanSession.class,
                ScanSession.DEFAULT_INSTANCE);

    }

    private ScanSession() {
        // Starts at 2, a value distinct from the 0 or 1 that F's default branch stores.
        this.memoizedIsInitialized = 2;
        this.encoding = j2_2.a;
        this.name = "";
        this.steps = k3_2.t();
        this.points = k3_2.s();
        this.flags = "";
        this.geometry = k3_2.t();
        // Defaults to true rather than Java's false.
        this.enabled = true;
        // tag starts as the same byte-string instance as encoding, j2_2.a.
        this.tag = this.encoding;
    }

    // Operation dispatch used by the message runtime.
    @Override
    protected final Object F(final int n, final Object o, final Object o2) {
        // Codes are 1-based: n of 1 returns the memoized byte, 3 the schema, 4 a new instance, 5 a
        // SessionBuilder, 6 the default; other codes store a flag and return null.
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
                // Schema for the runtime; ModeValidator and EncodingValidator check enum numbers,
                // and ScanStep.class appears twice in the object list.
                return k3_2.w(ScanSession.DEFAULT_INSTANCE,
                        "",
                        new Object[]{"", "", ModeValidator.INSTANCE, "", "", "", EncodingValidator.INSTANCE, "", "", "", "", "", "",
                                "", ScanStep.class, "", "", ScanStep.class, "", "", "", "", "", "", "", "",
                                ""});
            }
            case 3: {
                return new ScanSession();
            }
            case 4: {
                return new SessionBuilder(null);
            }
            case 5: {
                return ScanSession.DEFAULT_INSTANCE;
            }
        }
    }

    public static ScanSession getDefaultInstance() {
        return ScanSession.DEFAULT_INSTANCE;
    }

    public final int getModeValue() {
        // If EncodingConverter.forNumber returns 0 for resultCount, the result is 1; any nonzero
        // result is returned as is.
        final int forNumber = EncodingConverter.forNumber(this.resultCount);
        int n;
        if (forNumber == 0) {
            n = 1;
        } else {
            n = forNumber;
        }
        return n;
    }

    public final int getStepCount() {
        // Same count as the size of the list getStepList returns, since both read steps.
        return this.steps.size();
    }

    public final r1_2 getGeometry() {
        // Reads the metrics field; a null field yields r1_2.H() instead.
        r1_2 h = this.metrics;
        if (h == null) {
            h = r1_2.H();
        }
        return h;
    }

    public final ProfileSettingsJob getDiagnostics() {
        ProfileSettingsJob j = this.diagnostics;
        if (j == null) {
            j = ProfileSettingsJob.getDefaultInstance();
        }
        return j;
    }

    public final ProjectProfileJob getSettings() {
        ProjectProfileJob i = this.settings;
        if (i == null) {
            i = ProjectProfileJob.getDefaultInstance();
        }
        return i;
    }

    public final UrlBuilder getTrace() {
        // Reads the location field, falling back to the UrlBuilder default instance when it is
        // null.
        UrlBuilder h = this.location;
        if (h == null) {
            h = UrlBuilder.getDefaultInstance();
        }
        return h;
    }

    public final WindowUtils getLocation() {
        // Reads the timing field, falling back to the WindowUtils default instance when it is
        // null.
        WindowUtils h = this.timing;
        if (h == null) {
            h = WindowUtils.getDefaultInstance();
        }
        return h;
    }

    public final Timing getTiming() {
        Timing j = this.timingInfo;
        if (j == null) {
            j = Timing.getDefaultInstance();
        }
        return j;
    }

    public final MultimemberAdapter getMetrics() {
        // Reads the summary field, falling back to the MultimemberAdapter default instance when it
        // is null.
        MultimemberAdapter h = this.summary;
        if (h == null) {
            h = MultimemberAdapter.getDefaultInstance();
        }
        return h;
    }

    public final ScanOptions getOptions() {
        ScanOptions scanOptions = this.options;
        if (scanOptions == null) {
            scanOptions = ScanOptions.getDefaultInstance();
        }
        return scanOptions;
    }

    public final Extras getExtras() {
        Extras h = this.extras;
        if (h == null) {
            h = Extras.getDefaultInstance();
        }
        return h;
    }

    public final j2_2 getEncoding() {
        return this.encoding;
    }

    public final String getName() {
        return this.name;
    }

    public final List getStepList() {
        return this.steps;
    }

    public final boolean hasFlagOne() {
        // Method names do not follow bit order: hasFlagThree tests 0x20, hasFlagTwo 0x40,
        // hasFlagFive 0x80 and hasFlagOne 0x1000.
        return (this.bitField & 0x1000) != 0x0;
    }

    public final boolean hasFlagSix() {
        return (this.bitField & 0x2000) != 0x0;
    }

    public final boolean hasFlagTwo() {
        return (this.bitField & 0x40) != 0x0;
    }

    public final boolean hasFlagFour() {
        return (this.bitField & 0x800) != 0x0;
    }

    public final boolean hasFlagFive() {
        return (this.bitField & 0x80) != 0x0;
    }

    public final boolean hasFlagEight() {
        return (this.bitField & 0x100) != 0x0;
    }

    public final boolean hasFlagSeven() {
        return (this.bitField & 0x400) != 0x0;
    }

    public final boolean hasFlagNine() {
        return (this.bitField & 0x200) != 0x0;
    }

    public final boolean hasFlagThree() {
        return (this.bitField & 0x20) != 0x0;
    }

    public final int getModeEnum() {
        // If ModeConverter.forNumber returns 0 for mode, the result is 1; any nonzero result is
        // returned as is.
        final int forNumber = ModeConverter.forNumber(this.mode);
        int n;
        if (forNumber == 0) {
            n = 1;
        } else {
            n = forNumber;
        }
        return n;
    }
}
