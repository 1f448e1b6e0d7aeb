/*
 * Public static setter for AttendsListJob's package-private activityService; the private
 * constructor prevents instances.
 */
package de.lorletec.core.jobs.activity;

import de.lorletec.core.api.service.ActivityService;

/**
 * Sets AttendsListJob's injected fields.
 */
public final class AttendsListJobInjector {

    private AttendsListJobInjector() {
    }

    public static void injectActivityService(AttendsListJob instance, ActivityService value) {
        instance.activityService = value;
    }
}
