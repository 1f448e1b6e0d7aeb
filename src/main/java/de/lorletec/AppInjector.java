/*
 * Static setters that each assign one package-private field of a BaseApp instance, so code outside
 * the instance can fill in its dependencies. BaseApp reads these fields during onCreate, from
 * initAnalytics onward and in onConfigurationChanged, so they must be set before those steps run.
 * Each call overwrites any earlier value and stores null as given.
 */
package de.lorletec;

import app.country.CountrySettings;

import app.cache2.CacheManager;

import app.callback.UserSettings2;

import app.nav.PreferenceStore;

import app.nav.SettingsManager;

import app.patch.AuthInterceptor;

import app.pusher.PusherManager;

import com.birbit.android.jobqueue.JobManager;

public final class AppInjector {

    public static void setLanguageManager(BaseApp instance, AuthInterceptor languageManager) {

        // onConfigurationChanged reads this field to apply the language for the updated locale
        // country.
        instance.languageManager = languageManager;
    }

    public static void setAnalyticsManager(BaseApp instance, CacheManager analyticsManager) {

        instance.analyticsManager = analyticsManager;
    }

    public static void setJobQueue(BaseApp instance, JobManager jobQueue) {

        instance.jobQueue = jobQueue;
    }

    public static void setConfigManager(BaseApp instance, CountrySettings configManager) {

        instance.configManager = configManager;
    }

    public static void setPreferences(BaseApp instance, PreferenceStore preferences) {

        instance.preferences = preferences;
    }

    public static void setSessionManager(BaseApp instance, PusherManager sessionManager) {

        instance.sessionManager = sessionManager;
    }

    public static void setRegionSettings(BaseApp instance, UserSettings2 regionSettings) {

        instance.regionSettings = regionSettings;
    }

    public static void setStartupTasks(BaseApp instance, SettingsManager startupTasks) {

        instance.startupTasks = startupTasks;
    }
}
