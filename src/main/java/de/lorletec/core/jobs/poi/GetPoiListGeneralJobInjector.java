/*
 * Sets the PoiService field of a GetPoiListGeneralJob directly, from a class in the same package.
 */
package de.lorletec.core.jobs.poi;

import de.lorletec.core.api.service.PoiService;

/**
 * Sets the dependencies of {@link GetPoiListGeneralJob}
 */
public final class GetPoiListGeneralJobInjector {

    public static void injectPoiService(GetPoiListGeneralJob job, PoiService poiService) {
        job.poiService = poiService;
    }

}
