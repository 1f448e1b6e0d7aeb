// Stand-in for CameraX's QualitySelector (androidx.camera:camera-video), not served by Maven
// Central: the wanted video quality with its fallback.
package androidx.camera.video;

public final class QualitySelector {
    private final Quality quality;
    private final FallbackStrategy fallbackStrategy;

    private QualitySelector(Quality quality, FallbackStrategy fallbackStrategy) {
        this.quality = quality;
        this.fallbackStrategy = fallbackStrategy;
    }

    public static QualitySelector from(Quality quality, FallbackStrategy fallbackStrategy) {
        return new QualitySelector(quality, fallbackStrategy);
    }

    public Quality getQuality() {
        return quality;
    }

    public FallbackStrategy getFallbackStrategy() {
        return fallbackStrategy;
    }
}
