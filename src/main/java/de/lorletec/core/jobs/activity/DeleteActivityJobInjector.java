/*
 * Public static setter for a DeleteActivityJob's activityService field; the private constructor
 * keeps the class from being instantiated.
 */
package de.lorletec.core.jobs.activity;

import de.lorletec.core.api.service.ActivityService;

/**
 * Sets DeleteActivityJob's injected fields.
 */
public final class DeleteActivityJobInjector {

    private DeleteActivityJobInjector() {
    }

    /**
     * There is no null check, so a null value sets the field to null.
     */
    public static void injectActivityService(DeleteActivityJob instance, ActivityService value) {
        instance.activityService = value;
    }
}
