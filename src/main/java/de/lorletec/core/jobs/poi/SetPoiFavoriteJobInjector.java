/*
 * Sets the PoiService and UserSettings2 fields of a SetPoiFavoriteJob. Its compute uses both to
 * apply a favorite change on the service and on the local user.
 */
package de.lorletec.core.jobs.poi;

import app.callback.UserSettings2;
import de.lorletec.core.api.service.PoiService;

final public class SetPoiFavoriteJobInjector {

    public static void injectPoiService(SetPoiFavoriteJob m, PoiService v) {
        m.poiService = v;
    }

    public static void injectSettings(SetPoiFavoriteJob m, UserSettings2 v) {
        m.settings = v;
    }
}
