/*
 * Assigns the job queue manager, the PrettyTimeFormatter and the profile service of a
 * GetUserPhotos instance, one field per static method, each call replacing the earlier value.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.core.api.service.ProfileService;

public final class GetUserPhotosInjector {

    public static void injectJobManager(GetUserPhotos target, com.birbit.android.jobqueue.JobManager jobManager) {
        target.jobManager = jobManager;
    }

    public static void injectPrettyTime(GetUserPhotos target, app.feed.PrettyTimeFormatter prettyTime) {
        target.prettyTime = prettyTime;
    }

    public static void injectProfileService(GetUserPhotos target, ProfileService profileService) {
        target.profileService = profileService;
    }
}
