/*
 * Assigns the settings field of a TrainTogetherFilterDialog from outside that class.
 */
package app.profile2;

import app.callback.UserSettings2;

public final class ReferenceFieldSetter {
    public static void setValue(TrainTogetherFilterDialog o, UserSettings2 value) {
        o.settings = value;
    }
}
