/*
 * Builds ConversationService instances from a single ConversationApi provider, which is not called
 * until get() runs.
 */
package de.lorletec.core.api.service;

import de.lorletec.core.api.interfaces.ConversationApi;

import inject.ScopedProvider;
import inject.ValueProvider;

public final class ConversationService_Factory implements ScopedProvider<ConversationService> {
  private final ValueProvider<ConversationApi> apiProvider;

  private ConversationService_Factory(ValueProvider<ConversationApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static ConversationService_Factory create(ValueProvider<ConversationApi> apiProvider) {
    return new ConversationService_Factory(apiProvider);
  }

  public static ConversationService newInstance(ConversationApi api) {
    return new ConversationService(api);
  }

  /**
   * Every call resolves the provider again and wraps the result in a new ConversationService.
   */
  @Override
  public ConversationService get() {
    return newInstance(apiProvider.get());
  }
}
