/*
 * Supplies ContextHelper instances through the injection provider interface, taking the Context
 * from an injected ValueProvider; create builds the factory and newInstance builds a helper
 * directly.
 */
package app.feed;

import android.content.Context;

import inject.ScopedProvider;
import inject.ValueProvider;

public final class ContextHelperFactory implements ScopedProvider<ContextHelper> {
  private final ValueProvider<Context> contextProvider;

  private ContextHelperFactory(ValueProvider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ContextHelperFactory create(ValueProvider<Context> contextProvider) {
    return new ContextHelperFactory(contextProvider);
  }

  public static ContextHelper newInstance(Context ctx) {
    return new ContextHelper(ctx);
  }

  @Override
  public ContextHelper get() {
    // Each call reads the provider again and returns a new ContextHelper.
    return newInstance(contextProvider.get());
  }
}
