/*
 * Calls restoreNavigationState on the given MainActivity after every fragment back-stack change,
 * so the navigation state follows each push and pop.
 */
package de.lorletec.ui;

import androidx.fragment.app.FragmentManager;

public final class BackStackListener implements FragmentManager.OnBackStackChangedListener {

    public final MainActivity activity;

    public BackStackListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBackStackChanged() {
        activity.restoreNavigationState();
    }
}
