/*
 * formatValue gives plain text. format replaces each specifier in place in a builder copied from
 * the format, so spans over the untouched text stay, and a bare %s argument that is Spanned is
 * inserted with its own spans.
 */
package app.util2;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * String.format for styled text: the format's spans stay, and an argument that is itself styled
 * text is put in with its spans.
 */
public final class StringFormatter {

    /**
     * Groups: 1 explicit index such as "2$", 2 flags, 3 width, 4 precision, 5 date/time prefix, 6
     * conversion.
     */
    private static final Pattern SPECIFIER =
            Pattern.compile("%(\\d+\\$)?([-#+ 0,(<]*)?(\\d+)?(\\.\\d+)?([tT])?([a-zA-Z%])");

    private StringFormatter() {
    }

    /**
     * A measured value with one decimal and its unit after a space ("72.5 kg"); an empty unit
     * gives the value alone.
     */
    public static String formatValue(float value, String unit) {
        // The default locale sets the decimal separator: 72.46f gives "72.5" or "72,5".
        String number = String.format(Locale.getDefault(), "%.1f", value);
        return unit == null || unit.isEmpty() ? number : number + " " + unit;
    }

    public static SpannableStringBuilder format(Locale locale, CharSequence format, Object... args) {
        SpannableStringBuilder out = new SpannableStringBuilder(format);
        int start = 0;
        int nextArg = 0;
        while (start < out.length()) {
            // The matcher is rebuilt each pass because the previous replace changed the builder's
            // text.
            Matcher m = SPECIFIER.matcher(out);
            if (!m.find(start)) {
                break;
            }
            String conversion = m.group(6);
            CharSequence replacement;
            if ("%".equals(conversion)) {
                replacement = "%";
            } else if ("n".equals(conversion)) {
                replacement = "\n";
            } else {
                // "2$" becomes index 1; indexed specifiers do not advance nextArg, which counts
                // unindexed ones from 0.
                int index = m.group(1) != null
                        ? Integer.parseInt(m.group(1).substring(0, m.group(1).length() - 1)) - 1
                        : nextArg++;
                Object arg = args[index];
                // Any flag, width or precision sends a Spanned argument through String.format,
                // which yields plain text without its spans.
                if ("s".equals(conversion) && arg instanceof Spanned && m.group(2).isEmpty()
                        && m.group(3) == null && m.group(4) == null) {
                    replacement = (Spanned) arg;
                } else {
                    // The index is left out because String.format receives only this one argument.
                    String spec = "%" + m.group(2) + (m.group(3) != null ? m.group(3) : "")
                            + (m.group(4) != null ? m.group(4) : "") + (m.group(5) != null ? m.group(5) : "")
                            + conversion;
                    replacement = String.format(locale, spec, arg);
                }
            }
            out.replace(m.start(), m.end(), replacement);
            // Resumes after the inserted text, so a "%" inside an argument, such as "50%", is not
            // parsed again.
            start = m.start() + replacement.length();
        }
        return out;
    }
}
