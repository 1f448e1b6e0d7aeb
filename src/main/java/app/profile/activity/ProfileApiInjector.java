package app.profile.activity;

import de.lorletec.core.api.interfaces.ProfileApi;

/**
 * Class that injects dependencies into a {@link UserActivitiesJob} instance.
 */
public final class ProfileApiInjector {

    /**
     * Must run before the job's compute() is called.
     */
    static public void injectProfileApi(UserActivitiesJob job, ProfileApi profileApi) {
        job.profileApi = profileApi;
    }

}
