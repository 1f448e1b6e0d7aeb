/*
 * Forwards every back-stack change of the given activity's fragment manager to
 * ImportActivity.handleBackPress for that same activity.
 */
package app.importui;

import androidx.fragment.app.FragmentManager;

import de.lorletec.ui.importData.ImportActivity;

public final class ImportActivityBackStackListener implements FragmentManager.OnBackStackChangedListener {

    public final ImportActivity activity;

    public ImportActivityBackStackListener(final ImportActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBackStackChanged() {
        ImportActivity.handleBackPress(this.activity);
    }
}
