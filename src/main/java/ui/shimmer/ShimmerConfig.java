package ui.shimmer;

import android.content.res.TypedArray;

/**
 * How a ShimmerDrawable sweeps: a gradient from startColor to endColor, tilted, moving in one of four
 * directions (0 left to right, 1 top to bottom, 2 right to left, 3 bottom to top) over duration ms,
 * with delay ms between sweeps. A translucent shimmer masks the view's content with the gradient's
 * alpha; an opaque one paints the gradient's colours over it.
 */
public final class ShimmerConfig {

    public boolean translucent = true;
    public int startColor = 0x4DFFFFFF;
    public int endColor = 0xFFFFFFFF;
    public int direction = 0;
    public float tilt = 20f;
    public float intensity = 0f;
    public long duration = 1000L;
    public long delay = 0L;

    public static class Builder {

        protected final ShimmerConfig config = new ShimmerConfig();

        public Builder fromAttributes(TypedArray a) {
            config.translucent = !a.getBoolean(ShimmerStyleable.COLORED, !config.translucent);
            config.startColor = a.getColor(ShimmerStyleable.BASE_COLOR, config.startColor);
            config.endColor = a.getColor(ShimmerStyleable.HIGHLIGHT_COLOR, config.endColor);
            config.direction = a.getInt(ShimmerStyleable.DIRECTION, config.direction);
            config.tilt = a.getFloat(ShimmerStyleable.TILT, config.tilt);
            config.intensity = a.getFloat(ShimmerStyleable.INTENSITY, config.intensity);
            config.duration = a.getInt(ShimmerStyleable.DURATION, (int) config.duration);
            config.delay = a.getInt(ShimmerStyleable.REPEAT_DELAY, (int) config.delay);
            return this;
        }

        public ShimmerConfig build() {
            return config;
        }
    }

    /**
     * The builder of a shimmer that the layout's attributes ask to start on its own.
     */
    public static class AttributeBuilder extends Builder {
    }
}
