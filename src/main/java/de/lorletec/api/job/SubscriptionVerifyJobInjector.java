/*
 * Sets the SubscriptionApi that SubscriptionVerifyJob.compute calls, from outside the job.
 */
package de.lorletec.api.job;

import app.api.SubscriptionApi;

public final class SubscriptionVerifyJobInjector {

    public static void setApi(SubscriptionVerifyJob instance, SubscriptionApi api) {
        instance.api = api;
    }

}
