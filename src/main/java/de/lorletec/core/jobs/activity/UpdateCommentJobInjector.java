package de.lorletec.core.jobs.activity;

import de.lorletec.core.api.service.ActivityService;

/**
 * Sets the UpdateCommentJob's activityService from outside its package.
 */
public final class UpdateCommentJobInjector {
    public static void injectActivityService(UpdateCommentJob instance, ActivityService value) {
        instance.activityService = value;
    }
}
