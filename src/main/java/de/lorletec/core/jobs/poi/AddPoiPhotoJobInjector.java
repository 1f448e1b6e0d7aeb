package de.lorletec.core.jobs.poi;

import de.lorletec.core.api.service.PoiService;

/**
 * Sets the AddPoiPhotoJob's poiService from outside its package.
 */
public final class AddPoiPhotoJobInjector {
    public static void injectPoiService(AddPoiPhotoJob instance, PoiService value) {
        instance.poiService = value;
    }
}
