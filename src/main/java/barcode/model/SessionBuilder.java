/*
 * Builder for ScanSession seeded with its default instance; setStep replaces one element of the
 * session's steps list and returns the builder for chaining.
 */
package barcode.model;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.f3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.k3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.p4_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.r3_2;

public final class SessionBuilder
        extends f3_2
        implements p4_2 {
    private SessionBuilder() {
        super(null);
        throw null;
    }

    SessionBuilder(final BuilderParent builderParent) {
        super(ScanSession.DEFAULT_INSTANCE);
    }

    public final SessionBuilder setStep(final int n, final ScanStep scanStep) {
        this.r();
        final ScanSession scanSession = (ScanSession) this.b;
        // getClass() throws NullPointerException for a null scanStep before the list is touched.
        scanStep.getClass();
        final r3_2 steps = scanSession.steps;
        // When zzc() reports false, steps is first replaced by k3_2.u(steps), and set writes into
        // that list.
        if (!steps.zzc()) {
            scanSession.steps = k3_2.u(steps);
        }
        // n must index an existing entry; set replaces an element and does not grow the list.
        scanSession.steps.set(n, scanStep);
        return this;
    }
}
