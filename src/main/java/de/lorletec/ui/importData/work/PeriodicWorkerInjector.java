/*
 * Assigns the PreferenceStore that ImportDataWorkerPeriodic reads in doWork to its session field.
 */
package de.lorletec.ui.importData.work;

import app.nav.PreferenceStore;

public final class PeriodicWorkerInjector {
    /**
     * Injects the dependencies into ImportDataWorkerPeriodic
     */
    public static void setSession(ImportDataWorkerPeriodic instance, PreferenceStore Session) {
        instance.session = Session;
    }
}
