/*
 * Assigns a given UserSettings2 value to the settings field of a BookingsListDialog.
 */
package de.lorletec.ui.gyms.courses.dialogs;

import app.callback.UserSettings2;

public final class CourseDialogFieldSetter {

    public static void setSelectedItem(BookingsListDialog target, UserSettings2 value) {
        target.settings = value;
    }

}
