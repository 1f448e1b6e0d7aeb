/*
 * Declares one static setter per dependency of a ProjectUnitJob: the course, news, profile and
 * shop APIs, the auth data store, a CountrySettings provider, user settings and ServiceUrls.
 */
package de.lorletec.core.jobs.project;

import de.lorletec.core.api.interfaces.CourseApi;
import de.lorletec.core.api.interfaces.NewsApi;
import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.api.interfaces.ShopApi;

import app.callback.UserSettings2;
import app.country.CountrySettings;
import app.feed.ServiceUrls;
import app.nav.AuthDataStore;

import javax.inject.Provider;

public final class CourseNewsInjector {
    public static void setCourseApi(ProjectUnitJob projectUnitJob, CourseApi courseApi) {
        throw null;
    }

    public static void setNewsApi(ProjectUnitJob projectUnitJob, NewsApi newsApi) {
        throw null;
    }

    public static void setProfileApi(ProjectUnitJob projectUnitJob, ProfileApi profileApi) {
        throw null;
    }

    public static void setShopApi(ProjectUnitJob projectUnitJob, ShopApi shopApi) {
        throw null;
    }

    public static void setAuthDataStore(ProjectUnitJob projectUnitJob, AuthDataStore authDataStore) {
        throw null;
    }

    /**
     * Takes a javax.inject Provider rather than a CountrySettings, so the caller hands over a
     * source of the value instead of the value itself.
     */
    public static void setLanguage(ProjectUnitJob projectUnitJob, Provider<CountrySettings> provider) {
        throw null;
    }

    public static void setSettings(ProjectUnitJob projectUnitJob, UserSettings2 userSettings2) {
        throw null;
    }

    public static void setHelper(ProjectUnitJob projectUnitJob, ServiceUrls serviceUrls) {
        throw null;
    }
}
