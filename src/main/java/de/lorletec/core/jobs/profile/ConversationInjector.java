/*
 * Assigns the conversation API and the user settings to a ConversationStartJob's package-private
 * fields, one static setter each.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.core.api.interfaces.ConversationApi;
import app.callback.UserSettings2;

public final class ConversationInjector {

  public static void setApi(ConversationStartJob job, ConversationApi conversationApi) {
    job.api = conversationApi;
  }

  public static void setSettings(ConversationStartJob job, UserSettings2 settings) {
    job.settings = settings;
  }
}
