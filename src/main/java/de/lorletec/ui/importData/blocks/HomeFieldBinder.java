/*
 * Assigns the given settings to the dialog's settings field and does nothing else.
 */
package de.lorletec.ui.importData.blocks;

import app.callback.UserSettings2;

public final class HomeFieldBinder {

    public static void bindTarget(AddCardioDialog target, UserSettings2 service) {
        target.settings = service;
    }

}
