/*
 * Static helpers that assign a ThemeManager and a PreferenceStore to the configuration and prefs
 * fields of a TrainingHistoryFragment.
 */
package de.lorletec.ui.profile.edit.training;

import app.country.ThemeManager;
import app.nav.PreferenceStore;

public final class TrainingSecondarySetters {
    public static void setConfiguration(TrainingHistoryFragment obj, ThemeManager value) {
        obj.configuration = value;
    }

    public static void setPrefs(TrainingHistoryFragment obj, PreferenceStore value) {
        obj.prefs = value;
    }
}
