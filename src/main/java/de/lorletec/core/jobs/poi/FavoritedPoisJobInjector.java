/*
 * Sets the package-private ProfileService and UserSettings2 fields of a FavoritedPoisJob. Its
 * compute reads both to load the favorites and apply them.
 */
package de.lorletec.core.jobs.poi;

import app.callback.UserSettings2;
import de.lorletec.core.api.service.ProfileService;

final public class FavoritedPoisJobInjector {

    public static void injectApi(FavoritedPoisJob m, ProfileService v) {
        m.api = v;
    }

    public static void injectSettings(FavoritedPoisJob m, UserSettings2 v) {
        m.settings = v;
    }
}
