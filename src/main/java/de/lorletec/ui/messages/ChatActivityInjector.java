/*
 * Static setters that copy each supplied dependency into the matching field of a ChatActivity
 * instance, one field per method. setAnalytics stores its CountrySettings argument in
 * messageStore, and setUploadConfig stores a ThemeManager in uploadConfig. Each setter overwrites
 * its field unconditionally, including with null.
 */
package de.lorletec.ui.messages;

import app.country.CountrySettings;
import app.country.ThemeManager;
import com.birbit.android.jobqueue.JobManager;
import app.pusher.PusherManager;
import app.callback.UserSettings2;

public final class ChatActivityInjector {
  public static void setUploadConfig(ChatActivity instance, ThemeManager uploadConfig) {
    instance.uploadConfig = uploadConfig;
  }

  public static void setJobManager(ChatActivity instance, JobManager jobManager) {
    instance.jobManager = jobManager;
  }

  public static void setAnalytics(ChatActivity instance, CountrySettings messageStore) {
    instance.messageStore = messageStore;
  }

  public static void setRealtimeService(ChatActivity instance, PusherManager realtimeService) {
    instance.realtimeService = realtimeService;
  }

  public static void setSession(ChatActivity instance, UserSettings2 session) {
    instance.session = session;
  }
}
