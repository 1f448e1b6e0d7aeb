/*
 * Static setters that inject the five dependencies GymLocationsFragment2 reads as package-private
 * fields, each assigning its argument directly.
 */
package app.gyms;

import app.callback.UserSettings2;
import app.country.CountrySettings;
import app.country.ThemeManager;
import app.feed.ServiceUrls;
import app.nav.PreferenceStore;

/**
 * Static setters for GymLocationsFragment2 fields. appSettings must be set before onCreate reads
 * it, and configuration before configureRecyclerView uses it.
 */
public final class GymLocationsFragmentInjector {
    /**
     * configuration also reaches PoiAdapter in onViewCreated and tints the refresh layout in
     * applyTheme.
     */
    public static void setConfiguration(GymLocationsFragment2 fragment, ThemeManager configuration) {
        fragment.configuration = configuration;
    }

    public static void setGuestPassConfig(GymLocationsFragment2 fragment, CountrySettings guestPassConfig) {
        fragment.guestPassConfig = guestPassConfig;
    }

    /**
     * appSettings is read in onCreate to compute isPremium, so it has to be set before then.
     */
    public static void setAppSettings(GymLocationsFragment2 fragment, PreferenceStore appSettings) {
        fragment.appSettings = appSettings;
    }

    /**
     * userSession is used by loadMemberId and, in beta builds, by handleGymIntent to check
     * favorites.
     */
    public static void setUserSession(GymLocationsFragment2 fragment, UserSettings2 userSession) {
        fragment.userSession = userSession;
    }

    /**
     * urlBuilder supplies the membership, FAQ and guest-pass URLs opened from list clicks.
     */
    public static void setUrlBuilder(GymLocationsFragment2 fragment, ServiceUrls urlBuilder) {
        fragment.urlBuilder = urlBuilder;
    }
}
