/*
 * Assigns the package-visible injected fields of MessengerFragment through static setters, one
 * field each; sessionStore must be set before the fragment's onCreate, which reads it.
 */
package de.lorletec.ui.messages;

import app.callback.UserSettings2;
import app.nav.PreferenceStore;
import app.pusher.PusherManager;

public final class MessengerFragmentInjector {
  public static void setSessionStore(MessengerFragment fragment, PreferenceStore sessionStore) {
    fragment.sessionStore = sessionStore;
  }

  public static void setConversationEventBus(MessengerFragment fragment, PusherManager conversationEventBus) {
    fragment.conversationEventBus = conversationEventBus;
  }

  public static void setUserService(MessengerFragment fragment, UserSettings2 userService) {
    fragment.userService = userService;
  }
}
