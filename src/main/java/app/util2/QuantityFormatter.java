/*
 * Maps day, week and month, in any letter case, to plural resources; any other unit is printed
 * after the number unchanged.
 */
package app.util2;

import android.content.res.Resources;

import java.util.Locale;

import de.aiFitness.R;

/**
 * A count with its period unit, e.g. "12 months"; a unit without a plural resource is shown as given.
 */
public final class QuantityFormatter {

    private QuantityFormatter() {
    }

    public static String formatQuantity(String unit, int quant, Resources r) {
        int plurals;
        // A null unit counts as empty and goes to the default branch.
        switch (unit == null ? "" : unit.toLowerCase(Locale.ROOT)) {
            case "day":
                plurals = R.plurals.days_plurals;
                break;
            case "week":
                plurals = R.plurals.weeks_plurals;
                break;
            case "month":
                plurals = R.plurals.months_plurals;
                break;
            default:
                // A unit of "year" with 2 gives "2 year"; a null unit gives "2 " trimmed to "2".
                return String.format(Locale.ROOT, "%d %s", quant, unit == null ? "" : unit).trim();
        }
        // The plural string takes no format arguments; it only picks the unit word for quant.
        return String.format(Locale.ROOT, "%d %s", quant, r.getQuantityString(plurals, quant));
    }
}
