/*
 * Assigns the subscription API to a VerifyCalculateSubscriptionJob's api field for injection.
 */
package de.lorletec.api.job;

import app.api.SubscriptionApi;

public final class VerifyCalculateSubscriptionMembersInjector {
  public static void setApi(final VerifyCalculateSubscriptionJob instance, final SubscriptionApi api) {
    instance.api = api;
  }
}
