/*
 * Passes fragment back-stack events to the edit-profile activity. Only a completed back-stack
 * change calls back into the host, to refresh its title. The progress, cancel, b and c callbacks
 * are handed unchanged to static methods of j0_2.
 */
package de.lorletec.ui.profile.edit;

import androidx.activity.BackEventCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.j0_2;

public final class BackStackChangedListener implements FragmentManager.OnBackStackChangedListener {
    /**
     * The activity given to the constructor. It receives every completed back-stack change through
     * updateTitleFromStack.
     */
    public final BaseEditProfileActivity host;

    public BackStackChangedListener(BaseEditProfileActivity baseEditProfileActivity) {
        this.host = baseEditProfileActivity;
    }

    @Override
    public final void onBackStackChangeProgressed(BackEventCompat backEvent) {
        j0_2.c(this, backEvent);
    }

    @Override
    public final void b(Fragment fragment, boolean pop) {
        j0_2.b(this, fragment, pop);
    }

    @Override
    public final void c(Fragment fragment, boolean pop) {
        j0_2.d(this, fragment, pop);
    }

    @Override
    public final void onBackStackChangeCancelled() {
        j0_2.a(this);
    }

    @Override
    public final void onBackStackChanged() {
        // The host's own back-stack handler, on the activity this listener was built for.
        this.host.updateTitleFromStack();
    }
}
