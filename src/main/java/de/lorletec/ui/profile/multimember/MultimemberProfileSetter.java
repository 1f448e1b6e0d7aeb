/*
 * Assigns a UserSettings2 value to the settings field of a MultimemberAddFragment.
 */
package de.lorletec.ui.profile.multimember;

import app.callback.UserSettings2;

public final class MultimemberProfileSetter {
    public static void setProfile(MultimemberAddFragment target, UserSettings2 value) {
        target.settings = value;
    }
}
