package de.lorletec.ui.dialog;

/**
 * Inner fields setter for {@link EgymWellpassFragment}.
 *
 */
public final class JobFieldSetter {

  /**
   * Sets field busManager in given object
   */
  public static void setJob(EgymWellpassFragment arg, de.lorletec.core.jobs.BusManager argBusManager) {
    // Writes busManager directly. The method name does not name the field, and null is stored
    // unchanged.
    arg.busManager = argBusManager;
  }

  /**
   * Sets field settings in given object
   */
  public static void setOwner(EgymWellpassFragment arg, app.callback.UserSettings2 argSettings) {
    arg.settings = argSettings;
  }
}
