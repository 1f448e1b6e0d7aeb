/*
 * Writes a ConversationService into a ConversationMessagesJob's transient field, which its compute
 * call depends on.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.core.api.service.ConversationService;

public final class ConversationServiceInjector2 {

  public static void injectConversationService(ConversationMessagesJob job, ConversationService obj) {
    job.conversationService = obj;
  }
}
