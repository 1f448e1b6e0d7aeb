/*
 * Assigns the UserProfile2 that SearchHrActivity reads its toolbar style from, by writing the
 * field directly.
 */
package de.lorletec.beacons.ui;

import app.callback.UserProfile2;

public final class SearchHrActivityInjector {

    public static void setScanController(SearchHrActivity instance, UserProfile2 scanController) {
        instance.scanController = scanController;
    }


}
