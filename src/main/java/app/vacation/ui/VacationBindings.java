/*
 * Injects the bus manager into a PartnersSection view's busManager field.
 */
package app.vacation.ui;

import de.lorletec.core.jobs.BusManager;

public final class VacationBindings {

    public static void assignHandler(PartnersSection view, BusManager handler) {
        view.busManager = handler;
    }
}
