/*
 * Sets the PoiService, ThemeManager and ProfileService fields of a SearchPoisJob from outside the
 * class. Its compute reads poiService and configuration on every run, and profileService only when
 * a custom tag is resolved.
 */
package de.lorletec.core.jobs.poi;

import app.country.ThemeManager;
import de.lorletec.core.api.service.PoiService;
import de.lorletec.core.api.service.ProfileService;

final public class SearchPoisJobInjector {

    public static void injectPoiService(SearchPoisJob m, PoiService v) {
        m.poiService = v;
    }

    public static void injectConfiguration(SearchPoisJob m, ThemeManager v) {
        m.configuration = v;
    }

    public static void injectProfileService(SearchPoisJob m, ProfileService v) {
        m.profileService = v;
    }
}
