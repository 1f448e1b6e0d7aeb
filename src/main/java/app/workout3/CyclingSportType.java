package app.workout3;

import de.aiFitness.R;
import app.util2.EmptyChecks;

/**
 * The sport type of an activity imported from Google Fit, with its icon and title. The constant
 * names are the strings parse accepts; anything else is unknown.
 */
public enum CyclingSportType {

    cycling (R.drawable.default_activity_icon, R.string.cycling),
    unknown (R.drawable.default_activity_icon, R.string.unknown);

    private final int iconRes;
    private final int titleRes;

    CyclingSportType(int iconRes, int titleRes) {
        this.iconRes = iconRes;
        this.titleRes = titleRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public static CyclingSportType parse(String v) {
        if (!EmptyChecks.isEmptyString(v)) {
            try {
                return CyclingSportType.valueOf(v);
            } catch (IllegalArgumentException e) {
                // falls back to unknown
            }
        }
        return unknown;
    }
}
