// Stand-in for CameraX's FallbackStrategy (androidx.camera:camera-video), not served by Maven
// Central: which quality to take when the wanted one is not supported.
package androidx.camera.video;

public final class FallbackStrategy {
    private final Quality quality;

    private FallbackStrategy(Quality quality) {
        this.quality = quality;
    }

    public static FallbackStrategy higherQualityOrLowerThan(Quality quality) {
        return new FallbackStrategy(quality);
    }

    public Quality getFallbackQuality() {
        return quality;
    }
}
