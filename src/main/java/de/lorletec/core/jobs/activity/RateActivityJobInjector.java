/*
 * Static setter that writes an ActivityApi into a RateActivityJob's package-visible api field.
 */
package de.lorletec.core.jobs.activity;

import de.lorletec.core.api.interfaces.ActivityApi;

public final class RateActivityJobInjector {
    public static void injectApi(RateActivityJob rateActivityJob, ActivityApi activityApi) {
        rateActivityJob.api = activityApi;
    }
}
