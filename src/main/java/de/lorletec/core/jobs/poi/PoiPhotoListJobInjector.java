/*
 * Sets the PoiService field of a PoiPhotoListJob directly from the same package.
 */
package de.lorletec.core.jobs.poi;

import de.lorletec.core.api.service.PoiService;

public final class PoiPhotoListJobInjector {

    public static void injectPoiService(PoiPhotoListJob job, PoiService poiService) {
        job.poiService = poiService;
    }

}
