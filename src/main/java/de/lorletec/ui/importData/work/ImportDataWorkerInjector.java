/*
 * Static setters that place collaborators into ImportDataWorker's fields, so those fields must be
 * visible in this package. Each call overwrites the field with the given value, including null.
 */
package de.lorletec.ui.importData.work;

import com.google.gson.Gson;

import de.lorletec.core.api.interfaces.ActivityApi;
import javax.inject.Provider;
import app.patch.ApiPatchUtils;
import app.nav.PreferenceStore;
import app.callback.UserSettings2;

public final class ImportDataWorkerInjector {
    /**
     * Injects the dependencies into ImportDataWorker
     */
    public static void setActivityApi(ImportDataWorker instance, ActivityApi ActivityApi) {
        instance.api = ActivityApi;
    }

    public static void setTracker(ImportDataWorker instance, ApiPatchUtils ApiPatchUtils) {
        instance.apiUtils = ApiPatchUtils;
    }

    /**
     * Stores the provider itself, not a Gson instance, so the worker gets a Gson by calling get on
     * it.
     */
    public static void setJsonCallback(ImportDataWorker instance, Provider<Gson> JsonCallback) {
        instance.gson = JsonCallback;
    }

    public static void setSessionField(ImportDataWorker instance, PreferenceStore SessionField) {
        instance.prefs = SessionField;
    }

    public static void setAccount(ImportDataWorker instance, UserSettings2 Account) {
        instance.settings = Account;
    }
}
