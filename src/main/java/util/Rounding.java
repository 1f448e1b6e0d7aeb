package util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Rounds values to a number of decimals, halves away from zero (2.345 to 2 decimals is 2.35).
 */
public final class Rounding {

    private Rounding() {
    }

    public static double roundDouble(double value, int decimals) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return value;
        }
        return BigDecimal.valueOf(value).setScale(decimals, RoundingMode.HALF_UP).doubleValue();
    }

    public static float roundFloat(double value, int decimals) {
        return (float) roundDouble(value, decimals);
    }
}
