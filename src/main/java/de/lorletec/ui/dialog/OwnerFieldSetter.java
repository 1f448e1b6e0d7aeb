package de.lorletec.ui.dialog;

/**
 * Inner fields setter for {@link MagiclineReferralFragment}.
 *
 */
public final class OwnerFieldSetter {

  /**
   * Sets field settings in given object
   */
  public static void setOwner(MagiclineReferralFragment arg, app.callback.UserSettings2 argSettings) {
    // Direct write of settings; null overwrites any earlier value.
    arg.settings = argSettings;
  }
}
