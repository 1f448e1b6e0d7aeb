/*
 * Supplies an okhttp3.OkHttpClient from ApiModule.createHttpClient. It needs no other dependency,
 * so the module is its only state.
 */
package app.di2;

import inject.Preconditions;
import inject.ScopedProvider;

public final class OkHttpClientFactory implements ScopedProvider<okhttp3.OkHttpClient> {
  private final ApiModule module;

  private OkHttpClientFactory(ApiModule module) {
    this.module = module;
  }

  public static OkHttpClientFactory create(ApiModule module) {
    return new OkHttpClientFactory(module);
  }

  /**
   * Routes the new client through Preconditions.nonNullProvided.
   */
  public static okhttp3.OkHttpClient provideOkHttpClient(ApiModule instance) {
    return Preconditions.nonNullProvided(instance.createHttpClient());
  }

  @Override
  public okhttp3.OkHttpClient get() {
    // Each call invokes createHttpClient again; this class keeps no client.
    return provideOkHttpClient(module);
  }
}
