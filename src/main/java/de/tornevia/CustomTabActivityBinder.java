/*
 * Sets the user settings whose theme supplies the custom tab toolbar color.
 */
package de.tornevia;

import app.callback.UserSettings2;

public final class CustomTabActivityBinder {
  public static void setSettings(CustomTabMainActivity component, UserSettings2 c) {
    component.settings = c;
  }
}
