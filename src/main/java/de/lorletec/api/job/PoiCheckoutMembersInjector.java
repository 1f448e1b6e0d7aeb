/*
 * Assigns the profile API to a PoiCheckoutWorkerJob's package-visible field for injection.
 */
package de.lorletec.api.job;

import app.api.ProfileApi2;

public final class PoiCheckoutMembersInjector {
  public static void setApi(final PoiCheckoutWorkerJob instance, final ProfileApi2 api) {
    instance.api = api;
  }
}
