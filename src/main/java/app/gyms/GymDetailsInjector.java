/*
 * Static setters that assign an AdManager, AuthDataStore, CountrySettings and ServiceUrls to
 * fields of a GymDetailsActivity; setImageLoader, for example, writes the AuthDataStore into
 * settingsHelper, and setGuestPassConfig fills language.
 */
package app.gyms;

import app.ads.AdManager;
import app.country.CountrySettings;
import app.feed.ServiceUrls;
import app.nav.AuthDataStore;
import de.lorletec.ui.gyms.GymDetailsActivity;

public final class GymDetailsInjector {
    public static void setPresenter(GymDetailsActivity activity, AdManager adManager) {
        activity.adUtils = adManager;
    }

    public static void setImageLoader(GymDetailsActivity activity, AuthDataStore authDataStore) {
        activity.settingsHelper = authDataStore;
    }

    public static void setGuestPassConfig(GymDetailsActivity activity, CountrySettings countrySettings) {
        activity.language = countrySettings;
    }

    public static void setUrlBuilder(GymDetailsActivity activity, ServiceUrls serviceUrls) {
        activity.webUtils = serviceUrls;
    }
}
