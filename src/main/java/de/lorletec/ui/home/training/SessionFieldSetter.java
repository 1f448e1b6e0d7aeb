/*
 * Assigns a given UserSettings2 to an AddExerciseDialog's settings field from outside the dialog.
 */
package de.lorletec.ui.home.training;

import app.callback.UserSettings2;

public final class SessionFieldSetter {
    public static void setSession(AddExerciseDialog addExerciseDialog, UserSettings2 userSettings2) {
        addExerciseDialog.settings = userSettings2;
    }
}
