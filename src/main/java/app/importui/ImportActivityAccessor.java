/*
 * Static setter that writes a ThemeManager into an ImportActivity's configuration field.
 */
package app.importui;

import de.lorletec.ui.importData.ImportActivity;

import app.country.ThemeManager;

public final class ImportActivityAccessor {

    public static void setImportSession(final ImportActivity instance, final ThemeManager value) {
        instance.configuration = value;
    }
}
