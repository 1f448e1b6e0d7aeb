/*
 * Writes the given UserSettings2 into a RegisterDialogFragment's settings field, nothing else.
 */
package de.lorletec.ui.auth.fragment;

import app.callback.UserSettings2;

public final class FragmentThemeSetter {

    public static void setTheme(RegisterDialogFragment target, UserSettings2 arg) {
        target.settings = arg;
    }
}
