/*
 * Assigns api, language and settings of a SubCategoriesJob through static methods, one per field,
 * without checks. compute uses api in both queries and language in the second, so both must be set
 * first.
 */
package de.lorletec.core.jobs.category;

import app.callback.UserSettings2;
import app.country.CountrySettings;

import de.lorletec.core.api.service.CategoryService;

/**
 * Injector for {@link SubCategoriesJob}
 */
public final class SubCategoriesJobInjector {

    public static void setApi(SubCategoriesJob injectee, CategoryService api) {
        injectee.api = api;
    }

    public static void setLanguage(SubCategoriesJob injectee, CountrySettings language) {
        injectee.language = language;
    }

    public static void setSettings(SubCategoriesJob injectee, UserSettings2 settings) {
        injectee.settings = settings;
    }
}
