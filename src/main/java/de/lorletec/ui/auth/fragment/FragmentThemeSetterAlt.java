/*
 * Writes the given UserSettings2 into a LoginDialogFragment's settings field, nothing else.
 */
package de.lorletec.ui.auth.fragment;

import app.callback.UserSettings2;

public final class FragmentThemeSetterAlt {

    public static void setTheme(LoginDialogFragment target, UserSettings2 arg) {
        target.settings = arg;
    }
}
