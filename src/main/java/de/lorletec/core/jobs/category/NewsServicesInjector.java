/*
 * Assigns api, language and settings of a NewsCategoryListJob through static methods, one per
 * field, without checks, replacing any earlier value.
 */
package de.lorletec.core.jobs.category;

import app.callback.UserSettings2;
import app.country.CountrySettings;

import de.lorletec.core.api.interfaces.NewsApi;

/**
 * Injector for {@link NewsCategoryListJob}
 */
public final class NewsServicesInjector {

    public static void setApi(NewsCategoryListJob injectee, NewsApi api) {
        injectee.api = api;
    }

    public static void setLanguage(NewsCategoryListJob injectee, CountrySettings language) {
        injectee.language = language;
    }

    public static void setSettings(NewsCategoryListJob injectee, UserSettings2 settings) {
        injectee.settings = settings;
    }
}
