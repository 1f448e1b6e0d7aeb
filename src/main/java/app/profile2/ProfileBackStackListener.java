/*
 * Restores the profile activity's header view whenever the fragment back stack changes, passing
 * the activity itself as the argument to restoreHeaderView.
 */
package app.profile2;

import androidx.fragment.app.FragmentManager;

import de.lorletec.ui.profile.ProfileActivity;

public final class ProfileBackStackListener implements FragmentManager.OnBackStackChangedListener {
    public final ProfileActivity activity;

    public ProfileBackStackListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBackStackChanged() {
        activity.restoreHeaderView(activity);
    }
}
