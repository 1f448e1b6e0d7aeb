/*
 * Sets the dialog's package-visible styleProvider field to the given theme manager.
 */
package de.lorletec.ui.dialog;

import app.country.ThemeManager;

public final class MultiSelectListDialogAccessor {

    public static void setSelectionListener(MultiSelectListDialog dialog, ThemeManager theme) {
        dialog.styleProvider = theme;
    }
}
