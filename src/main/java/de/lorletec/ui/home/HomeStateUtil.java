/*
 * One static helper that writes a PreferenceStore straight into YearInReviewFragment's prefs
 * field.
 */
package de.lorletec.ui.home;

import app.nav.PreferenceStore;

public final class HomeStateUtil {
    public static void setPayload(YearInReviewFragment badgeOverviewFragment,
                                  PreferenceStore prefs) {
        badgeOverviewFragment.prefs = prefs;
    }
}
