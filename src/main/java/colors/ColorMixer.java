package colors;

import androidx.core.graphics.ColorUtils;

/**
 * Mixes two colors.
 */
public final class ColorMixer {

    private ColorMixer() {
    }

    /**
     * Blends color1 toward color2; ratio 0 gives color1, 1 gives color2.
     */
    public static int blend(int color1, int color2, float ratio) {
        return ColorUtils.blendARGB(color1, color2, ratio);
    }

    public static int mix(int color1, int color2, float ratio) {
        return blend(color1, color2, ratio);
    }
}
