/*
 * Static setters that fill the fields of a LogoutJob: an AuthService and a PusherManager arrive as
 * instances, while ConversationService, DeviceManager and DeviceUuid arrive as javax.inject
 * providers.
 */
package de.lorletec.core.jobs.auth;

import app.api.DeviceManager;
import app.feed.DeviceUuid;
import app.pusher.PusherManager;
import de.lorletec.core.api.service.AuthService;
import de.lorletec.core.api.service.ConversationService;

public final class ServiceJobInjector {
  public static void setAuthService(LogoutJob injectable, AuthService authService) {
    injectable.authService = authService;
  }

  public static void setConversationServiceProvider(LogoutJob injectable,
      javax.inject.Provider<ConversationService> conversationServiceProvider) {
    injectable.conversationService = conversationServiceProvider;
  }

  /**
   * The DeviceManager provider is stored in deviceApi.
   */
  public static void setSecondProvider(LogoutJob injectable,
      javax.inject.Provider<DeviceManager> deviceApi) {
    injectable.deviceApi = deviceApi;
  }

  /**
   * The DeviceUuid provider is stored in deviceUuidFactory.
   */
  public static void setThirdProvider(LogoutJob injectable,
      javax.inject.Provider<DeviceUuid> deviceUuidFactory) {
    injectable.deviceUuidFactory = deviceUuidFactory;
  }

  /**
   * The PusherManager, passed as sessionManager, goes into the sessionManager field.
   */
  public static void setStore(LogoutJob injectable, PusherManager sessionManager) {
    injectable.sessionManager = sessionManager;
  }
}
