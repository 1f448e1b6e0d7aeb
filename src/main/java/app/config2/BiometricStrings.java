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
    public static final int dialogTitle = R.string.permission_call_general;
    public static final int positiveLabel = R.string.button_permission_allow;
    public static final int negativeLabel = R.string.button_permission_deny;

    private BiometricStrings() {
    }
}
