/*
 * Sends a profile update through the profile service and returns the updated profile under a
 * ProfileRequest keyed by the event id. With params, it passes them and the user settings to
 * updateProfile. It then clears the settings cache or refreshes the user, as the returned
 * profile's pending flags ask. Without params, it builds a studio-replace settings patch from
 * userSettings with Gson and sends it for profileId. ProfileUpdateJobParams.createJob builds the
 * jobs and makes them sticky when the builder is async.
 */
package de.lorletec.core.jobs.profile;

import app.callback.UserSettings2;
import app.message.ResultGuard;
import app.profile2.PickMode;
import app.query.ProfileRequest;
import app.util2.EmptyChecks;
import com.google.gson.Gson;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.user.UserSettings;
import okhttp3.RequestBody;
import com.birbit.android.jobqueue.JobManager;

/**
 * Job for updating the profile through {@link ProfileService}.
 */
public class ProfileUpdateJob2 extends AuthenticatedJob<Profile> {

    public static ProfileUpdateJobParams create(String eventId) {
        return new ProfileUpdateJobParams(eventId);
    }

    ProfileService profileService;

    JobManager jobManager;

    UserSettings2 settings;

    Gson gson;

    private String profileId;

    private UserSettings userSettings;

    private RequestBody settingsPatch;

    @Override
    protected ResultGuard<Profile> createEvent() {
        return new ProfileRequest(eventId);
    }

    @Override
    protected Profile compute() {
        if (jobParams != null) {
            ProfileUpdateJobParams jp = (ProfileUpdateJobParams) jobParams;
            Profile p = profileService.updateProfile(jp, settings, null);
            // The two pending flags are checked separately, so both actions may run for one
            // update.
            if (p.pendingUpdateUserData) {
                settings.clearCache();
            }
            if (p.pendingUpdateUser) {
                settings.refreshUser();
            }
            return p;
        } else {
            // The patch is built once and kept, so a later compute call on this job reuses the
            // same body.
            if (settingsPatch == null) {
                settingsPatch = UserSettings.patchStudioReplace(gson, userSettings);
            }
            return profileService.updateProfile(profileId, settingsPatch, true, false);
        }
    }

    private ProfileUpdateJob2(ProfileUpdateJobParams jobParams) {
        super(jobParams);
    }

    public static class ProfileUpdateJobParams extends JobParamsBuilder {
        public boolean reset;
        public boolean skipSettings;
        public PickMode professionalFilter;
        public String profileIdOverride;
        public boolean overwriteSettings;

        public ProfileUpdateJobParams(String eventId) {
            super(eventId);
        }

        @Override
        public ProfileUpdateJob2 createJob() {
            ProfileUpdateJob2 job = new ProfileUpdateJob2(this);
            job.setSticky(async);
            return job;
        }

        public ProfileUpdateJobParams markReset() {
            reset = true;
            return this;
        }

        public ProfileUpdateJobParams markSkipSettings() {
            skipSettings = true;
            return this;
        }

        public ProfileUpdateJobParams setSkipSettings(Boolean skipSettings) {
            // Null counts as false, so setSkipSettings(null) clears the flag.
            this.skipSettings = Boolean.TRUE.equals(skipSettings);
            return this;
        }

        public ProfileUpdateJobParams withProfessionalFilter(PickMode professionalFilter) {
            this.professionalFilter = professionalFilter;
            return this;
        }

        public ProfileUpdateJobParams withProfileId(String profileId) {
            // An empty id switches to reset and leaves profileIdOverride as it was. For example,
            // withProfileId("") sets reset, and withProfileId("7") sets only the override.
            if (EmptyChecks.isEmptyString(profileId)) {
                markReset();
            } else {
                this.profileIdOverride = profileId;
            }
            return this;
        }

        public ProfileUpdateJobParams setOverwriteSettings(boolean overwriteSettings) {
            this.overwriteSettings = overwriteSettings;
            return this;
        }
    }

}
