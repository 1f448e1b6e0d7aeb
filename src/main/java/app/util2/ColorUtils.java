package app.util2;

import android.graphics.Color;

public class ColorUtils {
    /**
     * One array per thread, reused by getLightness to avoid allocation. Its values are overwritten
     * by the next call on the same thread.
     */
    private static final ThreadLocal<double[]> buffer = new ThreadLocal<>();

    /**
     * Returns the color with its alpha multiplied by the given factor.
     */
    public static int withAlpha(int color, float factor) {
        // Rounds to nearest: alpha 128 with factor 0.5 gives 64.5, so 64, and 0x80FF0000 becomes
        // 0x40FF0000. Keep the factor in 0..1 so the result fits 0..255.
        int alpha = (int) (Color.alpha(color) * factor + 0.5f);
        return (0x00ffffff & color) | (alpha << 24);
    }

    /**
     * Returns the contrast ratio between two colors, or 1 if it cannot be calculated.
     */
    private static double contrastRatio(int fg, int bg) {
        try {
            return androidx.core.graphics.ColorUtils.calculateContrast(fg, bg);
        } catch (Exception e) {
        }

        return 1;
    }

    public static double getLightness(int color) {
        double[] buf = getHslBuffer();
        rgbToValues(color, buf);
        // Uses the first value written by rgbToValues, divided by 100.
        return (buf[0] / 100d);
    }

    public static void rgbToValues(int color, double[] outLab) {
        androidx.core.graphics.ColorUtils.RGBToLAB(Color.red(color), Color.green(color), Color.blue(color), outLab);
    }

    /**
     * Binary-searches the first component of {@code color} until its contrast against the other
     * color exceeds {@code minContrast}. Returns {@code color} unchanged if the contrast is already enough.
     */
    public static int adjustLightnessForContrast(int color, int populationBg, boolean xorFg, double minContrast) {
        // With xorFg true, color is passed first to contrastRatio and populationBg second;
        // otherwise the order is reversed. Either way color is the one changed.
        int fg, bg;
        if (xorFg) {
            fg = color;
            bg = populationBg;
        } else {
            fg = populationBg;
            bg = color;
        }
        if (contrastRatio(fg, bg) >= minContrast) return color;
        double[] lab = new double[3];
        int varToMod;
        if (xorFg) varToMod = fg;
        else varToMod = bg;
        androidx.core.graphics.ColorUtils.colorToLAB(varToMod, lab);
        double low = 0;
        double high = lab[0];
        double hue = lab[1];
        double sat = lab[2];
        final double accuracy = 0.00001;
        // At most 15 halvings, so the interval shrinks to its starting width over 32768 unless it
        // drops under accuracy sooner. low only moves to values that passed and is what is
        // returned, so with no passing midpoint the result is built from 0.
        for (int i = 0; i < 15 && high - low > accuracy; i++) {
            final double midLightness = (low + high) / 2;
            int newCol = androidx.core.graphics.ColorUtils.LABToColor(midLightness, hue, sat);
            if (xorFg) fg = newCol;
            else bg = newCol;
            if (contrastRatio(fg, bg) > minContrast) {
                low = midLightness;
            } else {
                high = midLightness;
            }
        }

        return androidx.core.graphics.ColorUtils.LABToColor(low, hue, sat);
    }

    /**
     * Raises the HSL lightness of {@code color} by binary search, keeping hue and saturation,
     * until its contrast against the other color exceeds {@code minContrast}.
     * Returns {@code color} unchanged if the contrast is already enough.
     */
    public static int adjustHslLightnessForContrast(int color, int populationBg, boolean xorFg, double minContrast) {
        int fg, bg;
        if (xorFg) {
            fg = color;
            bg = populationBg;
        } else {
            fg = populationBg;
            bg = color;
        }
        //check if the contrast is already enough.
        if (contrastRatio(fg, bg) >= minContrast) return color;
        float[] hsl = new float[3];
        int varColor;
        if (xorFg) varColor = fg;
        else varColor = bg;
        androidx.core.graphics.ColorUtils.colorToHSL(varColor, hsl);
        // The search runs between the current lightness and 1, and lum holds the upper bound that
        // is returned. Starting from 0.2, the gap after 15 halvings is 0.8/32768, about 2.4e-5,
        // still above accuracy, so the iteration cap ends the loop.
        float low = hsl[2], lum = 1;
        final double accuracy = 0.00001;
        for (int i = 0; i < 15 && lum - low > accuracy; i++) {
            float l = (low + lum) / 2;
            hsl[2] = l;
            if (xorFg) {
                fg = androidx.core.graphics.ColorUtils.HSLToColor(hsl);
            } else {
                bg = androidx.core.graphics.ColorUtils.HSLToColor(hsl);
            }

            if (contrastRatio(fg, bg) > minContrast) {
                lum = l;
            } else {
                low = l;
            }
        }
        // If no midpoint passed, lum is still 1 and full lightness is returned.
        hsl[2] = lum;
        return androidx.core.graphics.ColorUtils.HSLToColor(hsl);
    }

    public static int getAccessibleForeground(int fgColor, int bgColor) {
        // Chooses the search by isLightColor(bgColor). Both searches aim for a contrast ratio of
        // 4.5 and treat fgColor as foreground.
        boolean accentIsLight = isLightColor(bgColor);
        if (accentIsLight) {
            return adjustHslLightnessForContrast(fgColor, bgColor, true, 4.5);
        } else {
            return adjustLightnessForContrast(fgColor, bgColor, true, 4.5);
        }
    }

    public static int getContrastingColor(int color) {
        // Returns opaque white when isLightColor is true, otherwise opaque black.
        if (isLightColor(color)) return 0xffffffff;
        return 0xff000000;
    }

    private static double[] getHslBuffer() {
        double[] hsl = buffer.get();
        if (hsl == null) {
            hsl = new double[3];
            buffer.set(hsl);
        }
        return hsl;
    }

    /**
     * True when the value from {@link #getLightness(int)} is below 0.5.
     */
    private static boolean isLightColor(int color) {
        return getLightness(color) < 0.5;
    }
}
