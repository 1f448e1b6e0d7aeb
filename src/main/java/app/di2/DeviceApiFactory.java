/*
 * Hands out a DeviceApi built by ApiModule.createDeviceApi. The ServiceFactory it needs comes from
 * the provider given to create.
 */
package app.di2;

import app.api.ServiceFactory;
import de.lorletec.core.api.interfaces.DeviceApi;
import inject.Preconditions;
import inject.ScopedProvider;
import inject.ValueProvider;

public final class DeviceApiFactory implements ScopedProvider<DeviceApi> {
  private final ApiModule module;

  private final ValueProvider<ServiceFactory> contextProvider;

  private DeviceApiFactory(ApiModule module, ValueProvider<ServiceFactory> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static DeviceApiFactory create(ApiModule module,
      ValueProvider<ServiceFactory> contextProvider) {
    return new DeviceApiFactory(module, contextProvider);
  }

  /**
   * Static form of the construction, used by get(). Whatever createDeviceApi returns goes through
   * Preconditions.nonNullProvided.
   */
  public static DeviceApi provideDeviceApi(ApiModule instance, ServiceFactory context) {
    return Preconditions.nonNullProvided(instance.createDeviceApi(context));
  }

  @Override
  public DeviceApi get() {
    // The context provider is queried again on each call, and this class holds no DeviceApi of its
    // own.
    return provideDeviceApi(module, contextProvider.get());
  }
}
