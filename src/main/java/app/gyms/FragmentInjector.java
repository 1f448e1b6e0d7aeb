/*
 * Static setters that fill five fields of a GymLocationsFragment from outside: a JobPresenter,
 * ThemeManager, CountrySettings, UserSettings2 and ServiceUrls, each assigned directly with no
 * checks.
 */
package app.gyms;

import app.callback.UserSettings2;
import app.country.CountrySettings;
import app.country.ThemeManager;
import app.feed.ServiceUrls;
import app.jobcache.JobPresenter;

public final class FragmentInjector {
    public static void setSubscriptionState(GymLocationsFragment fragment, JobPresenter categoriesLoader) {
        // The categoriesLoader argument ends up in the fragment's jobPresenter field.
        fragment.jobPresenter = categoriesLoader;
    }

    public static void setResultsProvider(GymLocationsFragment fragment, ThemeManager themeManager) {
        fragment.themeHelper = themeManager;
    }

    public static void setGuestPassConfig(GymLocationsFragment fragment, CountrySettings settingsProvider) {
        fragment.settingsProvider = settingsProvider;
    }

    public static void setUserSession(GymLocationsFragment fragment, UserSettings2 session) {
        fragment.session = session;
    }

    public static void setUrlBuilder(GymLocationsFragment fragment, ServiceUrls urlBuilder) {
        fragment.urlBuilder = urlBuilder;
    }
}
