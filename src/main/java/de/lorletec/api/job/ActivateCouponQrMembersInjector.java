/*
 * Assigns the activity API to an ActivateCouponQrWorkerJob's package-visible field, so injection
 * can fill it.
 */
package de.lorletec.api.job;

import app.api.ActivityApi2;

public final class ActivateCouponQrMembersInjector {
  public static void setApi(final ActivateCouponQrWorkerJob instance, final ActivityApi2 api) {
    instance.api = api;
  }
}
