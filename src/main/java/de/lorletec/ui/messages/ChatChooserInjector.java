/*
 * Static setters that assign the dialog's package-private theme and preference fields from outside
 * the class.
 */
package de.lorletec.ui.messages;

import app.country.ThemeManager;

import app.nav.PreferenceStore;

public final class ChatChooserInjector {

    public static void setConfig(ChatChooserDialogFragment target, ThemeManager config) {
        target.config = config;
    }

    public static void setPrefs(ChatChooserDialogFragment target, PreferenceStore prefs) {
        target.prefs = prefs;
    }

}
