/*
 * Writes three package-private fields of a PoiPopularTimesJob, namely PoiApi, ProfileStore and
 * UserSettings2, each through its own static method that assigns the argument as given.
 */
package de.lorletec.core.jobs.poi;

import app.callback.UserSettings2;
import app.profile.ProfileStore;
import de.lorletec.core.api.interfaces.PoiApi;

/**
 * Sets the dependencies of {@link PoiPopularTimesJob}
 */
public final class PoiJobInjector {

    public static void injectPoiApi(PoiPopularTimesJob job, PoiApi api) {
        job.api = api;
    }

    public static void injectProfileStore(PoiPopularTimesJob job, ProfileStore prefsDB) {
        job.prefsDB = prefsDB;
    }

    public static void injectSettings(PoiPopularTimesJob job, UserSettings2 settings) {
        job.settings = settings;
    }
}
