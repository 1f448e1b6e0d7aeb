package de.lorletec.core.jobs.activity;

import de.lorletec.core.api.service.ActivityService;

/**
 * Sets the AddShoutoutsImageJob's activityService from outside its package.
 */
public final class AddShoutoutsImageJobInjector {
    public static void injectActivityService(AddShoutoutsImageJob instance, ActivityService value) {
        instance.activityService = value;
    }
}
