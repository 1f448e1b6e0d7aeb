/*
 * Relays WOYM target updates to the profile activity. onTargetUpdated passes the activity, user
 * activity, WOYM and email to BaseProfileActivity.forwardToProfile, while onCreated does nothing.
 */
package app.profile2;

import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.ui.profile.BaseProfileActivity;
import de.lorletec.ui.woym.model.WOYM;

public final class ProfileWoymListener implements WOYM.Callback {
    public final BaseProfileActivity profileListener;

    public ProfileWoymListener(BaseProfileActivity listener) {
        this.profileListener = listener;
    }

    @Override
    public final void onCreated(WOYM woym) {
    }

    @Override
    public final void onTargetUpdated(UserActivity ua, WOYM woym, String email) {
        BaseProfileActivity.forwardToProfile(profileListener, ua, woym, email);
    }
}
