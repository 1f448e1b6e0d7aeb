/*
 * Assigns the injected fields of VideoChat through static setters, one field per setter. The
 * parameter names do not always match the field they fill: setProfileSetter sets eventBus,
 * setDataHolder sets jobQueue, setSessionStore sets preferences, and setUserService sets session.
 */
package de.lorletec.ui.messages;

import app.callback.UserSettings2;
import app.nav.PreferenceStore;
import app.pusher.PusherManager;

import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import com.birbit.android.jobqueue.JobManager;

public final class VideoChatInjector {
  public static void setProfileSetter(VideoChat fragment, EventBus profileSetter) {
    fragment.eventBus = profileSetter;
  }

  public static void setGson(VideoChat fragment, Gson gson) {
    fragment.gson = gson;
  }

  public static void setDataHolder(VideoChat fragment, JobManager dataHolder) {
    fragment.jobQueue = dataHolder;
  }

  public static void setSessionStore(VideoChat fragment, PreferenceStore sessionStore) {
    fragment.preferences = sessionStore;
  }

  public static void setConversationEventBus(VideoChat fragment, PusherManager conversationEventBus) {
    fragment.pusherManager = conversationEventBus;
  }

  public static void setUserService(VideoChat fragment, UserSettings2 userService) {
    fragment.session = userService;
  }
}
