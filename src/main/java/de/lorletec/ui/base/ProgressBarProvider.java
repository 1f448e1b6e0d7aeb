package de.lorletec.ui.base;

import android.widget.ProgressBar;

/**
 * Both methods ignore the host. getProgressBar always returns null.
 */
public final class ProgressBarProvider {

    public static ProgressBar getProgressBar(ProgressHost host) {
        return null;
    }

    public static void setProgressVisible(ProgressHost host, boolean visible) {
        // do nothing
    }
}
