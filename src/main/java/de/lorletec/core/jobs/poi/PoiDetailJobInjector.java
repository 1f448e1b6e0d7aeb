/*
 * Sets the PoiService and UserSettings2 fields of a PoiDetailJob, one static method for each
 * dependency.
 */
package de.lorletec.core.jobs.poi;

import app.callback.UserSettings2;
import de.lorletec.core.api.service.PoiService;

public final class PoiDetailJobInjector {

    public static void injectPoiService(PoiDetailJob poiDetailJob, PoiService poiService) {
        poiDetailJob.poiService = poiService;
    }

    public static void injectSettings(PoiDetailJob job, UserSettings2 settings) {
        job.settings = settings;
    }
}
