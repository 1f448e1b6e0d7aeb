package de.lorletec.core.jobs.profile;

import de.lorletec.core.api.interfaces.NewsApi;
import de.lorletec.core.api.interfaces.MibenixApi;
import app.country.CountrySettings;
import app.callback.UserSettings2;

/**
 * Sets MibenixJob's package-private fields directly, so this class must stay in that job's
 * package; values are stored as given.
 */
public final class MibenixJobInjector {
    public static void setLanguage(MibenixJob target, CountrySettings language) {
        target.language = language;
    }

    public static void setNewsApi(MibenixJob target, NewsApi newsApi) {
        target.newsApi = newsApi;
    }

    public static void setMibenixApi(MibenixJob target, MibenixApi mibenixApi) {
        target.mibenixApi = mibenixApi;
    }

    public static void setSettings(MibenixJob target, UserSettings2 settings) {
        target.settings = settings;
    }
}
