/*
 * Static setters fill four fields of BaseActivity, and the same four of BasePoiDetailsActivity,
 * through overloads chosen by the static type of the instance argument. The preference store is
 * stored as given. The other three fields each get a method reference to their Lazy's get, so
 * nothing is created until the activity first calls through them.
 */
package de.lorletec.ui.base;

import app.callback.UserSettings2;
import app.nav.PreferenceStore;

import com.birbit.android.jobqueue.JobManager;

import dagger.Lazy;

import de.lorletec.core.api.service.AuthService;

import poidetails.BasePoiDetailsActivity;

/**
 * Sets BaseActivity's injected members; the settings, job manager and auth service are read from
 * their Lazy on first get().
 */
public final class ActivityMembersInjector {

    private ActivityMembersInjector() {
    }

    public static void injectPreferences(BaseActivity<?> instance, PreferenceStore prefs) {
        instance.prefs = prefs;
    }

    public static void injectUserSettings(BaseActivity<?> instance, Lazy<UserSettings2> settings) {
        // Each call through the stored reference goes to Lazy.get, which hands back the one
        // instance that Lazy created on its first call.
        instance.settings = settings::get;
    }

    public static void injectJobManager(BaseActivity<?> instance, Lazy<JobManager> jobManager) {
        instance.jobManagerLazy = jobManager::get;
    }

    public static void injectAuthService(BaseActivity<?> instance, Lazy<AuthService> authService) {
        instance.authLazy = authService::get;
    }

    // The same members of the studio details screen, whose base is no BaseActivity.

    public static void injectPreferences(BasePoiDetailsActivity instance, PreferenceStore prefs) {
        instance.prefs = prefs;
    }

    public static void injectUserSettings(BasePoiDetailsActivity instance, Lazy<UserSettings2> settings) {
        instance.settings = settings::get;
    }

    public static void injectJobManager(BasePoiDetailsActivity instance, Lazy<JobManager> jobManager) {
        instance.jobManagerLazy = jobManager::get;
    }

    public static void injectAuthService(BasePoiDetailsActivity instance, Lazy<AuthService> authService) {
        instance.authLazy = authService::get;
    }
}
