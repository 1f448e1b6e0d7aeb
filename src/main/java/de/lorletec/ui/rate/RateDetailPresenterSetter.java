/*
 * Injects a ThemeManager into the presenter field of RateDetailActivity, which applyTheme reads.
 */
package de.lorletec.ui.rate;

import app.country.ThemeManager;

public final class RateDetailPresenterSetter {
    public static void setPresenter(RateDetailActivity target, ThemeManager value) {
        target.presenter = value;
    }
}
