/*
 * Static helper that writes a ThemeManager into a ProfessionalsFilterDialog's configuration field.
 */
package app.partners;

import app.country.ThemeManager;

public final class RecyclerInjector {
    public static void injectConfiguration(ProfessionalsFilterDialog target, ThemeManager value) {
        target.configuration = value;
    }
}
