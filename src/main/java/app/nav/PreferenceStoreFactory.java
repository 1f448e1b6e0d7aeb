/*
 * Dependency-injection provider that builds PreferenceStore instances from a Context provider and
 * a Gson provider; the static create method is the single place where the two-argument constructor
 * is called.
 */
package app.nav;

import inject.ScopedProvider;
import inject.ValueProvider;

import android.content.Context;

import com.google.gson.Gson;

public final class PreferenceStoreFactory implements ScopedProvider<PreferenceStore> {
  private final ValueProvider<Context> contextProvider;
  private final ValueProvider<Gson> gsonProvider;

  private PreferenceStoreFactory(ValueProvider<Context> contextProvider,
      ValueProvider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Only the provider references are stored; no Context or Gson is fetched until get is called.
   */
  public static PreferenceStoreFactory of(ValueProvider<Context> contextProvider,
      ValueProvider<Gson> gsonProvider) {
    return new PreferenceStoreFactory(contextProvider, gsonProvider);
  }

  public static PreferenceStore create(Context context, Gson gson) {
    return new PreferenceStore(context, gson);
  }

  @Override
  public PreferenceStore get() {
    // Each call asks both providers again and builds a new store, so instances are never cached
    // here.
    return create(contextProvider.get(), gsonProvider.get());
  }
}
