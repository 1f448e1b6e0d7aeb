package de.lorletec.core.jobs.activity;

import de.lorletec.core.api.service.ActivityService;

/**
 * Sets the AddShoutoutsVideoJob's activityService from outside its package.
 */
public final class AddShoutoutsVideoJobInjector {
    public static void injectActivityService(AddShoutoutsVideoJob instance, ActivityService value) {
        instance.activityService = value;
    }
}
