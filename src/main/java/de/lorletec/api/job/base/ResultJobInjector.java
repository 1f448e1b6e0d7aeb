/*
 * Assigns a LifecycleJob's auth error handler and preferences from outside that class, with one
 * static setter for each field.
 */
package de.lorletec.api.job.base;

import app.callback.ApiErrorHandler;

import app.callback.Preferences;

public final class ResultJobInjector<RESULT> {

    public static <RESULT> void setAuth(LifecycleJob<RESULT> instance, ApiErrorHandler auth) {
        instance.auth = auth;
    }

    public static <RESULT> void setPrefs(LifecycleJob<RESULT> instance, Preferences prefs) {
        instance.prefs = prefs;
    }
}
