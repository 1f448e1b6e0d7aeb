/*
 * Static setters used by injection to fill a SendBeaconDataWorkerJob's fields. The profile API
 * goes to api, the parameter named tracker goes to apiUtils, beaconApi goes to deviceManager and
 * session goes to settings.
 */
package de.lorletec.api.job;

import app.api.DeviceManager;
import app.api.ProfileApi2;
import app.patch.ApiPatchUtils;
import app.callback.UserSettings2;

public final class SendBeaconDataMembersInjector {
  public static void setApi(final SendBeaconDataWorkerJob instance, final ProfileApi2 api) {
    instance.api = api;
  }

  public static void setTracker(final SendBeaconDataWorkerJob instance, final ApiPatchUtils tracker) {
    instance.apiUtils = tracker;
  }

  public static void setBeaconApi(final SendBeaconDataWorkerJob instance, final DeviceManager beaconApi) {
    instance.deviceManager = beaconApi;
  }

  public static void setSession(final SendBeaconDataWorkerJob instance, final UserSettings2 session) {
    instance.settings = session;
  }
}
