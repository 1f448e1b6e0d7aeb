/*
 * Static setters that assign StreamLoadJob's four package-private dependencies from outside the
 * class. The job uses the profile service, formatter and settings in compute, and the job manager
 * once images have loaded, so all four need to be set before it runs.
 */
package de.lorletec.core.jobs.profile.stream;

import de.lorletec.core.api.service.ProfileService;

import app.feed.PrettyTimeFormatter;
import com.birbit.android.jobqueue.JobManager;
import app.callback.UserSettings2;

/***
 * Injector for {@link StreamLoadJob}.
 */
@SuppressWarnings({"all"})
public final class StreamLoadInjector {
    public static void setJobManager(StreamLoadJob m, JobManager c) {
        m.jobManager = c;
    }

    public static void setPrettyTime(StreamLoadJob m, PrettyTimeFormatter c) {
        m.prettyTime = c;
    }

    public static void setProfileService(StreamLoadJob m, ProfileService c) {
        m.profileService = c;
    }

    public static void setSettings(StreamLoadJob m, UserSettings2 c) {
        m.settings = c;
    }
}
