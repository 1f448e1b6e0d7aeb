/*
 * Collects quirks that depend on the device rather than on a particular camera: every check here
 * takes no arguments. Each result goes to the supplied filter together with the quirk class, and
 * the filter decides inclusion. The checks run in source order, so the returned list keeps that
 * order. b_2 turns the result into its device-level p3_2 whenever its filter callback fires.
 */
package androidx.camera.camera2.internal.compat.quirk;

import androidx.camera.core.impl.k3_2;
import androidx.camera.core.impl.l3_2;

import java.util.ArrayList;
import java.util.List;

public class c_2 {

    /**
     * Package-private; returns a new mutable ArrayList on each call, empty when no check passes
     * the filter, never null.
     */
    static List<k3_2> a(l3_2 quirkFilter) {
        List<k3_2> quirkList = new ArrayList<>();

        // A quirk is added only when the filter returns true for its class and its check result; a
        // true check that the filter rejects still leaves the quirk out.
        if (quirkFilter.a(ImageCapturePixelHDRPlusQuirk.class,
                ImageCapturePixelHDRPlusQuirk.e())) {
            quirkList.add(new ImageCapturePixelHDRPlusQuirk());
        }

        if (quirkFilter.a(ExtraCroppingQuirk.class,
                ExtraCroppingQuirk.g())) {
            quirkList.add(new ExtraCroppingQuirk());
        }

        if (quirkFilter.a(
                Nexus4AndroidLTargetAspectRatioQuirk.class,
                Nexus4AndroidLTargetAspectRatioQuirk.f())) {
            quirkList.add(new Nexus4AndroidLTargetAspectRatioQuirk());
        }

        // Several checks have other method names (t, r, j, h), but each is a no-argument static
        // call whose result is handed to the filter like the rest.
        if (quirkFilter.a(ExcludedSupportedSizesQuirk.class,
                ExcludedSupportedSizesQuirk.t())) {
            quirkList.add(new ExcludedSupportedSizesQuirk());
        }

        if (quirkFilter.a(CrashWhenTakingPhotoWithAutoFlashAEModeQuirk.class,
                CrashWhenTakingPhotoWithAutoFlashAEModeQuirk.e())) {
            quirkList.add(new CrashWhenTakingPhotoWithAutoFlashAEModeQuirk());
        }

        if (quirkFilter.a(PreviewPixelHDRnetQuirk.class,
                PreviewPixelHDRnetQuirk.e())) {
            quirkList.add(new PreviewPixelHDRnetQuirk());
        }

        if (quirkFilter.a(StillCaptureFlashStopRepeatingQuirk.class,
                StillCaptureFlashStopRepeatingQuirk.e())) {
            quirkList.add(new StillCaptureFlashStopRepeatingQuirk());
        }

        if (quirkFilter.a(ExtraSupportedSurfaceCombinationsQuirk.class,
                ExtraSupportedSurfaceCombinationsQuirk.j())) {
            quirkList.add(new ExtraSupportedSurfaceCombinationsQuirk());
        }

        if (quirkFilter.a(FlashAvailabilityBufferUnderflowQuirk.class,
                FlashAvailabilityBufferUnderflowQuirk.f())) {
            quirkList.add(new FlashAvailabilityBufferUnderflowQuirk());
        }

        if (quirkFilter.a(RepeatingStreamConstraintForVideoRecordingQuirk.class,
                RepeatingStreamConstraintForVideoRecordingQuirk.f())) {
            quirkList.add(new RepeatingStreamConstraintForVideoRecordingQuirk());
        }

        if (quirkFilter.a(TextureViewIsClosedQuirk.class,
                TextureViewIsClosedQuirk.e())) {
            quirkList.add(new TextureViewIsClosedQuirk());
        }

        if (quirkFilter.a(CaptureSessionOnClosedNotCalledQuirk.class,
                CaptureSessionOnClosedNotCalledQuirk.e())) {
            quirkList.add(new CaptureSessionOnClosedNotCalledQuirk());
        }

        if (quirkFilter.a(TorchIsClosedAfterImageCapturingQuirk.class,
                TorchIsClosedAfterImageCapturingQuirk.e())) {
            quirkList.add(new TorchIsClosedAfterImageCapturingQuirk());
        }

        if (quirkFilter.a(ZslDisablerQuirk.class,
                ZslDisablerQuirk.h())) {
            quirkList.add(new ZslDisablerQuirk());
        }

        if (quirkFilter.a(ExtraSupportedOutputSizeQuirk.class,
                ExtraSupportedOutputSizeQuirk.h())) {
            quirkList.add(new ExtraSupportedOutputSizeQuirk());
        }

        if (quirkFilter.a(InvalidVideoProfilesQuirk.class,
                InvalidVideoProfilesQuirk.r())) {
            quirkList.add(new InvalidVideoProfilesQuirk());
        }

        if (quirkFilter.a(Preview3AThreadCrashQuirk.class,
                Preview3AThreadCrashQuirk.e())) {
            quirkList.add(new Preview3AThreadCrashQuirk());
        }

        if (quirkFilter.a(SmallDisplaySizeQuirk.class,
                SmallDisplaySizeQuirk.f())) {
            quirkList.add(new SmallDisplaySizeQuirk());
        }

        if (quirkFilter.a(PreviewUnderExposureQuirk.class,
                PreviewUnderExposureQuirk.e())) {
            // Unlike the others, this quirk is not constructed here; the object held in the static
            // field PreviewUnderExposureQuirk.a is added instead.
            quirkList.add(PreviewUnderExposureQuirk.a);
        }

        if (quirkFilter.a(CaptureSessionShouldUseMrirQuirk.class,
                CaptureSessionShouldUseMrirQuirk.e())) {
            quirkList.add(new CaptureSessionShouldUseMrirQuirk());
        }

        // The caller owns the list; this class keeps no reference to it.
        return quirkList;
    }
}
