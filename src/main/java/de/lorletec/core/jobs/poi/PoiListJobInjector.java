/*
 * Sets the PoiApi and UserSettings2 fields of a PoiListJob, one static method for each, by direct
 * assignment from the same package.
 */
package de.lorletec.core.jobs.poi;

import app.callback.UserSettings2;
import de.lorletec.core.api.interfaces.PoiApi;

/**
 * Sets the dependencies of {@link PoiListJob}
 */
public final class PoiListJobInjector {

    public static void injectPoiApi(PoiListJob poiListJob, PoiApi poiApi) {
        poiListJob.poiApi = poiApi;
    }

    public static void injectSettings(PoiListJob poiListJob, UserSettings2 settings) {
        poiListJob.settings = settings;
    }
}
