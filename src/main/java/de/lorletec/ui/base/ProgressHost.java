package de.lorletec.ui.base;

import android.widget.ProgressBar;

/**
 * Implemented by activities that own the progress bar toggled by their fragments.
 */
public interface ProgressHost {

    void setLoadingVisible(boolean visible);

    ProgressBar getProgressBar();
}
