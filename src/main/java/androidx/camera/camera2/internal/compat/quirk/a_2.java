/*
 * Builds the per-camera quirk set for camera2. Each candidate quirk is tested by its own static
 * check, usually against the given camera characteristics. That result and the quirk's class go to
 * a shared filter, whose answer decides whether an instance joins the list. The checks run one
 * after another in a fixed order, so the list keeps source order. The finished list is wrapped in
 * a p3_2, logged under the CameraQuirks tag and returned. Nothing is cached, so every call repeats
 * all checks.
 */
package androidx.camera.camera2.internal.compat.quirk;

import androidx.camera.core.impl.k3_2;
import androidx.camera.core.impl.l3_2;
import androidx.camera.core.impl.m3_2;
import androidx.camera.core.impl.p3_2;

import java.util.ArrayList;
import java.util.List;

import cameracompat.CameraCharacteristicsWrapper;
import cameracore.CameraLogger;

/**
 * Holds no state; its single static method is the only entry point and shares nothing between
 * calls.
 */
public class a_2 {

    /**
     * Returns a new p3_2 built from whichever quirks pass; when none pass, the p3_2 wraps an empty
     * list rather than null.
     */
    public static p3_2 a(
            String cameraId,
            CameraCharacteristicsWrapper cameraCharacteristics) {
        // The filter is fetched once and reused for every check below, so all decisions in this
        // call come from the same l3_2 instance.
        l3_2 quirkFilter = m3_2.b().a();

        // List that contains all the camera quirks.
        List<k3_2> quirks = new ArrayList<>();

        // Every block follows this pattern: the quirk's static check yields a boolean, and l3_2.a
        // receives it together with the class, and only a true return adds the quirk. For example,
        // if the check says true but the filter answers false, the quirk is left out.
        if (quirkFilter.a(AeFpsRangeLegacyQuirk.class,
                AeFpsRangeLegacyQuirk.f(cameraCharacteristics))) {
            // This quirk, like CamcorderProfileResolutionQuirk and
            // TorchFlashRequiredFor3aUpdateQuirk, receives the characteristics in its constructor;
            // the others are built without arguments.
            quirks.add(new AeFpsRangeLegacyQuirk(cameraCharacteristics));
        }

        if (quirkFilter.a(AspectRatioLegacyApi21Quirk.class,
                AspectRatioLegacyApi21Quirk.f(cameraCharacteristics))) {
            quirks.add(new AspectRatioLegacyApi21Quirk());
        }

        if (quirkFilter.a(JpegHalCorruptImageQuirk.class,
                JpegHalCorruptImageQuirk.e(cameraCharacteristics))) {
            quirks.add(new JpegHalCorruptImageQuirk());
        }

        if (quirkFilter.a(JpegCaptureDownsizingQuirk.class,
                JpegCaptureDownsizingQuirk.e(cameraCharacteristics))) {
            quirks.add(new JpegCaptureDownsizingQuirk());
        }

        if (quirkFilter.a(CamcorderProfileResolutionQuirk.class,
                CamcorderProfileResolutionQuirk.f(cameraCharacteristics))) {
            quirks.add(new CamcorderProfileResolutionQuirk(cameraCharacteristics));
        }

        if (quirkFilter.a(CaptureNoResponseQuirk.class,
                CaptureNoResponseQuirk.e(cameraCharacteristics))) {
            quirks.add(new CaptureNoResponseQuirk());
        }

        if (quirkFilter.a(LegacyCameraOutputConfigNullPointerQuirk.class,
                LegacyCameraOutputConfigNullPointerQuirk.e(cameraCharacteristics))) {
            quirks.add(new LegacyCameraOutputConfigNullPointerQuirk());
        }

        if (quirkFilter.a(LegacyCameraSurfaceCleanupQuirk.class,
                LegacyCameraSurfaceCleanupQuirk.f(cameraCharacteristics))) {
            quirks.add(new LegacyCameraSurfaceCleanupQuirk());
        }

        if (quirkFilter.a(ImageCaptureWashedOutImageQuirk.class,
                ImageCaptureWashedOutImageQuirk.e(cameraCharacteristics))) {
            quirks.add(new ImageCaptureWashedOutImageQuirk());
        }

        if (quirkFilter.a(CameraNoResponseWhenEnablingFlashQuirk.class,
                CameraNoResponseWhenEnablingFlashQuirk.e(cameraCharacteristics))) {
            quirks.add(new CameraNoResponseWhenEnablingFlashQuirk());
        }

        if (quirkFilter.a(YuvImageOnePixelShiftQuirk.class,
                YuvImageOnePixelShiftQuirk.k(cameraCharacteristics))) {
            quirks.add(new YuvImageOnePixelShiftQuirk());
        }

        if (quirkFilter.a(FlashTooSlowQuirk.class,
                FlashTooSlowQuirk.f(cameraCharacteristics))) {
            quirks.add(new FlashTooSlowQuirk());
        }

        if (quirkFilter.a(AfRegionFlipHorizontallyQuirk.class,
                AfRegionFlipHorizontallyQuirk.e(cameraCharacteristics))) {
            quirks.add(new AfRegionFlipHorizontallyQuirk());
        }

        if (quirkFilter.a(ConfigureSurfaceToSecondarySessionFailQuirk.class,
                ConfigureSurfaceToSecondarySessionFailQuirk.e(cameraCharacteristics))) {
            quirks.add(new ConfigureSurfaceToSecondarySessionFailQuirk());
        }

        if (quirkFilter.a(PreviewOrientationIncorrectQuirk.class,
                PreviewOrientationIncorrectQuirk.e(cameraCharacteristics))) {
            quirks.add(new PreviewOrientationIncorrectQuirk());
        }

        if (quirkFilter.a(CaptureSessionStuckQuirk.class,
                CaptureSessionStuckQuirk.e(cameraCharacteristics))) {
            quirks.add(new CaptureSessionStuckQuirk());
        }

        if (quirkFilter.a(ImageCaptureFlashNotFireQuirk.class,
                ImageCaptureFlashNotFireQuirk.e(cameraCharacteristics))) {
            quirks.add(new ImageCaptureFlashNotFireQuirk());
        }

        if (quirkFilter.a(ImageCaptureWithFlashUnderexposureQuirk.class,
                ImageCaptureWithFlashUnderexposureQuirk.e(cameraCharacteristics))) {
            quirks.add(new ImageCaptureWithFlashUnderexposureQuirk());
        }

        if (quirkFilter.a(ImageCaptureFailWithAutoFlashQuirk.class,
                ImageCaptureFailWithAutoFlashQuirk.e(cameraCharacteristics))) {
            quirks.add(new ImageCaptureFailWithAutoFlashQuirk());
        }

        if (quirkFilter.a(IncorrectCaptureStateQuirk.class,
                IncorrectCaptureStateQuirk.e(cameraCharacteristics))) {
            quirks.add(new IncorrectCaptureStateQuirk());
        }

        if (quirkFilter.a(TorchFlashRequiredFor3aUpdateQuirk.class,
                TorchFlashRequiredFor3aUpdateQuirk.j(cameraCharacteristics))) {
            quirks.add(new TorchFlashRequiredFor3aUpdateQuirk(cameraCharacteristics));
        }

        // This check and the video-bound, snapshot and template-record checks below take no
        // arguments, so their outcome does not depend on the characteristics passed to this
        // method.
        if (quirkFilter.a(PreviewStretchWhenVideoCaptureIsBoundQuirk.class,
                PreviewStretchWhenVideoCaptureIsBoundQuirk.k())) {
            quirks.add(new PreviewStretchWhenVideoCaptureIsBoundQuirk());
        }

        if (quirkFilter.a(PreviewDelayWhenVideoCaptureIsBoundQuirk.class,
                PreviewDelayWhenVideoCaptureIsBoundQuirk.e())) {
            quirks.add(new PreviewDelayWhenVideoCaptureIsBoundQuirk());
        }

        if (quirkFilter.a(ImageCaptureFailedWhenVideoCaptureIsBoundQuirk.class,
                ImageCaptureFailedWhenVideoCaptureIsBoundQuirk.l())) {
            quirks.add(new ImageCaptureFailedWhenVideoCaptureIsBoundQuirk());
        }

        if (quirkFilter.a(TemporalNoiseQuirk.class,
                TemporalNoiseQuirk.f(cameraCharacteristics))) {
            quirks.add(new TemporalNoiseQuirk());
        }

        if (quirkFilter.a(ImageCaptureFailedForVideoSnapshotQuirk.class,
                ImageCaptureFailedForVideoSnapshotQuirk.g())) {
            quirks.add(new ImageCaptureFailedForVideoSnapshotQuirk());
        }

        if (quirkFilter.a(CaptureSessionStuckWhenCreatingBeforeClosingCameraQuirk.class,
                CaptureSessionStuckWhenCreatingBeforeClosingCameraQuirk.e(cameraCharacteristics))) {
            quirks.add(new CaptureSessionStuckWhenCreatingBeforeClosingCameraQuirk());
        }

        if (quirkFilter.a(AbnormalStreamWhenImageAnalysisBindWithTemplateRecordQuirk.class,
                AbnormalStreamWhenImageAnalysisBindWithTemplateRecordQuirk.f())) {
            quirks.add(new AbnormalStreamWhenImageAnalysisBindWithTemplateRecordQuirk());
        }

        // Wraps the list, whose order matches the order of the checks above.
        p3_2 quirksPack = new p3_2(quirks);

        // The message, including the text from p3_2.d, is built on every call before the logger is
        // reached.
        CameraLogger.debug("CameraQuirks",
                "camera2 CameraQuirks = " + p3_2.d(quirksPack));

        // Callers receive the same p3_2 instance that was just logged.
        return quirksPack;
    }
}
