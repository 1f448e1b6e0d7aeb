package de.lorletec.ui.messages;

import app.country.ThemeManager;

import app.nav.PreferenceStore;

public final class ChatChooserInjector {

    public static void setConfig(ChatChooserDialogFragment target, ThemeManager config) {
        target.config = config;
    }

    public static void setHelper(ChatChooserDialogFragment target, PreferenceStore helper) {
        target.helper = helper;
    }

}
