package de.lorletec.ui.auth.fragment;

import app.callback.UserSettings2;

/**
 * Assigns a UserSettings2 to RegisterMagiclineFragment's settings field; the method is named
 * setNavigator.
 */
public final class RegisterNavigatorSetter {
  public static void setNavigator(final RegisterMagiclineFragment fragment,
      final UserSettings2 arg) {
    fragment.settings = arg;
  }
}
