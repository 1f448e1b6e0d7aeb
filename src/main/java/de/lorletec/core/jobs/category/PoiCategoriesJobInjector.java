/*
 * Sets the four services of a PoiCategoriesJob through static methods that assign its
 * package-private fields directly, without checks. compute reads settings, categoryService and
 * language once a refresh is due, and profileService when custom tag categories are added, so all
 * four must be set before the job runs.
 */
package de.lorletec.core.jobs.category;

import app.callback.UserSettings2;
import app.country.CountrySettings;

import de.lorletec.core.api.service.CategoryService;
import de.lorletec.core.api.service.ProfileService;

/**
 * Injector for {@link PoiCategoriesJob}
 */
public final class PoiCategoriesJobInjector {

    public static void setCategoryService(PoiCategoriesJob injectee, CategoryService categoryService) {
        injectee.categoryService = categoryService;
    }

    public static void setLanguage(PoiCategoriesJob injectee, CountrySettings language) {
        injectee.language = language;
    }

    public static void setProfileService(PoiCategoriesJob injectee, ProfileService profileService) {
        injectee.profileService = profileService;
    }

    public static void setSettings(PoiCategoriesJob injectee, UserSettings2 settings) {
        injectee.settings = settings;
    }
}
