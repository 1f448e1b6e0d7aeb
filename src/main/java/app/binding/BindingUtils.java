/*
 * Links a StepsDetailsFragment to a UserSettings2 handler through its settings field.
 */
package app.binding;

import app.callback.UserSettings2;

public final class BindingUtils {

    public static void bindHandler(StepsDetailsFragment view, UserSettings2 handler) {
        view.settings = handler;
    }
}
