/*
 * Sets the injected session field of an import share dialog.
 */
package app.importui;

import app.callback.UserSettings2;

public final class ImportShareDialogInjector {

    public static void injectSession(ImportShareWorkoutsDialog instance, UserSettings2 session) {
        instance.session = session;
    }

}
