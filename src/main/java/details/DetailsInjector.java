package details;

import de.lorletec.core.jobs.BusManager;

import poidetails.BasePoiDetailsActivity;

/**
 * Sets the bus manager of a studio details screen.
 */
public final class DetailsInjector {

    private DetailsInjector() {
    }

    public static void setJobsCore(BasePoiDetailsActivity activity, BusManager busManager) {
        activity.jobsCore = busManager;
    }
}
