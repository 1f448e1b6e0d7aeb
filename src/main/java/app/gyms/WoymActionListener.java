/*
 * WOYM callback bound to one GymDetailsActivity: on creation it passes itself and the WOYM to
 * WoymHelper.apply, and target updates go to GymDetailsActivity.dispatchWoymTarget with that
 * activity.
 */
package app.gyms;

import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.ui.gyms.GymDetailsActivity;
import de.lorletec.ui.woym.model.WOYM;
import woym.types.WoymHelper;

public final class WoymActionListener implements WOYM.Callback {
    public final GymDetailsActivity activity;

    public WoymActionListener(GymDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCreated(WOYM woym) {
        WoymHelper.apply(this, woym);
    }

    @Override
    public final void onTargetUpdated(UserActivity userActivity, WOYM woym, String target) {
        GymDetailsActivity.dispatchWoymTarget(activity, userActivity, woym, target);
    }
}
