/*
 * Sets the PoiService and ThemeManager fields of a SearchPoiTitlesJob. Its compute dereferences
 * both, so both must be set before the job runs.
 */
package de.lorletec.core.jobs.poi;

import app.country.ThemeManager;
import de.lorletec.core.api.service.PoiService;

final public class SearchPoiTitlesJobInjector {

    public static void injectPoiService(SearchPoiTitlesJob m, PoiService v) {
        m.poiService = v;
    }

    public static void injectConfiguration(SearchPoiTitlesJob m, ThemeManager v) {
        m.configuration = v;
    }
}
