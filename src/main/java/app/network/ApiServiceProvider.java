/*
 * Supplies ApiServiceProxy instances: the provider is a holder-idiom singleton, but create() and
 * get() build a fresh proxy, with its own handler cache, on every call.
 */
package app.network;

import inject.ScopedProvider;

public final class ApiServiceProvider
  implements ScopedProvider<ApiServiceProxy> {

  public static ApiServiceProvider getInstance() {
    return SingletonHolder.INSTANCE;
  }

  public static ApiServiceProxy create() {
    return new ApiServiceProxy();
  }

  @Override
  public ApiServiceProxy get() {
    return create();
  }

  private static final class SingletonHolder {
    static final ApiServiceProvider INSTANCE = new ApiServiceProvider();
  }
}
