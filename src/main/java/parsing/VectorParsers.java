package parsing;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * Reads the attribute values of a vector drawable's XML and converts its sizes and alphas.
 */
public final class VectorParsers {

    private VectorParsers() {
    }

    /** "#RGB", "#ARGB", "#RRGGBB" or "#AARRGGBB"; anything else (such as a resource reference) gives 0. */
    public static int parseColor(String value) {
        if (value == null || !value.startsWith("#")) {
            return 0;
        }
        String hex = value.substring(1);
        if (hex.length() == 3 || hex.length() == 4) {
            StringBuilder b = new StringBuilder();
            for (char c : hex.toCharArray()) {
                b.append(c).append(c);
            }
            hex = b.toString();
        }
        try {
            return Color.parseColor("#" + hex);
        } catch (IllegalArgumentException e) {
            return 0;
        }
    }

    /** A size such as "24dp" or "24.0dip" without its unit. */
    public static float parseDimension(String value) {
        return Float.parseFloat(value.replaceAll("[a-zA-Z]+$", ""));
    }

    public static Path.FillType parseFillType(String value) {
        return "evenOdd".equals(value) ? Path.FillType.EVEN_ODD : Path.FillType.WINDING;
    }

    public static Paint.Cap parseLineCap(String value) {
        if ("round".equals(value)) return Paint.Cap.ROUND;
        if ("square".equals(value)) return Paint.Cap.SQUARE;
        return Paint.Cap.BUTT;
    }

    public static Paint.Join parseLineJoin(String value) {
        if ("round".equals(value)) return Paint.Join.ROUND;
        if ("bevel".equals(value)) return Paint.Join.BEVEL;
        return Paint.Join.MITER;
    }

    public static boolean isSameName(String a, String b) {
        return a != null && a.equals(b);
    }

    /** dp to pixels at the screen's density. */
    public static int toPixels(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /** An alpha of 0..1 as 0..255. */
    public static int toAlphaInt(float alpha) {
        return Math.round(Math.max(0f, Math.min(1f, alpha)) * 255);
    }

    /** An alpha of 0..255 as 0..1. */
    public static float toAlphaFloat(int alpha) {
        return Math.max(0, Math.min(255, alpha)) / 255f;
    }
}
