/*
 * Supplies ShareTextBuilder instances through the injection provider interface, taking a Context
 * and a PreferenceStore from their ValueProviders. create builds the factory, and newInstance
 * builds a builder directly from values already at hand.
 */
package app.feed;

import android.content.Context;

import app.nav.PreferenceStore;
import inject.ScopedProvider;
import inject.ValueProvider;

public final class ShareTextBuilderFactory implements ScopedProvider<ShareTextBuilder> {
  private final ValueProvider<Context> contextProvider;

  private final ValueProvider<PreferenceStore> userProvider;

  private ShareTextBuilderFactory(ValueProvider<Context> contextProvider,
      ValueProvider<PreferenceStore> userProvider) {
    this.contextProvider = contextProvider;
    this.userProvider = userProvider;
  }

  public static ShareTextBuilderFactory create(ValueProvider<Context> contextProvider,
      ValueProvider<PreferenceStore> userProvider) {
    return new ShareTextBuilderFactory(contextProvider, userProvider);
  }

  public static ShareTextBuilder newInstance(Context ctx, PreferenceStore userSession) {
    return new ShareTextBuilder(ctx, userSession);
  }

  @Override
  public ShareTextBuilder get() {
    // Each call reads both providers again and returns a new builder, whose Resources come from
    // the Context supplied at that call.
    return newInstance(contextProvider.get(), userProvider.get());
  }
}
