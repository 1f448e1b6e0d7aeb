package de.lorletec.ui.dialog;

/**
 * Inner fields setter for {@link EgymLoginDialogFragment}.
 *
 */
public final class DialogFieldSetter {

  /**
   * Sets field bus in given object
   */
  public static void setBus(EgymLoginDialogFragment arg, org.greenrobot.eventbus.EventBus argBus) {
    // Null is stored as is.
    arg.bus = argBus;
  }

  /**
   * Sets field configuration in given object
   */
  public static void setConfiguration(EgymLoginDialogFragment arg, app.country.ThemeManager argConfiguration) {
    arg.configuration = argConfiguration;
  }

  /**
   * Sets field jobManager in given object
   */
  public static void setJobManager(EgymLoginDialogFragment arg, com.birbit.android.jobqueue.JobManager argJobManager) {
    arg.jobManager = argJobManager;
  }
}
