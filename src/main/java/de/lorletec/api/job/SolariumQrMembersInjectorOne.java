/*
 * Assigns the activity API to a CheckinStatsJob's api field for injection.
 */
package de.lorletec.api.job;

import app.api.ActivityApi2;

public final class SolariumQrMembersInjectorOne {
  public static void setApi(final CheckinStatsJob instance, final ActivityApi2 api) {
    instance.api = api;
  }
}
