/*
 * Sets the settingsManager field of a ProfessionalPoiJob to the given SettingsManager from outside
 * that class.
 */
package de.lorletec.core.jobs.poi;

import app.nav.SettingsManager;

final public class UserContextJobInjector {

    public static void injectUserContext(ProfessionalPoiJob m, SettingsManager v) {
        m.settingsManager = v;
    }
}
