package app.details;

import de.lorletec.core.jobs.BusManager;

/**
 * Sets the bus manager of the detail screens (BaseDetailsActivity and its subclasses).
 */
public final class DetailsActivityInjector {

    private DetailsActivityInjector() {
    }

    public static void setBusManager(BaseDetailsActivity instance, BusManager busManager) {
        instance.busManager = busManager;
    }
}
