/*
 * Static setters that fill the three package-private collaborator fields of a DeviceLogoffJob;
 * each must be called before the job's compute(), which dereferences all three.
 */
package de.lorletec.core.jobs.device;

import app.api.DeviceManager;
import app.feed.DeviceUuid;
import de.lorletec.core.api.service.ConversationService;

public final class DeviceLogoffJobInjector {
  public static void injectConversationService(DeviceLogoffJob job, ConversationService conversationService) {
    job.conversationService = conversationService;
  }

  public static void injectDeviceApi(DeviceLogoffJob job, DeviceManager deviceApi) {
    job.deviceApi = deviceApi;
  }

  public static void injectDeviceUuidFactory(DeviceLogoffJob job, DeviceUuid deviceUuidFactory) {
    job.deviceUuidFactory = deviceUuidFactory;
  }
}
