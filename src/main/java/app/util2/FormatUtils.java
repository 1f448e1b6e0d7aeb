/*
 * Formats dates, percentages and prices for display. Both price methods set up a DecimalFormat in
 * the same way, with a currency prefix or suffix, grouping and a decimal separator. They pick one
 * of four cases from the currency string in metrics.getAge() and pf.projectCurrency(). They then
 * build text with an optional struck-through value before the current price, where
 * formatPriceDetailed also adds a period label and a quantity unit.
 */
package app.util2;

import android.content.res.Resources;
import android.text.SpannableStringBuilder;

import app.callback.BodyMetrics;
import app.callback.PriceFormat;
import app.config2.BiometricStrings;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class FormatUtils {

    public static DateFormat dateFormatFor(String locale) {
        // Only "sv" gives year-first order; any other value, null included, gives day-first. Both
        // use the device locale.
        if ("sv".equals(locale)) {
            return new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
        }
        return new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
    }

    public static String formatValue(float val, boolean noDecimal) {
        // With noDecimal the value is cut toward zero and a percent sign is added (12.7 gives
        // "12%"); otherwise it shows two decimals with no sign ("12.70"). Locale.ROOT keeps the
        // dot as separator.
        return noDecimal ? String.format(Locale.ROOT, "%d%%", (int) val) : String.format(Locale.ROOT, "%.2f", val);
    }

    /**
     * Changes the caller's format in place (prefix, suffix, grouping, symbols), so a reused format
     * keeps these settings.
     */
    public static CharSequence formatPriceWithCurrency(DecimalFormat format, PriceFormat pf, BodyMetrics metrics, Boolean gender) {
        // DecimalFormat hands out a copy of its symbols, so the changes below take effect only
        // through setDecimalFormatSymbols after the cases.
        DecimalFormatSymbols syms = format.getDecimalFormatSymbols();

        // Case 1 applies only when Equality.equalNonEmpty accepts both currency strings; only this
        // case honours the project's position and separators.
        if (Equality.equalNonEmpty(metrics.getAge(), pf.projectCurrency())) {
            // scenario 1 - currency equals the project currency: use the project's price format
            if (pf.currencyPositionStart()) {
                format.setPositivePrefix(metrics.getAge() + " ");
                format.setPositiveSuffix("");
            } else {
                format.setPositivePrefix("");
                format.setPositiveSuffix(" " + metrics.getAge());
            }

            char gs = pf.getPriceGroupingSeparator();
            // A zero char stands for "no grouping separator", so grouping is turned off instead of
            // set.
            if (gs == '\0') {
                format.setGroupingUsed(false);
            } else {
                format.setGroupingUsed(true);
                syms.setGroupingSeparator(gs);
            }
            syms.setDecimalSeparator(pf.getPriceDecimalSeparator());

        } else if (!EmptyChecks.isEmptyString(metrics.getAge())) {
            // scenario 2 - use the item's own currency
            format.setPositivePrefix("");
            // Cases 2 to 4 share fixed rules: suffix only, no grouping and a comma as decimal
            // separator.
            format.setPositiveSuffix(" " + metrics.getAge());
            format.setGroupingUsed(false);
            syms.setDecimalSeparator(',');
        } else if (!EmptyChecks.isEmptyString(pf.projectCurrency())) {
            // scenario 3 - use currency from PriceFormat
            format.setPositivePrefix("");
            format.setPositiveSuffix(" " + pf.projectCurrency());
            format.setGroupingUsed(false);
            syms.setDecimalSeparator(',');
        } else {
            // no currency found => display wihout any currency
            format.setPositivePrefix("");
            format.setPositiveSuffix("");
            format.setGroupingUsed(false);
            syms.setDecimalSeparator(',');
        }
        format.setDecimalFormatSymbols(syms);

        // clone the formatter without suffix, for the struck-through price
        DecimalFormat discountFormat = (DecimalFormat) format.clone();
        discountFormat.setPositiveSuffix("");

        String discount = null;

        // getWeight() is shown struck through only when it is positive and differs from
        // getHeight(), the current price.
        if (metrics.getWeight() != metrics.getHeight() && metrics.getWeight() > 0) {
            // price has discount => show the regular price struck through
            discount = discountFormat.format(metrics.getWeight());
        }
        // per-unit price if requested, else the plain price
        String price = gender ?
                format.format(metrics.getHeight() / metrics.getActivityLevel()) :
                format.format(metrics.getHeight());

        SpannableStringBuilder ssb = new SpannableStringBuilder();
        if (!EmptyChecks.isEmptyString(discount)) {
            // The result is the struck value, a space, then the price; without a discount it is
            // just the price.
            ssb.append(TextHelper.strikethroughText(discount)).append(" ");
        }
        ssb.append(price);
        return ssb;
    }

    public static CharSequence formatPriceDetailed(Resources r, PriceFormat pf, BodyMetrics metrics, Boolean gender) {
        // Starts from a default-locale formatter fixed at exactly two decimals, so 1234.5 in case
        // 2 with currency "EUR" gives "1234,50 EUR".
        DecimalFormat format = (DecimalFormat) NumberFormat.getInstance();
        DecimalFormatSymbols syms = format.getDecimalFormatSymbols();

        format.setMaximumFractionDigits(2);
        format.setMinimumFractionDigits(2);

        if (Equality.equalNonEmpty(metrics.getAge(), pf.projectCurrency())) {
            // scenario 1 - currency equals the project currency: use the project's price format
            if (pf.currencyPositionStart()) {
                format.setPositivePrefix(metrics.getAge() + " ");
                format.setPositiveSuffix("");
            } else {
                format.setPositivePrefix("");
                format.setPositiveSuffix(" " + metrics.getAge());
            }

            char gs = pf.getPriceGroupingSeparator();
            if (gs == '\0') {
                format.setGroupingUsed(false);
            } else {
                format.setGroupingUsed(true);
                syms.setGroupingSeparator(gs);
            }
            syms.setDecimalSeparator(pf.getPriceDecimalSeparator());

        } else if (!EmptyChecks.isEmptyString(metrics.getAge())) {
            // scenario 2 - use the item's own currency
            format.setPositivePrefix("");
            format.setPositiveSuffix(" " + metrics.getAge());
            format.setGroupingUsed(false);
            syms.setDecimalSeparator(',');
        } else if (!EmptyChecks.isEmptyString(pf.projectCurrency())) {
            // scenario 3 - use currency from PriceFormat
            format.setPositivePrefix("");
            format.setPositiveSuffix(" " + pf.projectCurrency());
            format.setGroupingUsed(false);
            syms.setDecimalSeparator(',');
        } else {
            // no currency found => display wihout any currency
            format.setPositivePrefix("");
            format.setPositiveSuffix("");
            format.setGroupingUsed(false);
            syms.setDecimalSeparator(',');
        }
        format.setDecimalFormatSymbols(syms);
        // isMale() takes the short form: the price alone, or the struck value and the price, with
        // no period or unit. Here the struck value keeps the suffix.
        if (metrics.isMale()) {
            if (metrics.getWeight() != metrics.getHeight() && metrics.getWeight() > 0) {
                // price has discount => show the regular price struck through
                String clean = format.format(metrics.getHeight());
                String discount = format.format(metrics.getWeight());
                return TextHelper.formatLocale("%s %s", TextHelper.strikethroughText(discount), clean);
            } else {
                return format.format(metrics.getHeight());
            }
        }
        // Lower-case label from periodName; empty when getGender() is empty.
        String category = periodName(r, metrics.getGender());
        String clean;
        if (gender) {
            // Per-unit form: a price of 20 with getActivityLevel() 4 formats 5 and appends "/"
            // plus the period label.
            clean = format.format(metrics.getHeight() / metrics.getActivityLevel());
            if (metrics.getWeight() != metrics.getHeight() && metrics.getWeight() > 0) {
                // price has discount => show the regular price struck through
                String discount = format.format(metrics.getWeight() / metrics.getActivityLevel());
                return TextHelper.formatLocale("%s %s/%s", TextHelper.strikethroughText(discount), clean, category);
            } else {
                return String.format("%s/%s", clean, category);
            }
        } else {
            clean = format.format(metrics.getHeight());
            // Unit text from QuantityFormatter, with the price and period in parentheses; the
            // discount variant puts them on a new line.
            String unit = formatUnit(metrics.getGender(), metrics.getActivityLevel(), r);
            if (metrics.getWeight() != metrics.getHeight() && metrics.getWeight() > 0) {
                // price has discount => show the regular price struck through
                String discount = format.format(metrics.getWeight());
                return TextHelper.formatLocale("%s\n(%s %s/%s)", unit, TextHelper.strikethroughText(discount), clean, category);
            } else {
                return String.format("%s (%s/%s)", unit, clean, category);
            }
        }
    }

    public static String formatPricePerUnit(Resources r, BodyMetrics metrics) {
        return formatUnit(metrics.getGender(), metrics.getActivityLevel(), r);
    }

    private static String periodName(Resources r, String period) {
        // Matching ignores case; any value other than day, week or month gets the default label.
        if (EmptyChecks.isEmptyString(period)) {
            return "";
        }
        switch (period.toLowerCase(Locale.ROOT)) {
            case "day":
                return r.getString(BiometricStrings.dayLabel).toLowerCase(Locale.ROOT);
            case "week":
                return r.getString(BiometricStrings.weekLabel).toLowerCase(Locale.ROOT);
            case "month":
                return r.getString(BiometricStrings.monthLabel).toLowerCase(Locale.ROOT);
        }
        return r.getString(BiometricStrings.defaultPeriodLabel).toLowerCase(Locale.ROOT);
    }

    public static String formatUnit(String unit, int quant, Resources r) {
        return QuantityFormatter.formatQuantity(unit, quant, r);
    }
}
