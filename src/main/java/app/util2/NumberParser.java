package app.util2;

import logging.Logger2;

public class NumberParser {

    /**
     * Keeps only the digits and dots of the input, turning commas into dots
     * and collapsing repeated dots.
     * Empty inputs return 'null'.
     */
    private static String normalizeDecimal(String input) {
        if (EmptyChecks.isEmptyString(input)) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            if (c == ',') {
                sb.append('.');
            } else if (Character.isDigit(c) || c == '.') {
                sb.append(c);
            }
        }
        String result = sb.toString();
        // A single replace pass turns "..." into "..", so the loop repeats until no pair is left,
        // e.g. "1,,,5" -> "1...5" -> "1.5".
        while (result.contains("..")) {
            result = result.replace("..", ".");
        }
        return result;
    }

    /**
     * Safe {@link Float#parseFloat(String)} -wrapper.
     * Invalid values or empty strings result in `0.0f`.
     */
    public static float parseFloatSafe(String input) {
        if (EmptyChecks.isEmptyString(input)) return 0.0f;
        try {
            return Float.parseFloat(input);
        } catch (Exception e) {
            // Any parse failure is logged and the method falls through to 0.0f.
            Logger2.d(e, "parseFloatSafe: %s", input);
        }
        return 0.0f;
    }

    /**
     * Parses a number string into a float after normalizing its separators.
     */
    public static float parseFormattedFloat(final String number) {
        // Several single dots can remain, e.g. "1.234,5" -> "1.234.5", and that string parses to
        // 0.0f. A null result also ends as 0.0f.
        String sanitized = normalizeDecimal(number);
        return parseFloatSafe(sanitized);
    }

    /**
     * Out-of-range or decimal input, such as "2147483648" or "1.5", gives 0.
     */
    public static int parseIntSafe(String s) {
        if (EmptyChecks.isEmptyString(s)) return 0;
        try {
            return Integer.parseInt(s);
        } catch (Exception e) {
            Logger2.d(e, "parseIntSafe: %s", s);
        }
        return 0;
    }

    public static String toStringSafe(Long value) {
        if (value == null) {
            return "0";
        }
        try {
            return Long.toString(value);
        } catch (Exception e) {
            return "0";
        }
    }


}
