/*
 * Produces a DeviceManager from two injected dependencies, a DeviceApi and a PreferenceStore. Both
 * are handed to ApiModule.provideDevicesService. Each get() queries both providers afresh and
 * keeps no result, so any reuse of instances depends on what those providers return.
 */
package app.di2;

import app.api.DeviceManager;
import app.nav.PreferenceStore;
import de.lorletec.core.api.interfaces.DeviceApi;
import inject.Preconditions;
import inject.ScopedProvider;
import inject.ValueProvider;

public final class DeviceServiceFactory implements ScopedProvider<DeviceManager> {
  private final ApiModule module;

  /**
   * Supplies the first argument to provideDevicesService.
   */
  private final ValueProvider<DeviceApi> deviceApiProvider;

  /**
   * Named helperProvider but typed to PreferenceStore; it supplies the second argument.
   */
  private final ValueProvider<PreferenceStore> helperProvider;

  private DeviceServiceFactory(ApiModule module,
      ValueProvider<DeviceApi> deviceApiProvider,
      ValueProvider<PreferenceStore> helperProvider) {
    this.module = module;
    this.deviceApiProvider = deviceApiProvider;
    this.helperProvider = helperProvider;
  }

  public static DeviceServiceFactory create(ApiModule module,
      ValueProvider<DeviceApi> deviceApiProvider,
      ValueProvider<PreferenceStore> helperProvider) {
    return new DeviceServiceFactory(module, deviceApiProvider, helperProvider);
  }

  /**
   * Forwards both values unchanged to the module, then passes its result through
   * Preconditions.nonNullProvided.
   */
  public static DeviceManager provideDeviceService(ApiModule instance, DeviceApi deviceApi,
      PreferenceStore helper) {
    return Preconditions.nonNullProvided(instance.provideDevicesService(deviceApi, helper));
  }

  @Override
  public DeviceManager get() {
    // Arguments are evaluated left to right, so the DeviceApi is fetched before the
    // PreferenceStore. If the first get() throws, the second is never reached.
    return provideDeviceService(module, deviceApiProvider.get(), helperProvider.get());
  }
}
