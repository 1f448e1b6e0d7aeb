package ui.shimmer;

import de.aiFitness.R;

/**
 * The layout attributes of the shimmer layouts, and the index of each in the array they are read
 * with.
 */
final class ShimmerStyleable {

    static final int[] SHIMMER_ATTRS = R.styleable.ShimmerLayout;
    static final int AUTO_START = R.styleable.ShimmerLayout_shimmer_auto_start;
    static final int COLORED = R.styleable.ShimmerLayout_shimmer_colored;
    static final int BASE_COLOR = R.styleable.ShimmerLayout_shimmer_base_color;
    static final int HIGHLIGHT_COLOR = R.styleable.ShimmerLayout_shimmer_highlight_color;
    static final int DIRECTION = R.styleable.ShimmerLayout_shimmer_direction;
    static final int TILT = R.styleable.ShimmerLayout_shimmer_tilt;
    static final int INTENSITY = R.styleable.ShimmerLayout_shimmer_intensity;
    static final int DURATION = R.styleable.ShimmerLayout_shimmer_duration;
    static final int REPEAT_DELAY = R.styleable.ShimmerLayout_shimmer_repeat_delay;

    private ShimmerStyleable() {
    }
}
