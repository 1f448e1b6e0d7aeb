/*
 * Static setter that writes an ActivityService into a ProfileEditBaseFragment's package-visible
 * field, overwriting any earlier value.
 */
package de.lorletec.core.jobs.activity;

import de.lorletec.core.api.service.ActivityService;

public final class ActivityServiceInjector {
    public static void injectActivityService(ProfileEditBaseFragment profileEditBaseFragment, ActivityService activityService) {
        profileEditBaseFragment.activityService = activityService;
    }
}
