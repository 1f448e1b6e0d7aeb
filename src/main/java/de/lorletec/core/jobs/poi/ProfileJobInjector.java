/*
 * Offers three injection methods for a PoiBaseJob, taking ApiPatchUtils, ProfileApi and
 * UserSettings2; none stores its argument, and a call to any of them ends in an exception.
 */
package de.lorletec.core.jobs.poi;

import app.callback.UserSettings2;
import app.patch.ApiPatchUtils;
import de.lorletec.core.api.interfaces.ProfileApi;

/**
 * Stub injector for {@link PoiBaseJob}; every method throws a NullPointerException.
 */
public final class ProfileJobInjector {

    public static void injectPatchUtils(PoiBaseJob poiBaseJob, ApiPatchUtils patchUtils) {
        throw null;
    }

    public static void injectProfileApi(PoiBaseJob poiBaseJob, ProfileApi profileApi) {
        throw null;
    }

    public static void injectSettings(PoiBaseJob job, UserSettings2 settings) {
        throw null;
    }

}
