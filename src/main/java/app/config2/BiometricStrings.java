package app.config2;

import de.aiFitness.R;

/**
 * String resources under the names the callers use; the period labels name a price's billing period.
 */
public final class BiometricStrings {
    public static final int dayLabel = R.string.day;
    public static final int weekLabel = R.string.week;
    public static final int monthLabel = R.string.month;
    public static final int defaultPeriodLabel = R.string.period;

    private BiometricStrings() {
    }
}
