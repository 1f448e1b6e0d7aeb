/*
 * Static helpers that assign a PreferenceStore and a UserSettings2 to the profileRepository and
 * profileStore fields of a HistoricItemFragment.
 */
package de.lorletec.ui.profile.edit.training;

import app.callback.UserSettings2;
import app.nav.PreferenceStore;

public final class HistoricItemSetters {
    public static void setProfileRepository(HistoricItemFragment obj, PreferenceStore value) {
        obj.profileRepository = value;
    }

    public static void setProfileStore(HistoricItemFragment obj, UserSettings2 value) {
        obj.profileStore = value;
    }
}
