/*
 * Static setters that a dependency injector calls to fill ProfileActivity's fields, one field per
 * method.
 */
package app.profilescreen;

import app.country.ThemeManager;
import app.feed.ServiceUrls;
import de.lorletec.ui.profile.ProfileActivity;

/**
 * Sets ProfileActivity's injected fields.
 */
public final class ProfileScreenInjector {

    /**
     * Has only static methods and is never instantiated.
     */
    private ProfileScreenInjector() {
    }

    public static void injectServiceUrls(ProfileActivity instance, ServiceUrls value) {
        instance.webUtils = value;
    }

    public static void injectThemeManager(ProfileActivity instance, ThemeManager value) {
        instance.configuration = value;
    }

    public static void injectUserRepository(ProfileActivity instance, app.jobcache.JobStore value) {
        instance.sharedStorage = value;
    }
}
