/*
 * Sets the PoiService field of a PoiActivityPhotosJob directly from the same package.
 */
package de.lorletec.core.jobs.poi;

import de.lorletec.core.api.service.PoiService;

public final class PoiActivityPhotosJobInjector {

    public static void injectPoiService(PoiActivityPhotosJob job, PoiService poiService) {
        job.poiService = poiService;
    }
}
