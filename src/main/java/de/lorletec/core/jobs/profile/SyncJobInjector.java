/*
 * Sets the four dependency fields of ProfileUpdateJob2, which are gson, jobManager, profileService
 * and settings. Each static method writes its argument straight into the instance.
 */
package de.lorletec.core.jobs.profile;

import com.google.gson.Gson;
import de.lorletec.core.api.service.ProfileService;
import com.birbit.android.jobqueue.JobManager;
import app.callback.UserSettings2;

public final class SyncJobInjector {
    public static void injectGson(ProfileUpdateJob2 instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectJobManager(ProfileUpdateJob2 instance, JobManager jobManager) {
        instance.jobManager = jobManager;
    }

    public static void injectProfileService(ProfileUpdateJob2 instance, ProfileService profileService) {
        instance.profileService = profileService;
    }

    public static void injectSettings(ProfileUpdateJob2 instance, UserSettings2 settings) {
        instance.settings = settings;
    }
}
