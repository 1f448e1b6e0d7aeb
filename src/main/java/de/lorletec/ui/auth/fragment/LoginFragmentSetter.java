/*
 * Writes an event bus and a UserSettings2 into RegisterFragment's package-private fields;
 * setNavigator fills the settings field.
 */
package de.lorletec.ui.auth.fragment;

import app.callback.UserSettings2;

import org.greenrobot.eventbus.EventBus;

public final class LoginFragmentSetter {
  public static void setEventBus(final RegisterFragment fragment, final EventBus arg) {
    fragment.bus = arg;
  }

  public static void setNavigator(final RegisterFragment fragment,
      final UserSettings2 arg) {
    fragment.settings = arg;
  }
}
