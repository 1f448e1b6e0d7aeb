/*
 * Writes NewsListJob's settings, api and language fields directly. The method names differ from
 * the fields: setSession fills settings, and setLanguage fills language with a CountrySettings.
 */
package de.lorletec.core.jobs.news;

import app.callback.UserSettings2;
import de.lorletec.core.api.interfaces.NewsApi;
import app.country.CountrySettings;

/**
 * Sets NewsListJob's injected fields.
 */
public final class NewsJobInjector {

    private NewsJobInjector() {
    }

    public static void setSession(NewsListJob instance, UserSettings2 value) {
        instance.settings = value;
    }

    public static void setApi(NewsListJob instance, NewsApi value) {
        instance.api = value;
    }

    public static void setLanguage(NewsListJob instance, CountrySettings value) {
        instance.language = value;
    }
}
