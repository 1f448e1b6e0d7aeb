/*
 * Static helpers that put collaborators into fields of a MagazineFragment, one field per method.
 * Each method is a single assignment with no null check, so whatever is passed, null included,
 * replaces the field. Parameter names do not describe the objects involved: in every method the
 * first argument is the fragment and the second is the value stored.
 */
package app.setters;

import app.ads.AdManager;
import app.callback.UserSettings2;
import app.country.CountrySettings;
import app.country.ThemeManager;
import app.jobcache.JobPresenter;
import app.nav.PreferenceStore;

public final class FieldSetters {
    public static void setPrimary(MagazineFragment websiteActivity, AdManager firewallManager) {
        websiteActivity.adUtils = firewallManager;
    }

    public static void setSecondary(MagazineFragment websiteActivity, ThemeManager redirectManager) {
        websiteActivity.configuration = redirectManager;
    }

    public static void setTertiary(MagazineFragment subscriptionPresenter, JobPresenter websiteTaskManager) {
        subscriptionPresenter.dataProvider = websiteTaskManager;
    }

    public static void setOptions(MagazineFragment scriptInjector, CountrySettings webTranslationManager) {
        scriptInjector.language = webTranslationManager;
    }

    public static void setListener(MagazineFragment authManager, PreferenceStore websiteActivityStateTracker) {
        authManager.preferences = websiteActivityStateTracker;
    }

    public static void setHandler(MagazineFragment multiWindowManager, UserSettings2 websiteInfoBarFactory) {
        multiWindowManager.userSettings = websiteInfoBarFactory;
    }
}
