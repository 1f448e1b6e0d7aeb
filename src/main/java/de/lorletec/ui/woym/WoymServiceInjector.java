/*
 * Static setter that assigns UserSettings2 into the settings field of a WoymCameraFragment.
 */
package de.lorletec.ui.woym;

import app.callback.UserSettings2;

public final class WoymServiceInjector {
    public static void injectService(WoymCameraFragment target,
                                     UserSettings2 service) {
        target.settings = service;
    }
}
