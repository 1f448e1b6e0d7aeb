/*
 * Fills the service fields of a CategoriesJob with static methods that assign its package-private
 * fields directly, one method per field, without checks. Each call replaces the previous value.
 * compute reads these fields, so they have to be set before the job runs.
 */
package de.lorletec.core.jobs.category;

import app.callback.UserSettings2;
import app.country.CountrySettings;

import de.lorletec.core.api.interfaces.NewsApi;
import de.lorletec.core.api.service.CategoryService;
import de.lorletec.core.api.service.ProfileService;

/**
 * Injector for {@link CategoriesJob}
 */
public final class CategoriesJobInjector {

    public static void setCategoryService(CategoriesJob injectee, CategoryService categoryService) {
        injectee.categoryService = categoryService;
    }

    /**
     * language is read on every run that reaches the service query, including parent-id requests.
     */
    public static void setLanguage(CategoriesJob injectee, CountrySettings language) {
        injectee.language = language;
    }

    public static void setNewsService(CategoriesJob injectee, NewsApi newsService) {
        injectee.newsService = newsService;
    }

    public static void setProfileService(CategoriesJob injectee, ProfileService profileService) {
        injectee.profileService = profileService;
    }

    public static void setSettings(CategoriesJob injectee, UserSettings2 settings) {
        injectee.settings = settings;
    }
}
