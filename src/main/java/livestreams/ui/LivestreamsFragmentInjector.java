package livestreams.ui;

import app.callback.UserSettings2;
import app.country.ThemeManager;

/**
 * Static setters that fill LivestreamsFragment's injected fields one at a time. Each one only stores the
 * given reference.
 */
public final class LivestreamsFragmentInjector {
  public static void setPrefs(LivestreamsFragment instance, ThemeManager prefs) {
    instance.prefs = prefs;
  }

  public static void setSession(LivestreamsFragment instance, UserSettings2 session) {
    instance.session = session;
  }
}
